/*
 * Connects ReviewIntroActivity to its layout. bind fills the title and poiName fields and sends
 * clicks on share, another_time and close to onShareClick, onCancelClick and onCloseClick through
 * debouncing listeners. unbind nulls only the two fields, because the three clickable views are
 * never stored.
 */
package co.taltevio.tvm.feature.review.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.taltevio.tvm.R;

public class ReviewIntroActivity$$ViewBinder<T extends ReviewIntroActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.poi_name, "field 'poiName'");
    target.poiName = finder.castView(view, R.id.poi_name, "field 'poiName'");
    // If share is missing from the layout, findRequiredView reports it using the method name given
    // here.
    view = finder.findRequiredView(source, R.id.share, "method 'onShareClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShareClick();
      }
    });
    view = finder.findRequiredView(source, R.id.another_time, "method 'onCancelClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = finder.findRequiredView(source, com.tamtam.trucker.R.id.close, "method 'onCloseClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  /**
   * Clears the two bound fields. The listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.poiName = null;
  }
}
