/*
 * Creates LoginPresenter instances from three providers: the login view, the login interactor and
 * the user profile interactor. Nothing is resolved when the factory is built. Each get reads all
 * three providers and calls the LoginPresenter constructor with them, so the presenter is new each
 * time while its dependencies are only as shared as their providers make them.
 */
package co.taltevio.tvm.ui.login;

import co.taltevio.tvm.mvp.interfaces.MvpProfile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginMvp.View> viewProvider;
  private final Provider<LoginMvp.Interactor> loginInteractorProvider;
  private final Provider<MvpProfile.UserProfileInteractor> userProfileInteractorProvider;

  public LoginPresenter_Factory(Provider<LoginMvp.View> viewProvider, Provider<LoginMvp.Interactor> loginInteractorProvider, Provider<MvpProfile.UserProfileInteractor> userProfileInteractorProvider) {  
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert loginInteractorProvider != null;
    this.loginInteractorProvider = loginInteractorProvider;
    assert userProfileInteractorProvider != null;
    this.userProfileInteractorProvider = userProfileInteractorProvider;
  }

  @Override
  public LoginPresenter get() {  
    // The providers are read left to right, view first, which fixes the order in which their own
    // dependencies are built.
    return new LoginPresenter(viewProvider.get(), loginInteractorProvider.get(), userProfileInteractorProvider.get());
  }

  public static Factory<LoginPresenter> create(Provider<LoginMvp.View> viewProvider, Provider<LoginMvp.Interactor> loginInteractorProvider, Provider<MvpProfile.UserProfileInteractor> userProfileInteractorProvider) {  
    return new LoginPresenter_Factory(viewProvider, loginInteractorProvider, userProfileInteractorProvider);
  }
}
