/*
 * Shows an information dialog with no frame or title that dims the screen behind it and closes on
 * outside touches. A tap on the web link goes to an optional GraphInfoClickListener. A static flag
 * set in onCreate and cleared in onDestroyView lets callers check isShowing before opening another
 * one.
 */
package co.taltevio.tvm.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import co.taltevio.tvm.R;

public class OccupancyGraphInfoDialogFragment extends DialogFragment {

    private static boolean showing;

    public interface GraphInfoClickListener {
        void onClick();
    }

    private GraphInfoClickListener listener;

    public static OccupancyGraphInfoDialogFragment newInstance(int width) {
        Bundle args = new Bundle();
        args.putInt("width", width);
        OccupancyGraphInfoDialogFragment fragment = new OccupancyGraphInfoDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setIsShowing(true);
        // STYLE_NO_FRAME drops the dialog frame, and the OccupancyDialog theme styles the window.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.OccupancyDialog);
    }

    public void setListener(GraphInfoClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // dimAmount works on a scale from 0 (no dim) to 1 (black), so 0.6 darkens the content
        // behind fairly strongly.
        dialog.getWindow().getAttributes().dimAmount = 0.6f;
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_occupancy_info, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @OnClick(R.id.parckr_web)
    public void openWeb() {
        // The listener is optional; with none set, the tap does nothing.
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog window exists by then. It widens the dialog to the
        // full screen width and wraps its height.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static boolean isShowing() {
        return showing;
    }

    public static void setIsShowing(boolean showing) {
        OccupancyGraphInfoDialogFragment.showing = showing;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the shared flag when the view goes away, so isShowing reports false for later
        // checks.
        setIsShowing(false);
        ButterKnife.unbind(this);
    }
}
