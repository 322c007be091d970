/*
 * Provides MvpProfile.UpdateUserProfileInteractor. Each get() pulls an UpdateUserProfileInteractor
 * from interactorProvider, MyProfileModule.provideUpdateUserProfileInteractor returns it as the
 * interface type, and the value is null-checked before it leaves.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interactors.impl.UpdateUserProfileInteractor;
import co.taltevio.tvm.mvp.interfaces.MvpProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyProfileModule_ProvideUpdateUserProfileInteractorFactory implements Factory<MvpProfile.UpdateUserProfileInteractor> {
  private final MyProfileModule module;
  private final Provider<UpdateUserProfileInteractor> interactorProvider;

  public MyProfileModule_ProvideUpdateUserProfileInteractorFactory(MyProfileModule module, Provider<UpdateUserProfileInteractor> interactorProvider) {
    assert module != null;
    this.module = module;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MvpProfile.UpdateUserProfileInteractor get() {
    // Nothing is stored, so the provider is consulted on every call. A scoped provider would give
    // the same object each time, an unscoped one a new object.
    return Preconditions.checkNotNull(
        module.provideUpdateUserProfileInteractor(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MvpProfile.UpdateUserProfileInteractor> create(MyProfileModule module, Provider<UpdateUserProfileInteractor> interactorProvider) {
    return new MyProfileModule_ProvideUpdateUserProfileInteractorFactory(module, interactorProvider);
  }
}
