/*
 * Supplies the MvpProfile.ImageUploadInteractor binding on each get. It takes a concrete
 * ImageUploadInteractor from its provider, hands it to the module's provideInteractor method and
 * returns what that method gives back. A null result from the module is turned into a
 * NullPointerException with the given message instead of being returned.
 */
package co.taltevio.tvm.ui.imageUpload.di;

import co.taltevio.tvm.mvp.interactors.impl.ImageUploadInteractor;
import co.taltevio.tvm.mvp.interfaces.MvpProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageUploadModule_ProvideInteractorFactory implements Factory<MvpProfile.ImageUploadInteractor> {
  private final ImageUploadModule module;
  private final Provider<ImageUploadInteractor> interactorProvider;

  public ImageUploadModule_ProvideInteractorFactory(ImageUploadModule module, Provider<ImageUploadInteractor> interactorProvider) {  
    assert module != null;
    this.module = module;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MvpProfile.ImageUploadInteractor get() {  
    // The concrete interactor is fetched before the module method runs, so each get call reads the
    // provider once.
    return Preconditions.checkNotNull(
        module.provideInteractor(interactorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MvpProfile.ImageUploadInteractor> create(ImageUploadModule module, Provider<ImageUploadInteractor> interactorProvider) {  
    return new ImageUploadModule_ProvideInteractorFactory(module, interactorProvider);
  }
}
