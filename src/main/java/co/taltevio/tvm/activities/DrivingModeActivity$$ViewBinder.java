/*
 * Binds the views and click handlers of the driving-mode screen into an activity's fields through
 * ButterKnife. Each field is looked up by layout id in the given source, cast to the field's type
 * where needed, and stored on the target. Three click handlers forward clicks to the target's
 * methods. unbind clears the same fields afterwards, so the target should not touch them after
 * that until bind runs again.
 */
package co.taltevio.tvm.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DrivingModeActivity$$ViewBinder<T extends co.taltevio.tvm.activities.DrivingModeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which fails with an exception naming the described
   * field or method if the id is absent, so a layout missing any of these views fails here rather
   * than later with a null field.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.rv_items, "field 'rvItems'");
    // castView checks the found view against the field's declared type, so a layout element of the
    // wrong widget class is reported at bind time.
    target.rvItems = finder.castView(view, co.taltevio.tvm.R.id.rv_items, "field 'rvItems'");
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.iv_street, "field 'ivStreet'");
    target.ivStreet = finder.castView(view, co.taltevio.tvm.R.id.iv_street, "field 'ivStreet'");
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.fl_street_wrapper, "field 'flStreetWrapper'");
    target.flStreetWrapper = finder.castView(view, co.taltevio.tvm.R.id.fl_street_wrapper, "field 'flStreetWrapper'");
    view = finder.findRequiredView(source, com.tamtam.trucker.R.id.footer, "field 'footerBackground'");
    // Fields declared as plain View are assigned without castView, because no narrowing cast is
    // needed.
    target.footerBackground = view;
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.btn_back_to_current_location, "field 'btnBackToCurrentLocation' and method 'onBackToCurrentLocation'");
    target.btnBackToCurrentLocation = view;
    // The back-to-location view is both stored and given a click handler, so its description names
    // the field and the method. The debouncing listener drops a repeat click that arrives before
    // the previous one has been handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onBackToCurrentLocation();
        }
      });
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.footer_title, "field 'footerTitle'");
    target.footerTitle = finder.castView(view, co.taltevio.tvm.R.id.footer_title, "field 'footerTitle'");
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.footer_subtitle, "field 'footerSubtitle'");
    target.footerSubtitle = finder.castView(view, co.taltevio.tvm.R.id.footer_subtitle, "field 'footerSubtitle'");
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.background, "field 'background'");
    target.background = view;
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.sticky, "field 'sticky'");
    target.sticky = view;
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.iv_sticky_icon, "field 'stickyIcon'");
    target.stickyIcon = finder.castView(view, co.taltevio.tvm.R.id.iv_sticky_icon, "field 'stickyIcon'");
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.tv_sticky_title, "field 'stickyTitle'");
    target.stickyTitle = finder.castView(view, co.taltevio.tvm.R.id.tv_sticky_title, "field 'stickyTitle'");
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.tv_sticky_subtitle, "field 'stickySubtitle'");
    target.stickySubtitle = finder.castView(view, co.taltevio.tvm.R.id.tv_sticky_subtitle, "field 'stickySubtitle'");
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.tv_not_driving, "field 'notDrivingMessage'");
    target.notDrivingMessage = finder.castView(view, co.taltevio.tvm.R.id.tv_not_driving, "field 'notDrivingMessage'");
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.tv_driving_status, "field 'drivingStatus'");
    target.drivingStatus = finder.castView(view, co.taltevio.tvm.R.id.tv_driving_status, "field 'drivingStatus'");
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.road_tag, "field 'roadTag'");
    target.roadTag = finder.castView(view, co.taltevio.tvm.R.id.road_tag, "field 'roadTag'");
    view = finder.findRequiredView(source, com.tamtam.trucker.R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, com.tamtam.trucker.R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.notDrivingAnimation, "field 'notDrivingAnimation'");
    target.notDrivingAnimation = finder.castView(view, co.taltevio.tvm.R.id.notDrivingAnimation, "field 'notDrivingAnimation'");
    // The SOS view and the close view are bound only for clicks and get no field, so unbind has
    // nothing of theirs to clear and their listeners stay on the views.
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.sos_emergency, "method 'onSosClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onSosClicked();
        }
      });
    view = finder.findRequiredView(source, com.tamtam.trucker.R.id.close, "method 'onCloseClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onCloseClicked();
        }
      });
  }

  /**
   * Only nulls the fields set in bind and leaves the click listeners in place; these keep a
   * reference to the target through the anonymous classes for as long as the views live.
   */
  @Override
  public void unbind(T target) {
    target.rvItems = null;
    target.ivStreet = null;
    target.flStreetWrapper = null;
    target.footerBackground = null;
    target.btnBackToCurrentLocation = null;
    target.footerTitle = null;
    target.footerSubtitle = null;
    target.background = null;
    target.sticky = null;
    target.stickyIcon = null;
    target.stickyTitle = null;
    target.stickySubtitle = null;
    target.notDrivingMessage = null;
    target.drivingStatus = null;
    target.roadTag = null;
    target.progress = null;
    target.notDrivingAnimation = null;
  }
}
