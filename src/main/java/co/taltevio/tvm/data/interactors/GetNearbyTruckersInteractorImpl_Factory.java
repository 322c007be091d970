/*
 * Supplies GetNearbyTruckersInteractorImpl objects to the dependency graph. get() pulls an
 * ApiService from the provider, passes it to the constructor, and then lets the members injector
 * complete field or method injection on the new object before returning it. The factory only
 * stores its two dependencies, so each get() returns a separate interactor, and create() is a
 * plain wrapper around the constructor.
 */
package co.taltevio.tvm.data.interactors;

import co.taltevio.tvm.data.networking.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetNearbyTruckersInteractorImpl_Factory implements Factory<GetNearbyTruckersInteractorImpl> {
  private final MembersInjector<GetNearbyTruckersInteractorImpl> getNearbyTruckersInteractorImplMembersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public GetNearbyTruckersInteractorImpl_Factory(
      MembersInjector<GetNearbyTruckersInteractorImpl> getNearbyTruckersInteractorImplMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    // Java asserts, effective only when the JVM enables assertions.
    assert getNearbyTruckersInteractorImplMembersInjector != null;
    this.getNearbyTruckersInteractorImplMembersInjector = getNearbyTruckersInteractorImplMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public GetNearbyTruckersInteractorImpl get() {
    // The order matters: the constructor runs before member injection, so the constructor cannot
    // rely on injected members.
    return MembersInjectors.injectMembers(
        getNearbyTruckersInteractorImplMembersInjector,
        new GetNearbyTruckersInteractorImpl(apiServiceProvider.get()));
  }

  public static Factory<GetNearbyTruckersInteractorImpl> create(
      MembersInjector<GetNearbyTruckersInteractorImpl> getNearbyTruckersInteractorImplMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new GetNearbyTruckersInteractorImpl_Factory(getNearbyTruckersInteractorImplMembersInjector,
        apiServiceProvider);
  }
}
