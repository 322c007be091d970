/*
 * Binds the views of one truck row onto the fields of TruckAdapter.ViewHolder and wires its two
 * tap handlers. bind looks up each id in source, casts the view to the field's type and stores it
 * on the target. Each lookup is required, so a row layout missing one of these ids fails the bind
 * with the given description. Taps on add_truck_photo and view_behind go to the holder's
 * onAddTruckPhotoClick and onDeleteTruckClick. unbind only clears the six fields, leaving both
 * click listeners attached to their views.
 */
package co.taltevio.tvm.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.taltevio.tvm.R;

public class TruckAdapter$ViewHolder$$ViewBinder<T extends TruckAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivLogo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.ivLogo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.iv_truck_picture, "field 'ivTruckPicture'");
    target.ivTruckPicture = finder.castView(view, R.id.iv_truck_picture, "field 'ivTruckPicture'");
    view = finder.findRequiredView(source, R.id.truck_brand, "field 'truckBrand'");
    target.truckBrand = finder.castView(view, R.id.truck_brand, "field 'truckBrand'");
    view = finder.findRequiredView(source, R.id.truck_model, "field 'truckModel'");
    target.truckModel = finder.castView(view, R.id.truck_model, "field 'truckModel'");
    view = finder.findRequiredView(source, R.id.removable_view, "field 'removableView'");
    target.removableView = finder.castView(view, R.id.removable_view, "field 'removableView'");
    // One view serves as both a field and a click target, so the lookup description names both,
    // while the cast description names only the field.
    view = finder.findRequiredView(source, R.id.add_truck_photo, "field 'addTruckPhoto' and method 'onAddTruckPhotoClick'");
    target.addTruckPhoto = finder.castView(view, R.id.add_truck_photo, "field 'addTruckPhoto'");
    // The debouncing listener drops rapid repeat taps, so one quick double tap cannot start two
    // photo flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAddTruckPhotoClick();
      }
    });
    // view_behind is bound only for its click and gets no field, which is why unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.view_behind, "method 'onDeleteTruckClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDeleteTruckClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivLogo = null;
    target.ivTruckPicture = null;
    target.truckBrand = null;
    target.truckModel = null;
    target.removableView = null;
    target.addTruckPhoto = null;
  }
}
