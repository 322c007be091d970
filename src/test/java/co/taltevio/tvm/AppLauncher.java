/*
 * Walks the app screen by screen inside Robolectric. Each activity is built from a queued intent,
 * given time on the main looper, handed a GPS fix, logged and drawn to a PNG, then tapped through
 * its known buttons. Every explicit intent a screen starts for a class not yet reached joins the
 * queue. The walk is therefore breadth-first and ends when the queue empties or after MAX_SCREENS
 * screens. The nested shadow makes native reveal animators finish once the looper passes their end
 * time, and settle's idling is what advances that time.
 */
package co.taltevio.tvm;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.animation.RenderNodeAnimator;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.taltevio.tvm.activities.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowNativeRenderNodeAnimator;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The start command (README): starts the backend stand-in, launches the app from its launcher
 * activity, follows the screens it opens (paging through the onboarding to its start button and
 * tapping the terms' accept button on the way), and for each screen prints its visible texts and saves a screenshot under
 * target/screens. Not part of the test run: `mvn -B test -Dtest=AppLauncher`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = AppLauncher.EndingRenderNodeAnimator.class)
public class AppLauncher {

    /**
     * Caps the walk even if the app keeps starting new screens; returning to screens already seen
     * is stopped by the reached set instead.
     */
    private static final int MAX_SCREENS = 8;

    @Test
    public void launch() throws IOException {
        TestBackend.start();
        allowLocation();
        File out = new File("target/screens");
        out.mkdirs();

        Set<String> reached = new HashSet<>();
        // Seeded with the first screen so that a later intent back to it is not queued again.
        reached.add(SplashActivity.class.getName());
        Deque<Intent> pending = new ArrayDeque<>();
        pending.add(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        for (int screen = 1; screen <= MAX_SCREENS && !pending.isEmpty(); screen++) {
            Intent intent = pending.poll();
            // setup() runs create, start and resume; visible() attaches the window so views can
            // report as shown and get a size for the screenshot.
            Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().visible().get();
            // The first settle lets the screen load and start listening for location; only then is
            // the fix delivered, and the second settle lets what it triggers complete.
            settle();
            fixInUtrecht();
            settle();
            // Zero-padded so the files sort in visit order, e.g. the third screen, a MainActivity,
            // becomes 03-MainActivity.
            String name = String.format("%02d-%s", screen, activity.getClass().getSimpleName());
            System.out.println("== " + name);
            View root = activity.getWindow().getDecorView();
            printTexts(root);
            saveScreenshot(root, new File(out, name + ".png"));

            // At most four forward taps, stopping as soon as the arrow is gone or hidden; each tap
            // gets a settle so the page change completes before the next check.
            for (int page = 0; page < 4 && activity.findViewById(R.id.right_arrow) != null
                    && activity.findViewById(R.id.right_arrow).isShown(); page++) {
                clickIfShown(activity, R.id.right_arrow);
                settle();
            }
            // Either button is tapped only if this screen shows it; on any other screen these
            // calls do nothing.
            clickIfShown(activity, R.id.start_app);
            // This button's id comes from the R class of another package, so it is named in full.
            clickIfShown(activity, com.tamtam.trucker.R.id.btnAccept);
            settle();
            Intent next;
            // Drains every intent started so far, not just the first, so none is left over to be
            // read as a later screen's.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                // Only the app's own screens, each once: implicit intents leave the app.
                if (next.getComponent() != null && reached.add(next.getComponent().getClassName())) {
                    pending.add(next);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Reached only with intents that carry a component: the first one and those admitted
            // by the filter in the queue loop.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // Rethrown unchecked, so a component naming a missing class stops the run at once.
            throw new IllegalStateException(e);
        }
    }

    private static void allowLocation() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Turns the system location setting on, alongside the granted permissions above and the
        // enabled GPS provider below.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * A GPS fix in Utrecht, as the device reports it to the screens listening now.
     */
    private static void fixInUtrecht() {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(52.0907);
        location.setLongitude(5.1214);
        // Stamped with both current clocks, wall time and Robolectric's elapsed realtime, so the
        // fix carries the present moment.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager()).simulateLocation(location);
    }

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Runs the main looper, with real pauses for the stand-in's answers, until the screen has had
     * time to load.
     */
    private static void settle() {
        // Twelve rounds give 12 × 500 ms = 6 s of looper time and about 1.2 s of real waiting; the
        // real sleeps leave room for backend replies that arrive outside the paused looper.
        for (int i = 0; i < 12; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and carries on; later sleeps then return at once, so
                // the remaining rounds only idle the looper.
                Thread.currentThread().interrupt();
            }
        }
    }

    private static void clickIfShown(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Absent or hidden views are skipped, since performClick would fire regardless of
        // visibility.
        if (view != null && view.isShown()) {
            view.performClick();
        }
    }

    private static void printTexts(View view) {
        // A hidden view hides its whole subtree, so returning here keeps off-screen texts out of
        // the log.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Line breaks become spaces so each text is one indented log line; empty texts were
            // filtered out by the check above.
            System.out.println("  " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    /**
     * The native RenderNodeAnimator, ended on the main looper once its delay and duration have
     * passed, as a phone's render thread ends it. Under Robolectric no render thread runs it, so a
     * circular reveal (MainActivity's cover) would stay at its first frame.
     */
    @Implements(value = RenderNodeAnimator.class, minSdk = Build.VERSION_CODES.R, isInAndroidSdk = false,
            callNativeMethodsByDefault = true)
    public static class EndingRenderNodeAnimator extends ShadowNativeRenderNodeAnimator {

        /**
         * The RenderNodeAnimator this shadow instance belongs to, injected by Robolectric.
         */
        @RealObject
        private RenderNodeAnimator realObject;

        @Implementation
        protected void doStart() {
            // Runs the real doStart; the @Direct method bypasses this shadow, so calling it here
            // does not recurse.
            reflector(Animation.class, realObject).doStart();
            // The end is posted on the main looper at start delay plus duration, e.g. 0 + 300 ms
            // runs after 300 ms of idling.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // Skips animators that have already ended or been cancelled in the meantime, so
                // onFinished is not called on them.
                if (realObject.isRunning()) {
                    reflector(Animation.class, realObject).onFinished();
                }
            }, realObject.getStartDelay() + realObject.getDuration());
        }
    }

    @ForType(RenderNodeAnimator.class)
    interface Animation {
        /**
         * Calls RenderNodeAnimator's own doStart rather than the shadowed one.
         */
        @Direct
        void doStart();

        /**
         * Reaches the animator's finish callback through the reflector.
         */
        void onFinished();
    }

    private static void saveScreenshot(View root, File file) throws IOException {
        // createBitmap rejects a zero width or height, so a root that is not laid out still yields
        // a 1 × 1 image; the 360 × 640 dp xhdpi qualifiers make the screen 720 × 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
