/*
 * Fills ReviewActivity's presenter field from a Provider, either through injectMembers on an
 * instance or through the static injectPresenter helper. Each call takes a new value from the
 * provider, so whether the presenter is shared depends on the provider.
 */
package co.taltevio.tvm.feature.review.activities;

import co.taltevio.tvm.mvp.interfaces.MvpReview;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewActivity_MembersInjector implements MembersInjector<ReviewActivity> {
  private final Provider<MvpReview.Presenter> presenterProvider;
  
  public ReviewActivity_MembersInjector(Provider<MvpReview.Presenter> presenterProvider) {  
    // The assert runs only when assertions are enabled. Otherwise a null provider fails later, at
    // get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReviewActivity> create(Provider<MvpReview.Presenter> presenterProvider) {  
    return new ReviewActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(final ReviewActivity instance) {  
    // A null activity is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ReviewActivity instance, Provider<MvpReview.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
