/*
 * Wires the emergency screen's layout views into the fields of an EmergencyActivity and detaches
 * them again. bind looks up each required view by resource id, casts it to the field's type and
 * stores it. The cancel view also gets a click listener that calls the activity's cancelCall.
 * unbind nulls the same four fields so the activity stops holding the views.
 */
package co.taltevio.tvm.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.taltevio.tvm.R;

public class EmergencyActivity$$ViewBinder<T extends co.taltevio.tvm.activities.EmergencyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the bound view hierarchy, and the
    // description string is used only in that error message.
    view = finder.findRequiredView(source, R.id.calling_text, "field 'callingText'");
    target.callingText = finder.castView(view, R.id.calling_text, "field 'callingText'");
    view = finder.findRequiredView(source, R.id.sos_emergency, "field 'sosEmergency'");
    target.sosEmergency = finder.castView(view, R.id.sos_emergency, "field 'sosEmergency'");
    view = finder.findRequiredView(source, R.id.countdown, "field 'countdown'");
    target.countdown = finder.castView(view, R.id.countdown, "field 'countdown'");
    view = finder.findRequiredView(source, R.id.cancel_call, "field 'cancelCall' and method 'cancelCall'");
    target.cancelCall = finder.castView(view, R.id.cancel_call, "field 'cancelCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancelCall();
      }
    });
  }

  @Override public void unbind(T target) {
    target.callingText = null;
    target.sosEmergency = null;
    target.countdown = null;
    target.cancelCall = null;
  }
}
