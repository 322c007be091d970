/*
 * Produces the LoginMvp.Presenter binding. Get takes a LoginPresenter from loginPresenterProvider,
 * passes it to the module's provideLoginPresenter and returns the non-null result. If the module
 * method returns null, a NullPointerException with the stated message is thrown.
 */
package co.taltevio.tvm.ui.login.di;

import co.taltevio.tvm.ui.login.LoginMvp;
import co.taltevio.tvm.ui.login.LoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginPresenterFactory implements Factory<LoginMvp.Presenter> {
  private final LoginModule module;
  private final Provider<LoginPresenter> loginPresenterProvider;

  public LoginModule_ProvideLoginPresenterFactory(LoginModule module, Provider<LoginPresenter> loginPresenterProvider) {  
    assert module != null;
    this.module = module;
    assert loginPresenterProvider != null;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  @Override
  public LoginMvp.Presenter get() {  
    // Whether repeated get calls give the same presenter depends only on the provider and the
    // module method, since this factory keeps no cache.
    return Preconditions.checkNotNull(
        module.provideLoginPresenter(loginPresenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginMvp.Presenter> create(LoginModule module, Provider<LoginPresenter> loginPresenterProvider) {  
    return new LoginModule_ProvideLoginPresenterFactory(module, loginPresenterProvider);
  }
}
