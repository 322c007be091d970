/*
 * Connects the SelectTruckActivity fields to views in its layout and wires the clear-search
 * button. bind looks up each required view by id, casts it to the field's type and stores it on
 * the target; unbind later nulls those same six fields. Binding has to happen after the layout is
 * set, because every lookup is required.
 */
package co.taltevio.tvm.feature.profile;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tamtam.trucker.R;

public class SelectTruckActivity$$ViewBinder<T extends co.taltevio.tvm.feature.profile.SelectTruckActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, and the description string
    // names the field in that error; castView fails the same way when the view has the wrong type.
    view = finder.findRequiredView(source, R.id.customToolbarTitle, "field 'customToolbarTitle'");
    target.customToolbarTitle = finder.castView(view, R.id.customToolbarTitle, "field 'customToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbarTop, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbarTop, "field 'toolbar'");
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.customToolbarOption, "field 'customToolbarOption'");
    target.customToolbarOption = finder.castView(view, co.taltevio.tvm.R.id.customToolbarOption, "field 'customToolbarOption'");
    view = finder.findRequiredView(source, R.id.close, "field 'close'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.search, "field 'search'");
    target.search = finder.castView(view, co.taltevio.tvm.R.id.search, "field 'search'");
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.rv_brands, "field 'rvBrands'");
    target.rvBrands = finder.castView(view, co.taltevio.tvm.R.id.rv_brands, "field 'rvBrands'");
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.clear_search, "method 'onClearSearchClick'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // fast double tap calls onClearSearchClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClearSearchClick();
        }
      });
  }

  @Override public void unbind(T target) {
    // Only the six view fields are cleared; the click listener stays attached to the clear-search
    // view.
    target.customToolbarTitle = null;
    target.toolbar = null;
    target.customToolbarOption = null;
    target.close = null;
    target.search = null;
    target.rvBrands = null;
  }
}
