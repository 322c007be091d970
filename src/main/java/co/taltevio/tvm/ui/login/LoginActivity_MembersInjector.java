/*
 * Sets the presenter field of a LoginActivity from a provider of LoginMvp.Presenter whenever
 * injectMembers runs. The field is written directly, so it must be accessible from this package.
 * The activity has to be created before this is called.
 */
package co.taltevio.tvm.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginMvp.Presenter> presenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginMvp.Presenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<LoginMvp.Presenter> presenterProvider) {  
      return new LoginActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calling injectMembers again replaces the field with whatever the provider returns at that
    // time.
    instance.presenter = presenterProvider.get();
  }

}
