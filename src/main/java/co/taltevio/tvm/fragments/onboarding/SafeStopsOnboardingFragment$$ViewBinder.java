/*
 * Binds the safe-stops title and body views from the inflated layout into the fragment's title and
 * description fields, and nulls both on unbind.
 */
package co.taltevio.tvm.fragments.onboarding;

import android.view.View;

import butterknife.ButterKnife;

import co.taltevio.tvm.R;

public class SafeStopsOnboardingFragment$$ViewBinder<T extends co.taltevio.tvm.fragments.onboarding.SafeStopsOnboardingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field name, so the layout ids and
    // these fields must change together.
    view = finder.findRequiredView(source, R.id.onboarding_title_safe_stops, "field 'title'");
    target.title = finder.castView(view, R.id.onboarding_title_safe_stops, "field 'title'");
    view = finder.findRequiredView(source, R.id.onboarding_body_safe_stops, "field 'description'");
    target.description = finder.castView(view, R.id.onboarding_body_safe_stops, "field 'description'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.description = null;
  }
}
