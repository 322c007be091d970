/*
 * Drives the SOS screen and the damage report flow under Robolectric, with a freshly started test
 * backend before each test. The SOS tests grant or withhold the call permission. They then step
 * the main looper one simulated second at a time through second(), reading the countdown text and
 * the queue of started activities. cancelHitsSince snapshots the analytics tracker's hit list and
 * later counts only the cancel events added since. The damage tests follow the intro button into
 * the form, check the URL its WebView loaded and confirm that leaving the form needs a dialog
 * confirmation.
 */
package co.taltevio.tvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import co.taltevio.tvm.activities.EmergencyActivity;
import co.taltevio.tvm.activities.FragmentWrapperActivity;
import co.taltevio.tvm.activities.ReportDamageActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import co.taltevio.tvm.helpers.GoogleAnalyticsHelper;

import java.time.Duration;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The SOS call and the damage report form.
 */
@RunWith(RobolectricTestRunner.class)
public class EmergencyTest {

    @Before
    public void backend() {
        // Runs before each test, so each test begins with a backend started anew.
        TestBackend.start();
    }

    @Test
    public void sosCountsDownThenCalls() {
        // Granting CALL_PHONE before the activity is built lets the countdown run. Without it,
        // setup requests the permission instead, as deniedCallPermissionClosesWithoutCalling
        // shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        EmergencyActivity sos = open(EmergencyActivity.class, null);
        // The text reads 3 right after setup, and each second() lowers it by one.
        assertEquals("3", countdown(sos));
        second();
        assertEquals("2", countdown(sos));
        second();
        assertEquals("1", countdown(sos));
        // At 1 nothing has been started yet. The call goes out only on the third tick, 3 seconds
        // after setup.
        assertNull(shadowOf(sos).getNextStartedActivity());
        second();

        // The third tick starts an ACTION_CALL intent and finishes the screen.
        Intent call = shadowOf(sos).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0100000000", call.getDataString());
        assertTrue(sos.isFinishing());
    }

    @Test
    public void cancelStopsTheCountdown() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        EmergencyActivity sos = open(EmergencyActivity.class, null);
        second();
        // Cancels after one tick, while the text reads 2.
        sos.findViewById(R.id.cancel_call).performClick();
        assertTrue(sos.isFinishing());
        // Five more seconds would cover every remaining tick. Because no call intent appears and
        // the text stays at 2, cancelling must stop the timer itself, not just close the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(sos).getNextStartedActivity());
        assertEquals("2", countdown(sos));
    }

    @Test
    public void cancelIsLoggedOnceAndAPlacedCallNever() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Snapshot of the hits sent so far; cancelHitsSince counts only hits that are not in this
        // list.
        List<Map<String, String>> before = GoogleAnalyticsHelper.getInstance().getDefaultTracker().getSentHits();
        ActivityController<EmergencyActivity> cancelled = Robolectric.buildActivity(EmergencyActivity.class).setup();
        second();
        cancelled.get().findViewById(R.id.cancel_call).performClick();
        // Pausing and stopping after the cancel must not log a second cancel hit, so exactly one
        // is expected.
        cancelled.pause().stop();
        assertEquals(1, cancelHitsSince(before));

        before = GoogleAnalyticsHelper.getInstance().getDefaultTracker().getSentHits();
        ActivityController<EmergencyActivity> called = Robolectric.buildActivity(EmergencyActivity.class).setup();
        // Three seconds let the countdown reach its call, which finishes the activity. Stopping it
        // afterwards must add no cancel hit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(called.get().isFinishing());
        called.pause().stop();
        assertEquals(0, cancelHitsSince(before));
    }

    @Test
    public void deniedCallPermissionClosesWithoutCalling() {
        // No permission is granted here, so setup asks for CALL_PHONE.
        EmergencyActivity sos = open(EmergencyActivity.class, null);
        String[] asked = shadowOf(sos).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CALL_PHONE, asked[0]);
        // Drains the permission screen's intent from the queue, so the final assertNull sees only
        // what follows the denial.
        shadowOf(sos).getNextStartedActivity(); // the system's permission screen
        // Reports a denial for request code 0.
        sos.onRequestPermissionsResult(0, asked, new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(sos.isFinishing());
        // Even after five seconds, no call intent is queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(sos).getNextStartedActivity());
    }

    @Test
    public void reportDamageIntroOpensTheFormAtItsUrl() {
        FragmentWrapperActivity intro = open(FragmentWrapperActivity.class, FragmentWrapperActivity.buildIntent(
                RuntimeEnvironment.getApplication(), FragmentWrapperActivity.FragmentType.REPORT_DAMAGE));
        intro.findViewById(R.id.report_damage_btn_open_form).performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(ReportDamageActivity.class.getName(), next.getComponent().getClassName());

        ReportDamageActivity form = open(ReportDamageActivity.class, next);
        WebView web = form.findViewById(R.id.webview);
        // The WebView must have loaded exactly the URL held in the damage_report_url string
        // resource.
        assertEquals(form.getString(R.string.damage_report_url), shadowOf(web).getLastLoadedUrl());

        // Leaving asks first, since the form would be lost.
        form.onBackPressed();
        assertFalse(form.isFinishing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Only the dialog's positive button finishes the form.
        assertTrue(form.isFinishing());
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Builds the activity and runs it through setup before returning the instance.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void second() {
        // Advances the main looper's clock by one second and runs everything posted within it,
        // such as one countdown tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** SOS cancel events among the hits sent since before was taken. */
    private static int cancelHitsSince(List<Map<String, String>> before) {
        // Identity-based set: a new hit whose contents equal an old hit is still counted as new.
        Set<Map<String, String>> old = Collections.newSetFromMap(new IdentityHashMap<>());
        old.addAll(before);
        int count = 0;
        for (Map<String, String> hit : GoogleAnalyticsHelper.getInstance().getDefaultTracker().getSentHits()) {
            // Counts only hits absent from the snapshot whose event category is emergency and
            // whose action is cancel.
            if (!old.contains(hit) && "emergency".equals(hit.get("&ec")) && "cancel".equals(hit.get("&ea"))) {
                count++;
            }
        }
        return count;
    }

    private static String countdown(Activity sos) {
        // Reads the countdown TextView as a string, for example "3" right after setup.
        return ((TextView) sos.findViewById(R.id.countdown)).getText().toString();
    }
}
