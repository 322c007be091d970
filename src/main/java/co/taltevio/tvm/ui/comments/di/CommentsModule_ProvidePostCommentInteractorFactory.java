/*
 * Supplies a PostCommentInteractor by giving a PostCommentInteractorImpl from the stored provider
 * to CommentsModule.providePostCommentInteractor, which returns it as the interface type. Each get
 * performs the fetch and the module call once and refuses a null result.
 */
package co.taltevio.tvm.ui.comments.di;

import co.taltevio.tvm.data.interactors.PostCommentInteractor;
import co.taltevio.tvm.data.interactors.PostCommentInteractorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentsModule_ProvidePostCommentInteractorFactory implements Factory<PostCommentInteractor> {
  private final CommentsModule module;

  private final Provider<PostCommentInteractorImpl> postCommentInteractorImplProvider;

  public CommentsModule_ProvidePostCommentInteractorFactory(
      CommentsModule module,
      Provider<PostCommentInteractorImpl> postCommentInteractorImplProvider) {
    // These checks use assert, so they are skipped unless assertions are enabled. In that case a
    // null argument shows up later as a NullPointerException from get.
    assert module != null;
    this.module = module;
    assert postCommentInteractorImplProvider != null;
    this.postCommentInteractorImplProvider = postCommentInteractorImplProvider;
  }

  @Override
  public PostCommentInteractor get() {
    // The provider is asked first and its value is passed straight to the module. If the module
    // returns null, checkNotNull throws with this message.
    return Preconditions.checkNotNull(
        module.providePostCommentInteractor(postCommentInteractorImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PostCommentInteractor> create(
      CommentsModule module,
      Provider<PostCommentInteractorImpl> postCommentInteractorImplProvider) {
    return new CommentsModule_ProvidePostCommentInteractorFactory(module, postCommentInteractorImplProvider);
  }
}
