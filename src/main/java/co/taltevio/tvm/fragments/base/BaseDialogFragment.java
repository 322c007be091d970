/*
 * Gives dialog fragments the same injection and feedback as the activities: the component is
 * injected in onAttach, and loading and error calls are forwarded to the host activity when it is
 * a BaseActivity.
 */
package co.taltevio.tvm.fragments.base;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.widget.Toast;

import co.taltevio.tvm.R;
import co.taltevio.tvm.TvmApplication;
import co.taltevio.tvm.activities.BaseActivity;
import co.taltevio.tvm.dagger.components.AppComponent;

/**
 * Base of the app's dialogs: injects dependencies when attached, before any view is made.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public abstract void injectDependencies(AppComponent appComponent);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach comes before onCreate and onCreateView, so injected fields are ready in both.
        injectDependencies(TvmApplication.getInstance().getAppComponent());
    }

    public void showLoading() {
        // A host that is not a BaseActivity, or a null activity after detach, makes this a no-op.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    public void onError(String message) {
        hideLoading();
        // Skipped once detached, since there is no context to show a Toast with.
        if (getContext() != null) {
            Toast.makeText(getContext(), TextUtils.isEmpty(message) ? getString(R.string.error_unknown_problem) : message,
                    Toast.LENGTH_LONG).show();
        }
    }
}
