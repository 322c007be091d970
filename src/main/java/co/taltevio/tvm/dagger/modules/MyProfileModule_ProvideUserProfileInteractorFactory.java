/*
 * Resolves MvpProfile.UserProfileInteractor through MyProfileModule.provideUserProfileInteractor.
 * It feeds that method the UserProfileInteractor obtained from interactorProvider and returns the
 * same object after a null check that throws NullPointerException on failure.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interactors.impl.UserProfileInteractor;
import co.taltevio.tvm.mvp.interfaces.MvpProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyProfileModule_ProvideUserProfileInteractorFactory implements Factory<MvpProfile.UserProfileInteractor> {
  private final MyProfileModule module;
  private final Provider<UserProfileInteractor> interactorProvider;

  public MyProfileModule_ProvideUserProfileInteractorFactory(MyProfileModule module, Provider<UserProfileInteractor> interactorProvider) {
    // These checks rely on Java assertions, which are only checked when enabled at launch; with
    // them off, a null dependency passes here and breaks get() instead.
    assert module != null;
    this.module = module;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MvpProfile.UserProfileInteractor get() {
    return Preconditions.checkNotNull(
        module.provideUserProfileInteractor(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MvpProfile.UserProfileInteractor> create(MyProfileModule module, Provider<UserProfileInteractor> interactorProvider) {
    return new MyProfileModule_ProvideUserProfileInteractorFactory(module, interactorProvider);
  }
}
