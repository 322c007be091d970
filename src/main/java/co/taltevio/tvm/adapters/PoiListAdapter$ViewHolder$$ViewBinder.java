/*
 * Attaches the POI row's nine views to its holder. bind fetches each required id from the source,
 * casts it to the field's type and assigns it. unbind nulls every one of those fields so the
 * holder drops its view references. Each quoted text names the field and appears in the error
 * findRequiredView raises when an id is absent from the layout.
 */
package co.taltevio.tvm.adapters;

import android.view.View;

import butterknife.ButterKnife;

import co.taltevio.tvm.R;

public class PoiListAdapter$ViewHolder$$ViewBinder<T extends co.taltevio.tvm.adapters.PoiListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.occupancy_label, "field 'occupancyLabel'");
    target.occupancyLabel = finder.castView(view, R.id.occupancy_label, "field 'occupancyLabel'");
    view = finder.findRequiredView(source, R.id.parking_title, "field 'parkingTitle'");
    target.parkingTitle = finder.castView(view, R.id.parking_title, "field 'parkingTitle'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    // Unlike the other eight, the distance id comes from a different R class.
    view = finder.findRequiredView(source, com.tamtam.trucker.R.id.distance, "field 'distance'");
    target.distance = finder.castView(view, com.tamtam.trucker.R.id.distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.filter_view, "field 'filterView'");
    target.filterView = finder.castView(view, R.id.filter_view, "field 'filterView'");
    // viewBehind and removableView are the two views the holder's constructor gives click
    // listeners, so both must be bound before that constructor continues.
    view = finder.findRequiredView(source, R.id.favorite_view_behind, "field 'viewBehind'");
    target.viewBehind = finder.castView(view, R.id.favorite_view_behind, "field 'viewBehind'");
    view = finder.findRequiredView(source, R.id.removable_view, "field 'removableView'");
    target.removableView = finder.castView(view, R.id.removable_view, "field 'removableView'");
    view = finder.findRequiredView(source, R.id.favorite_label, "field 'favoriteLabel'");
    target.favoriteLabel = finder.castView(view, R.id.favorite_label, "field 'favoriteLabel'");
    view = finder.findRequiredView(source, R.id.review_text, "field 'reviewText'");
    target.reviewText = finder.castView(view, R.id.review_text, "field 'reviewText'");
  }

  @Override public void unbind(T target) {
    target.occupancyLabel = null;
    target.parkingTitle = null;
    target.address = null;
    target.distance = null;
    target.filterView = null;
    target.viewBehind = null;
    target.removableView = null;
    target.favoriteLabel = null;
    target.reviewText = null;
  }
}
