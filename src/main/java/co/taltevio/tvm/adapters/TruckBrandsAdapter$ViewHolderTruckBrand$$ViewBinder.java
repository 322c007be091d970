/*
 * Looks up the brand ImageView in a brand row and stores it on ViewHolderTruckBrand.brand, failing
 * the bind if that id is absent; unbind clears the field again.
 */
package co.taltevio.tvm.adapters;

import android.view.View;

import butterknife.ButterKnife;

import co.taltevio.tvm.R;

public class TruckBrandsAdapter$ViewHolderTruckBrand$$ViewBinder<T extends TruckBrandsAdapter.ViewHolderTruckBrand> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.brand, "field 'brand'");
    target.brand = finder.castView(view, R.id.brand, "field 'brand'");
  }

  @Override public void unbind(T target) {
    target.brand = null;
  }
}
