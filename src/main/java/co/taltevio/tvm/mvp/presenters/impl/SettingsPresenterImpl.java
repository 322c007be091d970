/*
 * Connects the stored Settings object to the settings screen. init reads each setting and hands
 * the view string resource IDs for the colour scheme and volume choices, along with the raw volume
 * level and the seven toggles. saveSettings receives values in the same shape, maps the IDs back
 * to enum constants, writes every field onto the injected Settings instance and then persists it
 * through StorageUtils. The resource IDs are the tokens that carry the two choices through this
 * round trip.
 */
package co.taltevio.tvm.mvp.presenters.impl;

import co.taltevio.tvm.R;
import co.taltevio.tvm.models.Settings;
import co.taltevio.tvm.mvp.presenters.SettingsPresenter;
import co.taltevio.tvm.mvp.views.SettingsView;
import co.taltevio.tvm.utils.StorageUtils;

import javax.inject.Inject;

public class SettingsPresenterImpl implements SettingsPresenter {

    /**
     * The one instance that init reads and that saveSettings changes in place; this same object is
     * what StorageUtils.saveSettings receives.
     */
    private Settings settings;
    private final SettingsView view;

    @Inject
    public SettingsPresenterImpl(Settings settings, SettingsView view) {
        this.settings = settings;
        this.view = view;
    }

    @Override public void cancel() {

    }

    @Override public void init() {
        int colorSchemeString;
        // Converts the stored scheme into the label ID the view shows, so NIGHT yields
        // R.string.switcher_color_scheme_night; any constant not listed falls back to the day
        // label.
        switch (settings.getColorScheme()) {
            case AUTO:
                colorSchemeString = R.string.switcher_color_scheme_auto;
                break;
            case DAY:
                colorSchemeString = R.string.switcher_color_scheme_day;
                break;
            case NIGHT:
                colorSchemeString = R.string.switcher_color_scheme_night;
                break;
            default:
                colorSchemeString = R.string.switcher_color_scheme_day;
                break;
        }

        int volumeString;
        // Same conversion for volume, so OFF yields R.string.switcher_volume_off; anything
        // unlisted falls back to the alerts label.
        switch (settings.getVolume()) {
            case ON:
                volumeString = R.string.switcher_volume_on;
                break;
            case OFF:
                volumeString = R.string.switcher_volume_off;
                break;
            case ALERTS:
                volumeString = R.string.switcher_volume_alerts;
                break;
            default:
                volumeString = R.string.switcher_volume_alerts;
                break;
        }

        // The argument order must match SettingsView.initUI: scheme ID, volume ID, volume level,
        // then the toggles from auto-lock through steep cliff.
        view.initUI(colorSchemeString, volumeString, settings.getVolumeLevel(), settings.isPreventAutoLock(), settings.isTrafficJams(),
                settings.isParkingLots(), settings.isRoadworks(), settings.isDangerousSituations(), settings.isWindAlarm(), settings.isSteepCliff());
    }

    @Override public void saveSettings(int colorSchemeStringId, int volumeStringId, int volumeValue, boolean preventAutoLock,
              boolean trafficJams, boolean parkingLots, boolean roadworks, boolean dangerousSituations, boolean windAlarm, boolean steepCliff) {

        Settings.ColorScheme colorScheme;
        // Reverses the mapping in init, so an ID produced there returns as the same constant; an
        // ID outside the three known ones, such as 0, is stored as DAY.
        switch (colorSchemeStringId) {
            case R.string.switcher_color_scheme_auto:
                colorScheme = Settings.ColorScheme.AUTO;
                break;
            case R.string.switcher_color_scheme_day:
                colorScheme = Settings.ColorScheme.DAY;
                break;
            case R.string.switcher_color_scheme_night:
                colorScheme = Settings.ColorScheme.NIGHT;
                break;
            default:
                colorScheme = Settings.ColorScheme.DAY;
                break;
        }
        settings.setColorScheme(colorScheme);

        Settings.Volume volume;
        // An unknown volume ID is stored as ALERTS, which matches the fallback init uses when it
        // shows the value.
        switch (volumeStringId) {
            case R.string.switcher_volume_off:
                volume = Settings.Volume.OFF;
                break;
            case R.string.switcher_volume_on:
                volume = Settings.Volume.ON;
                break;
            case R.string.switcher_volume_alerts:
                volume = Settings.Volume.ALERTS;
                break;
            default:
                volume = Settings.Volume.ALERTS;
                break;
        }
        settings.setVolume(volume);
        settings.setVolumeLevel(volumeValue);
        settings.setPreventAutoLock(preventAutoLock);
        settings.setTrafficJams(trafficJams);
        settings.setParkingLots(parkingLots);
        settings.setRoadworks(roadworks);
        settings.setDangerousSituations(dangerousSituations);
        settings.setWindAlarm(windAlarm);
        settings.setSteepCliff(steepCliff);

        // Runs only after every field above has been set, so the persisted object reflects the
        // whole submitted form.
        StorageUtils.saveSettings(settings);
    }
}
