/*
 * Fills ReviewTagsActivity's presenter field from a Provider, either through injectMembers on an
 * instance or through the static injectPresenter helper. A null activity is rejected before
 * anything is written.
 */
package co.taltevio.tvm.feature.review.activities;

import co.taltevio.tvm.mvp.interfaces.MvpReviewTags;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewTagsActivity_MembersInjector implements MembersInjector<ReviewTagsActivity> {
  private final Provider<MvpReviewTags.Presenter> presenterProvider;
  
  public ReviewTagsActivity_MembersInjector(Provider<MvpReviewTags.Presenter> presenterProvider) {  
    // The assert runs only when assertions are enabled. Otherwise a null provider fails later, at
    // get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReviewTagsActivity> create(Provider<MvpReviewTags.Presenter> presenterProvider) {  
    return new ReviewTagsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(final ReviewTagsActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so the same presenter is reused only if the provider
    // returns the same instance.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ReviewTagsActivity instance, Provider<MvpReviewTags.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
