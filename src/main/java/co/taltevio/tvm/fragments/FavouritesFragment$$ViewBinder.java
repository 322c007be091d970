/*
 * Binds the favourites screen's views into FavouritesFragment. bind looks up each required view in
 * the source by id, casts it to the field's type and stores it. unbind nulls the same four fields,
 * so the fragment holds no views after release.
 */
package co.taltevio.tvm.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import co.taltevio.tvm.custom.views.EmptyView;

import com.tamtam.trucker.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class FavouritesFragment$$ViewBinder<T extends co.taltevio.tvm.fragments.FavouritesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent. A layout missing any of these four views
    // therefore fails here at bind time, not later through a null field.
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.empty, "field 'empty'");
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.poi_list, "field 'poiList'");
    target.poiList = finder.castView(view, co.taltevio.tvm.R.id.poi_list, "field 'poiList'");
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.ptr_frame_layout, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.castView(view, co.taltevio.tvm.R.id.ptr_frame_layout, "field 'ptrFrameLayout'");
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.add_poi, "field 'addPoi'");
    // addPoi is declared as a plain View, so it is stored without a cast.
    target.addPoi = view;
  }

  @Override public void unbind(T target) {
    target.empty = null;
    target.poiList = null;
    target.ptrFrameLayout = null;
    target.addPoi = null;
  }
}
