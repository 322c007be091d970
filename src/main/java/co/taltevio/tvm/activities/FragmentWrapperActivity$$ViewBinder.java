/*
 * Attaches the toolbar, its title view and the close button from the layout to a
 * FragmentWrapperActivity, and clears those fields in unbind. Clicks on the close view call
 * onCloseClicked. A missing id makes findRequiredView fail during bind.
 */
package co.taltevio.tvm.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tamtam.trucker.R;

public class FragmentWrapperActivity$$ViewBinder<T extends co.taltevio.tvm.activities.FragmentWrapperActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.customToolbarTitle, "field 'customToolbarTitle'");
    target.customToolbarTitle = finder.castView(view, R.id.customToolbarTitle, "field 'customToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbarTop, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbarTop, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onCloseClicked'");
    // There is no castView here because the target field is declared as a plain View.
    target.close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.customToolbarTitle = null;
    target.toolbar = null;
    target.close = null;
  }
}
