/*
 * Dagger factory for MvpReviewTags.Presenter. get() takes a ReviewTagsPresenterImpl from the
 * injected provider, routes it through ReviewTagsModule.provideReviewTagsPresenter, and returns it
 * as the interface, rejecting null with a NullPointerException.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interfaces.MvpReviewTags;
import co.taltevio.tvm.mvp.presenters.impl.ReviewTagsPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReviewTagsModule_ProvideReviewTagsPresenterFactory
    implements Factory<MvpReviewTags.Presenter> {
  private final ReviewTagsModule module;

  private final Provider<ReviewTagsPresenterImpl> presenterProvider;

  public ReviewTagsModule_ProvideReviewTagsPresenterFactory(
      ReviewTagsModule module, Provider<ReviewTagsPresenterImpl> presenterProvider) {
    // These assertions take effect only with -ea; create() forwards its arguments here unchanged,
    // so a null can otherwise be stored.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MvpReviewTags.Presenter get() {
    return Preconditions.checkNotNull(
        module.provideReviewTagsPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MvpReviewTags.Presenter> create(
      ReviewTagsModule module, Provider<ReviewTagsPresenterImpl> presenterProvider) {
    return new ReviewTagsModule_ProvideReviewTagsPresenterFactory(module, presenterProvider);
  }
}
