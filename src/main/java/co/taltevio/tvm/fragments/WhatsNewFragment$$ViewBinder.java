/*
 * Looks up the four image views and the overlay view in the given source, assigns them to the
 * fragment's fields, and clears them again on unbind. Each lookup is required, so a layout missing
 * any of these ids fails at bind time with a message naming the field.
 */
package co.taltevio.tvm.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import co.taltevio.tvm.R;

public class WhatsNewFragment$$ViewBinder<T extends co.taltevio.tvm.fragments.WhatsNewFragment>
        implements ButterKnife.ViewBinder<T> {
    /**
     * One local view is reused for each lookup. castView converts it to the field's type, while
     * overlay is kept as a plain View with no cast.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.orange_parking, "field 'orangeParking'");
        target.orangeParking = finder.castView(view, R.id.orange_parking, "field 'orangeParking'");
        view = finder.findRequiredView(source, R.id.red_parking, "field 'redParking'");
        target.redParking = finder.castView(view, R.id.red_parking, "field 'redParking'");
        view = finder.findRequiredView(source, R.id.green_parking, "field 'greenParking'");
        target.greenParking = finder.castView(view, R.id.green_parking, "field 'greenParking'");
        view = finder.findRequiredView(source, R.id.path, "field 'path'");
        target.path = finder.castView(view, R.id.path, "field 'path'");
        view = finder.findRequiredView(source, com.tamtam.trucker.R.id.overlay, "field 'overlay'");
        target.overlay = view;
    }

    /**
     * Nulls every bound field so the fragment holds no views once its view is gone.
     */
    @Override public void unbind(final T target) {
        target.orangeParking = null;
        target.redParking = null;
        target.greenParking = null;
        target.path = null;
        target.overlay = null;
    }
}
