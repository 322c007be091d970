/*
 * Binds the toolbar, its title view and the close view from the layout into a
 * ReportDamageActivity, and releases them in unbind. Unlike the wrapper screen's binder, it
 * attaches no click listener, so tapping the close view triggers nothing from this binder.
 */
package co.taltevio.tvm.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.tamtam.trucker.R;

public class ReportDamageActivity$$ViewBinder<T extends co.taltevio.tvm.activities.ReportDamageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.customToolbarTitle, "field 'customToolbarTitle'");
    target.customToolbarTitle = finder.castView(view, R.id.customToolbarTitle, "field 'customToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbarTop, "field 'toolbarTop'");
    target.toolbarTop = finder.castView(view, R.id.toolbarTop, "field 'toolbarTop'");
    view = finder.findRequiredView(source, R.id.close, "field 'btnClose'");
    // Stored without a cast because btnClose is declared as a plain View.
    target.btnClose = view;
  }

  @Override public void unbind(T target) {
    target.customToolbarTitle = null;
    target.toolbarTop = null;
    target.btnClose = null;
  }
}
