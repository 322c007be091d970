/*
 * Robolectric tests drive the app's driving mode from MainActivity with simulated GPS fixes and
 * activity-recognition detections. They check the road tag, the list of points ahead, the sticky
 * alert's sound and speech, the day or night colour, the sunrise alarm, the break prompt and how
 * the screen is left. Static helpers, shared with other tests, start the backend and open
 * activities through controllers kept in one list so tearDown can destroy them. They also poll
 * conditions while stepping the paused main looper. Clock jumps use Joda's DateTimeUtils offset,
 * which closeAll resets, and detect needs startApp first so that the updates PendingIntent exists.
 */
package co.taltevio.tvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import co.taltevio.tvm.activities.DrivingModeActivity;
import co.taltevio.tvm.activities.MainActivity;
import co.taltevio.tvm.fragments.AlertFragment;
import co.taltevio.tvm.fragments.ExitDrivingModeConfirmationFragment;
import co.taltevio.tvm.fragments.ParkingAlertFragment;
import co.taltevio.tvm.fragments.StartDrivingModeConfirmationFragment;
import co.taltevio.tvm.fragments.TimeForABreakFragment;
import co.taltevio.tvm.helpers.Events;
import co.taltevio.tvm.models.Settings;
import co.taltevio.tvm.services.ActivityRecognitionIntentService;
import co.taltevio.tvm.utils.StorageUtils;

import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.greenrobot.event.EventBus;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * Driving mode, the sunrise alarm and activity recognition, from MainActivity,
 * which starts location and activity updates, with locations played through Robolectric's
 * location shadow and detections through the app's ActivityRecognitionIntentService.
 */
@RunWith(RobolectricTestRunner.class)
public class DrivingModeTest {

    /**
     * Controllers of every activity opened through open, in opening order; static so the shared
     * helpers reach it, and emptied by closeAll.
     */
    static final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Shadows of each MediaPlayer created since prepare, filled by the create listener, so a test
     * can check which sound played and how loud.
     */
    static final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        prepare();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void loadsPoisAheadAndRoadSpeaksStickyAlertAndOpensTappedItem() {
        Settings settings = StorageUtils.getSettings();
        // Volume settings are saved before the app starts so the alert sound plays; level 80 is
        // later expected as 0.8f on the player, i.e. 80 / 100.
        settings.setVolume(Settings.Volume.ON);
        settings.setVolumeLevel(80);
        StorageUtils.saveSettings(settings);
        DrivingModeActivity drive = drive(startApp(), true);
        // A confident in-vehicle detection puts the screen in its Driving state before the first
        // fix arrives.
        detect(DetectedActivity.IN_VEHICLE, 90);

        moveTo(52.0675, 5.10, 1);
        // Road and points come back from the backend asynchronously, so each is awaited rather
        // than read at once.
        await("road", () -> "A12".equals(text(drive, R.id.road_tag)));
        await("pois", () -> titles(drive).contains("Truckparking Oudenrijn"));
        assertEquals("Driving", text(drive, R.id.tv_driving_status));
        assertTrue((drive.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        // 4 km east: the parkings behind drop out, the traffic jam ahead becomes the sticky alert.
        moveTo(52.063, 5.16, 2);
        await("sticky", () -> drive.findViewById(R.id.sticky).getVisibility() == View.VISIBLE);
        assertEquals("Traffic jam A12", text(drive, R.id.tv_sticky_title));
        List<String> ahead = titles(drive);
        assertFalse(ahead.toString(), ahead.contains("Truckparking Oudenrijn"));
        assertTrue(ahead.toString(), ahead.contains("Parkeerplaats Maarsbergen"));

        // Exactly one player: the sticky alert's sound is played once, not once per fix.
        assertEquals(1, players.size());
        assertEquals(R.raw.driving_alert, players.get(0).getSourceResId());
        assertEquals(0.8f, players.get(0).getLeftVolume(), 0.001f);
        // The spoken text is polled for, since it appears only some time after the sound has
        // started.
        await("speech after the sound", () -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null
                && shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText() != null);
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals("Traffic jam of 4 km towards Arnhem", shadowOf(speech).getLastSpokenText());


        // row scrolls the item into view before the click; each kind of item opens its own
        // fragment type, checked by the title it shows.
        row(drive, "Roadworks A2").performClick();
        assertEquals("Roadworks A2", text(await(drive, AlertFragment.class).getView(), R.id.alert_title));
        row(drive, "Parkeerplaats Maarsbergen").performClick();
        assertEquals("Parkeerplaats Maarsbergen", text(await(drive, ParkingAlertFragment.class).getView(), R.id.alert_title));
    }

    @Test
    public void dayOrNightFollowsSunAndSunriseAlarmRefetches() throws Exception {
        DrivingModeActivity drive = drive(startApp(), true);
        detect(DetectedActivity.IN_VEHICLE, 90);
        moveTo(52.0675, 5.10, 1);
        AlarmManager alarms = (AlarmManager) drive.getSystemService(Context.ALARM_SERVICE);
        // The first fix schedules a single alarm; waiting for it also waits for the sun data to
        // arrive.
        await("sunrise alarm", () -> shadowOf(alarms).getScheduledAlarms().size() == 1);

        // Asks the backend directly for the same coordinates so the expected times come from the
        // same answer the app used.
        JsonObject sun = post("/v5/sunrise", "{\"lat\": 52.0675, \"lng\": 5.10}");
        DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss Z");
        long sunrise = format.parseMillis(sun.get("sunrise").getAsString());
        long sunset = format.parseMillis(sun.get("sunset").getAsString());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        // The alarm aims at whichever time comes first: with sunset today at 17:40 and sunrise
        // tomorrow at 06:10 it is 17:40.
        assertEquals(Math.min(sunrise, sunset), alarm.triggerAtTime);
        int background = ((ColorDrawable) drive.findViewById(R.id.background).getBackground()).getColor();
        // Sunrise before sunset means the sun is down now, giving dark_gray; otherwise the day
        // colour driving_mode_background.
        int expected = drive.getResources().getColor(sunrise < sunset ? R.color.dark_gray : R.color.driving_mode_background);
        assertEquals("night is when sunrise comes first", expected, background);

        // The alarm reaches AlarmReceiver, whose sticky event makes driving mode refetch.
        shadowOf(alarms).fireAlarm(alarm);
        // fireAlarm removes the fired alarm, so an empty schedule shows the new alarm seen next
        // comes from the refetch.
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
        await("refetched alarm", () -> shadowOf(alarms).getScheduledAlarms().size() == 1);
        // The sticky event is removed once handled, so a later subscriber does not refetch again.
        assertNull(EventBus.getDefault().getStickyEvent(Events.SunriseAlarm.class));
    }

    @Test
    public void sunriseAlarmWithoutUsableSunDataAtSixPmAimsAtSevenTomorrow() {
        // Two days on at 18:30: the stand-in's next sunrise and sunset, from the real clock, have passed.
        DateTime evening = DateTime.now().plusDays(2).withTime(18, 30, 0, 0);
        // Only Joda's clock moves; System.currentTimeMillis, used for fix and detection times,
        // stays real. Example: at 10:00 today the offset is two days and eight and a half hours.
        DateTimeUtils.setCurrentMillisOffset(evening.getMillis() - System.currentTimeMillis());
        DrivingModeActivity drive = drive(startApp(), true);
        detect(DetectedActivity.IN_VEHICLE, 90);
        moveTo(52.0675, 5.10, 1);
        AlarmManager alarms = (AlarmManager) drive.getSystemService(Context.ALARM_SERVICE);
        await("sunrise alarm", () -> shadowOf(alarms).getScheduledAlarms().size() == 1);

        DateTime alarm = new DateTime(shadowOf(alarms).peekNextScheduledAlarm().triggerAtTime);
        // Expected fallback: the next day at 07:00 local time.
        assertEquals(evening.plusDays(1).toLocalDate(), alarm.toLocalDate());
        assertEquals(7, alarm.getHourOfDay());
        assertEquals(0, alarm.getMinuteOfHour());
    }

    @Test
    public void breakPromptAfterDrivingTimeAndForcedModeLeavesAtOnce() {
        DrivingModeActivity drive = drive(startApp(), true);
        detect(DetectedActivity.IN_VEHICLE, 90);
        moveTo(52.0675, 5.10, 1);
        assertNull(find(drive, TimeForABreakFragment.class));

        // 271 minutes on, the footer reads 272 because the started minute counts as one.
        DateTimeUtils.setCurrentMillisOffset(Duration.ofMinutes(271).toMillis());
        // A second fix, one step later, lets the screen see the new driving time.
        moveTo(52.0676, 5.101, 2);
        assertEquals("272 min", text(drive, R.id.footer_title));
        await(drive, TimeForABreakFragment.class);

        // In forced mode, close finishes the screen at once, with no confirmation dialog.
        drive.findViewById(R.id.close).performClick();
        assertTrue(drive.isFinishing());
    }

    @Test
    public void inVehicleOffersDrivingModeAndLeavingAsksConfirmation() {
        MainActivity main = startApp();
        // Confidence 50 is not enough.
        detect(DetectedActivity.IN_VEHICLE, 50);
        assertNull(find(main, StartDrivingModeConfirmationFragment.class));

        detect(DetectedActivity.IN_VEHICLE, 90);
        Fragment offer = await(main, StartDrivingModeConfirmationFragment.class);
        offer.getView().findViewById(R.id.btn_start_driving_mode).performClick();
        // Robolectric records the started intent without launching it, so the test opens
        // DrivingModeActivity itself with that same intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DrivingModeActivity.class.getName(), next.getComponent().getClassName());

        DrivingModeActivity drive = open(DrivingModeActivity.class, next);
        assertEquals("Driving", text(drive, R.id.tv_driving_status));
        drive.findViewById(R.id.close).performClick();
        Fragment confirm = await(drive, ExitDrivingModeConfirmationFragment.class);
        // While the confirmation is up, the screen stays open until its button is tapped.
        assertFalse(drive.isFinishing());
        confirm.getView().findViewById(R.id.btn_close).performClick();
        assertTrue(drive.isFinishing());
    }

    @Test
    public void shortStopKeepsDrivingLongStopEndsIt() {
        // Not forced, so detections alone decide whether driving goes on or ends.
        DrivingModeActivity drive = drive(startApp(), false);
        detect(DetectedActivity.IN_VEHICLE, 90);
        assertEquals("Driving", text(drive, R.id.tv_driving_status));

        detect(DetectedActivity.STILL, 90);
        // A 4-minute stop counts as short: the next in-vehicle detection resumes the same drive.
        DateTimeUtils.setCurrentMillisOffset(Duration.ofMinutes(4).toMillis());
        detect(DetectedActivity.IN_VEHICLE, 90);
        // The drive goes on from its start: 4 minutes, counted from the started minute.
        assertEquals("5 min", text(drive, R.id.footer_title));
        assertFalse(drive.isFinishing());

        detect(DetectedActivity.STILL, 90);
        // 10 minutes after the stop, a further still detection ends driving mode and finishes the
        // screen.
        DateTimeUtils.setCurrentMillisOffset(Duration.ofMinutes(10).toMillis());
        detect(DetectedActivity.STILL, 90);
        assertTrue(drive.isFinishing());
    }

    @Test
    public void placeWithoutRoadOrPoisShowsDetectingRoadAndEmptiesList() {
        DrivingModeActivity drive = drive(startApp(), true);
        detect(DetectedActivity.IN_VEHICLE, 90);
        moveTo(52.0675, 5.10, 1);
        // The list is filled first so that its emptying after the next fix is a real change.
        await("pois", () -> !titles(drive).isEmpty());
        // Nothing within 50 km: the stand-in answers 204 and knows no road.
        moveTo(48.0, 10.0, 2);
        await("list emptied", () -> titles(drive).isEmpty());
        await("road check", () -> "Detecting road…".equals(text(drive, R.id.tv_driving_status)));
        // The progress view stays shown while the road is still being detected.
        assertEquals(View.VISIBLE, drive.findViewById(R.id.progress).getVisibility());
    }

    // ---------------------------------------------------------------- helpers (SettingsTest too)

    static void prepare() {
        // Starts the backend before any activity asks for a token.
        TestBackend.start();
        // Location permissions are granted up front so MainActivity can request updates without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        players.clear();
        // Every media source reports 1000 ms duration and no preparation delay, so players can
        // prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // The road animation asks for a frame every frame: unpaused, one idle() would never end.
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Stops the screens, which unsubscribes them from EventBus and the location interactor: both
     * outlive the test in this JVM.
     */
    static void closeAll() {
        // Reversed so the newest screen, such as DrivingModeActivity over MainActivity, is torn
        // down first, as a back stack would.
        Collections.reverse(opened);
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        opened.clear();
        // Puts Joda back on the system clock so an offset set by one test does not carry into the
        // next.
        DateTimeUtils.setCurrentMillisSystem();
    }

    /** MainActivity, which starts location and activity updates, once the app has its token. */
    static MainActivity startApp() {
        // The intent is read before opening; a new, non-null one afterwards shows MainActivity
        // requested updates in this test.
        PendingIntent before = ActivityRecognition.ActivityRecognitionApi.getUpdatesIntent();
        MainActivity main = open(MainActivity.class, null);
        // The token arrives asynchronously from the backend, and location and activity updates
        // start only once it is there.
        await("token", () -> TvmApplication.getInstance().getToken() != null);
        PendingIntent updates = ActivityRecognition.ActivityRecognitionApi.getUpdatesIntent();
        assertTrue("activity updates requested", updates != null && updates != before);
        return main;
    }

    static DrivingModeActivity drive(Context context, boolean forced) {
        // forced is carried in the intent; a forced screen closes without asking, as the break
        // test shows.
        return open(DrivingModeActivity.class, DrivingModeActivity.buildIntent(context, forced));
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs the lifecycle through create, start and resume and makes the activity
        // visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        // 50 ms of looper time runs the messages posted while starting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return controller.get();
    }

    /** Plays a detection the way Play services would: through the updates PendingIntent. */
    static void detect(int type, int confidence) {
        PendingIntent updates = ActivityRecognition.ActivityRecognitionApi.getUpdatesIntent();
        // The detection is timestamped with the real wall clock, which a Joda offset does not
        // move.
        Intent result = new ActivityRecognitionResult(new DetectedActivity(type, confidence), System.currentTimeMillis())
                .putInto(new Intent());
        try {
            // A cancelled intent raises CanceledException, turned into an AssertionError so the
            // test fails there.
            updates.send(RuntimeEnvironment.getApplication(), 0, result);
        } catch (PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        // Robolectric only records started services; the one recorded must be the recognition
        // service, which is then built and run by hand.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ActivityRecognitionIntentService.class.getName(), started.getComponent().getClassName());
        Probe probe = new Probe();
        // Unregistered in finally so a timed-out wait does not leave the probe subscribed for
        // later tests.
        EventBus.getDefault().register(probe);
        try {
            // Flags 0 and start id 1, as a first start would deliver.
            Robolectric.buildService(ActivityRecognitionIntentService.class, started).create().startCommand(0, 1);
            // The service posts from its own thread; the app's subscribers, registered earlier,
            // get the event before the probe.
            await("detected activity event", () -> probe.seen);
        } finally {
            EventBus.getDefault().unregister(probe);
        }
    }

    /**
     * Receives DetectedActivityEvent through the public onEventMainThread method this EventBus
     * looks up; seen is volatile because await's loop reads it while the event may be posted from
     * another thread.
     */
    public static class Probe {
        volatile boolean seen;

        public void onEventMainThread(Events.DetectedActivityEvent event) {
            seen = true;
        }
    }

    /** A GPS fix; step spaces the fixes past the location request's 5 s interval. */
    static void moveTo(double lat, double lng, int step) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        here.setTime(System.currentTimeMillis());
        // Elapsed time is step times 10 s in nanoseconds: step 1 is 10 s and step 2 is 20 s, so
        // successive steps are 10 s apart.
        here.setElapsedRealtimeNanos(step * 10_000_000_000L);
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).simulateLocation(here);
        // 20 ms of looper time delivers the fix to its listeners.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * Like TestBackend.waitFor, but frame by frame: with the choreographer paused, a pending
     * layout holds back the main looper's messages until a frame runs.
     */
    static void await(String what, BooleanSupplier condition) {
        // Deadline on the wall clock, 10 s; a condition already true returns without idling.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("Timed out waiting for " + what);
            }
            // Advancing the looper 20 ms runs frames and delayed posts; the sleep gives background
            // threads, such as network calls, real time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and polling goes on until the condition holds or
                // the deadline passes.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The dialog once shown, i.e. attached to its window: only then can it be tapped. */
    static Fragment await(FragmentActivity activity, Class<?> type) {
        // find is called again each time because the fragment or its view can change between
        // polls.
        await(type.getSimpleName(), () -> find(activity, type) != null && find(activity, type).getView() != null
                && find(activity, type).getView().isAttachedToWindow());
        return find(activity, type);
    }

    static Fragment find(FragmentActivity activity, Class<?> type) {
        // Returns the first fragment of that type, or null when none is attached.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View view, int id) {
        // Throws if the id is missing from the view or is not a TextView.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The titles the list shows, each bound into a row as the list would bind it. */
    static List<String> titles(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_items);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> titles = new ArrayList<>();
        // Position 0 is skipped, so index i of the result is adapter position i + 1; row adds the
        // 1 back.
        for (int position = 1; position < adapter.getItemCount(); position++) {
            // Fresh holders are bound off-screen, so items that are not laid out are read too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            titles.add(((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    /** The laid-out row that shows the title. */
    private static View row(Activity activity, String title) {
        RecyclerView list = activity.findViewById(R.id.rv_items);
        // A missing title gives indexOf -1 and position 0, whose row never shows that title, so
        // the wait below times out.
        int position = titles(activity).indexOf(title) + 1;
        // Scrolling lays the row out; the wait then steps frames until its holder exists and shows
        // the title.
        list.scrollToPosition(position);
        await("row " + title, () -> list.findViewHolderForAdapterPosition(position) != null
                && title.equals(text(list.findViewHolderForAdapterPosition(position).itemView, R.id.tv_title)));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The stand-in's own answer, to compare the screen with. */
    private static JsonObject post(String path, String json) throws Exception {
        // Host from the tvm.host property, with the app's own token, so the request matches what
        // the app is allowed to fetch.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("tvm.host") + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "Bearer " + TvmApplication.getInstance().getToken());
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // The body is parsed as one JSON object, read as UTF-8.
        return new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
