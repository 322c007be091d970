/*
 * Binds the truck list screen's views to MyTrucksActivity fields and wires two debounced click
 * handlers. The toolbar option calls onSkipClick and the add-truck label calls onAddTruckClick.
 * Every id is required, so binding stops with an error at the first id the layout lacks. unbind
 * clears the six fields but leaves the listeners attached to their views.
 */
package co.taltevio.tvm.feature.profile;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tamtam.trucker.R;

public class MyTrucksActivity$$ViewBinder<T extends MyTrucksActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.customToolbarTitle, "field 'customToolbarTitle'");
        target.customToolbarTitle = finder.castView(view, R.id.customToolbarTitle, "field 'customToolbarTitle'");
        view = finder.findRequiredView(source, R.id.toolbarTop, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbarTop, "field 'toolbar'");
        // The toolbar option doubles as the onboarding skip button, so it gets both a field and a
        // handler.
        view = finder.findRequiredView(source, co.taltevio.tvm.R.id.customToolbarOption, "field 'customToolbarOption' and method 'onSkipClick'");
        target.customToolbarOption = finder.castView(view, co.taltevio.tvm.R.id.customToolbarOption, "field 'customToolbarOption'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v) {
                target.onSkipClick();
            }
        });
        // The close icon is bound as a field only and gets no click handler. initUI hides it.
        view = finder.findRequiredView(source, R.id.close, "field 'close'");
        target.close = finder.castView(view, R.id.close, "field 'close'");
        view = finder.findRequiredView(source, co.taltevio.tvm.R.id.add_truck, "field 'addTruck' and method 'onAddTruckClick'");
        target.addTruck = finder.castView(view, co.taltevio.tvm.R.id.add_truck, "field 'addTruck'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v) {
                target.onAddTruckClick();
            }
        });
        // The list is bound here, but it receives its layout manager and adapter later, in initUI.
        view = finder.findRequiredView(source, co.taltevio.tvm.R.id.rv_trucks, "field 'rvTrucks'");
        target.rvTrucks = finder.castView(view, co.taltevio.tvm.R.id.rv_trucks, "field 'rvTrucks'");
    }

    @Override public void unbind(T target) {
        target.customToolbarTitle = null;
        target.toolbar = null;
        target.customToolbarOption = null;
        target.close = null;
        target.addTruck = null;
        target.rvTrucks = null;
    }
}
