/*
 * Constructs PetrolStationsInteractorImpl objects with an ApiService obtained from the provider,
 * then hands each new object to the members injector, which sets any remaining injected fields or
 * methods before it is returned. create() builds the factory from the same two dependencies, and
 * get() can be called any number of times, producing a new interactor on each call.
 */
package co.taltevio.tvm.data.interactors;

import co.taltevio.tvm.data.networking.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PetrolStationsInteractorImpl_Factory implements Factory<PetrolStationsInteractorImpl> {
  private final MembersInjector<PetrolStationsInteractorImpl> petrolStationsInteractorImplMembersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public PetrolStationsInteractorImpl_Factory(
      MembersInjector<PetrolStationsInteractorImpl> petrolStationsInteractorImplMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    // These guards are assert statements and do nothing unless assertions are enabled.
    assert petrolStationsInteractorImplMembersInjector != null;
    this.petrolStationsInteractorImplMembersInjector = petrolStationsInteractorImplMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PetrolStationsInteractorImpl get() {
    // injectMembers returns the object it received once the injector has populated it, so the
    // caller receives a fully injected instance.
    return MembersInjectors.injectMembers(
        petrolStationsInteractorImplMembersInjector,
        new PetrolStationsInteractorImpl(apiServiceProvider.get()));
  }

  public static Factory<PetrolStationsInteractorImpl> create(
      MembersInjector<PetrolStationsInteractorImpl> petrolStationsInteractorImplMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new PetrolStationsInteractorImpl_Factory(petrolStationsInteractorImplMembersInjector,
        apiServiceProvider);
  }
}
