/*
 * Yields the ImageUploadMvp.Presenter binding. Each get fetches a concrete ImageUploadPresenter
 * from its provider, passes it through the module's providePresenter method and returns the
 * result. Preconditions.checkNotNull throws a NullPointerException with the given message if the
 * module returns null, so get never returns null.
 */
package co.taltevio.tvm.ui.imageUpload.di;

import co.taltevio.tvm.ui.imageUpload.ImageUploadMvp;
import co.taltevio.tvm.ui.imageUpload.ImageUploadPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageUploadModule_ProvidePresenterFactory implements Factory<ImageUploadMvp.Presenter> {
  private final ImageUploadModule module;
  private final Provider<ImageUploadPresenter> presenterProvider;

  /**
   * Both arguments are checked only by assert, which is off unless assertions are enabled, so a
   * null module or provider surfaces as a NullPointerException on the first get.
   */
  public ImageUploadModule_ProvidePresenterFactory(ImageUploadModule module, Provider<ImageUploadPresenter> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ImageUploadMvp.Presenter get() {  
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageUploadMvp.Presenter> create(ImageUploadModule module, Provider<ImageUploadPresenter> presenterProvider) {  
    return new ImageUploadModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
