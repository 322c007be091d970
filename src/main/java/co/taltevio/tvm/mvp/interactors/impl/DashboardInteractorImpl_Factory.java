/*
 * Supplies DashboardInteractorImpl objects to Dagger. get() asks apiServiceProvider for a service,
 * builds a fresh interactor around it and applies the members injector before handing it back, so
 * no instance is kept or reused here.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import co.taltevio.tvm.data.networking.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DashboardInteractorImpl_Factory implements Factory<DashboardInteractorImpl> {
  private final MembersInjector<DashboardInteractorImpl> membersInjector;
  private final Provider<ApiService> apiServiceProvider;

  public DashboardInteractorImpl_Factory(MembersInjector<DashboardInteractorImpl> membersInjector, Provider<ApiService> apiServiceProvider) {  
    // Each assert is checked only with Java assertions enabled. Otherwise a null provider or
    // injector passes through and only throws once get() is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DashboardInteractorImpl get() {  
    return MembersInjectors.injectMembers(membersInjector, new DashboardInteractorImpl(apiServiceProvider.get()));
  }

  public static Factory<DashboardInteractorImpl> create(MembersInjector<DashboardInteractorImpl> membersInjector, Provider<ApiService> apiServiceProvider) {  
    return new DashboardInteractorImpl_Factory(membersInjector, apiServiceProvider); 
  }
}
