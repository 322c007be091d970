/*
 * Serves the MvpReview.View that ReviewModule was constructed with. Each get() reads it through
 * provideReviewView and throws NullPointerException with the given message if it is null.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interfaces.MvpReview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewModule_ProvideReviewViewFactory implements Factory<MvpReview.View> {
  private final ReviewModule module;

  public ReviewModule_ProvideReviewViewFactory(ReviewModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MvpReview.View get() {
    // Every call yields the same view object, since the module just returns its field.
    return Preconditions.checkNotNull(
        module.provideReviewView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MvpReview.View> create(ReviewModule module) {
    return new ReviewModule_ProvideReviewViewFactory(module);
  }
}
