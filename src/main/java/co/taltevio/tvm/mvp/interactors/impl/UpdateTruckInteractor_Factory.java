/*
 * Supplies UpdateTruckInteractor instances for dependency injection. Every get creates a new
 * interactor from the ApiService provider and passes it through the members injector, which fills
 * any injected members before the same object is returned.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import co.taltevio.tvm.data.networking.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdateTruckInteractor_Factory implements Factory<UpdateTruckInteractor> {
  private final MembersInjector<UpdateTruckInteractor> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public UpdateTruckInteractor_Factory(
      MembersInjector<UpdateTruckInteractor> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    // These are Java asserts, active only when assertions are enabled, so they do not stop null
    // providers otherwise.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public UpdateTruckInteractor get() {
    // Construction comes before members injection because the injector operates on an existing
    // instance.
    return MembersInjectors.injectMembers(
        membersInjector, new UpdateTruckInteractor(apiServiceProvider.get()));
  }

  public static Factory<UpdateTruckInteractor> create(
      MembersInjector<UpdateTruckInteractor> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new UpdateTruckInteractor_Factory(membersInjector, apiServiceProvider);
  }
}
