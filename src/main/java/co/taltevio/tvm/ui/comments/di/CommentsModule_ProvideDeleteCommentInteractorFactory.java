/*
 * Supplies a DeleteCommentInteractor by passing a DeleteCommentInteractorImpl, taken from the
 * stored provider, to the CommentsModule method that returns the interface type. Each get call
 * fetches the implementation, runs the module method once and rejects a null result.
 */
package co.taltevio.tvm.ui.comments.di;

import co.taltevio.tvm.data.interactors.DeleteCommentInteractor;
import co.taltevio.tvm.data.interactors.DeleteCommentInteractorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentsModule_ProvideDeleteCommentInteractorFactory implements Factory<DeleteCommentInteractor> {
  private final CommentsModule module;

  private final Provider<DeleteCommentInteractorImpl> deleteCommentInteractorImplProvider;

  public CommentsModule_ProvideDeleteCommentInteractorFactory(
      CommentsModule module,
      Provider<DeleteCommentInteractorImpl> deleteCommentInteractorImplProvider) {
    // Like the other asserts here, this check runs only with assertions enabled. Otherwise a null
    // module would surface as a NullPointerException inside get.
    assert module != null;
    this.module = module;
    assert deleteCommentInteractorImplProvider != null;
    this.deleteCommentInteractorImplProvider = deleteCommentInteractorImplProvider;
  }

  @Override
  public DeleteCommentInteractor get() {
    // If provideDeleteCommentInteractor returns null, Preconditions.checkNotNull throws a
    // NullPointerException carrying this message. A caller of get therefore never receives null.
    return Preconditions.checkNotNull(
        module.provideDeleteCommentInteractor(deleteCommentInteractorImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeleteCommentInteractor> create(
      CommentsModule module,
      Provider<DeleteCommentInteractorImpl> deleteCommentInteractorImplProvider) {
    return new CommentsModule_ProvideDeleteCommentInteractorFactory(module, deleteCommentInteractorImplProvider);
  }
}
