/*
 * Dagger factory that returns a new ReviewTagsPresenterImpl on each get(), built with the view
 * currently supplied by its single provider.
 */
package co.taltevio.tvm.mvp.presenters.impl;

import co.taltevio.tvm.mvp.interfaces.MvpReviewTags;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see ReviewTagsPresenterImpl
 */
public final class ReviewTagsPresenterImpl_Factory implements Factory<ReviewTagsPresenterImpl> {
  private final Provider<MvpReviewTags.View> viewProvider;

  /**
   * The null assert only runs with assertions enabled; the static create() forwards here.
   */
  public ReviewTagsPresenterImpl_Factory(Provider<MvpReviewTags.View> viewProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ReviewTagsPresenterImpl get() {
    return new ReviewTagsPresenterImpl(viewProvider.get());
  }

  public static Factory<ReviewTagsPresenterImpl> create(Provider<MvpReviewTags.View> viewProvider) {
    return new ReviewTagsPresenterImpl_Factory(viewProvider);
  }
}
