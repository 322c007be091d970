/*
 * Produces PostCommentInteractorImpl objects: get() requests an ApiService from the provider and
 * constructs the interactor with it, then runs the members injector so any field or method
 * injection is finished before return. The factory holds just these two dependencies, and create()
 * exists as a static way to build it.
 */
package co.taltevio.tvm.data.interactors;

import co.taltevio.tvm.data.networking.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PostCommentInteractorImpl_Factory implements Factory<PostCommentInteractorImpl> {
  private final MembersInjector<PostCommentInteractorImpl> postCommentInteractorImplMembersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public PostCommentInteractorImpl_Factory(
      MembersInjector<PostCommentInteractorImpl> postCommentInteractorImplMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    // Null arguments are rejected here only when Java assertions are enabled.
    assert postCommentInteractorImplMembersInjector != null;
    this.postCommentInteractorImplMembersInjector = postCommentInteractorImplMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PostCommentInteractorImpl get() {
    // A new interactor is built on every call, and the ApiService instance it receives is whatever
    // the provider returns at that moment.
    return MembersInjectors.injectMembers(
        postCommentInteractorImplMembersInjector,
        new PostCommentInteractorImpl(apiServiceProvider.get()));
  }

  public static Factory<PostCommentInteractorImpl> create(
      MembersInjector<PostCommentInteractorImpl> postCommentInteractorImplMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new PostCommentInteractorImpl_Factory(postCommentInteractorImplMembersInjector,
        apiServiceProvider);
  }
}
