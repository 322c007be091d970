/*
 * Assembles GetCommentsInteractorImpl objects: get() first obtains an ApiService from the provider
 * and constructs the interactor with it, then applies the members injector so that any injected
 * fields or methods are set before the caller sees the object. create() is a static shortcut for
 * the constructor and keeps both dependencies for later get() calls.
 */
package co.taltevio.tvm.data.interactors;

import co.taltevio.tvm.data.networking.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetCommentsInteractorImpl_Factory implements Factory<GetCommentsInteractorImpl> {
  private final MembersInjector<GetCommentsInteractorImpl> getCommentsInteractorImplMembersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public GetCommentsInteractorImpl_Factory(
      MembersInjector<GetCommentsInteractorImpl> getCommentsInteractorImplMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    // Assert statements run only with assertions enabled, so a null argument is not always caught
    // here.
    assert getCommentsInteractorImplMembersInjector != null;
    this.getCommentsInteractorImplMembersInjector = getCommentsInteractorImplMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public GetCommentsInteractorImpl get() {
    // The ApiService is requested anew on each call; the provider decides whether it is shared.
    return MembersInjectors.injectMembers(
        getCommentsInteractorImplMembersInjector,
        new GetCommentsInteractorImpl(apiServiceProvider.get()));
  }

  public static Factory<GetCommentsInteractorImpl> create(
      MembersInjector<GetCommentsInteractorImpl> getCommentsInteractorImplMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new GetCommentsInteractorImpl_Factory(getCommentsInteractorImplMembersInjector,
        apiServiceProvider);
  }
}
