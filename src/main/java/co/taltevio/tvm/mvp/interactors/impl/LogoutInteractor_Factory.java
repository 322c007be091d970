/*
 * Dagger factory for LogoutInteractor. get makes a new interactor with a fresh ApiService from the
 * provider and runs the members injector on it. create builds the factory from the injector and
 * the provider.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import co.taltevio.tvm.data.networking.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LogoutInteractor_Factory implements Factory<LogoutInteractor> {
  private final MembersInjector<LogoutInteractor> membersInjector;

  private final Provider<ApiService> mApiServiceProvider;

  public LogoutInteractor_Factory(
      MembersInjector<LogoutInteractor> membersInjector,
      Provider<ApiService> mApiServiceProvider) {
    // Active only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
  }

  @Override
  public LogoutInteractor get() {
    // A new instance is built on every get; nothing is cached.
    return MembersInjectors.injectMembers(
        membersInjector, new LogoutInteractor(mApiServiceProvider.get()));
  }

  public static Factory<LogoutInteractor> create(
      MembersInjector<LogoutInteractor> membersInjector,
      Provider<ApiService> mApiServiceProvider) {
    return new LogoutInteractor_Factory(membersInjector, mApiServiceProvider);
  }
}
