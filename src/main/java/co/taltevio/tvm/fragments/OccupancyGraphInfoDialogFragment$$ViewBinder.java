/*
 * Routes clicks on the parckr_web view to OccupancyGraphInfoDialogFragment.openWeb through a
 * debouncing listener. unbind has nothing to clear because no field is bound.
 */
package co.taltevio.tvm.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.taltevio.tvm.R;

public class OccupancyGraphInfoDialogFragment$$ViewBinder<T extends co.taltevio.tvm.fragments.OccupancyGraphInfoDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.parckr_web, "method 'openWeb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openWeb();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
