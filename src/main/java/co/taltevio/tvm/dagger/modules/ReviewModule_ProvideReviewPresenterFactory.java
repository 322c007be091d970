/*
 * Dagger factory producing MvpReview.Presenter. get() obtains a ReviewPresenterImpl from its
 * provider, lets ReviewModule.provideReviewPresenter return it as the presenter interface, and
 * throws if that result is null.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interfaces.MvpReview;
import co.taltevio.tvm.mvp.presenters.impl.ReviewPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReviewModule_ProvideReviewPresenterFactory
    implements Factory<MvpReview.Presenter> {
  private final ReviewModule module;

  private final Provider<ReviewPresenterImpl> presenterProvider;

  public ReviewModule_ProvideReviewPresenterFactory(
      ReviewModule module, Provider<ReviewPresenterImpl> presenterProvider) {
    // The asserts guard the constructor arguments only when assertions are enabled; otherwise a
    // null module fails on the first get().
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MvpReview.Presenter get() {
    return Preconditions.checkNotNull(
        module.provideReviewPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MvpReview.Presenter> create(
      ReviewModule module, Provider<ReviewPresenterImpl> presenterProvider) {
    return new ReviewModule_ProvideReviewPresenterFactory(module, presenterProvider);
  }
}
