/*
 * Tests app start under Robolectric against TestBackend: the splash screen's onboarding pager and
 * hand-off to MainActivity, user creation and the token fetch, loading facilities with one retry,
 * the what's new screen, and the install referrer broadcast. Every test starts the backend in
 * setUp and then moves looper time by hand with idleFor, because the splash delays and the retry
 * are posted on the main looper. Preference state (onboarding done, what's new seen, stored user)
 * is read through PreferenceHelper and the default shared preferences. One test puts a local HTTP
 * proxy in front of the backend by swapping the tvm.host system property, and restores the
 * property afterwards.
 */
package co.taltevio.tvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import co.taltevio.tvm.activities.FragmentWrapperActivity;
import co.taltevio.tvm.activities.MainActivity;
import co.taltevio.tvm.activities.SplashActivity;
import co.taltevio.tvm.fragments.DashboardMapFragment;
import co.taltevio.tvm.helpers.PreferenceHelper;
import co.taltevio.tvm.models.User;

import com.google.ads.conversiontracking.InstallReceiver;
import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Start (onboarding, app token, facilities), what's new and the install referrer.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The Robolectric application, used for preferences, colours and the broadcast.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void backend() {
        // Started before each test; the app reaches it through the tvm.host property, which the
        // proxy test redirects.
        TestBackend.start();
    }

    @Test
    public void firstRunShowsOnboardingAndLaterRunsGoStraightToMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewPager pager = splash.findViewById(R.id.view_pager);
        // After two seconds the pager has moved from page 0 to page 1 on its own, and no activity
        // has been started.
        idleFor(2000);
        assertEquals(1, pager.getCurrentItem());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Three arrow taps, each followed by a second for the page change, take page 1 to page 4.
        for (int i = 0; i < 3; i++) {
            splash.findViewById(R.id.right_arrow).performClick();
            idleFor(1000);
        }
        assertEquals(4, pager.getCurrentItem());
        // The tabs stand for the pages after the first: the second tab opens page 2.
        ViewGroup tabs = splash.findViewById(R.id.indicator);
        // Tab index plus one gives the page: tab 1 opens page 2 and tab 3 opens page 4.
        tabs.getChildAt(1).performClick();
        idleFor(1000);
        assertEquals(2, pager.getCurrentItem());
        tabs.getChildAt(3).performClick();
        idleFor(1000);
        assertEquals(4, pager.getCurrentItem());
        splash.findViewById(R.id.start_app).performClick();
        assertStarted(MainActivity.class, shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
        // Finishing onboarding is stored, so the next splash skips the pager.
        assertTrue(PreferenceHelper.getInstance().isUserFinishedOnboarding());

        // Second run: after the same two seconds the splash goes straight to MainActivity and
        // finishes.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleFor(2000);
        Intent main = shadowOf(again).getNextStartedActivity();
        assertStarted(MainActivity.class, main);
        // The end of onboarding counts as having seen what's new.
        assertFalse(main.hasExtra(MainActivity.SHOW_WHATS_NEW_SCREEN));
        assertTrue(again.isFinishing());
    }

    @Test
    public void firstStartMakesAUserGetsATokenLoadsFacilitiesAndTellsTheTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The token arrives on a background request, so it is polled instead of reached by idling.
        TestBackend.waitFor("token", () -> TvmApplication.getInstance().getToken() != null);
        // The new user's id is the device UUID; the stand-in only issues a token for its right secret.
        User user = new Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(app)
                .getString("prefs_user", null), User.class);
        assertEquals(PreferenceHelper.getInstance().getDeviceUUID(), user.getClientId());

        GridView facilities = main.findViewById(R.id.facilities_list);
        // The grid counts as loaded once its adapter holds all eight facilities the backend
        // returns.
        TestBackend.waitFor("facilities", () -> facilities.getAdapter() != null && facilities.getAdapter().getCount() == 8);
        // Told of the token, the map tab loads the POIs around its default place.
        GoogleMap map = ((MapView) tab(main, DashboardMapFragment.class).getView().findViewById(R.id.map)).getMap();
        TestBackend.waitFor("markers on the map tab", () -> !map.getMarkers().isEmpty());
    }

    @Test
    public void storedUserIsReused() throws Exception {
        // A user saved beforehand with its own client id and a generated secret.
        User stored = new User();
        stored.setClientId("stored-client");
        stored.generateClientSecret();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("prefs_user", new Gson().toJson(stored)).commit();

        Robolectric.buildActivity(MainActivity.class).setup();
        TestBackend.waitFor("token", () -> TvmApplication.getInstance().getToken() != null);
        // The device UUID stays null because no new user was made; the stored user is used for the
        // token and kept in preferences.
        assertNull(PreferenceHelper.getInstance().getDeviceUUID());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getString("prefs_user", "")
                .contains("stored-client"));
    }

    @Test
    public void failedFacilitiesLoadIsRetried() throws Exception {
        // Counts the facilities requests the proxy sees; the first one is answered with 503.
        AtomicInteger facilityCalls = new AtomicInteger();
        String host = System.getProperty("tvm.host");
        HttpServer proxy = failFirstFacilitiesCall(host, facilityCalls);
        // Port 0 let the system pick a free port; the app is pointed at the proxy, and the real
        // host is restored in finally.
        System.setProperty("tvm.host", "http://127.0.0.1:" + proxy.getAddress().getPort());
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            GridView facilities = main.findViewById(R.id.facilities_list);
            TestBackend.waitFor("first facilities call", () -> facilityCalls.get() == 1);
            // After the failed first call the grid has no items.
            assertTrue(facilities.getAdapter() == null || facilities.getAdapter().isEmpty());
            // The retry waits 5 s on the main looper's clock.
            for (long end = System.currentTimeMillis() + 10000; facilityCalls.get() < 2 && System.currentTimeMillis() < end; ) {
                idleFor(1000);
                Thread.sleep(20);
            }
            TestBackend.waitFor("retried facilities", () -> facilities.getAdapter() != null && facilities.getAdapter().getCount() == 8);
            // Exactly two calls: one retry was enough.
            assertEquals(2, facilityCalls.get());
        } finally {
            System.setProperty("tvm.host", host);
            proxy.stop(0);
        }
    }

    @Test
    public void whatsNewShownOnceWhenAskedFor() {
        // Onboarding is done but what's new is unseen, so the splash asks MainActivity to show it.
        PreferenceHelper.getInstance().setUserFinishedOnboarding();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleFor(2000);
        Intent mainIntent = shadowOf(splash).getNextStartedActivity();
        assertTrue(mainIntent.getBooleanExtra(MainActivity.SHOW_WHATS_NEW_SCREEN, false));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        Intent whatsNew = null;
        // Drains every started intent and keeps the last one carrying fragment_tag, which is the
        // what's new launch.
        for (Intent intent; (intent = shadowOf(main).getNextStartedActivity()) != null; ) {
            whatsNew = intent.hasExtra("fragment_tag") ? intent : whatsNew;
        }
        assertEquals(FragmentWrapperActivity.FragmentType.WHATS_NEW, whatsNew.getSerializableExtra("fragment_tag"));
        ActivityController<FragmentWrapperActivity> controller = Robolectric.buildActivity(FragmentWrapperActivity.class, whatsNew).setup();
        assertEquals("What's new", ((TextView) controller.get().findViewById(R.id.customToolbarTitle)).getText().toString());
        // Turned, the screen keeps its blue toolbar.
        controller.recreate();
        Toolbar toolbar = controller.get().findViewById(R.id.toolbarTop);
        assertEquals(ContextCompat.getColor(app, R.color.primary_background), ((ColorDrawable) toolbar.getBackground()).getColor());
        // Opening the screen marks it as seen.
        assertTrue(PreferenceHelper.getInstance().hasUserSeenWhatsNewScreen());

        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleFor(2000);
        // A third start no longer asks for what's new.
        assertFalse(shadowOf(again).getNextStartedActivity().hasExtra(MainActivity.SHOW_WHATS_NEW_SCREEN));
    }

    @Test
    public void installReferrerIsHandedToBothTrackers() {
        // nanoTime makes the referrer unique, so a value left over from an earlier test cannot
        // satisfy the static getLastReferrer checks.
        String referrer = "utm_source=test&utm_campaign=" + System.nanoTime();
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", referrer));
        // Delivers the broadcast to the registered receivers.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(referrer, InstallReceiver.getLastReferrer());
        assertEquals(referrer, CampaignTrackingReceiver.getLastReferrer());
    }

    private static void idleFor(long millis) {
        // Advances the main looper's clock and runs the tasks due by then; no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void assertStarted(Class<?> activity, Intent intent) {
        // Compares only the class name of the intent's component.
        assertEquals(activity.getName(), intent.getComponent().getClassName());
    }

    private static Fragment tab(MainActivity main, Class<?> type) {
        // Returns the first fragment of the given type and fails the test if there is none.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * A pass-through to the stand-in that answers the first facilities call with 503.
     */
    private static HttpServer failFirstFacilitiesCall(String target, AtomicInteger calls) throws IOException {
        // Bound to loopback on a free port, with the default backlog.
        HttpServer proxy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        proxy.createContext("/", exchange -> {
            byte[] body = readAll(exchange.getRequestBody());
            int status = 503;
            byte[] answer = new byte[0];
            // Other paths are forwarded without counting; the first facilities call makes calls 1,
            // which is not above 1, so it keeps 503 and an empty body, and the second makes it 2
            // and is forwarded.
            if (!exchange.getRequestURI().getPath().equals("/v5/facilities") || calls.incrementAndGet() > 1) {
                HttpURLConnection forward = (HttpURLConnection) new URL(target + exchange.getRequestURI()).openConnection();
                forward.setRequestMethod(exchange.getRequestMethod());
                // Only the first value of each request header is copied.
                exchange.getRequestHeaders().forEach((name, values) -> forward.setRequestProperty(name, values.get(0)));
                // Only requests that carried a body get one forwarded.
                if (body.length > 0) {
                    forward.setDoOutput(true);
                    forward.getOutputStream().write(body);
                }
                status = forward.getResponseCode();
                // Error statuses from the backend are read from the error stream, since
                // getInputStream throws for them.
                answer = readAll(status < 400 ? forward.getInputStream() : forward.getErrorStream());
            }
            // A length of -1 tells HttpServer there is no body; otherwise the exact length is
            // sent.
            exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        proxy.start();
        return proxy;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Reads until read returns -1 at end of stream; with a non-empty buffer, read never
        // returns 0.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
