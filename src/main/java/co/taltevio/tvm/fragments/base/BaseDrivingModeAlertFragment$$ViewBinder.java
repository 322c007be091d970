/*
 * Binds the alert dialog's root, content layout, close button and progress bar to the fragment's
 * fields and clears them on unbind. The close button also gets a debouncing click listener that
 * calls onButtonCloseClicked, so taps arriving in quick succession collapse into one call.
 */
package co.taltevio.tvm.fragments.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.taltevio.tvm.R;

public class BaseDrivingModeAlertFragment$$ViewBinder<T extends co.taltevio.tvm.fragments.base.BaseDrivingModeAlertFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.root, "field 'rootView'");
        target.rootView = view;
        view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.llContent = finder.<LinearLayout>castView(view, R.id.ll_content, "field 'llContent'");
        // One lookup serves both the field and the click handler, so its error message names both.
        view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onButtonCloseClicked'");
        target.btnClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onButtonCloseClicked();
            }
        });
        // The progress id comes from a different R class than the other ids, so that class must
        // define it.
        view = finder.findRequiredView(source, com.tamtam.trucker.R.id.progress, "field 'progress'");
        target.progress = finder.<ProgressBar>castView(view, com.tamtam.trucker.R.id.progress, "field 'progress'");
    }

    /**
     * Only the fields are cleared; the click listener stays set on the button view.
     */
    @Override public void unbind(final T target) {
        target.rootView = null;
        target.llContent = null;
        target.btnClose = null;
        target.progress = null;
    }
}
