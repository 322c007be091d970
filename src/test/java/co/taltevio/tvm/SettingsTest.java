/*
 * Checks the drive settings round trip: SettingsActivity writes a single JSON object under the
 * "Settings" default preference, driving mode acts on it, and the screen reopens on it. Both tests
 * share DrivingModeTest's prepare and closeAll bracket and its helpers for starting the app,
 * opening activities, faking location and activity detection, and reading the driving screen. The
 * second test reaches the debug screen through its component name and checks that its switches
 * land in the same object. Taps go through a helper that advances the main looper after each
 * click.
 */
package co.taltevio.tvm;

import static co.taltevio.tvm.DrivingModeTest.await;
import static co.taltevio.tvm.DrivingModeTest.detect;
import static co.taltevio.tvm.DrivingModeTest.drive;
import static co.taltevio.tvm.DrivingModeTest.moveTo;
import static co.taltevio.tvm.DrivingModeTest.open;
import static co.taltevio.tvm.DrivingModeTest.players;
import static co.taltevio.tvm.DrivingModeTest.startApp;
import static co.taltevio.tvm.DrivingModeTest.text;
import static co.taltevio.tvm.DrivingModeTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.Switch;

import co.taltevio.tvm.activities.DrivingModeActivity;
import co.taltevio.tvm.activities.MainActivity;
import co.taltevio.tvm.activities.SettingsActivity;
import co.taltevio.tvm.activities.SettingsDebugActivity;
import co.taltevio.tvm.custom.views.CustomRadioGroup;

import com.google.android.gms.location.DetectedActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * Drive settings stored by SettingsActivity and read back by driving mode, and the debug
 * settings screen, which nothing in the app opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        // Sets up the shared driving-mode environment; it is paired with closeAll in tearDown.
        DrivingModeTest.prepare();
    }

    @After
    public void tearDown() {
        DrivingModeTest.closeAll();
    }

    @Test
    public void driveSettingsAreStoredAndDrivingModeFollowsThem() {
        MainActivity main = startApp();
        SettingsActivity screen = open(SettingsActivity.class, new Intent(main, SettingsActivity.class));
        // tv_2 and tv_3 select options in the two radio groups; the stored JSON below shows they
        // map to NIGHT and ALERTS.
        tap(screen.findViewById(R.id.color_scheme).findViewById(R.id.tv_2));
        tap(screen.findViewById(R.id.volume).findViewById(R.id.tv_3));
        ((SeekBar) screen.findViewById(R.id.sb_volume)).setProgress(60);
        // Both switches start on and one tap turns each off, hence false in the JSON; windAlarm is
        // left alone and stays true.
        tap(screen.findViewById(R.id.sw_traffic_jams));
        tap(screen.findViewById(R.id.sw_prevent_autolock));
        // Closing stores the settings and finishes the screen.
        tap(screen.findViewById(R.id.close));
        assertTrue(screen.isFinishing());

        JsonObject stored = storedSettings();
        assertEquals("NIGHT", stored.get("colorScheme").getAsString());
        assertEquals("ALERTS", stored.get("volume").getAsString());
        assertEquals(60, stored.get("volumeLevel").getAsInt());
        assertFalse(stored.get("trafficJams").getAsBoolean());
        assertFalse(stored.get("preventAutoLock").getAsBoolean());
        assertTrue(stored.get("windAlarm").getAsBoolean());

        // Near the wind alarm on the A1, with the traffic jams of the A12 and A2 within range.
        DrivingModeActivity drive = drive(main, true);
        // Detection in a vehicle at confidence 90, then a fix near the A1, puts driving mode in
        // the state where alerts and POIs are shown.
        detect(DetectedActivity.IN_VEHICLE, 90);
        moveTo(52.18, 5.40, 1);
        await("sticky", () -> drive.findViewById(R.id.sticky).getVisibility() == View.VISIBLE);
        assertEquals("Wind alarm A1", text(drive, R.id.tv_sticky_title));
        List<String> titles = titles(drive);
        assertTrue(titles.toString(), titles.contains("Truckstop Leusden"));
        // With traffic jams off, the jams in range are left out while parkings still appear.
        assertFalse(titles.toString(), titles.contains("Traffic jam A12") || titles.contains("Slow traffic A2"));
        // NIGHT gives the dark_gray background, and with preventAutoLock off the keep-screen-on
        // flag stays cleared.
        assertEquals(drive.getResources().getColor(R.color.dark_gray),
                ((ColorDrawable) drive.findViewById(R.id.background).getBackground()).getColor());
        assertEquals(0, drive.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // ALERTS: the sound at 60 %, and no speech after it.
        assertEquals(1, players.size());
        assertEquals(0.6f, players.get(0).getLeftVolume(), 0.001f);
        // Two seconds of looper time give any speech after the sound time to start; under ALERTS
        // none is spoken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertNull(shadowOf(speech).getLastSpokenText());

        // The screen opens again on the stored values.
        SettingsActivity again = open(SettingsActivity.class, new Intent(main, SettingsActivity.class));
        // The reopened screen selects the night option and keeps traffic jams off.
        assertEquals(R.string.switcher_color_scheme_night,
                ((CustomRadioGroup) again.findViewById(R.id.color_scheme)).getSelectedStringId());
        assertFalse(((SwitchCompat) again.findViewById(R.id.sw_traffic_jams)).isChecked());
        // Parking lots was never touched and stays on.
        assertTrue(((SwitchCompat) again.findViewById(R.id.sw_parking_lots)).isChecked());
    }

    @Test
    public void debugSettingsScreenIsRegisteredAndStoresItsSwitches() throws Exception {
        ComponentName debug = new ComponentName(RuntimeEnvironment.getApplication(), SettingsDebugActivity.class);
        // getActivityInfo throws if the manifest does not declare the activity, so this proves the
        // debug screen is registered.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(debug, 0));

        SettingsDebugActivity screen = open(SettingsDebugActivity.class, new Intent().setComponent(debug));
        Switch debugApi = screen.findViewById(R.id.sw_debug_api);
        Switch alwaysDriving = screen.findViewById(R.id.sw_always_driving);
        // Both switches start off.
        assertFalse(debugApi.isChecked() || alwaysDriving.isChecked());
        debugApi.performClick();
        alwaysDriving.performClick();
        // Going back stores the switches and finishes the screen.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());

        JsonObject stored = storedSettings();
        assertTrue(stored.get("debugApi").getAsBoolean());
        assertTrue(stored.get("alwaysDriving").getAsBoolean());
        // The switches are merged into the existing Settings JSON: trafficJams keeps its default
        // of true.
        assertTrue("other settings kept", stored.get("trafficJams").getAsBoolean());
    }

    /** A tap, then a frame: ButterKnife ignores a second tap in the same frame. */
    private static void tap(View view) {
        view.performClick();
        // Fifty milliseconds of looper time is the frame that separates one tap from the next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static JsonObject storedSettings() {
        // All settings are one JSON string under "Settings"; the assertion gives a clear failure
        // when nothing was written, before the parse is reached.
        String json = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("Settings", null);
        assertNotNull("settings stored", json);
        return new JsonParser().parse(json).getAsJsonObject();
    }
}
