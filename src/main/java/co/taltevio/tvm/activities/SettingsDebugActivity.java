/*
 * Shows a debug settings screen with two switches whose values come from and return to
 * SettingsDebugPresenter. onCreate sets the layout, binds the views and calls presenter.init.
 * initUI sets up a toolbar with a back arrow and applies the two stored flags. Leaving the screen,
 * by the system back or the toolbar's home arrow, reads both switches and passes them to
 * saveSettings.
 */
package co.taltevio.tvm.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Switch;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.taltevio.tvm.custom.views.CustomFontTextView;
import co.taltevio.tvm.dagger.components.AppComponent;
import co.taltevio.tvm.dagger.modules.SettingsDebugModule;
import co.taltevio.tvm.mvp.presenters.SettingsDebugPresenter;
import co.taltevio.tvm.mvp.views.SettingsDebugView;

import com.tamtam.trucker.R;

import javax.inject.Inject;

/**
 * App settings - debug screen
 */
public class SettingsDebugActivity extends BaseActivity implements SettingsDebugView {

    @Inject
    SettingsDebugPresenter presenter;

    @Bind(R.id.customToolbarTitle)
    CustomFontTextView customToolbarTitle;
    @Bind(R.id.toolbarTop)
    Toolbar toolbar;
    @Bind(co.taltevio.tvm.R.id.sw_debug_api)
    Switch swDebugApi;
    @Bind(co.taltevio.tvm.R.id.sw_always_driving) Switch swAlwaysDriving;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(co.taltevio.tvm.R.layout.activity_settings_debug);
        ButterKnife.bind(this);
        presenter.init();
    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        appComponent.plus(new SettingsDebugModule(this)).inject(this);
    }

    @Override
    public void initUI(boolean useDebugApiEnabled, boolean alwaysDrivingEnabled) {
        setSupportActionBar(toolbar);
        // The action bar may be null; when present, its title is blanked in favour of
        // customToolbarTitle and the home button shows ic_back as an up arrow.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(co.taltevio.tvm.R.drawable.ic_back);
        }

        customToolbarTitle.setText(getString(co.taltevio.tvm.R.string.debug_configuration));

        swDebugApi.setChecked(useDebugApiEnabled);
        swAlwaysDriving.setChecked(alwaysDrivingEnabled);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean success;
        switch (item.getItemId()) {
            // The home arrow is routed through onBackPressed so that it saves too, and the item
            // counts as handled; other items go to the base class.
            case android.R.id.home:
                onBackPressed();
                success = true;
                break;
            default:
                success = super.onOptionsItemSelected(item);
        }
        return success;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Argument order matches initUI: the debug API flag first, the always-driving flag second.
        presenter.saveSettings(swDebugApi.isChecked(), swAlwaysDriving.isChecked());
    }
}
