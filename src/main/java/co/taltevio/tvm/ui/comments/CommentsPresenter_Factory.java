/*
 * Builds a CommentsPresenter from five providers: the comments view, interactors for getting,
 * posting and deleting comments, and a login interactor. The providers are stored once at
 * construction. Each call to get asks every provider for a value and passes the results to the
 * presenter constructor, so every call returns a new CommentsPresenter object. The static create
 * method only wraps the constructor, so callers can hold the result as a plain Factory.
 */
package co.taltevio.tvm.ui.comments;

import co.taltevio.tvm.data.interactors.DeleteCommentInteractor;
import co.taltevio.tvm.data.interactors.GetCommentsInteractor;
import co.taltevio.tvm.data.interactors.PostCommentInteractor;
import co.taltevio.tvm.ui.login.LoginMvp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentsPresenter_Factory implements Factory<CommentsPresenter> {
  /**
   * Each provider field is final and set once in the constructor. None of them is replaced later,
   * so a factory instance always draws from the same sources.
   */
  private final Provider<CommentsMvp.View> viewProvider;

  private final Provider<GetCommentsInteractor> getCommentsInteractorProvider;

  private final Provider<PostCommentInteractor> postCommentInteractorProvider;

  private final Provider<DeleteCommentInteractor> deleteCommentInteractorProvider;

  private final Provider<LoginMvp.Interactor> loginInteractorProvider;

  public CommentsPresenter_Factory(
      Provider<CommentsMvp.View> viewProvider,
      Provider<GetCommentsInteractor> getCommentsInteractorProvider,
      Provider<PostCommentInteractor> postCommentInteractorProvider,
      Provider<DeleteCommentInteractor> deleteCommentInteractorProvider,
      Provider<LoginMvp.Interactor> loginInteractorProvider) {
    // These asserts are active only when the JVM enables assertions. Otherwise a null provider is
    // accepted here and fails with a NullPointerException the first time get is called.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert getCommentsInteractorProvider != null;
    this.getCommentsInteractorProvider = getCommentsInteractorProvider;
    assert postCommentInteractorProvider != null;
    this.postCommentInteractorProvider = postCommentInteractorProvider;
    assert deleteCommentInteractorProvider != null;
    this.deleteCommentInteractorProvider = deleteCommentInteractorProvider;
    assert loginInteractorProvider != null;
    this.loginInteractorProvider = loginInteractorProvider;
  }

  @Override
  public CommentsPresenter get() {
    // The providers are read in argument order, view first and login last. Any side effects of
    // their get methods happen in that order. The order must match the CommentsPresenter
    // constructor parameters.
    return new CommentsPresenter(
        viewProvider.get(),
        getCommentsInteractorProvider.get(),
        postCommentInteractorProvider.get(),
        deleteCommentInteractorProvider.get(),
        loginInteractorProvider.get());
  }

  public static Factory<CommentsPresenter> create(
      Provider<CommentsMvp.View> viewProvider,
      Provider<GetCommentsInteractor> getCommentsInteractorProvider,
      Provider<PostCommentInteractor> postCommentInteractorProvider,
      Provider<DeleteCommentInteractor> deleteCommentInteractorProvider,
      Provider<LoginMvp.Interactor> loginInteractorProvider) {
    return new CommentsPresenter_Factory(
        viewProvider, getCommentsInteractorProvider, postCommentInteractorProvider, deleteCommentInteractorProvider, loginInteractorProvider);
  }
}
