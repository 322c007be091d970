/*
 * Dagger factory for PoiDetailsInteractorImpl. Each get creates a new interactor from the
 * provider's ApiService and then runs the members injector on it. create wraps both dependencies
 * into a factory.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import co.taltevio.tvm.data.networking.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PoiDetailsInteractorImpl_Factory implements Factory<PoiDetailsInteractorImpl> {
  private final MembersInjector<PoiDetailsInteractorImpl> membersInjector;

  private final Provider<ApiService> mApiServiceProvider;

  public PoiDetailsInteractorImpl_Factory(
      MembersInjector<PoiDetailsInteractorImpl> membersInjector,
      Provider<ApiService> mApiServiceProvider) {
    // Checked only when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
  }

  @Override
  public PoiDetailsInteractorImpl get() {
    // Construction happens on every call, so instances are not shared between gets.
    return MembersInjectors.injectMembers(
        membersInjector, new PoiDetailsInteractorImpl(mApiServiceProvider.get()));
  }

  public static Factory<PoiDetailsInteractorImpl> create(
      MembersInjector<PoiDetailsInteractorImpl> membersInjector,
      Provider<ApiService> mApiServiceProvider) {
    return new PoiDetailsInteractorImpl_Factory(membersInjector, mApiServiceProvider);
  }
}
