/*
 * Produces MvpProfile.DeleteUserInteractor by taking a DeleteUserInteractor from
 * interactorProvider and sending it through MyProfileModule.provideDeleteUserInteractor, which
 * returns its argument as the interface. A null result throws NullPointerException with the
 * message below.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interactors.impl.DeleteUserInteractor;
import co.taltevio.tvm.mvp.interfaces.MvpProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyProfileModule_ProvideDeleteUserInteractorFactory implements Factory<MvpProfile.DeleteUserInteractor> {
  private final MyProfileModule module;
  private final Provider<DeleteUserInteractor> interactorProvider;

  public MyProfileModule_ProvideDeleteUserInteractorFactory(MyProfileModule module, Provider<DeleteUserInteractor> interactorProvider) {
    assert module != null;
    this.module = module;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MvpProfile.DeleteUserInteractor get() {
    // The value is worked out fresh on every call and nothing is cached, so whether callers share
    // an object is up to interactorProvider.
    return Preconditions.checkNotNull(
        module.provideDeleteUserInteractor(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MvpProfile.DeleteUserInteractor> create(MyProfileModule module, Provider<DeleteUserInteractor> interactorProvider) {
    return new MyProfileModule_ProvideDeleteUserInteractorFactory(module, interactorProvider);
  }
}
