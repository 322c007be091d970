/*
 * Connects DashboardListFragment's view fields to views found in an inflated layout, wires two
 * click handlers, and nulls the same fields on unbind. Each lookup uses findRequiredView, so a
 * missing id makes binding fail with the quoted field name in the message. Clicks pass through
 * DebouncingOnClickListener before they reach reloadPois or onAddPoiClick.
 */
package co.taltevio.tvm.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.taltevio.tvm.R;
import co.taltevio.tvm.custom.views.EmptyView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class DashboardListFragment$$ViewBinder<T extends DashboardListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;

    target.poiList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.poi_list, "field 'poiList'"), R.id.poi_list, "field 'poiList'");
    // The view looked up here is both the value of the empty field and the click target that
    // triggers a reload.
    view = finder.findRequiredView(source, com.tamtam.trucker.R.id.empty, "field 'empty' and method 'reloadPois'");
    target.empty = (EmptyView) finder.castView(view, com.tamtam.trucker.R.id.empty, "field 'empty'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.reloadPois();
      }
    });
    target.ptrFrameLayout = (PtrClassicFrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.ptr_frame_layout, "field 'ptrFrameLayout'"), R.id.ptr_frame_layout, "field 'ptrFrameLayout'");
    // As with empty, the add_poi view is stored in the field and also gets the click listener that
    // calls onAddPoiClick.
    view = finder.findRequiredView(source, R.id.add_poi, "field 'addPoi' and method 'onAddPoiClick'");
    target.addPoi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddPoiClick();
      }
    });
  }

  /**
   * Only the four view fields are cleared; unbind does not touch the listeners set on the views.
   */
  @Override public void unbind(T target) {
    target.poiList = null;
    target.empty = null;
    target.ptrFrameLayout = null;
    target.addPoi = null;
  }
}
