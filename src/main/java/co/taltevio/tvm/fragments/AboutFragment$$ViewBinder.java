/*
 * Fills AboutFragment's four view fields from its layout and sends general_conditions and
 * onboarding taps to showGeneralConditions and showOnboarding. unbind sets those fields back to
 * null. castView checks each found view against the field's declared type and fails with the
 * quoted description on a mismatch.
 */
package co.taltevio.tvm.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.taltevio.tvm.R;

public class AboutFragment$$ViewBinder<T extends AboutFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.version = finder.castView(finder.findRequiredView(source, R.id.version, "field 'version'"), R.id.version, "field 'version'");
    // A single lookup serves both the field and the click listener, so each clickable view is
    // found once.
    view = finder.findRequiredView(source, R.id.general_conditions, "field 'generalConditions' and method 'showGeneralConditions'");
    target.generalConditions = finder.castView(view, R.id.general_conditions, "field 'generalConditions'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showGeneralConditions();
      }
    });
    view = finder.findRequiredView(source, R.id.onboarding, "field 'onboarding' and method 'showOnboarding'");
    target.onboarding = finder.castView(view, R.id.onboarding, "field 'onboarding'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showOnboarding();
      }
    });
    // linksContainer is bound as a field only; no click is attached to it.
    target.linksContainer = finder.castView(finder.findRequiredView(source, R.id.links_container, "field 'linksContainer'"), R.id.links_container, "field 'linksContainer'");
  }

  @Override public void unbind(T target) {
    target.version = null;
    target.generalConditions = null;
    target.onboarding = null;
    target.linksContainer = null;
  }
}
