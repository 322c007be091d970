/*
 * Supplies DrivingModeInteractorImpl objects for Dagger. Every get() fetches an ApiService from
 * its provider, builds a new interactor with it and runs the members injector over the result
 * before returning. create is a static equivalent of the constructor.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import co.taltevio.tvm.data.networking.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DrivingModeInteractorImpl_Factory implements Factory<DrivingModeInteractorImpl> {
  private final MembersInjector<DrivingModeInteractorImpl> membersInjector;
  private final Provider<ApiService> apiServiceProvider;

  public DrivingModeInteractorImpl_Factory(MembersInjector<DrivingModeInteractorImpl> membersInjector, Provider<ApiService> apiServiceProvider) {  
    // The asserts guard the arguments only when Java assertions are turned on. Without them, a
    // null value is kept and causes a failure the first time get() runs.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DrivingModeInteractorImpl get() {  
    return MembersInjectors.injectMembers(membersInjector, new DrivingModeInteractorImpl(apiServiceProvider.get()));
  }

  public static Factory<DrivingModeInteractorImpl> create(MembersInjector<DrivingModeInteractorImpl> membersInjector, Provider<ApiService> apiServiceProvider) {  
    return new DrivingModeInteractorImpl_Factory(membersInjector, apiServiceProvider); 
  }
}
