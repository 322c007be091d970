/*
 * Base of the app's fragments: dependencies come from the application's component in onAttach,
 * connectivity events are registered in onStart and removed in onStop, and loading and error calls
 * are forwarded to the host when it is a BaseActivity. Subclasses give a name and may override
 * onConnectionChange to react to network changes; by default events are ignored.
 */
package co.taltevio.tvm.fragments.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

import co.taltevio.tvm.R;
import co.taltevio.tvm.TvmApplication;
import co.taltevio.tvm.activities.BaseActivity;
import co.taltevio.tvm.dagger.components.AppComponent;

import com.zplesac.connectionbuddy.ConnectionBuddy;
import com.zplesac.connectionbuddy.interfaces.ConnectivityChangeListener;
import com.zplesac.connectionbuddy.models.ConnectivityEvent;

/**
 * Base of the app's fragments: injects dependencies when attached, before any view is made, and
 * listens to connectivity changes while started.
 */
public abstract class BaseFragment extends Fragment implements ConnectivityChangeListener {

    public abstract String getFragmentName();

    public abstract void injectDependencies(AppComponent appComponent);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach comes before onCreate and onCreateView, so injected fields are ready in both.
        injectDependencies(TvmApplication.getInstance().getAppComponent());
    }

    @Override
    public void onStart() {
        super.onStart();
        // This fragment is both the registration key and the listener; the same key unregisters it
        // in onStop, so events arrive only while started.
        ConnectionBuddy.getInstance().registerForConnectivityEvents(this, this);
    }

    @Override
    public void onStop() {
        // Unregistered before super.onStop, matching the registration made after super.onStart.
        ConnectionBuddy.getInstance().unregisterFromConnectivityEvents(this);
        super.onStop();
    }

    @Override
    public void onConnectionChange(ConnectivityEvent event) {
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
