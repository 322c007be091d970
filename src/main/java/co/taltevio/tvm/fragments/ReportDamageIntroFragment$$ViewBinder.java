/*
 * Binds the open-form button of the damage report intro fragment as a CustomFontTextView and
 * attaches a debounced click listener that forwards to onOpenFormClicked. Unbinding clears only
 * the field reference.
 */
package co.taltevio.tvm.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.taltevio.tvm.R;
import co.taltevio.tvm.custom.views.CustomFontTextView;

public class ReportDamageIntroFragment$$ViewBinder<T extends ReportDamageIntroFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.report_damage_btn_open_form, "field 'btnOpenForm' and method 'onOpenFormClicked'");
    target.btnOpenForm = finder.castView(view, R.id.report_damage_btn_open_form, "field 'btnOpenForm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenFormClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.btnOpenForm = null;
  }
}
