/*
 * Base of the app's activities: each subclass gets the application's Dagger component right after
 * super.onCreate. It implements BaseView with one reusable loading dialog, toast messages for
 * errors, and MaterialDialog alert and confirm helpers that its subclasses call.
 */
package co.taltevio.tvm.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

import co.taltevio.tvm.R;
import co.taltevio.tvm.TvmApplication;
import co.taltevio.tvm.dagger.components.AppComponent;
import co.taltevio.tvm.mvp.views.BaseView;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Base of every screen: injects the screen's dependencies before anything else in onCreate, and
 * gives the loading, error and dialog helpers that the views share.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * Created on the first showLoading and reused after that, so repeated calls show one dialog
     * rather than stacking new ones.
     */
    private MaterialDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so a subclass can use its injected fields in its own onCreate
        // once it has called super.
        injectDependencies(TvmApplication.getInstance().getAppComponent());
    }

    protected abstract void injectDependencies(AppComponent appComponent);

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new MaterialDialog.Builder(this).content(R.string.searching).progress(true, 0).build();
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Null until showLoading has run, so hiding before any loading does nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onError(String message) {
        hideLoading();
        // The dialog is dismissed first; a null or empty message falls back to the generic error
        // text.
        showMessage(TextUtils.isEmpty(message) ? getString(R.string.error_unknown_problem) : message);
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void alert(String content, MaterialDialog.SingleButtonCallback onPositive) {
        new MaterialDialog.Builder(this).content(content).positiveText(R.string.ok).onPositive(onPositive).show();
    }

    public void confirm(String title, String content, String positiveText, MaterialDialog.SingleButtonCallback onPositive,
                        MaterialDialog.SingleButtonCallback onNegative) {
        // Uses the shared cancel label as the negative button text.
        confirmCustomText(title, content, positiveText, getString(R.string.cancel), onPositive, onNegative);
    }

    public void confirmCustomText(String title, String content, String positiveText, String negativeText,
                                  MaterialDialog.SingleButtonCallback onPositive, MaterialDialog.SingleButtonCallback onNegative) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this).title(title).content(content)
                .positiveText(positiveText).negativeText(negativeText).onPositive(onPositive);
        // With a null onNegative the negative button is still shown with its text; only the
        // callback is left out.
        if (onNegative != null) {
            builder.onNegative(onNegative);
        }
        builder.show();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity is destroyed, so the dialog does not outlive its window.
        hideLoading();
        super.onDestroy();
    }
}
