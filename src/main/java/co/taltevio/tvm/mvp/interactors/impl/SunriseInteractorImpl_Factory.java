/*
 * Supplies SunriseInteractorImpl instances for dependency injection. Each get builds a new
 * interactor from the ApiService provider, then hands it to the members injector, which fills any
 * injected members and returns that same instance.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import co.taltevio.tvm.data.networking.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SunriseInteractorImpl_Factory implements Factory<SunriseInteractorImpl> {
  private final MembersInjector<SunriseInteractorImpl> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public SunriseInteractorImpl_Factory(
      MembersInjector<SunriseInteractorImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    // Asserts are checked only when assertions are enabled, so a null argument may pass silently
    // here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SunriseInteractorImpl get() {
    // The object must exist before members injection can run on it, hence construction first.
    return MembersInjectors.injectMembers(
        membersInjector, new SunriseInteractorImpl(apiServiceProvider.get()));
  }

  public static Factory<SunriseInteractorImpl> create(
      MembersInjector<SunriseInteractorImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new SunriseInteractorImpl_Factory(membersInjector, apiServiceProvider);
  }
}
