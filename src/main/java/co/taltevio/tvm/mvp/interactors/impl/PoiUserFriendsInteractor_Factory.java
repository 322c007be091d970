/*
 * Dagger factory for PoiUserFriendsInteractor. get constructs a new interactor around an
 * ApiService from the provider and then injects its members. The static create builds the factory.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import co.taltevio.tvm.data.networking.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PoiUserFriendsInteractor_Factory implements Factory<PoiUserFriendsInteractor> {
  private final MembersInjector<PoiUserFriendsInteractor> membersInjector;

  private final Provider<ApiService> mApiServiceProvider;

  public PoiUserFriendsInteractor_Factory(
      MembersInjector<PoiUserFriendsInteractor> membersInjector,
      Provider<ApiService> mApiServiceProvider) {
    // Null checks that run only with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
  }

  @Override
  public PoiUserFriendsInteractor get() {
    // Each get yields a separate instance and a fresh call to the provider.
    return MembersInjectors.injectMembers(
        membersInjector, new PoiUserFriendsInteractor(mApiServiceProvider.get()));
  }

  public static Factory<PoiUserFriendsInteractor> create(
      MembersInjector<PoiUserFriendsInteractor> membersInjector,
      Provider<ApiService> mApiServiceProvider) {
    return new PoiUserFriendsInteractor_Factory(membersInjector, mApiServiceProvider);
  }
}
