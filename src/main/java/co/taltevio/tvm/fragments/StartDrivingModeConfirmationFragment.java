/*
 * Confirmation dialog for starting driving mode. It logs a screen view when its UI is set up and
 * logs an analytics event for each choice. The close listener lives in a plain field set by
 * newInstance, so it is lost if the system recreates the dialog.
 */
package co.taltevio.tvm.fragments;

import co.taltevio.tvm.enums.GAAction;
import co.taltevio.tvm.enums.GACategory;
import co.taltevio.tvm.enums.GAScreen;
import co.taltevio.tvm.fragments.base.BaseDrivingModeConfirmationFragment;
import co.taltevio.tvm.helpers.GoogleAnalyticsHelper;
import co.taltevio.tvm.mvp.listeners.OnCloseListener;

public class StartDrivingModeConfirmationFragment extends BaseDrivingModeConfirmationFragment {

    private OnCloseListener listener;

    public static StartDrivingModeConfirmationFragment newInstance(OnCloseListener listener) {
        StartDrivingModeConfirmationFragment fragment = new StartDrivingModeConfirmationFragment();
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    protected void initUI() {
        GoogleAnalyticsHelper.getInstance().sendScreenView(GAScreen.DRIVING_MODE_START_DRIVING);
    }

    public void setListener(OnCloseListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDismissClick() {
        GoogleAnalyticsHelper.getInstance().sendEvent(GACategory.DRIVING_MODE, GAAction.CANCEL);
        dismiss();
    }

    @Override
    protected void onConfirmClick() {
        // The listener runs before the dialog closes and may be null. dismissAllowingStateLoss
        // lets the dialog close even after state was saved, where dismiss would throw.
        if (listener != null) listener.onClose();
        GoogleAnalyticsHelper.getInstance().sendEvent(GACategory.DRIVING_MODE, GAAction.START);
        dismissAllowingStateLoss();
    }
}
