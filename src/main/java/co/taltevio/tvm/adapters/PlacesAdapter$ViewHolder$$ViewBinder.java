/*
 * Connects a place row's holder to its views. bind looks up each required id in the source, casts
 * the view and stores it in the matching holder field. unbind nulls the same fields so the holder
 * no longer refers to the row's views. If an id is absent, findRequiredView fails, and the quoted
 * field name appears in its message.
 */
package co.taltevio.tvm.adapters;

import android.view.View;

import butterknife.ButterKnife;

import co.taltevio.tvm.R;

public class PlacesAdapter$ViewHolder$$ViewBinder<T extends co.taltevio.tvm.adapters.PlacesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.place_city, "field 'placeCity'");
    target.placeCity = finder.castView(view, R.id.place_city, "field 'placeCity'");
    view = finder.findRequiredView(source, R.id.place_country, "field 'placeCountry'");
    target.placeCountry = finder.castView(view, R.id.place_country, "field 'placeCountry'");
    // The distance id is taken from a different R class than the other three ids.
    view = finder.findRequiredView(source, com.tamtam.trucker.R.id.distance, "field 'distance'");
    target.distance = finder.castView(view, com.tamtam.trucker.R.id.distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.separator, "field 'separator'");
    target.separator = view;
  }

  @Override public void unbind(T target) {
    target.placeCity = null;
    target.placeCountry = null;
    target.distance = null;
    target.separator = null;
  }
}
