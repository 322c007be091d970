/*
 * Creates DeleteTruckInteractor objects for Dagger. On each get() it obtains an ApiService from
 * the provider, constructs a new interactor with it and lets the members injector finish it,
 * returning a distinct instance every time. create only wraps the constructor.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import co.taltevio.tvm.data.networking.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DeleteTruckInteractor_Factory implements Factory<DeleteTruckInteractor> {
  private final MembersInjector<DeleteTruckInteractor> membersInjector;
  private final Provider<ApiService> apiServiceProvider;

  public DeleteTruckInteractor_Factory(MembersInjector<DeleteTruckInteractor> membersInjector, Provider<ApiService> apiServiceProvider) {  
    // The assert lines are active only when assertions are enabled. Without them, null arguments
    // are accepted and surface as a failure on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DeleteTruckInteractor get() {  
    return MembersInjectors.injectMembers(membersInjector, new DeleteTruckInteractor(apiServiceProvider.get()));
  }

  public static Factory<DeleteTruckInteractor> create(MembersInjector<DeleteTruckInteractor> membersInjector, Provider<ApiService> apiServiceProvider) {  
    return new DeleteTruckInteractor_Factory(membersInjector, apiServiceProvider); 
  }
}
