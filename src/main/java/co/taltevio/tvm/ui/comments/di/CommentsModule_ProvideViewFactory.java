/*
 * Returns the CommentsMvp.View that CommentsModule.provideView gives, calling it again on each get
 * and refusing a null result.
 */
package co.taltevio.tvm.ui.comments.di;

import co.taltevio.tvm.ui.comments.CommentsMvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentsModule_ProvideViewFactory implements Factory<CommentsMvp.View> {
  private final CommentsModule module;

  public CommentsModule_ProvideViewFactory(CommentsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CommentsMvp.View get() {
    // The view needs no other dependency, so only the module is stored. A null from provideView
    // raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentsMvp.View> create(CommentsModule module) {
    return new CommentsModule_ProvideViewFactory(module);
  }
}
