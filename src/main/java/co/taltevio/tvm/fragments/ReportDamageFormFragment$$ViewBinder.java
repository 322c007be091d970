/*
 * Binds the web view and the error-state text of the damage report form fragment by id, failing
 * with the field name if either is absent, and clears both references on unbind.
 */
package co.taltevio.tvm.fragments;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import co.taltevio.tvm.R;
import co.taltevio.tvm.custom.views.CustomFontTextView;

public class ReportDamageFormFragment$$ViewBinder<T extends ReportDamageFormFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.error_state, "field 'errorState'");
    target.errorState = finder.castView(view, R.id.error_state, "field 'errorState'");
  }

  @Override
  public void unbind(T target) {
    // Only the references are cleared, since this binder attached no listeners.
    target.webview = null;
    target.errorState = null;
  }
}
