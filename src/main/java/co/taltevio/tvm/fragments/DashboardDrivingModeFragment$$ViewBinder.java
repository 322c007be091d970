/*
 * Connects the start-driving-mode button in the dashboard layout to onStartDrivingModeClicked
 * through a debouncing listener, so repeat taps are ignored while the first is handled. No fields
 * are bound, so unbind is empty.
 */
package co.taltevio.tvm.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.taltevio.tvm.R;

public class DashboardDrivingModeFragment$$ViewBinder<T extends DashboardDrivingModeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_start_driving_mode, "method 'onStartDrivingModeClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartDrivingModeClicked();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
