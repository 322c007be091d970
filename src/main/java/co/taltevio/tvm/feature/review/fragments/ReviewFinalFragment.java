/*
 * A final review dialog with a single close button. A tap notifies the optional close listener,
 * then dismisses the dialog. The fragment injects no dependencies.
 */
package co.taltevio.tvm.feature.review.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import co.taltevio.tvm.R;
import co.taltevio.tvm.dagger.components.AppComponent;
import co.taltevio.tvm.fragments.base.BaseDialogFragment;
import co.taltevio.tvm.mvp.listeners.OnCloseListener;

public class ReviewFinalFragment extends BaseDialogFragment {

    public static final String TAG = ReviewFinalFragment.class.getSimpleName();

    private OnCloseListener listener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_review_final, container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    /**
     * Empty, so onCreateView only inflates and binds.
     */
    private void initViews() {

    }

    @Override
    public void injectDependencies(AppComponent component) {
    }

    /**
     * May stay null; then the close tap only dismisses.
     */
    public void setListener(OnCloseListener listener) {
        this.listener = listener;
    }

    @OnClick(com.tamtam.trucker.R.id.close)
    public void onCloseClick() {
        if (listener != null) {
            listener.onClose();
        }
        // Uses dismiss rather than dismissAllowingStateLoss, so it relies on the host's state not
        // being saved yet when the tap arrives.
        dismiss();
    }
}
