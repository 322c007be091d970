/*
 * Shows the damage-report form in a container under a toolbar and asks before discarding it.
 * onCreate adds a new form fragment the first time and looks up the restored one after recreation.
 * It then logs a screen view and sets up the toolbar with an up arrow in place of the close view.
 * Both the up arrow and the system back key end in onBackPressed, which lets the form handle the
 * press first and otherwise asks for confirmation before leaving.
 */
package co.taltevio.tvm.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.taltevio.tvm.custom.views.CustomFontTextView;
import co.taltevio.tvm.dagger.components.AppComponent;
import co.taltevio.tvm.enums.GAScreen;
import co.taltevio.tvm.fragments.ReportDamageFormFragment;
import co.taltevio.tvm.helpers.GoogleAnalyticsHelper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tamtam.trucker.R;

public class ReportDamageActivity extends BaseActivity{

    /**
     * Must be non-null whenever onBackPressed runs, because that method calls it without a check.
     */
    ReportDamageFormFragment formFragment;

    @Bind(R.id.customToolbarTitle) CustomFontTextView customToolbarTitle;
    @Bind(R.id.toolbarTop) Toolbar toolbarTop;
    @Bind(R.id.close) View btnClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(co.taltevio.tvm.R.layout.activity_fragment);
        ButterKnife.bind(this);
        // Without this check a recreated activity would replace the restored form with a fresh
        // one.
        if (savedInstanceState == null) {
            formFragment = new ReportDamageFormFragment();
            getSupportFragmentManager().beginTransaction().replace(co.taltevio.tvm.R.id.container, formFragment).commit();
        } else {
            formFragment = (ReportDamageFormFragment) getSupportFragmentManager().findFragmentById(co.taltevio.tvm.R.id.container);
        }
        // Sent on every onCreate, so a recreation such as a rotation logs the screen view again.
        GoogleAnalyticsHelper.getInstance().sendScreenView(GAScreen.REPORT_DAMAGE_FORM);
        setSupportActionBar(toolbarTop);
        // getSupportActionBar is non-null here only because setSupportActionBar was called on the
        // line above.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        customToolbarTitle.setText(getString(co.taltevio.tvm.R.string.report_damage_intro_toolbar_title));
        btnClose.setVisibility(View.GONE);
    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                result = true;
                break;
            }
            default: {
                result = super.onOptionsItemSelected(item);
            }
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        // A true return means the form consumed the press. A false one opens the dialog, whose
        // positive button runs the default back behaviour and whose negative button only dismisses
        // the dialog.
        if (!formFragment.onBackPressed()) {
            confirm(getString(co.taltevio.tvm.R.string.warning), getString(co.taltevio.tvm.R.string.confirm_report_erase), getString(
                            co.taltevio.tvm.R.string.close_form), new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // The qualified super call skips this override, so confirming leaves
                            // without asking a second time.
                            ReportDamageActivity.super.onBackPressed();
                        }
                    }, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    }
            );
        }
    }
}
