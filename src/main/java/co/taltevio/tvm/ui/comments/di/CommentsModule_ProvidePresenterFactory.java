/*
 * Supplies the CommentsMvp.Presenter by passing a CommentsPresenter from the stored provider
 * through CommentsModule.providePresenter. CommentsPresenter_Factory implements the provider type
 * this class takes. With that provider, each get builds a new presenter before the module sees it.
 */
package co.taltevio.tvm.ui.comments.di;

import co.taltevio.tvm.ui.comments.CommentsMvp;
import co.taltevio.tvm.ui.comments.CommentsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentsModule_ProvidePresenterFactory implements Factory<CommentsMvp.Presenter> {
  private final CommentsModule module;

  private final Provider<CommentsPresenter> commentsPresenterProvider;

  public CommentsModule_ProvidePresenterFactory(
      CommentsModule module,
      Provider<CommentsPresenter> commentsPresenterProvider) {
    // These asserts run only with assertions enabled. Without them, null values are stored and
    // fail at the first get.
    assert module != null;
    this.module = module;
    assert commentsPresenterProvider != null;
    this.commentsPresenterProvider = commentsPresenterProvider;
  }

  @Override
  public CommentsMvp.Presenter get() {
    // A null from providePresenter is turned into a NullPointerException with this message, so
    // callers of get never receive null.
    return Preconditions.checkNotNull(
        module.providePresenter(commentsPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentsMvp.Presenter> create(
      CommentsModule module,
      Provider<CommentsPresenter> commentsPresenterProvider) {
    return new CommentsModule_ProvidePresenterFactory(module, commentsPresenterProvider);
  }
}
