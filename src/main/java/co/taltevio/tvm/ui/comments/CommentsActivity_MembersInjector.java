/*
 * Fills the presenter and imageLoader fields of a CommentsActivity from two providers given at
 * construction. A caller gets one injector through create or the constructor, then calls
 * injectMembers on each activity instance.
 */
package co.taltevio.tvm.ui.comments;

import co.taltevio.tvm.helpers.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentsActivity_MembersInjector implements MembersInjector<CommentsActivity> {
  private final Provider<CommentsMvp.Presenter> presenterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public CommentsActivity_MembersInjector(
      Provider<CommentsMvp.Presenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    // These are Java assert statements, so they run only when assertions are enabled. Without
    // that, a null provider is stored and only fails with a NullPointerException when
    // injectMembers calls get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<CommentsActivity> create(
      Provider<CommentsMvp.Presenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
      return new CommentsActivity_MembersInjector(presenterProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(CommentsActivity instance) {
    // A null activity is rejected before either provider is asked, so no provider's get runs for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both providers are asked once per injection, presenter first and imageLoader second.
    instance.presenter = presenterProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }
}
