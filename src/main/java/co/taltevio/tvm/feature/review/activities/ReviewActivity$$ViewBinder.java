/*
 * Connects a ReviewActivity to its inflated layout. bind looks up each required view by id, stores
 * it in the activity's matching field, and attaches click listeners that call the activity's like,
 * meh, dislike and close handlers. unbind clears the eight view fields again. Those fields stay
 * null until bind has run, so nothing may read them before that.
 */
package co.taltevio.tvm.feature.review.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.taltevio.tvm.R;

public class ReviewActivity$$ViewBinder<T extends ReviewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView. Its description string names the field or method
   * to report if the id is missing from source. The same view reference is then reused for the
   * cast and for the listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_review, "field 'toolbar'");
    target.toolbar = view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.poi_town, "field 'poiTown'");
    target.poiTown = finder.castView(view, R.id.poi_town, "field 'poiTown'");
    view = finder.findRequiredView(source, R.id.poi_name, "field 'poiName'");
    target.poiName = finder.castView(view, R.id.poi_name, "field 'poiName'");
    view = finder.findRequiredView(source, R.id.question, "field 'question'");
    target.question = finder.castView(view, R.id.question, "field 'question'");
    view = finder.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onLikeClick'");
    target.ivLike = finder.castView(view, R.id.iv_like, "field 'ivLike'");
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap on the like
    // icon does not call onLikeClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLikeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_meh, "field 'ivMeh' and method 'onMehClick'");
    target.ivMeh = finder.castView(view, R.id.iv_meh, "field 'ivMeh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMehClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_dislike, "field 'ivDislike' and method 'onDislikeClick'");
    target.ivDislike = finder.castView(view, R.id.iv_dislike, "field 'ivDislike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDislikeClick();
      }
    });
    // The close view is looked up only for its click handler and no field stores it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, com.tamtam.trucker.R.id.close, "method 'onCloseClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  /**
   * Nulls only the fields that bind assigned. The click listeners remain attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.title = null;
    target.poiTown = null;
    target.poiName = null;
    target.question = null;
    target.ivLike = null;
    target.ivMeh = null;
    target.ivDislike = null;
  }
}
