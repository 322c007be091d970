/*
 * Makes GetReviewInteractorImpl objects for Dagger. get() asks the provider for an ApiService,
 * constructs a new interactor with it and runs the members injector on it before returning, so
 * each call produces its own instance. create is a static route to the constructor.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import co.taltevio.tvm.data.networking.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetReviewInteractorImpl_Factory implements Factory<GetReviewInteractorImpl> {
  private final MembersInjector<GetReviewInteractorImpl> membersInjector;
  private final Provider<ApiService> apiServiceProvider;

  public GetReviewInteractorImpl_Factory(MembersInjector<GetReviewInteractorImpl> membersInjector, Provider<ApiService> apiServiceProvider) {  
    // These asserts execute only when assertions are enabled. Without them, nulls are stored
    // unchecked and fail later when get() dereferences them.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public GetReviewInteractorImpl get() {  
    return MembersInjectors.injectMembers(membersInjector, new GetReviewInteractorImpl(apiServiceProvider.get()));
  }

  public static Factory<GetReviewInteractorImpl> create(MembersInjector<GetReviewInteractorImpl> membersInjector, Provider<ApiService> apiServiceProvider) {  
    return new GetReviewInteractorImpl_Factory(membersInjector, apiServiceProvider); 
  }
}
