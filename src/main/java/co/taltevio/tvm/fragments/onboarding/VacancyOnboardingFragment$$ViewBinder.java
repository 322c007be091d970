/*
 * Binds the title and text views of a VacancyOnboardingFragment's inflated layout into its fields,
 * and clears both fields again on unbind.
 */
package co.taltevio.tvm.fragments.onboarding;

import android.view.View;

import butterknife.ButterKnife;

import co.taltevio.tvm.R;

public class VacancyOnboardingFragment$$ViewBinder<T extends co.taltevio.tvm.fragments.onboarding.VacancyOnboardingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing, so the layout
    // must contain both ids.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, com.facebook.R.id.text, "field 'text'");
    target.text = finder.castView(view, com.facebook.R.id.text, "field 'text'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.text = null;
  }
}
