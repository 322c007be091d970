/*
 * Binds AlertFragment's alert views after the base driving-mode alert binder has bound its own,
 * and clears them, after the base fields, on unbind. Every lookup is required, so each id must
 * exist in the alert layout. trafficJamLengthContainer and about are stored as plain Views without
 * a cast, while the rest are cast to their field types.
 */
package co.taltevio.tvm.fragments;

import butterknife.ButterKnife;

import co.taltevio.tvm.R;
import co.taltevio.tvm.fragments.base.BaseDrivingModeAlertFragment$$ViewBinder;

public class AlertFragment$$ViewBinder<T extends AlertFragment> extends BaseDrivingModeAlertFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so the base-class fields are set before this class's fields.
    super.bind(finder, target, source);

    target.ivAlert = finder.castView(finder.findRequiredView(source, R.id.iv_alert, "field 'ivAlert'"), R.id.iv_alert, "field 'ivAlert'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.alert_title, "field 'tvTitle'"), R.id.alert_title, "field 'tvTitle'");
    target.tvSubtitle = finder.castView(finder.findRequiredView(source, R.id.alert_subtitle, "field 'tvSubtitle'"), R.id.alert_subtitle, "field 'tvSubtitle'");
    target.tvDistance = finder.castView(finder.findRequiredView(source, R.id.alert_distance, "field 'tvDistance'"), R.id.alert_distance, "field 'tvDistance'");
    target.trafficJamLengthContainer = finder.findRequiredView(source, R.id.traffic_jam_length_container, "field 'trafficJamLengthContainer'");
    target.tvTrafficJamLength = finder.castView(finder.findRequiredView(source, R.id.tv_traffic_jam_length, "field 'tvTrafficJamLength'"), R.id.tv_traffic_jam_length, "field 'tvTrafficJamLength'");
    target.about = finder.findRequiredView(source, R.id.about, "field 'about'");
  }

  @Override public void unbind(T target) {
    // The parent clears its fields before this class clears its own.
    super.unbind(target);

    target.ivAlert = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.tvDistance = null;
    target.trafficJamLengthContainer = null;
    target.tvTrafficJamLength = null;
    target.about = null;
  }
}
