/*
 * Supplies a GetCommentsInteractor by handing a GetCommentsInteractorImpl from the stored provider
 * to the CommentsModule, which returns it as the interface type. Every get repeats both steps and
 * then checks the result for null.
 */
package co.taltevio.tvm.ui.comments.di;

import co.taltevio.tvm.data.interactors.GetCommentsInteractor;
import co.taltevio.tvm.data.interactors.GetCommentsInteractorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentsModule_ProvideGetCommentsInteractorFactory implements Factory<GetCommentsInteractor> {
  private final CommentsModule module;

  private final Provider<GetCommentsInteractorImpl> getCommentsInteractorImplProvider;

  public CommentsModule_ProvideGetCommentsInteractorFactory(
      CommentsModule module,
      Provider<GetCommentsInteractorImpl> getCommentsInteractorImplProvider) {
    // These assert checks run only when assertions are enabled. Otherwise null arguments are
    // stored silently and fail at the first get.
    assert module != null;
    this.module = module;
    assert getCommentsInteractorImplProvider != null;
    this.getCommentsInteractorImplProvider = getCommentsInteractorImplProvider;
  }

  @Override
  public GetCommentsInteractor get() {
    // The implementation is fetched before the module method runs. A null return from
    // provideGetCommentsInteractor becomes a NullPointerException with this message instead of
    // being handed on.
    return Preconditions.checkNotNull(
        module.provideGetCommentsInteractor(getCommentsInteractorImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetCommentsInteractor> create(
      CommentsModule module,
      Provider<GetCommentsInteractorImpl> getCommentsInteractorImplProvider) {
    return new CommentsModule_ProvideGetCommentsInteractorFactory(module, getCommentsInteractorImplProvider);
  }
}
