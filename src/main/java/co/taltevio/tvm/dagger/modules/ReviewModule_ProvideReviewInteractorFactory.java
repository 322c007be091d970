/*
 * Dagger factory for MvpReview.GetReviewInteractor, backed by
 * ReviewModule.provideReviewInteractor. get() pulls a GetReviewInteractorImpl from the provider
 * and returns it as the interface, refusing null.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interactors.impl.GetReviewInteractorImpl;
import co.taltevio.tvm.mvp.interfaces.MvpReview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReviewModule_ProvideReviewInteractorFactory
    implements Factory<MvpReview.GetReviewInteractor> {
  private final ReviewModule module;

  private final Provider<GetReviewInteractorImpl> interactorProvider;

  public ReviewModule_ProvideReviewInteractorFactory(
      ReviewModule module, Provider<GetReviewInteractorImpl> interactorProvider) {
    assert module != null;
    this.module = module;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MvpReview.GetReviewInteractor get() {
    // No instance is cached here, so repeated get() calls return whatever the provider hands out
    // each time, checked for null before return.
    return Preconditions.checkNotNull(
        module.provideReviewInteractor(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MvpReview.GetReviewInteractor> create(
      ReviewModule module, Provider<GetReviewInteractorImpl> interactorProvider) {
    return new ReviewModule_ProvideReviewInteractorFactory(module, interactorProvider);
  }
}
