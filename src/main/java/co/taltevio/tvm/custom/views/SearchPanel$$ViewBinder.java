/*
 * Binds the four child views a SearchPanel needs by resource id, and releases them again. bind
 * looks up each id in source, failing if a required view is absent, and casts it into the field of
 * the same name. unbind sets the same four fields to null so the panel no longer holds those
 * views.
 */
package co.taltevio.tvm.custom.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import co.taltevio.tvm.R;

public class SearchPanel$$ViewBinder<T extends SearchPanel> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup before its cast into the target field.
    View view;
    view = finder.findRequiredView(source, R.id.facilities_list, "field 'facilitiesList'");
    target.facilitiesList = finder.castView(view, R.id.facilities_list, "field 'facilitiesList'");
    view = finder.findRequiredView(source, R.id.facilities, "field 'facilities'");
    target.facilities = finder.castView(view, R.id.facilities, "field 'facilities'");
    view = finder.findRequiredView(source, R.id.places_list, "field 'placesList'");
    target.placesList = finder.castView(view, R.id.places_list, "field 'placesList'");
    view = finder.findRequiredView(source, R.id.google_powered_by, "field 'googlePoweredBy'");
    target.googlePoweredBy = finder.castView(view, R.id.google_powered_by, "field 'googlePoweredBy'");
  }

  @Override
  public void unbind(T target) {
    target.facilitiesList = null;
    target.facilities = null;
    target.placesList = null;
    target.googlePoweredBy = null;
  }
}
