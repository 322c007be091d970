/*
 * Produces MvpReview.GetReviewInteractor for Dagger: get takes a GetReviewInteractorImpl from the
 * stored provider, hands it to PoiDetailsModule.provideReviewInteractor and null-checks it. create
 * builds instances the same way the constructor does.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interactors.impl.GetReviewInteractorImpl;
import co.taltevio.tvm.mvp.interfaces.MvpReview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PoiDetailsModule_ProvideReviewInteractorFactory implements Factory<MvpReview.GetReviewInteractor> {
  private final PoiDetailsModule module;
  private final Provider<GetReviewInteractorImpl> getReviewInteractorImplProvider;

  public PoiDetailsModule_ProvideReviewInteractorFactory(
      PoiDetailsModule module,
      Provider<GetReviewInteractorImpl> getReviewInteractorImplProvider) {
    // Effective only with assertions enabled; otherwise a null argument is stored and fails at the
    // first get.
    assert module != null;
    this.module = module;
    assert getReviewInteractorImplProvider != null;
    this.getReviewInteractorImplProvider = getReviewInteractorImplProvider;
  }

  @Override
  public MvpReview.GetReviewInteractor get() {
    // The provider is asked each time; a null result throws NullPointerException carrying this
    // text.
    return Preconditions.checkNotNull(
        module.provideReviewInteractor(getReviewInteractorImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MvpReview.GetReviewInteractor> create(
      PoiDetailsModule module,
      Provider<GetReviewInteractorImpl> getReviewInteractorImplProvider) {
    return new PoiDetailsModule_ProvideReviewInteractorFactory(module, getReviewInteractorImplProvider);
  }
}
