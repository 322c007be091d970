/*
 * Supplies the MvpReviewTags.View stored in ReviewTagsModule to Dagger, reading it through
 * provideReviewView on each get().
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interfaces.MvpReviewTags;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewTagsModule_ProvideReviewViewFactory
    implements Factory<MvpReviewTags.View> {
  private final ReviewTagsModule module;

  public ReviewTagsModule_ProvideReviewViewFactory(ReviewTagsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MvpReviewTags.View get() {
    // A module built with a null view makes this throw NullPointerException with the message
    // shown.
    return Preconditions.checkNotNull(
        module.provideReviewView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MvpReviewTags.View> create(ReviewTagsModule module) {
    return new ReviewTagsModule_ProvideReviewViewFactory(module);
  }
}
