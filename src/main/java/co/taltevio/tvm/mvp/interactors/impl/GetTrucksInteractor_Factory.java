/*
 * Provides GetTrucksInteractor objects to Dagger. Each get() pulls an ApiService from the
 * provider, builds a new interactor with it and has the members injector complete it before
 * returning, so instances are never reused by this class. create just forwards to the constructor.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import co.taltevio.tvm.data.networking.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetTrucksInteractor_Factory implements Factory<GetTrucksInteractor> {
  private final MembersInjector<GetTrucksInteractor> membersInjector;
  private final Provider<ApiService> apiServiceProvider;

  public GetTrucksInteractor_Factory(MembersInjector<GetTrucksInteractor> membersInjector, Provider<ApiService> apiServiceProvider) {  
    // The asserts check for null only when Java assertions are on. With them off, a null argument
    // is stored and fails on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public GetTrucksInteractor get() {  
    return MembersInjectors.injectMembers(membersInjector, new GetTrucksInteractor(apiServiceProvider.get()));
  }

  public static Factory<GetTrucksInteractor> create(MembersInjector<GetTrucksInteractor> membersInjector, Provider<ApiService> apiServiceProvider) {  
    return new GetTrucksInteractor_Factory(membersInjector, apiServiceProvider); 
  }
}
