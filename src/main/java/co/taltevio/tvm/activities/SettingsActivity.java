/*
 * Shows the driving settings screen and moves its values between the views and SettingsPresenter.
 * onCreate sets the layout, binds the views, reports a screen view and calls presenter.init.
 * initUI receives ten stored values and fills the radio groups, seek bar and switches. Only after
 * that does it register listeners that send an analytics event for each user change. Leaving the
 * screen, by back or by the close view, reads every control and passes the values to
 * presenter.saveSettings in the same order initUI received them. When the activity is finishing,
 * onPause replaces the exit animation with a slide down.
 */
package co.taltevio.tvm.activities;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.taltevio.tvm.R;
import co.taltevio.tvm.custom.views.CustomFontTextView;
import co.taltevio.tvm.custom.views.CustomRadioGroup;
import co.taltevio.tvm.dagger.components.AppComponent;
import co.taltevio.tvm.dagger.modules.SettingsModule;
import co.taltevio.tvm.enums.GAAction;
import co.taltevio.tvm.enums.GACategory;
import co.taltevio.tvm.enums.GALabel;
import co.taltevio.tvm.enums.GAScreen;
import co.taltevio.tvm.helpers.GoogleAnalyticsHelper;
import co.taltevio.tvm.mvp.presenters.SettingsPresenter;
import co.taltevio.tvm.mvp.views.SettingsView;

import javax.inject.Inject;

/**
 * App settings screen
 * - User is able to change the app's color scheme
 */
public class SettingsActivity extends BaseActivity implements SettingsView {

    /**
     * Must be set before onCreate reaches presenter.init; it is assigned through the
     * SettingsModule subcomponent in injectDependencies.
     */
    @Inject
    SettingsPresenter presenter;

    /**
     * Bound by ButterKnife.bind in onCreate; this and the other view fields are null before that
     * call.
     */
    @Bind(com.tamtam.trucker.R.id.customToolbarTitle)
    CustomFontTextView customToolbarTitle;
    @Bind(R.id.customToolbarOption)
    CustomFontTextView customToolbarOption;
    @Bind(com.tamtam.trucker.R.id.toolbarTop)
    Toolbar toolbar;
    @Bind(R.id.color_scheme)
    CustomRadioGroup colorScheme;
    @Bind(R.id.volume)
    CustomRadioGroup volume;
    @Bind(R.id.sb_volume)
    SeekBar sbVolume;
    @Bind(R.id.sw_prevent_autolock)
    SwitchCompat swPreventAutoLock;
    @Bind(R.id.sw_traffic_jams)
    SwitchCompat swTrafficJams;
    @Bind(R.id.sw_parking_lots)
    SwitchCompat swParkingLots;
    @Bind(R.id.sw_roadworks)
    SwitchCompat swRoadworks;
    @Bind(R.id.sw_dangerous_situations)
    SwitchCompat swDangerousSituations;
    @Bind(R.id.sw_wind_alarm)
    SwitchCompat swWindAlarm;
    @Bind(R.id.sw_steep_cliff)
    SwitchCompat swSteepCliff;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_settings);
        // Binding must follow setContentView, because the views are looked up in the content just
        // set; a missing required view makes this call fail.
        ButterKnife.bind(this);
        GoogleAnalyticsHelper.getInstance().sendScreenView(GAScreen.DRIVING_MODE_OPEN_SETTINGS);
        // Runs after binding, so the view fields are already set if presenter.init calls back into
        // initUI.
        presenter.init();
    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        // A subcomponent built from SettingsModule with this activity fills the @Inject presenter
        // field.
        appComponent.plus(new SettingsModule(this)).inject(this);
    }

    /**
     * Parameters arrive in the order saveSettings later sends them back; colorSchemeOption and
     * volumeOption go to setSelectedString, and volumeProgress goes to the seek bar as is.
     */
    @Override
    public void initUI(int colorSchemeOption, int volumeOption, int volumeProgress, boolean preventAutoLock, boolean trafficJams,
                       boolean parkingLots, boolean roadworks, boolean dangerousSituations, boolean windAlarm, boolean steepCliff) {
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null, hence the check; the action bar title is blanked
        // and the heading is shown by customToolbarTitle instead.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
        }

        customToolbarTitle.setText(getString(R.string.drive_settings));

        // The three options are set up before setSelectedString, which receives the stored value
        // for this group.
        colorScheme.setRadioButton1(R.string.switcher_color_scheme_auto, R.drawable.selector_color_scheme_auto);
        colorScheme.setRadioButton2(R.string.switcher_color_scheme_night, R.drawable.selector_color_scheme_night);
        colorScheme.setRadioButton3(R.string.switcher_color_scheme_day, R.drawable.selector_color_scheme_day);
        colorScheme.setSelectedString(colorSchemeOption);

        volume.setRadioButton1(R.string.switcher_volume_off, R.drawable.selector_volume_off);
        volume.setRadioButton2(R.string.switcher_volume_on, R.drawable.selector_volume_on);
        volume.setRadioButton3(R.string.switcher_volume_alerts, R.drawable.selector_volume_alerts);
        volume.setSelectedString(volumeOption);
        // The progress is applied before the seek bar has a listener, so it sends no analytics
        // event.
        sbVolume.setProgress(volumeProgress);

        swPreventAutoLock.setChecked(preventAutoLock);
        swTrafficJams.setChecked(trafficJams);
        swParkingLots.setChecked(parkingLots);
        swRoadworks.setChecked(roadworks);
        swDangerousSituations.setChecked(dangerousSituations);
        swWindAlarm.setChecked(windAlarm);
        swSteepCliff.setChecked(steepCliff);

        // Listeners are attached only after every initial value is set; attaching them earlier
        // would make each setChecked above send an analytics event as if the user had toggled the
        // switch.
        setupListeners();

        // set drawables
        swPreventAutoLock.setTrackResource(R.drawable.selector_switch_track);
        swTrafficJams.setTrackResource(R.drawable.selector_switch_track);
        swParkingLots.setTrackResource(R.drawable.selector_switch_track);
        swRoadworks.setTrackResource(R.drawable.selector_switch_track);
        swDangerousSituations.setTrackResource(R.drawable.selector_switch_track);
        swWindAlarm.setTrackResource(R.drawable.selector_switch_track);
        swSteepCliff.setTrackResource(R.drawable.selector_switch_track);

        swPreventAutoLock.setThumbDrawable(ContextCompat.getDrawable(this, R.drawable.selector_switch_thumb));
        swTrafficJams.setThumbDrawable(ContextCompat.getDrawable(this, R.drawable.selector_switch_thumb));
        swParkingLots.setThumbDrawable(ContextCompat.getDrawable(this, R.drawable.selector_switch_thumb));
        swRoadworks.setThumbDrawable(ContextCompat.getDrawable(this, R.drawable.selector_switch_thumb));
        swDangerousSituations.setThumbDrawable(ContextCompat.getDrawable(this, R.drawable.selector_switch_thumb));
        swWindAlarm.setThumbDrawable(ContextCompat.getDrawable(this, R.drawable.selector_switch_thumb));
        swSteepCliff.setThumbDrawable(ContextCompat.getDrawable(this, R.drawable.selector_switch_thumb));
    }

    /**
     * The close view goes through onBackPressed so that closing also saves the settings.
     */
    @OnClick(com.tamtam.trucker.R.id.close)
    public void onCloseClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Arguments mirror the order of initUI's parameters, so a new setting must be added at the
        // same position in both methods and in the presenter.
        presenter.saveSettings(
                colorScheme.getSelectedStringId(),
                volume.getSelectedStringId(),
                sbVolume.getProgress(),
                swPreventAutoLock.isChecked(),
                swTrafficJams.isChecked(),
                swParkingLots.isChecked(),
                swRoadworks.isChecked(),
                swDangerousSituations.isChecked(),
                swWindAlarm.isChecked(),
                swSteepCliff.isChecked());
    }

    @OnClick(R.id.customToolbarOption)
    public void onDebugClicked() {
    }

    private void setupListeners() {
        // Radio groups report the clicked option's title string rather than an ID, so the title is
        // matched against the same localized strings used to build the buttons in initUI.
        colorScheme.setOnClickListener(new CustomRadioGroup.OnClickListener() {
            @Override
            public void onClick(String title) {
                String label;
                // Example: a click on the night option gives a title equal to
                // getString(switcher_color_scheme_night), so the label is NIGHT; any title
                // matching neither auto nor night is reported as DAY. A null title would throw
                // here.
                if (title.equals(getString(R.string.switcher_color_scheme_auto))) {
                    label = GALabel.AUTO.getKey();
                } else if (title.equals(getString(R.string.switcher_color_scheme_night))) {
                    label = GALabel.NIGHT.getKey();
                } else {
                    label = GALabel.DAY.getKey();
                }

                GoogleAnalyticsHelper.getInstance().sendEvent(GACategory.SETTINGS, GAAction.COLOR_SCHEME, label);
            }
        });

        volume.setOnClickListener(new CustomRadioGroup.OnClickListener() {
            @Override
            public void onClick(String title) {
                String label;
                // Same pattern: off and on are matched explicitly, and any other title, including
                // the alerts option, becomes ALERTS.
                if (title.equals(getString(R.string.switcher_volume_off))) {
                    label = GALabel.OFF.getKey();
                } else if (title.equals(getString(R.string.switcher_volume_on))) {
                    label = GALabel.ON.getKey();
                } else {
                    label = GALabel.ALERTS.getKey();
                }

                GoogleAnalyticsHelper.getInstance().sendEvent(GACategory.SETTINGS, GAAction.VOLUME, label);
            }
        });

        // Only the end of a drag is reported, so one drag sends one SLIDER event however many
        // progress changes it makes.
        sbVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                GoogleAnalyticsHelper.getInstance().sendEvent(GACategory.SETTINGS, GAAction.VOLUME, GALabel.SLIDER.getKey());
            }
        });

        // Each switch sends its own action with ON or OFF from getSwitchLabel; these fire on user
        // toggles and on any later setChecked that changes the state.
        swPreventAutoLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isOn) {
                GoogleAnalyticsHelper.getInstance().sendEvent(GACategory.SETTINGS, GAAction.PREVENT_AUTOLOCK, getSwitchLabel(isOn));
            }
        });

        swTrafficJams.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isOn) {
                GoogleAnalyticsHelper.getInstance().sendEvent(GACategory.SETTINGS, GAAction.TRAFFIC_JAMS, getSwitchLabel(isOn));
            }
        });

        swParkingLots.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isOn) {
                GoogleAnalyticsHelper.getInstance().sendEvent(GACategory.SETTINGS, GAAction.PARKING_LOTS, getSwitchLabel(isOn));
            }
        });

        swRoadworks.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isOn) {
                GoogleAnalyticsHelper.getInstance().sendEvent(GACategory.SETTINGS, GAAction.ROADWORKS, getSwitchLabel(isOn));
            }
        });

        swDangerousSituations.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isOn) {
                GoogleAnalyticsHelper.getInstance().sendEvent(GACategory.SETTINGS, GAAction.DANGEROUS_SITUATIONS, getSwitchLabel(isOn));
            }
        });

        swWindAlarm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isOn) {
                GoogleAnalyticsHelper.getInstance().sendEvent(GACategory.SETTINGS, GAAction.WIND_ALARM, getSwitchLabel(isOn));
            }
        });

        swSteepCliff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isOn) {
                GoogleAnalyticsHelper.getInstance().sendEvent(GACategory.SETTINGS, GAAction.STEEP_CLIFF, getSwitchLabel(isOn));
            }
        });
    }

    /**
     * true maps to the ON key and false to the OFF key; the volume radio group uses the same keys.
     */
    private String getSwitchLabel(boolean isOn) {
        return isOn ? GALabel.ON.getKey() : GALabel.OFF.getKey();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The transition is overridden only when the activity is finishing, not when it is paused
        // behind another screen; 0 means no enter animation, and the exit slides down.
        if (isFinishing()) {
            overridePendingTransition(0, R.anim.slide_down);
        }
    }
}
