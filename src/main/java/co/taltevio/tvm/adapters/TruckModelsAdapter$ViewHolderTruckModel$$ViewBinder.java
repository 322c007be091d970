/*
 * Looks up the name TextView in a model row and stores it on ViewHolderTruckModel.name, failing
 * the bind if that id is absent; unbind clears the field again.
 */
package co.taltevio.tvm.adapters;

import android.view.View;

import butterknife.ButterKnife;

import co.taltevio.tvm.R;

public class TruckModelsAdapter$ViewHolderTruckModel$$ViewBinder<T extends TruckModelsAdapter.ViewHolderTruckModel> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
  }

  @Override public void unbind(T target) {
    target.name = null;
  }
}
