/*
 * Binds a facility search row's root view, icon image and name text to
 * FacilitiesSearchAdapter.ViewHolder, and nulls them on unbind. Every lookup is required, so a
 * layout missing one of these ids fails when the holder binds.
 */
package co.taltevio.tvm.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import co.taltevio.tvm.R;
import co.taltevio.tvm.custom.views.CustomFontTextView;

public class FacilitiesSearchAdapter$ViewHolder$$ViewBinder<T extends FacilitiesSearchAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    // The root is kept as a plain View, so no type cast is checked for it.
    target.root = view;
    view = finder.findRequiredView(source, R.id.facility_image, "field 'facilityImage'");
    target.facilityImage = finder.castView(view, R.id.facility_image, "field 'facilityImage'");
    view = finder.findRequiredView(source, R.id.facility_name, "field 'facilityName'");
    target.facilityName = finder.castView(view, R.id.facility_name, "field 'facilityName'");
  }

  @Override
  public void unbind(T target) {
    target.root = null;
    target.facilityImage = null;
    target.facilityName = null;
  }
}
