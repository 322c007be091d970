/*
 * Resolves MvpReview.PostReviewInteractor by fetching a PostReviewInteractorImpl from provider and
 * routing it through MainActivityModule.providePostReviewInteractor, which returns its argument.
 * The result passes a null check before being returned.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interactors.impl.PostReviewInteractorImpl;
import co.taltevio.tvm.mvp.interfaces.MvpReview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvidePostReviewInteractorFactory implements Factory<MvpReview.PostReviewInteractor> {

  private final MainActivityModule module;
  private final Provider<PostReviewInteractorImpl> provider;

  public MainActivityModule_ProvidePostReviewInteractorFactory(MainActivityModule module, Provider<PostReviewInteractorImpl> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public MvpReview.PostReviewInteractor get() {
    // The provider is asked first on each call, then the module. No value is kept between calls,
    // so the provider's own binding decides whether objects are shared.
    return Preconditions.checkNotNull(
        module.providePostReviewInteractor(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MvpReview.PostReviewInteractor> create(MainActivityModule module, Provider<PostReviewInteractorImpl> provider) {
    return new MainActivityModule_ProvidePostReviewInteractorFactory(module, provider);
  }

}
