/*
 * Produces DeleteUserInteractor objects for Dagger. get() pulls an ApiService from
 * apiServiceProvider, wraps it in a new interactor and passes that through the members injector
 * before returning it. Nothing is cached, so each get() builds again.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import co.taltevio.tvm.data.networking.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DeleteUserInteractor_Factory implements Factory<DeleteUserInteractor> {
  private final MembersInjector<DeleteUserInteractor> membersInjector;
  private final Provider<ApiService> apiServiceProvider;

  public DeleteUserInteractor_Factory(MembersInjector<DeleteUserInteractor> membersInjector, Provider<ApiService> apiServiceProvider) {  
    // These checks run only under enabled assertions. Otherwise a null injector or provider is
    // stored silently and breaks get() later.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DeleteUserInteractor get() {  
    return MembersInjectors.injectMembers(membersInjector, new DeleteUserInteractor(apiServiceProvider.get()));
  }

  public static Factory<DeleteUserInteractor> create(MembersInjector<DeleteUserInteractor> membersInjector, Provider<ApiService> apiServiceProvider) {  
    return new DeleteUserInteractor_Factory(membersInjector, apiServiceProvider); 
  }
}
