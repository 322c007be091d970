/*
 * Binds the five child views a SearchView needs, and releases them. bind finds each id in source,
 * failing if one is absent, and casts it into the field of the same name. unbind sets all five
 * fields back to null.
 */
package co.taltevio.tvm.custom.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import co.taltevio.tvm.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class SearchView$$ViewBinder<T extends SearchView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.clickable_overlay, "field 'clickableOverlay'");
    target.clickableOverlay = finder.castView(view, R.id.clickable_overlay, "field 'clickableOverlay'");
    view = finder.findRequiredView(source, R.id.filters, "field 'filters'");
    target.filters = finder.castView(view, R.id.filters, "field 'filters'");
    view = finder.findRequiredView(source, R.id.action_button_left, "field 'actionButtonLeft'");
    target.actionButtonLeft = finder.castView(view, R.id.action_button_left, "field 'actionButtonLeft'");
    view = finder.findRequiredView(source, R.id.action_button_right, "field 'actionButtonRight'");
    target.actionButtonRight = finder.castView(view, R.id.action_button_right, "field 'actionButtonRight'");
    // Unlike the other four, this id is read from another package's resource class, which must
    // hold the id the inflated layout uses.
    view = finder.findRequiredView(source, com.tamtam.trucker.R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, com.tamtam.trucker.R.id.progress, "field 'progress'");
  }

  @Override
  public void unbind(T target) {
    target.clickableOverlay = null;
    target.filters = null;
    target.actionButtonLeft = null;
    target.actionButtonRight = null;
    target.progress = null;
  }
}
