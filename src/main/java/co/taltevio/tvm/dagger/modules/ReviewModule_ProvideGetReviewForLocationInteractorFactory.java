/*
 * Dagger factory for MvpReview.GetReviewForLocationInteractor. get() takes an instance from the
 * GetReviewForLocationInteractorImpl provider, passes it through
 * ReviewModule.provideGetReviewForLocationInteractor, and returns it under the interface type.
 * This class caches nothing, so whether callers share one instance depends on how that provider is
 * scoped.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interactors.impl.GetReviewForLocationInteractorImpl;
import co.taltevio.tvm.mvp.interfaces.MvpReview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReviewModule_ProvideGetReviewForLocationInteractorFactory
    implements Factory<MvpReview.GetReviewForLocationInteractor> {
  private final ReviewModule module;

  private final Provider<GetReviewForLocationInteractorImpl> interactorProvider;

  public ReviewModule_ProvideGetReviewForLocationInteractorFactory(
      ReviewModule module, Provider<GetReviewForLocationInteractorImpl> interactorProvider) {
    assert module != null;
    this.module = module;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MvpReview.GetReviewForLocationInteractor get() {
    // The provider is asked again on every get(), and a null from the module ends in a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideGetReviewForLocationInteractor(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MvpReview.GetReviewForLocationInteractor> create(
      ReviewModule module, Provider<GetReviewForLocationInteractorImpl> interactorProvider) {
    return new ReviewModule_ProvideGetReviewForLocationInteractorFactory(
        module, interactorProvider);
  }
}
