/*
 * Binds the four splash views, the truck image, the trucker text, the powered-by caption and the
 * powered-by image, into SplashFragment's fields, and nulls all four on unbind.
 */
package co.taltevio.tvm.fragments.onboarding;

import android.view.View;

import butterknife.ButterKnife;

import com.tamtam.trucker.R;

public class SplashFragment$$ViewBinder<T extends co.taltevio.tvm.fragments.onboarding.SplashFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with the quoted field description if its id is absent. castView
    // then casts the view to the field's declared type: ImageView, CustomFontTextView or
    // FadingTextView.
    view = finder.findRequiredView(source, R.id.truck, "field 'truck'");
    target.truck = finder.castView(view, R.id.truck, "field 'truck'");
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.trucker_text, "field 'truckerText'");
    target.truckerText = finder.castView(view, co.taltevio.tvm.R.id.trucker_text, "field 'truckerText'");
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.powered_by_text, "field 'poweredByText'");
    target.poweredByText = finder.castView(view, co.taltevio.tvm.R.id.powered_by_text, "field 'poweredByText'");
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.powered_by, "field 'poweredBy'");
    target.poweredBy = finder.castView(view, co.taltevio.tvm.R.id.powered_by, "field 'poweredBy'");
  }

  /**
   * After unbind, all four view fields stay null until the fragment binds a new view.
   */
  @Override public void unbind(T target) {
    target.truck = null;
    target.truckerText = null;
    target.poweredByText = null;
    target.poweredBy = null;
  }
}
