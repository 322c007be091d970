/*
 * Tests the main screen's tab pager and navigation drawer, and the About screen's onboarding
 * replay, checking started intents and the analytics hits the app sends. Robolectric draws no
 * frames, so openDrawer and choose call settle to step the drawer's slide before reading results.
 * choose taps the drawer item whose name resource matches and returns the next started intent.
 * lastHit scans the tracker's sent hits from newest to oldest for a given hit type. Each test
 * starts with a freshly started backend.
 */
package co.taltevio.tvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.ListView;

import co.taltevio.tvm.activities.DrivingModeActivity;
import co.taltevio.tvm.activities.EmergencyActivity;
import co.taltevio.tvm.activities.FragmentWrapperActivity;
import co.taltevio.tvm.activities.MainActivity;
import co.taltevio.tvm.activities.SettingsActivity;
import co.taltevio.tvm.activities.SplashActivity;
import co.taltevio.tvm.feature.profile.MyProfileActivity;
import co.taltevio.tvm.helpers.GoogleAnalyticsHelper;
import co.taltevio.tvm.helpers.PreferenceHelper;
import co.taltevio.tvm.models.NavigationDrawerItem;
import co.taltevio.tvm.ui.login.LoginActivity;

import com.facebook.AccessToken;

import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Main screen tabs and drawer, onboarding replayed from About, analytics hits.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * Application context, used to build the About intent.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void backend() {
        TestBackend.start();
    }

    @Test
    public void tabsSwitchAndSendTheirScreenViews() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // The pager starts on the middle tab, index 1.
        assertEquals(1, pager.getCurrentItem());

        tabs.getTabAt(0).select();
        // Tab selection posts its work; idling runs it before the pager and the hits are checked.
        idle();
        assertEquals(0, pager.getCurrentItem());
        // Selecting tab 0 sends a screenview hit whose &cd is the map screen's name.
        assertEquals("Dashboard Map", lastHit("screenview").get("&cd"));

        tabs.getTabAt(2).select();
        idle();
        assertEquals(2, pager.getCurrentItem());
        // The driving-mode button on tab 2 starts DrivingModeActivity.
        main.findViewById(R.id.btn_start_driving_mode).performClick();
        assertStarted(DrivingModeActivity.class, shadowOf(main).getNextStartedActivity());

        tabs.getTabAt(1).select();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Dashboard List", lastHit("screenview").get("&cd"));
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Pulls started intents until none remain, so each choose() reads only the intent its own
        // tap started.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops the start-up intents (terms, location permission)
        }
        Intent drive = choose(main, R.string.menu_drive);
        assertStarted(DrivingModeActivity.class, drive);
        // The drawer's drive entry flags its start as forced through this extra.
        assertTrue(drive.getBooleanExtra("EXTRA_FORCED_START_DRIVING_MODE", false));
        // With no Facebook token set yet, My profile leads to login.
        assertStarted(LoginActivity.class, choose(main, R.string.my_profile));
        // Favourites, damage report and About all open FragmentWrapperActivity and are told apart
        // only by the fragment_tag extra.
        assertEquals(FragmentWrapperActivity.FragmentType.FAVOURITES,
                choose(main, R.string.drawer_favorites).getSerializableExtra("fragment_tag"));
        assertEquals(FragmentWrapperActivity.FragmentType.REPORT_DAMAGE,
                choose(main, R.string.drawer_report_damage).getSerializableExtra("fragment_tag"));
        assertEquals(FragmentWrapperActivity.FragmentType.ABOUT,
                choose(main, R.string.drawer_about_the_app).getSerializableExtra("fragment_tag"));
        assertStarted(SettingsActivity.class, choose(main, R.string.settings));

        openDrawer(main);
        // The emergency entry is its own view in the drawer rather than a list item, so it is
        // tapped directly.
        main.findViewById(R.id.drawer_emergency).performClick();
        settle(main);
        assertStarted(EmergencyActivity.class, shadowOf(main).getNextStartedActivity());

        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(0);
        // Dashboard starts nothing and switches the pager, moved to 0 just before, back to index
        // 1.
        assertNull(choose(main, R.string.drawer_dashboard));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());

        // A token valid for another hour makes My profile open the profile with the AUTO_LOGIN
        // action.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token-anna", new Date(System.currentTimeMillis() + 3600000)));
        Intent profile = choose(main, R.string.my_profile);
        assertStarted(MyProfileActivity.class, profile);
        assertEquals(MyProfileActivity.Action.AUTO_LOGIN, profile.getSerializableExtra("ACTION_EXTRA"));
        // A token that expired a second ago counts as no login, so login opens again.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token-anna", new Date(System.currentTimeMillis() - 1000)));
        assertStarted(LoginActivity.class, choose(main, R.string.my_profile));
    }

    @Test
    public void aboutReplaysOnboardingWithoutChangingItsFlags() {
        FragmentWrapperActivity about = Robolectric.buildActivity(FragmentWrapperActivity.class,
                FragmentWrapperActivity.buildIntent(app, FragmentWrapperActivity.FragmentType.ABOUT)).setup().get();
        about.findViewById(R.id.onboarding).performClick();
        Intent replay = shadowOf(about).getNextStartedActivity();
        // The onboarding button starts SplashActivity.
        assertStarted(SplashActivity.class, replay);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, replay).setup().get();
        ViewPager pager = splash.findViewById(R.id.view_pager);
        // The replayed splash opens its pager at index 1.
        assertEquals(1, pager.getCurrentItem());
        // Three right-arrow taps, each followed by a second of looper time, move the pager from 1
        // to 4. Each tap sends an arrow event, and the last one's label must be next.
        for (int i = 0; i < 3; i++) {
            splash.findViewById(R.id.right_arrow).performClick();
            idleFor(1000);
        }
        assertEquals(4, pager.getCurrentItem());
        Map<String, String> arrow = lastHit("event");
        assertEquals("arrow", arrow.get("&ea"));
        assertEquals("next", arrow.get("&el"));

        splash.findViewById(R.id.start_app).performClick();
        // On a replay, start app only closes the splash. Nothing is started, and the
        // finished-onboarding flag stays false.
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(PreferenceHelper.getInstance().isUserFinishedOnboarding());
    }

    /**
     * Opens the drawer with the toolbar button, taps the item and returns the screen it starts.
     */
    private static Intent choose(MainActivity main, int nameResId) {
        openDrawer(main);
        ListView items = main.findViewById(R.id.navigation_drawer_list);
        // Walks every drawer entry and clicks the one whose name resource matches. An unknown id
        // clicks nothing.
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((NavigationDrawerItem) items.getAdapter().getItem(i)).getNameResId() == nameResId) {
                shadowOf(items).performItemClick(i);
            }
        }
        settle(main);
        // Returns null when the tap started nothing, as for the dashboard entry.
        return shadowOf(main).getNextStartedActivity();
    }

    private static void openDrawer(MainActivity main) {
        Toolbar toolbar = main.findViewById(R.id.toolbarTop);
        // The drawer toggle is found as the toolbar's ImageButton child, by type rather than by
        // id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        settle(main);
        // Fails here unless the toggle tap ends with the drawer fully open.
        assertTrue(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(main.findViewById(R.id.navigation_drawer)));
    }

    /**
     * Robolectric draws no frames, so the drawer's slide is stepped as each frame's draw would.
     */
    private static void settle(MainActivity main) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Forty steps of 20 ms give the slide 800 ms of looper time. computeScroll after each step
        // advances the drawer's scroller as one frame would.
        for (int i = 0; i < 40; i++) {
            idleFor(20);
            drawer.computeScroll();
        }
        // Then runs whatever is still queued on the main looper.
        idle();
    }

    private static Map<String, String> lastHit(String type) {
        List<Map<String, String>> hits = GoogleAnalyticsHelper.getInstance().getDefaultTracker().getSentHits();
        // Scans newest first, so the latest hit of that type wins. &t holds the hit type, for
        // example screenview or event.
        for (int i = hits.size() - 1; i >= 0; i--) {
            if (type.equals(hits.get(i).get("&t"))) {
                return hits.get(i);
            }
        }
        // Fails the test when no hit of that type has been sent.
        throw new AssertionError("no " + type + " hit");
    }

    private static void assertStarted(Class<?> activity, Intent intent) {
        assertEquals(activity.getName(), intent.getComponent().getClassName());
    }

    private static void idle() {
        // Runs every task due now on the main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long millis) {
        // Advances the main looper's clock by millis, running the tasks that fall due within that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
