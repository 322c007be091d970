/*
 * Tests the nearby-truckers screen, reached from a signed-in profile, by feeding fake GPS fixes to
 * the location manager. Results are read from both the RecyclerView and the GoogleMap markers.
 * setUp grants the location permissions and starts the app with its token; openFromProfile signs
 * in and taps the friends entry; map() waits for the MapFragment's async callback. The first test
 * checks the row order and distance text, and that tapping a row or a marker moves the camera. The
 * second checks that the first fix loads the truckers, while a later fix, after the update
 * interval, moves only the user's marker and leaves the list as it was.
 */
package co.taltevio.tvm;

import static co.taltevio.tvm.LoginProfileTest.click;
import static co.taltevio.tvm.LoginProfileTest.signIn;
import static co.taltevio.tvm.LoginProfileTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import co.taltevio.tvm.feature.profile.MyProfileActivity;
import co.taltevio.tvm.ui.myFriends.MyFriendsActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Truckers nearby: the list and the map markers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class FriendsTest {

    /**
     * The device position in the first test, where the user's own marker is expected.
     */
    private static final LatLng UTRECHT = new LatLng(52.0907, 5.1214);
    private static final LatLng ANNA = new LatLng(52.072, 5.065);
    private static final LatLng BRAM = new LatLng(52.0705, 5.064);
    private static final LatLng CHRIS = new LatLng(52.179, 5.38);
    /**
     * All four marker positions the map should show once the device sits at UTRECHT.
     */
    private static final Set<LatLng> EVERYONE = new HashSet<>(Arrays.asList(UTRECHT, ANNA, BRAM, CHRIS));

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LoginProfileTest.startApp();
    }

    @Test
    public void visibleTruckersNearbyAreListedAndMarkedAndTapsMoveTheMap() {
        moveDeviceTo(UTRECHT);
        MyFriendsActivity friends = openFromProfile();
        RecyclerView list = friends.findViewById(R.id.rvTruckers);
        GoogleMap map = map(friends);
        // Both views fill asynchronously. Three rows but four markers are expected, the fourth
        // being the user's at the device position.
        TestBackend.waitFor("truckers", () -> list.getChildCount() == 3 && map.getMarkers().size() == 4);

        // Nearest first; Dirk, the user, hides himself.
        assertEquals("Anna", row(list, 0, R.id.firstName));
        assertEquals("Haulwerk HW 460", row(list, 0, R.id.truck));
        assertEquals("4.4", row(list, 0, R.id.distance));
        assertEquals("Bram", row(list, 1, R.id.firstName));
        assertEquals("Chris", row(list, 2, R.id.firstName));
        assertEquals(EVERYONE, positions(map.getMarkers()));

        click(list.getChildAt(2));
        // Tapping the third row centres the camera on that trucker's position.
        assertEquals(CHRIS, map.getCameraPosition().target);
        for (Marker marker : map.getMarkers()) {
            if (ANNA.equals(marker.getPosition())) {
                // The marker click must report that it was handled before the camera is checked.
                assertTrue(map.performMarkerClick(marker));
            }
        }
        // The camera frames the user and Anna.
        LatLng target = map.getCameraPosition().target;
        // The target must lie strictly between the two points in both latitude and longitude, as a
        // frame around both would place it. The message shows the actual target on failure.
        assertTrue(target.toString(), target.latitude > ANNA.latitude && target.latitude < UTRECHT.latitude
                && target.longitude > ANNA.longitude && target.longitude < UTRECHT.longitude);
    }

    @Test
    public void firstFixLoadsTruckersAndLaterFixesMoveOnlyTheUser() {
        MyFriendsActivity friends = openFromProfile();
        GoogleMap map = map(friends);
        RecyclerView list = friends.findViewById(R.id.rvTruckers);
        // The first fix arrives only after the screen is open. The nearest trucker to it is listed
        // first.
        moveDeviceTo(CHRIS);
        TestBackend.waitFor("markers", () -> map.getMarkers().size() == 4);
        assertEquals("Chris", row(list, 0, R.id.firstName));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); // the update interval
        // The second fix moves the user's marker from the trucker's spot to UTRECHT, so the
        // positions grow from three distinct points to EVERYONE, while the list keeps its order.
        moveDeviceTo(UTRECHT);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EVERYONE, positions(map.getMarkers()));
        assertEquals("Chris", row(list, 0, R.id.firstName));
    }

    private static MyFriendsActivity openFromProfile() {
        MyProfileActivity profile = signIn("fb-token-dirk");
        click(profile.findViewById(R.id.myFriends));
        // start() checks that the profile's started intent targets MyFriendsActivity before
        // building it.
        return start(MyFriendsActivity.class, shadowOf(profile).getNextStartedActivity());
    }

    private static void moveDeviceTo(LatLng position) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(position.latitude);
        location.setLongitude(position.longitude);
        // Stamps the fix with the current wall-clock and elapsed-realtime times, so it carries a
        // current timestamp.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // Enables the provider before the simulated fix is delivered to listeners.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(location);
    }

    private static GoogleMap map(MyFriendsActivity friends) {
        // A one-element array lets the lambda store the map; waitFor then polls until the async
        // callback has run.
        GoogleMap[] map = new GoogleMap[1];
        ((MapFragment) friends.getFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        TestBackend.waitFor("map", () -> map[0] != null);
        return map[0];
    }

    /**
     * Reads a TextView from the child at this layout position. This matches the adapter position
     * only while the list is unscrolled.
     */
    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    private static Set<LatLng> positions(List<Marker> markers) {
        // Marker order is not relied on. As a set, markers at the same point collapse into one
        // position.
        Set<LatLng> points = new HashSet<>();
        for (Marker marker : markers) {
            points.add(marker.getPosition());
        }
        return points;
    }
}
