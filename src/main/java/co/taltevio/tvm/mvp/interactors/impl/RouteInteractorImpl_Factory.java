/*
 * Supplies RouteInteractorImpl instances for dependency injection. Each get constructs a new
 * interactor with an ApiService taken from its provider, then runs the members injector on that
 * object so any injected fields or methods are filled before the instance is returned.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import co.taltevio.tvm.data.networking.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RouteInteractorImpl_Factory implements Factory<RouteInteractorImpl> {
  private final MembersInjector<RouteInteractorImpl> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public RouteInteractorImpl_Factory(
      MembersInjector<RouteInteractorImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    // Asserts only fire when assertions are enabled, so they are not runtime guarantees.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RouteInteractorImpl get() {
    // Construction has to come first because the members injector works on an existing object; the
    // same instance is what the caller receives.
    return MembersInjectors.injectMembers(
        membersInjector, new RouteInteractorImpl(apiServiceProvider.get()));
  }

  public static Factory<RouteInteractorImpl> create(
      MembersInjector<RouteInteractorImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new RouteInteractorImpl_Factory(membersInjector, apiServiceProvider);
  }
}
