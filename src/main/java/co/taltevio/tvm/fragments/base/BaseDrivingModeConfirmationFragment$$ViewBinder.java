/*
 * Binds the confirmation dialog's countdown progress, time-left text and start label to fields. It
 * also wires the start and close buttons to onStartDrivingModeClicked and onCloseClicked through
 * debouncing listeners. The buttons themselves are not stored, so unbind clears only the three
 * fields.
 */
package co.taltevio.tvm.fragments.base;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.taltevio.tvm.R;

import com.github.lzyzsd.circleprogress.DonutProgress;

public class BaseDrivingModeConfirmationFragment$$ViewBinder<T extends co.taltevio.tvm.fragments.base.BaseDrivingModeConfirmationFragment>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each required lookup passes a description that appears in the error raised when the id is
     * missing from the layout.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.timer_progress, "field 'timerProgress'");
        target.timerProgress = finder.<DonutProgress>castView(view, R.id.timer_progress, "field 'timerProgress'");
        view = finder.findRequiredView(source, R.id.tv_time_left, "field 'tvTimeLeft'");
        target.tvTimeLeft = finder.<TextView>castView(view, R.id.tv_time_left, "field 'tvTimeLeft'");
        view = finder.findRequiredView(source, R.id.tvStartDrivingMode, "field 'tvStartDrivingMode'");
        target.tvStartDrivingMode = finder.<TextView>castView(view, R.id.tvStartDrivingMode, "field 'tvStartDrivingMode'");
        // This view is looked up only to attach the click handler, yet a layout without this id
        // still fails at bind time.
        view = finder.findRequiredView(source, R.id.btn_start_driving_mode, "method 'onStartDrivingModeClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onStartDrivingModeClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_close, "method 'onCloseClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onCloseClicked();
            }
        });
    }

    /**
     * The button listeners stay attached; only the field references are dropped.
     */
    @Override public void unbind(final T target) {
        target.timerProgress = null;
        target.tvTimeLeft = null;
        target.tvStartDrivingMode = null;
    }
}
