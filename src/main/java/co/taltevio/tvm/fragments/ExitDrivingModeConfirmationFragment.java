/*
 * Confirmation dialog shown before leaving driving mode. It reuses the base confirmation layout
 * and relabels its main button with the stay-in-driving-mode text. Only the dismiss path reports
 * to the OnCloseListener; confirming just closes the dialog.
 */
package co.taltevio.tvm.fragments;

import co.taltevio.tvm.R;
import co.taltevio.tvm.fragments.base.BaseDrivingModeConfirmationFragment;
import co.taltevio.tvm.mvp.listeners.OnCloseListener;

public class ExitDrivingModeConfirmationFragment extends BaseDrivingModeConfirmationFragment {

    private OnCloseListener closeListener;

    public static ExitDrivingModeConfirmationFragment newInstance(OnCloseListener listener) {
        ExitDrivingModeConfirmationFragment fragment = new ExitDrivingModeConfirmationFragment();
        fragment.setListener(listener);
        return fragment;
    }

    public void setListener(OnCloseListener listener) {
        this.closeListener = listener;
    }

    @Override
    protected void initUI() {
        tvStartDrivingMode.setText(getString(R.string.stay_in_driving_mode));
    }

    @Override
    protected void onDismissClick() {
        // The listener is optional. Without one, dismissing still closes the dialog.
        if (closeListener != null) {
            closeListener.onClose();
        }

        dismissAllowingStateLoss();
    }

    @Override
    protected void onConfirmClick() {
        dismissAllowingStateLoss();
    }
}
