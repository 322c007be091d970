/*
 * Connects a SettingsDebugActivity to its layout: bind finds each of four required views by ID,
 * casts it to its field's type and stores it on the target, failing with the given description if
 * a view is missing or of the wrong type. unbind sets the same four fields back to null. No click
 * listeners are attached.
 */
package co.taltevio.tvm.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Switch;

import butterknife.ButterKnife;

import co.taltevio.tvm.custom.views.CustomFontTextView;

import com.tamtam.trucker.R;

public class SettingsDebugActivity$$ViewBinder<T extends co.taltevio.tvm.activities.SettingsDebugActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.customToolbarTitle, "field 'customToolbarTitle'");
    target.customToolbarTitle = finder.castView(view, R.id.customToolbarTitle, "field 'customToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbarTop, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbarTop, "field 'toolbar'");
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.sw_debug_api, "field 'swDebugApi'");
    target.swDebugApi = finder.castView(view, co.taltevio.tvm.R.id.sw_debug_api, "field 'swDebugApi'");
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.sw_always_driving, "field 'swAlwaysDriving'");
    target.swAlwaysDriving = finder.castView(view, co.taltevio.tvm.R.id.sw_always_driving, "field 'swAlwaysDriving'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, reading any of these fields gives null until bind runs again.
    target.customToolbarTitle = null;
    target.toolbar = null;
    target.swDebugApi = null;
    target.swAlwaysDriving = null;
  }
}
