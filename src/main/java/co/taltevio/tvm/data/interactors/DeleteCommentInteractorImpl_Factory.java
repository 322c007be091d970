/*
 * Produces DeleteCommentInteractorImpl objects by constructing each one with an ApiService taken
 * from the provider and then passing it through the members injector, which completes any field or
 * method injection. The factory holds only the two providers and keeps no instances, so every
 * get() yields a separate interactor; create() simply wraps the constructor.
 */
package co.taltevio.tvm.data.interactors;

import co.taltevio.tvm.data.networking.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DeleteCommentInteractorImpl_Factory implements Factory<DeleteCommentInteractorImpl> {
  private final MembersInjector<DeleteCommentInteractorImpl> deleteCommentInteractorImplMembersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public DeleteCommentInteractorImpl_Factory(
      MembersInjector<DeleteCommentInteractorImpl> deleteCommentInteractorImplMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    // As Java asserts, these null checks are skipped unless assertions are switched on at runtime.
    assert deleteCommentInteractorImplMembersInjector != null;
    this.deleteCommentInteractorImplMembersInjector = deleteCommentInteractorImplMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DeleteCommentInteractorImpl get() {
    // injectMembers returns the same object it was given, after the injector has populated it.
    return MembersInjectors.injectMembers(
        deleteCommentInteractorImplMembersInjector,
        new DeleteCommentInteractorImpl(apiServiceProvider.get()));
  }

  public static Factory<DeleteCommentInteractorImpl> create(
      MembersInjector<DeleteCommentInteractorImpl> deleteCommentInteractorImplMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new DeleteCommentInteractorImpl_Factory(
        deleteCommentInteractorImplMembersInjector, apiServiceProvider);
  }
}
