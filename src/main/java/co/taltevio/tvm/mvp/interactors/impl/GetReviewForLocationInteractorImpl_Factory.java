/*
 * Creates GetReviewForLocationInteractorImpl objects for Dagger. Whenever get() is called it takes
 * an ApiService from apiServiceProvider, constructs a new interactor around it and passes that
 * through the members injector, returning it. No instance is held between calls, and create simply
 * calls the constructor.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import co.taltevio.tvm.data.networking.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetReviewForLocationInteractorImpl_Factory implements Factory<GetReviewForLocationInteractorImpl> {
  private final MembersInjector<GetReviewForLocationInteractorImpl> membersInjector;
  private final Provider<ApiService> apiServiceProvider;

  public GetReviewForLocationInteractorImpl_Factory(MembersInjector<GetReviewForLocationInteractorImpl> membersInjector, Provider<ApiService> apiServiceProvider) {  
    // The null checks take effect only when assertions are enabled for the JVM. Otherwise a null
    // argument is accepted here and the error appears later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public GetReviewForLocationInteractorImpl get() {  
    return MembersInjectors.injectMembers(membersInjector, new GetReviewForLocationInteractorImpl(apiServiceProvider.get()));
  }

  public static Factory<GetReviewForLocationInteractorImpl> create(MembersInjector<GetReviewForLocationInteractorImpl> membersInjector, Provider<ApiService> apiServiceProvider) {  
    return new GetReviewForLocationInteractorImpl_Factory(membersInjector, apiServiceProvider); 
  }
}
