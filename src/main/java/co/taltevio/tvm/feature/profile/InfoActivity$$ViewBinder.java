/*
 * Wires InfoActivity's view fields and click handlers. bind looks up each view by resource id in
 * the source, casts it to the field's type and stores it on the target. It also attaches debounced
 * listeners that forward to onToolbarOptionClick and onBtnContinueClick. unbind clears the same
 * seven fields so the activity stops holding views. bind must run after the layout is in place,
 * because each lookup is required and fails when the id is absent.
 */
package co.taltevio.tvm.feature.profile;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tamtam.trucker.R;

public class InfoActivity$$ViewBinder<T extends InfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.customToolbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.customToolbarTitle, "field 'customToolbarTitle'"), R.id.customToolbarTitle, "field 'customToolbarTitle'");
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbarTop, "field 'toolbar'"), R.id.toolbarTop, "field 'toolbar'");
        // The clickable view is kept in a local so the same View both fills the field and receives
        // the listener. The description string names the field and the method in the error raised
        // when the id is absent.
        view = (View) finder.findRequiredView(source, co.taltevio.tvm.R.id.customToolbarOption, "field 'customToolbarOption' and method 'onToolbarOptionClick'");
        target.customToolbarOption = (TextView) finder.castView(view, co.taltevio.tvm.R.id.customToolbarOption, "field 'customToolbarOption'");
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onToolbarOptionClick();
            }
        });
        target.close = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.close, "field 'close'"), R.id.close, "field 'close'");
        target.image = (ImageView) finder.castView((View) finder.findRequiredView(source, com.facebook.R.id.image, "field 'image'"), com.facebook.R.id.image, "field 'image'");
        target.text = (TextView) finder.castView((View) finder.findRequiredView(source, com.facebook.R.id.text, "field 'text'"), com.facebook.R.id.text, "field 'text'");
        view = (View) finder.findRequiredView(source, co.taltevio.tvm.R.id.btn_continue, "field 'btnContinue' and method 'onBtnContinueClick'");
        target.btnContinue = (TextView) finder.castView(view, co.taltevio.tvm.R.id.btn_continue, "field 'btnContinue'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onBtnContinueClick();
            }
        });
    }

    /**
     * Clears each view field set in bind. The presenter field is not touched here.
     */
    @Override public void unbind(T target) {
        target.customToolbarTitle = null;
        target.toolbar = null;
        target.customToolbarOption = null;
        target.close = null;
        target.image = null;
        target.text = null;
        target.btnContinue = null;
    }
}
