/*
 * Wires the parking alert fragment's views. Each required view is looked up in the source and cast
 * into its matching field, after the base alert binder has bound its own views. The
 * set-as-destination button is stored as a plain View and gets a debounced click listener that
 * calls the fragment's handler. Unbinding clears the same six fields after the base unbind, so the
 * fragment keeps no view references once its view is gone.
 */
package co.taltevio.tvm.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.taltevio.tvm.R;
import co.taltevio.tvm.custom.views.FacilitiesView;
import co.taltevio.tvm.fragments.base.BaseDrivingModeAlertFragment$$ViewBinder;

public class ParkingAlertFragment$$ViewBinder<T extends ParkingAlertFragment> extends BaseDrivingModeAlertFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds first, so inherited fields are already set before this binder fills its
    // own.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.alert_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.alert_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.alert_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.alert_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.facilities_view, "field 'facilitiesView'");
    target.facilitiesView = finder.castView(view, R.id.facilities_view, "field 'facilitiesView'");
    view = finder.findRequiredView(source, R.id.tag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tag, "field 'tvTag'");
    // The description names both the field and the click method, so a missing-view error reports
    // both of them.
    view = finder.findRequiredView(source, R.id.btn_set_as_destination, "field 'btnSetAsDestination' and method 'onSetAsDestinationClicked'");
    target.btnSetAsDestination = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a double tap does not launch
    // navigation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSetAsDestinationClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.review_tag, "field 'reviewTag'");
    target.reviewTag = finder.castView(view, R.id.review_tag, "field 'reviewTag'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.tvTitle = null;
    target.tvDistance = null;
    target.facilitiesView = null;
    target.tvTag = null;
    target.btnSetAsDestination = null;
    target.reviewTag = null;
  }
}
