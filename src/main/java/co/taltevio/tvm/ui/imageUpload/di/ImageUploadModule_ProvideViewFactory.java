/*
 * Returns the ImageUploadMvp.View straight from the module's provideView method and has no other
 * dependencies. The module passed at construction is its only state, and a null view from it
 * causes a NullPointerException rather than being passed on.
 */
package co.taltevio.tvm.ui.imageUpload.di;

import co.taltevio.tvm.ui.imageUpload.ImageUploadMvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageUploadModule_ProvideViewFactory implements Factory<ImageUploadMvp.View> {
  private final ImageUploadModule module;

  public ImageUploadModule_ProvideViewFactory(ImageUploadModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ImageUploadMvp.View get() {  
    return Preconditions.checkNotNull(
        module.provideView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageUploadMvp.View> create(ImageUploadModule module) {  
    return new ImageUploadModule_ProvideViewFactory(module);
  }
}
