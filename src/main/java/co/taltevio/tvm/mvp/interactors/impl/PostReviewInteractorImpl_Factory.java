/*
 * Dagger factory for PostReviewInteractorImpl. get builds a new interactor from the provider's
 * ApiService and runs the members injector on it. create is the static constructor for the
 * factory.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import co.taltevio.tvm.data.networking.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PostReviewInteractorImpl_Factory implements Factory<PostReviewInteractorImpl> {
  private final MembersInjector<PostReviewInteractorImpl> membersInjector;

  private final Provider<ApiService> mApiServiceProvider;

  public PostReviewInteractorImpl_Factory(
      MembersInjector<PostReviewInteractorImpl> membersInjector,
      Provider<ApiService> mApiServiceProvider) {
    // Effective only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
  }

  @Override
  public PostReviewInteractorImpl get() {
    // Nothing is cached, so each get builds an interactor with its own poiUid field.
    return MembersInjectors.injectMembers(
        membersInjector, new PostReviewInteractorImpl(mApiServiceProvider.get()));
  }

  public static Factory<PostReviewInteractorImpl> create(
      MembersInjector<PostReviewInteractorImpl> membersInjector,
      Provider<ApiService> mApiServiceProvider) {
    return new PostReviewInteractorImpl_Factory(membersInjector, mApiServiceProvider);
  }
}
