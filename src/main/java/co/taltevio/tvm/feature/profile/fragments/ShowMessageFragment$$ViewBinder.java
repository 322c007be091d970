/*
 * Connects ShowMessageFragment fields to views in its layout: the toolbar parts, the close icon
 * and the message text. bind casts each required view to its field's type, and unbind clears the
 * same five fields. There are no click bindings.
 */
package co.taltevio.tvm.feature.profile.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.tamtam.trucker.R;

public class ShowMessageFragment$$ViewBinder<T extends co.taltevio.tvm.feature.profile.fragments.ShowMessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout missing any of these ids fails binding with the field
    // name in the error.
    view = finder.findRequiredView(source, R.id.customToolbarTitle, "field 'customToolbarTitle'");
    target.customToolbarTitle = finder.castView(view, R.id.customToolbarTitle, "field 'customToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbarTop, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbarTop, "field 'toolbar'");
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.customToolbarOption, "field 'customToolbarOption'");
    target.customToolbarOption = finder.castView(view, co.taltevio.tvm.R.id.customToolbarOption, "field 'customToolbarOption'");
    view = finder.findRequiredView(source, R.id.close, "field 'close'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, co.taltevio.tvm.R.id.tv_message, "field 'tvMessage'");
  }

  @Override public void unbind(T target) {
    // Unbinding only drops the field references.
    target.customToolbarTitle = null;
    target.toolbar = null;
    target.customToolbarOption = null;
    target.close = null;
    target.tvMessage = null;
  }
}
