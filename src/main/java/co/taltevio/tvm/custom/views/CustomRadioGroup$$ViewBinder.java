/*
 * Wires CustomRadioGroup's bound fields to views found by id in source, and gives each of the
 * three option views a click handler that calls its radio method. findRequiredView fails with the
 * given description when an id is absent, so the layout must contain selector, tv_1, tv_2 and
 * tv_3.
 */
package co.taltevio.tvm.custom.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.taltevio.tvm.R;

public class CustomRadioGroup$$ViewBinder<T extends CustomRadioGroup> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.selector, "field 'selector'");
    target.selector = finder.castView(view, R.id.selector, "field 'selector'");
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onFirstRadioButtonClick'");
    target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap runs
    // onFirstRadioButtonClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onFirstRadioButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onSecondRadioButtonClick'");
    target.tv2 = finder.castView(view, R.id.tv_2, "field 'tv2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onSecondRadioButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onThirdRadioButtonClick'");
    target.tv3 = finder.castView(view, R.id.tv_3, "field 'tv3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onThirdRadioButtonClick();
      }
    });
  }

  /**
   * Only the four fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.selector = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
  }
}
