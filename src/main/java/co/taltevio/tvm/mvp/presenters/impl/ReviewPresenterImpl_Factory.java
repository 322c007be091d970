/*
 * Dagger factory for ReviewPresenterImpl: it keeps four providers and, on each get(), asks each
 * for a value in constructor order (view, review fetcher, review poster, Resources) to build a new
 * presenter.
 */
package co.taltevio.tvm.mvp.presenters.impl;

import android.content.res.Resources;

import co.taltevio.tvm.mvp.interfaces.MvpReview;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see ReviewPresenterImpl
 */
public final class ReviewPresenterImpl_Factory implements Factory<ReviewPresenterImpl> {
  private final Provider<MvpReview.View> viewProvider;

  private final Provider<MvpReview.GetReviewInteractor> getReviewInteractorProvider;

  private final Provider<MvpReview.PostReviewInteractor> postReviewInteractorProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Each provider is checked for null by an assert, which runs only with assertions enabled;
   * without them a null provider fails on the first get().
   */
  public ReviewPresenterImpl_Factory(Provider<MvpReview.View> viewProvider,
      Provider<MvpReview.GetReviewInteractor> getReviewInteractorProvider,
      Provider<MvpReview.PostReviewInteractor> postReviewInteractorProvider,
      Provider<Resources> resourcesProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert getReviewInteractorProvider != null;
    this.getReviewInteractorProvider = getReviewInteractorProvider;
    assert postReviewInteractorProvider != null;
    this.postReviewInteractorProvider = postReviewInteractorProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ReviewPresenterImpl get() {
    return new ReviewPresenterImpl(viewProvider.get(), getReviewInteractorProvider.get(),
        postReviewInteractorProvider.get(), resourcesProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor and returns the result typed as the Factory
   * interface.
   */
  public static Factory<ReviewPresenterImpl> create(Provider<MvpReview.View> viewProvider,
      Provider<MvpReview.GetReviewInteractor> getReviewInteractorProvider,
      Provider<MvpReview.PostReviewInteractor> postReviewInteractorProvider,
      Provider<Resources> resourcesProvider) {
    return new ReviewPresenterImpl_Factory(viewProvider, getReviewInteractorProvider,
        postReviewInteractorProvider, resourcesProvider);
  }
}
