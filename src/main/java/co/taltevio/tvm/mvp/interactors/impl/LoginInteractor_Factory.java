/*
 * Dagger factory for LoginInteractor. Each get constructs a new interactor around an ApiService
 * from the provider and then applies the members injector. The static create builds the factory
 * from both dependencies.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import co.taltevio.tvm.data.networking.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginInteractor_Factory implements Factory<LoginInteractor> {
  private final MembersInjector<LoginInteractor> membersInjector;

  private final Provider<ApiService> mApiServiceProvider;

  public LoginInteractor_Factory(
      MembersInjector<LoginInteractor> membersInjector,
      Provider<ApiService> mApiServiceProvider) {
    // These checks take effect only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
  }

  @Override
  public LoginInteractor get() {
    // No instance is kept, so two gets give two interactors.
    return MembersInjectors.injectMembers(
        membersInjector, new LoginInteractor(mApiServiceProvider.get()));
  }

  public static Factory<LoginInteractor> create(
      MembersInjector<LoginInteractor> membersInjector,
      Provider<ApiService> mApiServiceProvider) {
    return new LoginInteractor_Factory(membersInjector, mApiServiceProvider);
  }
}
