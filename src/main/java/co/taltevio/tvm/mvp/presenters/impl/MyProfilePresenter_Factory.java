/*
 * Dagger factory that builds a MyProfilePresenter on demand from six injected providers. The
 * providers are stored once, at construction. Each get() call asks every provider for a value and
 * passes the six results to the presenter constructor in a fixed order, so each call makes a new
 * presenter. Callers can use the public constructor or the static create method, which only
 * forwards to it.
 */
package co.taltevio.tvm.mvp.presenters.impl;

import co.taltevio.tvm.mvp.interfaces.MvpProfile;
import co.taltevio.tvm.ui.login.LoginMvp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyProfilePresenter_Factory implements Factory<MyProfilePresenter> {
  /**
   * Each provider field is final and set once in the constructor; the field order mirrors the
   * order in which get() passes the values on.
   */
  private final Provider<MvpProfile.View> viewProvider;

  private final Provider<MvpProfile.LogoutInteractor> logoutInteractorProvider;

  private final Provider<LoginMvp.Interactor> loginInteractorProvider;

  private final Provider<MvpProfile.UserProfileInteractor> userProfileInteractorProvider;

  private final Provider<MvpProfile.UpdateUserProfileInteractor>
      updateUserProfileInteractorProvider;

  private final Provider<MvpProfile.DeleteUserInteractor> deleteUserInteractorProvider;

  public MyProfilePresenter_Factory(
      Provider<MvpProfile.View> viewProvider,
      Provider<MvpProfile.LogoutInteractor> logoutInteractorProvider,
      Provider<LoginMvp.Interactor> loginInteractorProvider,
      Provider<MvpProfile.UserProfileInteractor> userProfileInteractorProvider,
      Provider<MvpProfile.UpdateUserProfileInteractor>
          updateUserProfileInteractorProvider,
      Provider<MvpProfile.DeleteUserInteractor> deleteUserInteractorProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored silently and fails with a NullPointerException on the first get().
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert logoutInteractorProvider != null;
    this.logoutInteractorProvider = logoutInteractorProvider;
    assert loginInteractorProvider != null;
    this.loginInteractorProvider = loginInteractorProvider;
    assert userProfileInteractorProvider != null;
    this.userProfileInteractorProvider = userProfileInteractorProvider;
    assert updateUserProfileInteractorProvider != null;
    this.updateUserProfileInteractorProvider = updateUserProfileInteractorProvider;
    assert deleteUserInteractorProvider != null;
    this.deleteUserInteractorProvider = deleteUserInteractorProvider;
  }

  @Override
  public MyProfilePresenter get() {
    // Arguments are positional and must follow the MyProfilePresenter constructor parameters:
    // view, logout, login, user profile, update user profile, then delete user.
    return new MyProfilePresenter(
        viewProvider.get(),
        logoutInteractorProvider.get(),
        loginInteractorProvider.get(),
        userProfileInteractorProvider.get(),
        updateUserProfileInteractorProvider.get(),
        deleteUserInteractorProvider.get());
  }

  /**
   * Static entry point that returns the factory typed as the Factory interface; it does nothing
   * beyond calling the constructor with the same six providers.
   */
  public static Factory<MyProfilePresenter> create(
      Provider<MvpProfile.View> viewProvider,
      Provider<MvpProfile.LogoutInteractor> logoutInteractorProvider,
      Provider<LoginMvp.Interactor> loginInteractorProvider,
      Provider<MvpProfile.UserProfileInteractor> userProfileInteractorProvider,
      Provider<MvpProfile.UpdateUserProfileInteractor>
          updateUserProfileInteractorProvider,
      Provider<MvpProfile.DeleteUserInteractor> deleteUserInteractorProvider) {
    return new MyProfilePresenter_Factory(
        viewProvider,
        logoutInteractorProvider,
        loginInteractorProvider,
        userProfileInteractorProvider,
        updateUserProfileInteractorProvider,
        deleteUserInteractorProvider);
  }
}
