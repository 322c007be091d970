/*
 * Builds FacilitiesInteractorImpl objects for Dagger from two providers. Each get() obtains an
 * ApiService and a MemoryCache, passes them to a new interactor in that order and applies the
 * members injector. Whether separate interactors end up sharing one cache depends on what
 * memoryCacheProvider returns, not on this class.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import co.taltevio.tvm.data.networking.ApiService;
import co.taltevio.tvm.helpers.MemoryCache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FacilitiesInteractorImpl_Factory implements Factory<FacilitiesInteractorImpl> {
  private final MembersInjector<FacilitiesInteractorImpl> membersInjector;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<MemoryCache> memoryCacheProvider;

  public FacilitiesInteractorImpl_Factory(MembersInjector<FacilitiesInteractorImpl> membersInjector, Provider<ApiService> apiServiceProvider, Provider<MemoryCache> memoryCacheProvider) {  
    // All three asserts are evaluated only with Java assertions enabled. Without them, a null
    // injector or provider is stored and only fails once get() runs.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert memoryCacheProvider != null;
    this.memoryCacheProvider = memoryCacheProvider;
  }

  @Override
  public FacilitiesInteractorImpl get() {  
    return MembersInjectors.injectMembers(membersInjector, new FacilitiesInteractorImpl(apiServiceProvider.get(), memoryCacheProvider.get()));
  }

  public static Factory<FacilitiesInteractorImpl> create(MembersInjector<FacilitiesInteractorImpl> membersInjector, Provider<ApiService> apiServiceProvider, Provider<MemoryCache> memoryCacheProvider) {  
    return new FacilitiesInteractorImpl_Factory(membersInjector, apiServiceProvider, memoryCacheProvider); 
  }
}
