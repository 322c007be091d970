/*
 * Drives MainActivity's dashboard under Robolectric against the test backend. GPS fixes are
 * simulated through the shadow LocationManager, and the main looper is advanced by hand. Each test
 * calls prepare, launches the activity and waits until the app holds a token. It then checks the
 * map's markers, the list fragment's rows, the marker card, the intents started and the local
 * database rows. The static helpers keep no state of their own, but backend reuses the token
 * obtained at launch, so it belongs after launch.
 */
package co.taltevio.tvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.taltevio.tvm.activities.MainActivity;
import co.taltevio.tvm.activities.PoiDetailsActivity;
import co.taltevio.tvm.enums.Occupancy;
import co.taltevio.tvm.feature.review.fragments.RateParkingIntroFragment;
import co.taltevio.tvm.fragments.DashboardListFragment;
import co.taltevio.tvm.fragments.DashboardMapFragment;
import co.taltevio.tvm.helpers.DisplayHelper;
import co.taltevio.tvm.helpers.PreferenceHelper;
import co.taltevio.tvm.models.Coordinate;
import co.taltevio.tvm.models.Coordinate$Table;
import co.taltevio.tvm.models.Facility;
import co.taltevio.tvm.models.Facility$Table;
import co.taltevio.tvm.models.Poi;
import co.taltevio.tvm.models.Poi$Table;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.raizlabs.android.dbflow.sql.language.Select;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Dashboard jobs: parkings on the map and in the nearby list, the marker card, the
 * favourite toggle, opening details. Its static helpers serve the search and favourites tests too.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * The point every test's first fix uses; the distances in the assertions are measured from
     * here.
     */
    static final LatLng UTRECHT = new LatLng(52.0907, 5.1214);

    @Before
    public void setUp() throws Exception {
        prepare();
    }

    /** Backend stand-in reset, terms accepted, location allowed and on. */
    static void prepare() throws Exception {
        TestBackend.start();
        Context app = RuntimeEnvironment.getApplication();
        // The accepted version is read from the package info, so it always matches the versionName
        // of the build under test.
        PreferenceHelper.getInstance().setLastAcceptedTcVersion(
                app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName);
        // Permissions, the location setting and the GPS provider are all prepared here, so each
        // test only has to deliver the fix itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    static MainActivity launch() {
        // setup() carries the activity through create, start and resume before the token wait.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Until the token arrives, backend calls made by the tests would send "Bearer null".
        TestBackend.waitFor("app token", () -> TvmApplication.getInstance().getToken() != null);
        return activity;
    }

    /** A GPS fix 6 s after the previous one (updates come at most every 5 s). */
    static void fix(double lat, double lng) {
        // Advancing the clock first makes the fix count as a fresh update rather than one inside
        // the interval.
        idle(6000);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager()).simulateLocation(location);
        // Runs what the fix queued on the main looper without moving its clock.
        idle(0);
    }

    static void idle(long millis) {
        // Moves the paused main looper's clock forward by millis and runs the tasks due by then; 0
        // runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first attached fragment of the type, or null when there is none, which tests
        // use to check that a dialog is gone.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    static RecyclerView list(FragmentActivity activity) {
        // Assumes the list fragment is attached and has a view.
        return fragment(activity, DashboardListFragment.class).getView().findViewById(R.id.poi_list);
    }

    static GoogleMap map(MainActivity activity) {
        return ((MapView) activity.findViewById(R.id.map)).getMap();
    }

    /** The map after the first fix in Utrecht: the user and the two Utrecht parkings at zoom 11. */
    static GoogleMap mapAtUtrecht(MainActivity activity) {
        GoogleMap map = map(activity);
        // Before any fix it shows the parkings around the middle of the country.
        TestBackend.waitFor("first markers", () -> map.getMarkers().size() == 12);
        // After the fix, the camera follows the user, leaving the user's marker and two parkings
        // at the asserted positions.
        fix(UTRECHT.latitude, UTRECHT.longitude);
        // Three is the user's marker plus the two parkings; the positions pin down which two.
        TestBackend.waitFor("Utrecht pins", () -> map.getMarkers().size() == 3
                && markerAt(map, 52.0661, 5.139) != null && markerAt(map, 52.0712, 5.0645) != null);
        return map;
    }

    static Marker markerAt(GoogleMap map, double lat, double lng) {
        for (Marker m : map.getMarkers()) {
            // Exact LatLng equality, so callers must pass the coordinates exactly as the backend
            // has them, e.g. 52.0661, 5.139.
            if (m.getPosition().equals(new LatLng(lat, lng))) {
                return m;
            }
        }
        return null;
    }

    static String text(View parent, int id) {
        // Throws if the view is missing or is not a TextView, which fails the test at this lookup.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static void waitForFirstRow(RecyclerView list, String title) {
        // Retried until rows are bound and the first title matches, since the list fills
        // asynchronously.
        TestBackend.waitFor("first row " + title,
                () -> list.getChildCount() > 0 && title.equals(text(list.getChildAt(0), R.id.parking_title)));
    }

    static String emptyTitle(View root) {
        View empty = root.findViewById(R.id.empty);
        // Null when the empty card is not visible, so callers compare by calling equals on the
        // expected string.
        return empty.getVisibility() == View.VISIBLE ? text(empty, R.id.title) : null;
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** A call to the backend stand-in with this app's token, as another screen or device makes. */
    static void backend(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("tvm.host") + path).openConnection();
        c.setRequestMethod(method);
        // Uses the token the app obtained at launch, so these calls act as the same user.
        c.setRequestProperty("Authorization", "Bearer " + TvmApplication.getInstance().getToken());
        c.setDoOutput(true);
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // Any status other than 200 fails the test, with the path as the message.
        assertEquals(path, 200, c.getResponseCode());
    }

    private static boolean struckThrough(RecyclerView list, int row) {
        TextView title = list.getChildAt(row).findViewById(R.id.parking_title);
        // Tests only the strike-through bit, so other paint flags on the title do not matter.
        return (title.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0;
    }

    @Test
    public void mapShowsParkingsAsPinsAndClustersForTheCameraWithFavouritesFromTheDatabase() {
        // A favourite row saved before launch; the Maarsbergen card later offers removal, which
        // ties that parking to this stored uid.
        Poi stored = new Poi();
        stored.setUid("poi-104");
        stored.setIsFavorite(true);
        stored.save();
        MainActivity activity = launch();
        GoogleMap map = mapAtUtrecht(activity);

        // Zooming out over the user: more parkings, the dense ones as clusters.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(UTRECHT, 8));
        // Waited for because zooming out triggers a new load for the wider camera.
        TestBackend.waitFor("Maarsbergen pin", () -> markerAt(map, 52.0455, 5.401) != null);
        int pins = 0;
        for (Marker m : map.getMarkers()) {
            for (Occupancy o : Occupancy.values()) {
                // Compares identity with the regular icon of each occupancy; a match counts as a
                // single-parking pin.
                pins += m.getIcon() == DisplayHelper.getRegularMarkerIcon(o) ? 1 : 0;
            }
        }
        // Besides the user: more pins than at zoom 11, and clusters (icons drawn with their counts).
        assertTrue(pins > 2);
        // The markers left after removing the user's marker and the pins are clusters, e.g. 9
        // markers with 5 pins leave 3 clusters.
        assertTrue(map.getMarkers().size() - 1 - pins > 0);
        // Maarsbergen is under 50 % all day: the free pin.
        Marker maarsbergen = markerAt(map, 52.0455, 5.401);
        assertSame(DisplayHelper.getRegularMarkerIcon(Occupancy.FREE), maarsbergen.getIcon());

        map.performMarkerClick(maarsbergen);
        View card = activity.findViewById(R.id.marker_info_layout);
        assertEquals("Parkeerplaats Maarsbergen", text(card, R.id.parking_title));
        assertEquals(string(R.string.delete_favorite), text(card, R.id.favorite_label));
    }

    @Test
    public void markerTapShowsItsCardAndTheCardOpensDetails() {
        MainActivity activity = launch();
        GoogleMap map = mapAtUtrecht(activity);
        Marker oudenrijn = markerAt(map, 52.0712, 5.0645);

        map.performMarkerClick(oudenrijn);
        // Half a second lets the card's slide-in run; a translation of 0 means it is fully in
        // place.
        idle(500);
        View card = activity.findViewById(R.id.marker_info_layout);
        assertEquals(0f, card.getTranslationY(), 0f);
        assertEquals("Truckparking Oudenrijn", text(card, R.id.parking_title));
        assertEquals("Utrecht", text(card, R.id.address));
        // Measured from the Utrecht fix to Oudenrijn.
        assertEquals("4.5 km", text(card, R.id.distance));
        // The backend gives the hour's value of the seed's day curve: under 50 % free, under 85 busy.
        int[] day = {92, 93, 94, 93, 90, 80, 62, 45, 34, 28, 25, 24, 27, 30, 33, 40, 52, 66, 78, 86, 90, 93, 94, 95};
        // Indexed by the current Amsterdam hour, e.g. 08:xx gives 34 → FREE, 18:xx gives 78 → BUSY
        // and 00:xx gives 92 → FULL; the same thresholds pick the expected label.
        int percent = day[ZonedDateTime.now(ZoneId.of("Europe/Amsterdam")).getHour()];
        Occupancy occupancy = percent < 50 ? Occupancy.FREE : percent < 85 ? Occupancy.BUSY : Occupancy.FULL;
        assertEquals(string(percent < 50 ? R.string.free : percent < 85 ? R.string.busy : R.string.full),
                text(card, R.id.occupancy_label));
        // The tapped marker switches to the focused icon for its occupancy.
        assertSame(DisplayHelper.getFocusedMarkerIcon(occupancy), oudenrijn.getIcon());
        assertEquals("67% positive", text(card, R.id.review_text));
        // Toilets, showers, restaurant, petrol station, secured parking.
        assertEquals(5, ((ViewGroup) card.findViewById(R.id.filter_view)).getChildCount());

        // Tapping the card's body opens details for that parking, carrying the device location
        // along.
        card.findViewById(R.id.removable_view).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(PoiDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("poi-101", ((Poi) details.getParcelableExtra(PoiDetailsActivity.POI)).getUid());
        // The location passed on is the fix, checked here by latitude only.
        assertEquals(UTRECHT.latitude, ((Location) details.getParcelableExtra(PoiDetailsActivity.LOCATION)).getLatitude(), 0);
    }

    @Test
    public void listLoadsNearTheDeviceAndReloadsAfterMovingOver300mAndOnPull() throws Exception {
        MainActivity activity = launch();
        fix(UTRECHT.latitude, UTRECHT.longitude);
        RecyclerView list = list(activity);
        waitForFirstRow(list, "Truckstop Lunetten");
        assertEquals("3.0 km", text(list.getChildAt(0), R.id.distance));
        assertEquals("Truckparking Oudenrijn", text(list.getChildAt(1), R.id.parking_title));
        // All twelve parkings are in the list, nearest first.
        assertEquals(12, list.getAdapter().getItemCount());
        // Closed on the backend only; the list shows the parking struck through after its next
        // load, which is how the test detects a reload.
        backend("PUT", "/v5/poi/poi-103/closed", "{\"isClosed\":true}");

        // 200 m south: distances follow, no reload (one would answer well within 0.5 s).
        fix(UTRECHT.latitude - 0.0018, UTRECHT.longitude);
        // Real time for a reload's answer to arrive, had one been sent.
        Thread.sleep(500);
        idle(0);
        // The distance is recomputed without a reload: 3.0 km becomes 2.8 km.
        assertEquals("2.8 km", text(list.getChildAt(0), R.id.distance));
        assertFalse(struckThrough(list, 0));
        // Another 200 m: 400 m from where the list loaded.
        fix(UTRECHT.latitude - 0.0036, UTRECHT.longitude);
        TestBackend.waitFor("Lunetten closed", () -> struckThrough(list, 0));

        // A pull, its header's scrolling made instant (the paused looper never ends a running
        // one); the answer shows 1.5 s later.
        backend("PUT", "/v5/poi/poi-103/closed", "{\"isClosed\":false}");
        PtrFrameLayout ptr = fragment(activity, DashboardListFragment.class).getView().findViewById(R.id.ptr_frame_layout);
        // Both close durations are set to 0 so that closing the header does not wait on a scroll.
        ptr.setDurationToClose(0);
        ptr.setDurationToCloseHeader(0);
        ptr.autoRefresh(true);
        assertTrue(ptr.isRefreshing());
        // Each check idles 100 ms so the looper clock reaches the delayed answer.
        TestBackend.waitFor("refresh answer", () -> {
            idle(100);
            return !ptr.isRefreshing();
        });
        // The reopened parking is no longer struck through.
        assertFalse(struckThrough(list, 0));
    }

    @Test
    public void listShowsNoGpsThenNoParkingsThenOfflineCards() {
        MainActivity activity = launch();
        View root = fragment(activity, DashboardListFragment.class).getView();
        // 5.5 s pass without any fix.
        idle(5500);
        assertEquals(string(R.string.no_gps_available), emptyTitle(root));

        fix(45.0, -30.0); // mid-Atlantic
        TestBackend.waitFor("no parkings card", () -> string(R.string.no_parkings_nearby).equals(emptyTitle(root)));

        // Removes the active network, then sends the system's connectivity broadcast, whose effect
        // shows after the next idle.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(0);
        assertEquals(string(R.string.no_internet), emptyTitle(root));
    }

    @Test
    public void favouriteToggleStoresOrDeletesTheParkingAndAsksToRateUnreviewedOnes() throws Exception {
        MainActivity activity = launch();
        // Oudenrijn was reviewed by this user.
        backend("PUT", "/v5/poi/review/poi-101", "{\"questions\":[{\"id\":\"q-space\",\"answer\":\"like\"}]}");
        fix(UTRECHT.latitude, UTRECHT.longitude);
        RecyclerView list = list(activity);
        waitForFirstRow(list, "Truckstop Lunetten");

        // Row 0 is poi-103; tapping favourite stores the parking, its coordinates and its
        // facilities in the local database.
        list.getChildAt(0).findViewById(R.id.favorite_view_behind).performClick();
        idle(0);
        Poi row = new Select().from(Poi.class).where(Poi$Table.uid.is("poi-103")).querySingle();
        assertTrue(row.getIsFavorite());
        List<Coordinate> points = new Select().from(Coordinate.class).where(Coordinate$Table.poi.is(row.getId())).queryList();
        assertEquals(52.0661, points.get(0).getLatitude(), 0);
        assertEquals(1, points.size());
        List<Facility> facilities = new Select().from(Facility.class).where(Facility$Table.poi.is(row.getId())).queryList();
        // Facilities are stored in the backend's order; the third is wifi.
        assertEquals("wifi", facilities.get(2).getFacilityType());
        assertEquals(3, facilities.size());
        assertEquals(string(R.string.delete_favorite), text(list.getChildAt(0), R.id.favorite_label));
        // This user has not reviewed poi-103, so the rating prompt opens; it is dismissed before
        // the next tap.
        RateParkingIntroFragment prompt = fragment(activity, RateParkingIntroFragment.class);
        prompt.dismiss();
        idle(0);

        list.getChildAt(0).findViewById(R.id.favorite_view_behind).performClick();
        idle(0);
        // Unfavouriting deletes the parking together with its coordinates and facilities, leaving
        // all three tables empty.
        assertNull(new Select().from(Poi.class).where(Poi$Table.uid.is("poi-103")).querySingle());
        assertEquals(0, new Select().from(Coordinate.class).queryList().size());
        assertEquals(0, new Select().from(Facility.class).queryList().size());
        assertEquals(string(R.string.favorite), text(list.getChildAt(0), R.id.favorite_label));

        // Row 1 is poi-101, reviewed above: it is stored, but no prompt appears.
        list.getChildAt(1).findViewById(R.id.favorite_view_behind).performClick();
        idle(0);
        assertEquals(1, new Select().from(Poi.class).queryList().size());
        assertNull(fragment(activity, RateParkingIntroFragment.class));
    }

    @Test
    public void listItemOpensDetailsOnlyOnceUntilTheUserIsBack() {
        MainActivity activity = launch();
        fix(UTRECHT.latitude, UTRECHT.longitude);
        RecyclerView list = list(activity);
        waitForFirstRow(list, "Truckstop Lunetten");

        // Two taps in a row; only the first, on row 1, opens details.
        list.getChildAt(1).findViewById(R.id.removable_view).performClick();
        list.getChildAt(0).findViewById(R.id.removable_view).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        // No second intent: the second tap was ignored while details were opening.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(PoiDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The referrer names the list fragment as the screen the user came from.
        assertEquals(DashboardListFragment.class.getSimpleName(), details.getStringExtra(PoiDetailsActivity.REFERRER));
        assertEquals("poi-101", ((Poi) details.getParcelableExtra(PoiDetailsActivity.POI)).getUid());
    }
}
