/*
 * Wires the map fragment's layout to its fields and click handlers. bind looks up each view by id
 * in the source, casts it to the field's type and stores it on the target. Four views also get
 * debounced click listeners that call fragment methods. unbind clears the same fields afterwards,
 * so the fragment stops holding views once its view hierarchy is gone.
 */
package co.taltevio.tvm.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.taltevio.tvm.R;
import co.taltevio.tvm.custom.views.CustomFontTextView;
import co.taltevio.tvm.custom.views.FilterView;

import com.daimajia.swipe.SwipeLayout;
import com.google.android.gms.maps.MapView;

public class DashboardMapFragment$$ViewBinder<T extends DashboardMapFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with the quoted description when the id is absent from the source,
   * so every listed id must exist in the inflated layout. castView then checks the found view
   * against the field's declared type before it is assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map, "field 'map'");
    target.map = finder.castView(view, R.id.map, "field 'map'");
    view = finder.findRequiredView(source, R.id.parking_title, "field 'title'");
    target.title = finder.castView(view, R.id.parking_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.favorite_label, "field 'favoriteLabel'");
    target.favoriteLabel = finder.castView(view, R.id.favorite_label, "field 'favoriteLabel'");
    // One lookup feeds both the field and the click listener, so the stored view and the clickable
    // view are the same instance.
    view = finder.findRequiredView(source, R.id.favorite_view_behind, "field 'favoriteViewBehind' and method 'favoritePoi'");
    target.favoriteViewBehind = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself after a
    // click, so a quick double tap calls favoritePoi once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.favoritePoi();
      }
    });
    view = finder.findRequiredView(source, R.id.address, "field 'town'");
    target.town = finder.castView(view, R.id.address, "field 'town'");
    // The distance id comes from a different R class than the other ids, matching the fragment's
    // @Bind annotation for that field.
    view = finder.findRequiredView(source, com.tamtam.trucker.R.id.distance, "field 'distance'");
    target.distance = finder.castView(view, com.tamtam.trucker.R.id.distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.marker_info_layout, "field 'markerInfoLayout'");
    target.markerInfoLayout = finder.castView(view, R.id.marker_info_layout, "field 'markerInfoLayout'");
    view = finder.findRequiredView(source, R.id.my_location, "field 'myLocation' and method 'centerMyLocation'");
    target.myLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.centerMyLocation();
      }
    });
    view = finder.findRequiredView(source, R.id.add_poi, "field 'addPoi' and method 'onAddPoiClick'");
    target.addPoi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onAddPoiClick();
      }
    });
    view = finder.findRequiredView(source, R.id.occupancy_label, "field 'occupancyLabel'");
    target.occupancyLabel = finder.castView(view, R.id.occupancy_label, "field 'occupancyLabel'");
    view = finder.findRequiredView(source, R.id.filter_view, "field 'filterView'");
    target.filterView = finder.castView(view, R.id.filter_view, "field 'filterView'");
    view = finder.findRequiredView(source, R.id.review_text, "field 'reviewText'");
    target.reviewText = finder.castView(view, R.id.review_text, "field 'reviewText'");
    view = finder.findRequiredView(source, R.id.shadow, "field 'shadow'");
    target.shadow = view;
    // The removable view is looked up only for its click handler and has no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.removable_view, "method 'openPoiDetails'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.openPoiDetails();
      }
    });
  }

  /**
   * Clears all thirteen bound fields. The click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.map = null;
    target.title = null;
    target.favoriteLabel = null;
    target.favoriteViewBehind = null;
    target.town = null;
    target.distance = null;
    target.markerInfoLayout = null;
    target.myLocation = null;
    target.addPoi = null;
    target.occupancyLabel = null;
    target.filterView = null;
    target.reviewText = null;
    target.shadow = null;
  }
}
