/*
 * Dagger factory that binds MvpReview.PostReviewInteractor. Each get() fetches a
 * PostReviewInteractorImpl from its provider, runs it through
 * ReviewModule.providePostReviewInteractor, and returns it as the interface.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interactors.impl.PostReviewInteractorImpl;
import co.taltevio.tvm.mvp.interfaces.MvpReview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReviewModule_ProvidePostReviewInteractorFactory
    implements Factory<MvpReview.PostReviewInteractor> {
  private final ReviewModule module;

  private final Provider<PostReviewInteractorImpl> interactorProvider;

  public ReviewModule_ProvidePostReviewInteractorFactory(
      ReviewModule module, Provider<PostReviewInteractorImpl> interactorProvider) {
    // These guards work only with -ea enabled; create() passes its arguments straight here and
    // adds no check of its own.
    assert module != null;
    this.module = module;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MvpReview.PostReviewInteractor get() {
    // A null from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePostReviewInteractor(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MvpReview.PostReviewInteractor> create(
      ReviewModule module, Provider<PostReviewInteractorImpl> interactorProvider) {
    return new ReviewModule_ProvidePostReviewInteractorFactory(module, interactorProvider);
  }
}
