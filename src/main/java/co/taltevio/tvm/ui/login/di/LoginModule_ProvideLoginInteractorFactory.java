/*
 * Exposes a LoginInteractor as the LoginMvp.Interactor binding by feeding the instance from
 * loginInteractorProvider into the module's provideLoginInteractor method on each get. The module
 * instance is held for the factory's life and shared by every call. A null result from the module
 * is rejected with a NullPointerException.
 */
package co.taltevio.tvm.ui.login.di;

import co.taltevio.tvm.mvp.interactors.impl.LoginInteractor;
import co.taltevio.tvm.ui.login.LoginMvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginInteractorFactory implements Factory<LoginMvp.Interactor> {
  private final LoginModule module;
  private final Provider<LoginInteractor> loginInteractorProvider;

  public LoginModule_ProvideLoginInteractorFactory(LoginModule module, Provider<LoginInteractor> loginInteractorProvider) {  
    assert module != null;
    this.module = module;
    assert loginInteractorProvider != null;
    this.loginInteractorProvider = loginInteractorProvider;
  }

  @Override
  public LoginMvp.Interactor get() {  
    return Preconditions.checkNotNull(
        module.provideLoginInteractor(loginInteractorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the same object as the constructor but typed as Factory, so callers depend only on
   * that interface.
   */
  public static Factory<LoginMvp.Interactor> create(LoginModule module, Provider<LoginInteractor> loginInteractorProvider) {  
    return new LoginModule_ProvideLoginInteractorFactory(module, loginInteractorProvider);
  }
}
