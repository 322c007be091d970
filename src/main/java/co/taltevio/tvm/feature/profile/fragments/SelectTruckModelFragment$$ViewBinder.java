/*
 * Connects SelectTruckModelFragment fields to views in its inflated layout and wires its
 * clear-search button. The ids match those of the brand screen's binder, including rv_brands,
 * because the fragment inflates the same layout; here the list shows models. bind must receive the
 * fragment's root view as source, and unbind clears the six fields afterwards.
 */
package co.taltevio.tvm.feature.profile.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tamtam.trucker.R;

public class SelectTruckModelFragment$$ViewBinder<T extends co.taltevio.tvm.feature.profile.fragments.SelectTruckModelFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws when the id is missing from the source view, with the quoted field name
    // in the message, so every bound view must exist in the layout.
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
    // Debounced so that rapid taps cannot call onClearSearchClick again before the first call has
    // been handled.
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
    target.customToolbarTitle = null;
    target.toolbar = null;
    target.customToolbarOption = null;
    target.close = null;
    target.search = null;
    target.rvBrands = null;
  }
}
