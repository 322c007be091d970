/*
 * Hooks the close view of ReviewFinalFragment's layout to onCloseClick through a debouncing
 * listener. No fields are bound, so unbind has nothing to clear.
 */
package co.taltevio.tvm.feature.review.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tamtam.trucker.R;

public class ReviewFinalFragment$$ViewBinder<T extends ReviewFinalFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails at bind time, with this description, if the layout has no close view.
    view = finder.findRequiredView(source, R.id.close, "method 'onCloseClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
