/*
 * Wires the rate-parking intro dialog's views into a RateParkingIntroFragment. bind looks up each
 * view in the inflated layout, stores it in the fragment's fields, and hooks the overlay, share
 * and another_time taps to the fragment's handlers. unbind clears the stored fields again. bind
 * must run before the fragment touches those fields.
 */
package co.taltevio.tvm.feature.review.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tamtam.trucker.R;

public class RateParkingIntroFragment$$ViewBinder<T extends RateParkingIntroFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description in its message when the id is absent, so
    // a layout without the overlay fails at bind time, not later on a null field.
    view = finder.findRequiredView(source, R.id.overlay, "field 'overlay' and method 'onOverlayClick'");
    target.overlay = view;
    // The debouncing listener ignores a repeat tap that arrives before the first has been handled,
    // so one quick double tap fires onOverlayClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOverlayClick();
      }
    });
    target.icFavorite = finder.castView(finder.findRequiredView(source, co.taltevio.tvm.R.id.ic_favorite, "field 'icFavorite'"), co.taltevio.tvm.R.id.ic_favorite, "field 'icFavorite'");
    target.reviewTitle = finder.castView(finder.findRequiredView(source, co.taltevio.tvm.R.id.review_title, "field 'reviewTitle'"), co.taltevio.tvm.R.id.review_title, "field 'reviewTitle'");
    target.reviewIntroText = finder.castView(finder.findRequiredView(source, co.taltevio.tvm.R.id.review_intro_text, "field 'reviewIntroText'"), co.taltevio.tvm.R.id.review_intro_text, "field 'reviewIntroText'");
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.share, "field 'share' and method 'onShareClick'");
    target.share = finder.castView(view, co.taltevio.tvm.R.id.share, "field 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClick();
      }
    });
    // another_time gets only a click handler and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.another_time, "method 'onCancelClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.overlay = null;
    target.icFavorite = null;
    target.reviewTitle = null;
    target.reviewIntroText = null;
    target.share = null;
  }
}
