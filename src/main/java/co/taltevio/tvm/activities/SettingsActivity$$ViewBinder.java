/*
 * Connects a SettingsActivity instance to the views of its inflated layout. bind looks up each
 * required view in the source by ID, casts it to the declared field type and stores it in the
 * target's field, and attaches debounced click listeners that forward to onDebugClicked and
 * onCloseClick. unbind clears the thirteen stored view fields so the activity stops referencing
 * them, but it leaves the click listeners on the views. bind must run after the layout is set,
 * because a missing view or a view of the wrong type makes the finder fail with the given
 * description in its message.
 */
package co.taltevio.tvm.activities;

import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.SeekBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.taltevio.tvm.custom.views.CustomFontTextView;
import co.taltevio.tvm.custom.views.CustomRadioGroup;

import com.tamtam.trucker.R;

public class SettingsActivity$$ViewBinder<T extends co.taltevio.tvm.activities.SettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.customToolbarTitle, "field 'customToolbarTitle'");
    target.customToolbarTitle = finder.castView(view, R.id.customToolbarTitle, "field 'customToolbarTitle'");
    // This view is both stored in a field and clicked, so its description names the field and the
    // method; the same lookup result feeds castView and the listener below.
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.customToolbarOption, "field 'customToolbarOption' and method 'onDebugClicked'");
    target.customToolbarOption = finder.castView(view, co.taltevio.tvm.R.id.customToolbarOption, "field 'customToolbarOption'");
    // The debouncing listener drops a click that follows another in quick succession, so a rapid
    // double tap calls onDebugClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDebugClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbarTop, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbarTop, "field 'toolbar'");
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.color_scheme, "field 'colorScheme'");
    target.colorScheme = finder.castView(view, co.taltevio.tvm.R.id.color_scheme, "field 'colorScheme'");
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.volume, "field 'volume'");
    target.volume = finder.castView(view, co.taltevio.tvm.R.id.volume, "field 'volume'");
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.sb_volume, "field 'sbVolume'");
    target.sbVolume = finder.castView(view, co.taltevio.tvm.R.id.sb_volume, "field 'sbVolume'");
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.sw_prevent_autolock, "field 'swPreventAutoLock'");
    target.swPreventAutoLock = finder.castView(view, co.taltevio.tvm.R.id.sw_prevent_autolock, "field 'swPreventAutoLock'");
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.sw_traffic_jams, "field 'swTrafficJams'");
    target.swTrafficJams = finder.castView(view, co.taltevio.tvm.R.id.sw_traffic_jams, "field 'swTrafficJams'");
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.sw_parking_lots, "field 'swParkingLots'");
    target.swParkingLots = finder.castView(view, co.taltevio.tvm.R.id.sw_parking_lots, "field 'swParkingLots'");
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.sw_roadworks, "field 'swRoadworks'");
    target.swRoadworks = finder.castView(view, co.taltevio.tvm.R.id.sw_roadworks, "field 'swRoadworks'");
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.sw_dangerous_situations, "field 'swDangerousSituations'");
    target.swDangerousSituations = finder.castView(view, co.taltevio.tvm.R.id.sw_dangerous_situations, "field 'swDangerousSituations'");
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.sw_wind_alarm, "field 'swWindAlarm'");
    target.swWindAlarm = finder.castView(view, co.taltevio.tvm.R.id.sw_wind_alarm, "field 'swWindAlarm'");
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.sw_steep_cliff, "field 'swSteepCliff'");
    target.swSteepCliff = finder.castView(view, co.taltevio.tvm.R.id.sw_steep_cliff, "field 'swSteepCliff'");
    // The close view is looked up only for its click handler and is not kept in a field, which is
    // why unbind has no entry for it.
    view = finder.findRequiredView(source, R.id.close, "method 'onCloseClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Routed to onCloseClick, which goes through the activity's back handling.
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Each field is cleared separately; a field read after unbind is null until bind runs again.
    target.customToolbarTitle = null;
    target.customToolbarOption = null;
    target.toolbar = null;
    target.colorScheme = null;
    target.volume = null;
    target.sbVolume = null;
    target.swPreventAutoLock = null;
    target.swTrafficJams = null;
    target.swParkingLots = null;
    target.swRoadworks = null;
    target.swDangerousSituations = null;
    target.swWindAlarm = null;
    target.swSteepCliff = null;
  }
}
