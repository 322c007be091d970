/*
 * Supplies MvpProfile.UserProfileInteractor, the third dependency a LoginPresenter takes, by
 * passing a concrete UserProfileInteractor from its provider through the module's
 * provideUserProfileInteractor method. The factory stores only the module and the provider. Every
 * get repeats the lookup and checks that the module did not return null, throwing a
 * NullPointerException with the given message if it did.
 */
package co.taltevio.tvm.ui.login.di;

import co.taltevio.tvm.mvp.interactors.impl.UserProfileInteractor;
import co.taltevio.tvm.mvp.interfaces.MvpProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideUserProfileInteractorFactory implements Factory<MvpProfile.UserProfileInteractor> {
  private final LoginModule module;
  private final Provider<UserProfileInteractor> userProfileInteractorProvider;

  /**
   * Null arguments are caught here only when assertions are enabled.
   */
  public LoginModule_ProvideUserProfileInteractorFactory(LoginModule module, Provider<UserProfileInteractor> userProfileInteractorProvider) {  
    assert module != null;
    this.module = module;
    assert userProfileInteractorProvider != null;
    this.userProfileInteractorProvider = userProfileInteractorProvider;
  }

  @Override
  public MvpProfile.UserProfileInteractor get() {  
    return Preconditions.checkNotNull(
        module.provideUserProfileInteractor(userProfileInteractorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MvpProfile.UserProfileInteractor> create(LoginModule module, Provider<UserProfileInteractor> userProfileInteractorProvider) {  
    return new LoginModule_ProvideUserProfileInteractorFactory(module, userProfileInteractorProvider);
  }
}
