/*
 * Binds the break dialog's progress bar and puts a debounced click listener on the close button
 * that calls onButtonCloseClicked. The close button is not kept in a field, so unbind clears only
 * the progress bar.
 */
package co.taltevio.tvm.fragments;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tamtam.trucker.R;

public class TimeForABreakFragment$$ViewBinder<T extends TimeForABreakFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.btn_close, "method 'onButtonCloseClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonCloseClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.progress = null;
  }
}
