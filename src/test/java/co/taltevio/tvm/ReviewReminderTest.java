/*
 * Checks the review reminder: when the drive screen sees driving followed by standing still at a
 * parking, it schedules an alarm. If the app is active when the alarm fires, ReviewActivity opens;
 * if its screens are stopped, a notification is posted that leads through MainActivity to
 * ReviewIntroActivity. Location fixes go in through Robolectric's LocationManager shadow. Activity
 * detections go in by sending the app's updates intent and running
 * ActivityRecognitionIntentService by hand. The fields hold the application and the two screen
 * controllers from startDriveScreen(), which every test calls first. reviewAlarm() finds the alarm
 * among those the AlarmManager shadow holds, and until() polls the main looper.
 */
package co.taltevio.tvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import co.taltevio.tvm.activities.DrivingModeActivity;
import co.taltevio.tvm.activities.MainActivity;
import co.taltevio.tvm.feature.review.activities.ReviewActivity;
import co.taltevio.tvm.feature.review.activities.ReviewIntroActivity;
import co.taltevio.tvm.models.Poi;
import co.taltevio.tvm.receivers.AlarmReceiver;
import co.taltevio.tvm.services.ActivityRecognitionIntentService;

import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class ReviewReminderTest {

    private Application app;
    /**
     * Both controllers are kept so a test can pause and stop them, which makes the app count as
     * away when the alarm fires.
     */
    private ActivityController<MainActivity> main;
    private ActivityController<DrivingModeActivity> driving;

    @Before
    public void backend() throws Exception {
        TestBackend.start();
        // EventBus's default instance outlives each test's app: drop the earlier tests' subscribers.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Clearing the static field makes the next EventBus.getDefault() call build a fresh bus.
        bus.set(null, null);
        app = RuntimeEnvironment.getApplication();
        // Location permissions and an enabled GPS provider are set up front, so the app's location
        // requests can receive the simulated fixes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private void moveTo(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // Both the wall-clock time and the elapsed-realtime stamp are set to now, so the fix
        // counts as current.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // Past the app's 5 s update interval, so the next fix is not dropped as too fast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }

    /** Plays one activity detection: sends the updates intent the app asked for, runs the service it starts. */
    private void detect(int type) throws Exception {
        // Confidence 90 for the given type; putInto stores the result in the extras that
        // ActivityRecognitionResult reads back.
        Intent result = new ActivityRecognitionResult(new DetectedActivity(type, 90), System.currentTimeMillis()).putInto(new Intent());
        ActivityRecognition.ActivityRecognitionApi.getUpdatesIntent().send(app, 0, result);
        // Robolectric only records service starts, so the service is built from the recorded
        // intent and its handler is called directly.
        Robolectric.buildIntentService(ActivityRecognitionIntentService.class, shadowOf(app).getNextStartedService()).create().handleIntent();
        // Idling runs whatever the service posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next started screen of this type (screens of other types before it are passed over), or null. */
    private Intent started(Class<?> type) {
        // The queue is consumed: intents of other types that are skipped here are gone for later
        // calls.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (type.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /** The review alarm scheduled so far, or null. */
    private ScheduledAlarm reviewAlarm() {
        for (ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            // The alarm is matched by its PendingIntent's saved intent, which must target
            // AlarmReceiver with the REVIEW source, so other alarms the app sets are ignored.
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (AlarmReceiver.class.getName().equals(intent.getComponent().getClassName())
                    && "REVIEW".equals(intent.getStringExtra("EXTRA_SOURCE"))) {
                return alarm;
            }
        }
        return null;
    }

    /** Starts the app, then the drive screen (not forced on). */
    private void startDriveScreen() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        TestBackend.waitFor("app token", () -> TvmApplication.getInstance().getToken() != null);
        // The drive screen's road animation redraws every frame: unpaused, idling would never end.
        ShadowChoreographer.setPaused(true);
        // The drive screen is built only after the choreographer is paused, and false means it is
        // not forced on.
        driving = Robolectric.buildActivity(DrivingModeActivity.class, DrivingModeActivity.buildIntent(app, false)).setup();
    }

    /** Drives to the place and stops there. */
    private void driveAndStopAt(double lat, double lng) throws Exception {
        startDriveScreen();
        // Order matters: the fix is in place before the detections, and IN_VEHICLE comes before
        // STILL so the stillness counts as a stop after driving.
        moveTo(lat, lng);
        detect(DetectedActivity.IN_VEHICLE);
        detect(DetectedActivity.STILL);
    }

    /**
     * Runs the main looper, moving its clock on, until the condition holds: broadcasts and some
     * answers are only handed on as the clock moves.
     */
    private static void until(String what, BooleanSupplier condition) {
        boolean held = condition.getAsBoolean();
        // At most 200 rounds of 100 ms looper time plus 20 ms real sleep, so the wait gives up
        // after about 20 s of simulated time and 4 s of wall time.
        for (int i = 0; i < 200 && !held; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of swallowing it.
                Thread.currentThread().interrupt();
            }
            held = condition.getAsBoolean();
        }
        assertTrue("timed out waiting for " + what, held);
    }

    private ScheduledAlarm awaitReviewAlarm() {
        until("review alarm", () -> reviewAlarm() != null);
        // Queried again because the condition lambda can only report that an alarm exists, not
        // return it.
        return reviewAlarm();
    }

    @Test
    public void stopAtParkingSetsAlarmThatOpensReviewWhileAppIsActive() throws Exception {
        long before = System.currentTimeMillis();
        driveAndStopAt(52.1722, 4.9912);
        ScheduledAlarm alarm = awaitReviewAlarm();
        // The alarm is set 600,000 ms (10 minutes) after the stop, so its trigger time must lie
        // between test start plus 600 s and now plus 600 s.
        assertTrue(alarm.triggerAtTime >= before + 600_000 && alarm.triggerAtTime <= System.currentTimeMillis() + 600_000);

        // Cleared so started() sees only what firing the alarm starts.
        shadowOf(app).clearNextStartedActivities();
        alarm.operation.send();
        Intent[] started = new Intent[1];
        until("review opened", () -> (started[0] = started(ReviewActivity.class)) != null);
        // The started intent is built into a real screen to check that it carries the POI and
        // loads the first question.
        ReviewActivity review = Robolectric.buildActivity(ReviewActivity.class, started[0]).setup().get();
        assertEquals("Verzorgingsplaats Breukelen-Oost", ReviewTest.text(review, R.id.poi_name));
        assertEquals("Were the facilities clean?", ReviewTest.text(review, R.id.question));
    }

    @Test
    public void alarmWhileAppIsAwayNotifiesAndNotificationLeadsToReview() throws Exception {
        driveAndStopAt(52.1722, 4.9912);
        ScheduledAlarm alarm = awaitReviewAlarm();
        // Stopping both screens makes the app count as away when the alarm is sent.
        driving.pause().stop();
        main.pause().stop();
        shadowOf(app).clearNextStartedActivities();

        alarm.operation.send();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The reminder is posted with notification id 1.
        until("notification", () -> shadowOf(notifications).getNotification(1) != null);
        // While the app is away, the alarm starts no screen.
        assertNull(shadowOf(app).getNextStartedActivity());
        Notification notification = shadowOf(notifications).getNotification(1);
        assertEquals("How was the parking you just left? Tap to rate it.", shadowOf(notification).getContentText().toString());

        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        // The notification's content intent opens MainActivity, which must pass the user on to the
        // review intro.
        Robolectric.buildActivity(MainActivity.class, open).setup();
        Intent[] opened = new Intent[1];
        until("intro opened", () -> (opened[0] = started(ReviewIntroActivity.class)) != null);
        ReviewIntroActivity intro = Robolectric.buildActivity(ReviewIntroActivity.class, opened[0]).setup().get();
        assertEquals("Verzorgingsplaats Breukelen-Oost", ReviewTest.text(intro, R.id.poi_name));
        ReviewTest.click(intro.findViewById(R.id.share));
        // The share tap starts the review for a result, for the same POI, and finishes the intro.
        Intent review = shadowOf(intro).getNextStartedActivityForResult().intent;
        assertEquals("poi-102", ((Poi) review.getParcelableExtra("EXTRA_POI")).getUid());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void noAlarmAwayFromParkingsOrWithoutDriving() throws Exception {
        startDriveScreen();
        moveTo(52.1722, 4.9912);
        // Standing still and walking without an earlier IN_VEHICLE detection must not schedule the
        // alarm.
        detect(DetectedActivity.STILL);
        detect(DetectedActivity.ON_FOOT);
        ReviewTest.settle();
        // The two settle() calls give about two seconds of looper and real time for any late
        // scheduling before the absence is asserted.
        ReviewTest.settle();
        assertNull("standing still without driving asks nothing", reviewAlarm());

        // A stop after driving at a place with no parking nearby must not schedule the alarm
        // either.
        moveTo(52.30, 5.10);
        detect(DetectedActivity.IN_VEHICLE);
        detect(DetectedActivity.STILL);
        ReviewTest.settle();
        ReviewTest.settle();
        assertNull("no parking within reach of the stop", reviewAlarm());
    }
}
