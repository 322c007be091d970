/*
 * Drives the add-parking screens end to end under Robolectric against the backend that TestBackend
 * starts and resets before each test. Screens are never launched for the test: each step reads the
 * intent the previous screen started, checks its target class and builds the next activity from it
 * by hand. Progress comes from clicking views, advancing the main looper's clock and polling with
 * TestBackend.waitFor for answers that arrive from the network. The user's position is injected as
 * a simulated GPS fix, and list rows are found by text after forcing a layout, since nothing draws
 * frames here.
 */
package co.taltevio.tvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.taltevio.tvm.activities.MainActivity;
import co.taltevio.tvm.adapters.PoiListAdapter;
import co.taltevio.tvm.fragments.DashboardMapFragment;
import co.taltevio.tvm.models.Facility;
import co.taltevio.tvm.models.Poi;
import co.taltevio.tvm.ui.addPoi.AddFacilitiesActivity;
import co.taltevio.tvm.ui.addPoi.AddPoiActivity;
import co.taltevio.tvm.ui.addPoi.FinishAddPoiActivity;
import co.taltevio.tvm.ui.addPoi.PetrolStationChooserFragment;
import co.taltevio.tvm.ui.shared.TwoActionDialogFragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding a truck parking, from "+" through the map, the facilities and the brand to the
 * backend stand-in, which then lists it nearby.
 */
@RunWith(RobolectricTestRunner.class)
public class AddPoiTest {

    /** Stand-in places: their streets reverse-geocode to "Street, postcode City, Country". */
    private static final LatLng UTRECHT = new LatLng(52.0907, 5.1214);
    private static final LatLng AMERSFOORT = new LatLng(52.1561, 5.3878);
    /** In the North Sea, more than 50 km from every place of the stand-in: no address. */
    private static final LatLng SEA = new LatLng(54.5, 3.0);

    /**
     * The reset returns the backend to its seed data, so a parking added by one test is not listed
     * in the next; location permissions are granted on the application so the screens' location
     * requests are not refused.
     */
    @Before
    public void backend() {
        TestBackend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * The main screen's "+" opens a two-action dialog whose first action starts AddPoiActivity
     * with the user's fix from mainScreen, which is Amersfoort.
     */
    @Test
    public void addParkingWithBrandFromList() {
        MainActivity main = startMain();
        click(visible(main, R.id.add_poi));
        click(fragment(main, TwoActionDialogFragment.class).getView().findViewById(R.id.tvFirstAction));
        Intent next = started(main, AddPoiActivity.class);
        Location extra = next.getParcelableExtra("EXTRA_LOCATION");
        // The 1e-6 tolerance is in degrees, roughly ten centimetres, so only a lossy copy of the
        // fix would fail.
        assertEquals(AMERSFOORT.latitude, extra.getLatitude(), 1e-6);

        // The map opens on the user; dragging it to Utrecht looks the new centre up.
        AddPoiActivity addPoi = Robolectric.buildActivity(AddPoiActivity.class, next).setup().get();
        // Lets the map and camera set-up posted during setup run before the camera is read.
        settle();
        // Zoom 15 is what the screen uses when it is given a location; without one it opens at 11,
        // as in noLocationFixThenPlaceWithoutAddress.
        assertEquals(15, addPoi.getGoogleMap().getCameraPosition().zoom, 0);
        TextView address = addPoi.findViewById(R.id.locationAddress);
        awaitAddress(address, "Stationsplein, 3818 LE Amersfoort, Netherlands");
        addPoi.getGoogleMap().moveCamera(CameraUpdateFactory.newLatLngZoom(UTRECHT, 15));
        // The label changes to the searching text as soon as the camera moves, before the
        // three-second wait that awaitAddress advances through.
        assertEquals(addPoi.getString(R.string.searching), address.getText().toString());
        awaitAddress(address, "Lageweide, 3542 AG Utrecht, Netherlands");
        click(visible(addPoi, R.id.next));

        AddFacilitiesActivity facilities = Robolectric.buildActivity(AddFacilitiesActivity.class,
                started(addPoi, AddFacilitiesActivity.class)).setup().get();
        RecyclerView all = facilities.findViewById(R.id.rvAllFacilities);
        // The backend serves eight facility types; waiting for the count avoids clicking rows
        // before the adapter is filled.
        TestBackend.waitFor("facilities", () -> all.getAdapter() != null && all.getAdapter().getItemCount() == 8);
        click(row(all, "Toilets"));
        // Choosing the petrol station opens the brand chooser fragment instead of moving it
        // straight to the selected list.
        click(row(all, "Petrol station"));
        RecyclerView brands = fragment(facilities, PetrolStationChooserFragment.class).getView()
                .findViewById(R.id.rvPetrolStations);
        TestBackend.waitFor("brands", () -> brands.getAdapter() != null && brands.getAdapter().getItemCount() == 4);
        click(row(brands, "Petrelle"));
        RecyclerView selected = facilities.findViewById(R.id.rvSelectedFacilities);
        assertNotNull(row(selected, "Petrelle"));
        // Once a brand is chosen, the brand appears among the selected facilities and the plain
        // petrol station row leaves the full list.
        assertNull(rowOrNull(all, "Petrol station"));
        click(visible(facilities, R.id.next));
        // Next sends the parking to the backend; the screen finishing is the only visible sign
        // that the send completed.
        TestBackend.waitFor("parking sent", facilities::isFinishing);

        FinishAddPoiActivity finish = Robolectric.buildActivity(FinishAddPoiActivity.class,
                started(facilities, FinishAddPoiActivity.class)).setup().get();
        click(visible(finish, R.id.otherFeedback));
        Intent email = shadowOf(finish).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // For a mailto: URI the scheme-specific part is the bare address.
        assertEquals("contact@mail.example", email.getData().getSchemeSpecificPart());

        // Back on the list the new parking is among those nearby; "+" now skips the intro.
        MainActivity again = startMain();
        // The backend was not reset since the send, so the new parking is among those nearby,
        // titled by the street part of its address.
        Poi added = listed(again, "Lageweide");
        assertEquals("Utrecht", added.getTownName());
        assertEquals("Petrelle", added.getBrandName());
        // Facility keys come back in the order they were picked: toilets first, then the petrol
        // station.
        assertEquals(Arrays.asList("toilet", "petrolStation"), keys(added.getFacilities()));
        click(visible(again, R.id.add_poi));
        started(again, AddPoiActivity.class);
    }

    /**
     * Tab 0 is the map; its own "+" must ask first too, and the second action closes the dialog
     * without starting anything.
     */
    @Test
    public void plusOnMapAsksFirstAndCancelOpensNothing() {
        MainActivity main = startMain();
        selectTab(main, 0);
        View plus = fragment(main, DashboardMapFragment.class).getView().findViewById(R.id.add_poi);
        click(plus);
        click(fragment(main, TwoActionDialogFragment.class).getView().findViewById(R.id.tvSecondAction));
        assertNull(shadowOf(main).getNextStartedActivity());
        click(plus);
        click(fragment(main, TwoActionDialogFragment.class).getView().findViewById(R.id.tvFirstAction));
        started(main, AddPoiActivity.class);
    }

    /**
     * recreate() rebuilds the activity as a configuration change would; the dialog must come back
     * through the fragment manager with its title.
     */
    @Test
    public void askingDialogSurvivesATurn() {
        ActivityController<MainActivity> screen = mainScreen();
        click(visible(screen.get(), R.id.add_poi));
        MainActivity turned = screen.recreate().get();
        settle();
        TextView title = fragment(turned, TwoActionDialogFragment.class).getView().findViewById(R.id.tvTitle);
        assertEquals(turned.getString(R.string.add_parking_spot), title.getText().toString());
    }

    /**
     * After a full stop and restart the screen must still receive fixes: a new fix at Utrecht
     * followed by the my-location button must centre the camera there.
     */
    @Test
    public void backOnTheScreenTheMapStillFollowsTheUser() {
        // Run for its side effects only: the token is fetched and a first fix at Amersfoort is set
        // before the add screen exists.
        startMain();
        ActivityController<AddPoiActivity> screen = Robolectric.buildActivity(AddPoiActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddPoiActivity.class)).setup();
        settle();
        screen.pause().stop().restart().start().resume();
        // Updates come at most every five seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        moveUser(screen.get(), UTRECHT);
        click(screen.get().findViewById(R.id.myLocation));
        assertEquals(UTRECHT.latitude, screen.get().getGoogleMap().getCameraPosition().target.latitude, 1e-6);
    }

    /**
     * Points the address lookup at a port nobody listens on, so the lookup fails with a connection
     * error.
     */
    @Test
    public void addressLookupThatFailsSaysSo() throws IOException {
        int closed;
        // Binding to port 0 gets a free port from the system; closing the socket at once leaves
        // that port with no listener.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // Holds the backend URL that TestBackend.start set, put back in the finally block so later
        // tests geocode normally.
        String host = System.getProperty("tvm.geocodingHost");
        System.setProperty("tvm.geocodingHost", "http://localhost:" + closed);
        try {
            AddPoiActivity addPoi = Robolectric.buildActivity(AddPoiActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), AddPoiActivity.class)).setup().get();
            settle();
            // Advances past the three-second wait after the camera stops, so the failing lookup is
            // actually sent.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            TestBackend.waitFor("error shown", () -> ShadowToast.getLatestToast() != null);
            assertFalse(addPoi.findViewById(R.id.progress).isShown());
            // No address was found, so next sends nothing.
            click(visible(addPoi, R.id.next));
            assertNull(shadowOf(addPoi).getNextStartedActivity());
        } finally {
            System.setProperty("tvm.geocodingHost", host);
        }
    }

    /**
     * No startMain here, so the app has neither a token-bearing main screen nor any location fix.
     */
    @Test
    public void noLocationFixThenPlaceWithoutAddress() {
        // Without a location fix the app sends no location: the map opens on the whole region.
        AddPoiActivity addPoi = Robolectric.buildActivity(AddPoiActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddPoiActivity.class)).setup().get();
        settle();
        assertEquals(11, addPoi.getGoogleMap().getCameraPosition().zoom, 0);
        TextView address = addPoi.findViewById(R.id.locationAddress);
        // The centre of the region view reverse-geocodes to the same Amersfoort address as the
        // usual user fix.
        awaitAddress(address, "Stationsplein, 3818 LE Amersfoort, Netherlands");

        addPoi.getGoogleMap().moveCamera(CameraUpdateFactory.newLatLngZoom(SEA, 15));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // A place with no address changes nothing on screen, so there is no condition to wait for;
        // a fixed two seconds of idling is given instead.
        idleWhileServerAnswers();
        assertEquals(addPoi.getString(R.string.searching), address.getText().toString());
        View next = addPoi.findViewById(R.id.next);
        // With no address found the label keeps the searching text and the Next button stays
        // hidden.
        assertFalse(next.isShown());

        addPoi.getGoogleMap().moveCamera(CameraUpdateFactory.newLatLngZoom(UTRECHT, 15));
        awaitAddress(address, "Lageweide, 3542 AG Utrecht, Netherlands");
        // A later camera move to a place with an address brings the Next button back.
        assertTrue(next.isShown());
    }

    /**
     * Starts the facilities screen straight from hand-built extras, skipping the map; startMain is
     * still run so the app has its token for the send.
     */
    @Test
    public void facilitiesLeftOutOrPlainPetrolStation() {
        startMain();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddFacilitiesActivity.class)
                .putExtra("EXTRA_LAT_LNG", AMERSFOORT)
                .putExtra("EXTRA_ADDRESS", "Stationsplein, 3818 LE Amersfoort, Netherlands")
                .putExtra("EXTRA_COUNTRY_CODE", "NL");
        AddFacilitiesActivity facilities = Robolectric.buildActivity(AddFacilitiesActivity.class, intent).setup().get();
        RecyclerView all = facilities.findViewById(R.id.rvAllFacilities);
        TestBackend.waitFor("facilities", () -> all.getAdapter() != null && all.getAdapter().getItemCount() == 8);
        View footer = facilities.findViewById(R.id.footer);
        assertFalse("nothing picked: no Next", footer.isShown());

        // A facility picked and put back leaves nothing to send again.
        click(row(all, "Shop"));
        assertTrue(footer.isShown());
        // Clicking a row in the selected list puts the facility back, so the footer hides and the
        // full list again shows all eight.
        click(row(facilities.findViewById(R.id.rvSelectedFacilities), "Shop"));
        assertFalse(footer.isShown());
        assertEquals(8, all.getAdapter().getItemCount());

        // The petrol station itself, not a brand, goes without a brand.
        click(row(all, "Petrol station"));
        View plain = fragment(facilities, PetrolStationChooserFragment.class).getView()
                .findViewById(R.id.ivDefaultPetrolStation);
        // The default icon picks the petrol station with no brand, which also takes the petrol
        // station row out of the full list.
        click(plain);
        assertNull(rowOrNull(all, "Petrol station"));
        click(visible(facilities, R.id.next));
        TestBackend.waitFor("parking sent", facilities::isFinishing);
        started(facilities, FinishAddPoiActivity.class);

        // The address's street, Stationsplein, becomes the title; only petrolStation is sent,
        // because Shop was put back before Next.
        Poi added = listed(startMain(), "Stationsplein");
        assertNull(added.getBrandName());
        assertEquals(Arrays.asList("petrolStation"), keys(added.getFacilities()));
    }

    /** Starts the main screen with the user at Amersfoort, once the app has its token. */
    private MainActivity startMain() {
        return mainScreen().get();
    }

    /**
     * Returns the controller rather than the activity so a caller can recreate or cycle the
     * screen's lifecycle.
     */
    private ActivityController<MainActivity> mainScreen() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        // Up to ten seconds for the app to obtain its token from the backend; the parking list and
        // the send depend on it.
        TestBackend.waitFor("token", () -> TvmApplication.getInstance().getToken() != null);
        moveUser(main, AMERSFOORT);
        // Drop what it opened on its own (the terms to accept): not part of this job.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // The loop condition does the work: each call to getNextStartedActivity removes one
            // queued intent, until none is left.
            continue;
        }
        return screen;
    }

    /**
     * Sets both clocks on the fix to now, so it carries current timestamps rather than zero; the
     * trailing settle delivers it to listeners.
     */
    private static void moveUser(Activity activity, LatLng to) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(to.latitude);
        here.setLongitude(to.longitude);
        here.setTime(System.currentTimeMillis());
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        settle();
    }

    /** The geocoding waits 3 s after the camera stops, then the answer comes from the stand-in. */
    private static void awaitAddress(TextView address, String expected) {
        // Advances the looper clock over the three-second delay, then polls for up to ten seconds
        // while the answer travels over the network.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestBackend.waitFor("address " + expected, () -> expected.equals(address.getText().toString()));
    }

    /**
     * A one-element array lets the lambda store its find, since Java lambdas cannot assign
     * captured locals; if several parkings share the title, the last one in the adapter wins.
     */
    private static Poi listed(MainActivity main, String title) {
        RecyclerView list = main.findViewById(R.id.poi_list);
        PoiListAdapter adapter = (PoiListAdapter) list.getAdapter();
        Poi[] found = new Poi[1];
        TestBackend.waitFor("listed " + title, () -> {
            for (Poi poi : adapter.getItems()) {
                if (title.equals(poi.getTitle())) {
                    found[0] = poi;
                }
            }
            return found[0] != null;
        });
        // Also checks that the parking is shown as a row, not only held by the adapter.
        assertNotNull(rowOrNull(list, title));
        return found[0];
    }

    private static List<String> keys(List<Facility> facilities) {
        List<String> keys = new ArrayList<>();
        for (Facility facility : facilities) {
            // Keeps the facilities' order, so assertions on the list also check the order.
            keys.add(facility.getFacilityType());
        }
        return keys;
    }

    private static Intent started(Activity from, Class<? extends Activity> type) {
        // Each call removes one intent from the shadow's queue, so two calls in a row check two
        // different starts.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Clicks the tab's own view, as a tap on the tab bar does (0 map, 1 list, 2 drive). */
    private static void selectTab(MainActivity main, int index) {
        // The tab layout's first child is the strip holding one view per tab; an index past the
        // last tab yields null and click then fails.
        ViewGroup strip = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(0);
        click(strip.getChildAt(index));
    }

    /** A lookup that shows nothing cannot be awaited: give the stand-in two seconds to answer. */
    private static void idleWhileServerAnswers() {
        // Wall-clock time, not looper time: the backend answers on its own threads, so the test
        // must really wait while the looper runs every 50 ms.
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            settle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static void settle() {
        // Moves the main looper's clock ahead by 100 ms and runs every task that falls due,
        // including delayed posts within that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void click(View view) {
        // performClick returns false when the view has no click listener, so a dead button fails
        // here instead of silently doing nothing.
        assertTrue(view.performClick());
        settle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(AppCompatActivity activity, Class<T> type) {
        // Only fragments that are currently added count, so a dismissed dialog still held by the
        // manager is not returned.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    private static View visible(Activity activity, int id) {
        View found = null;
        // Searches touchable views only; if several shown views share the id, the last in
        // traversal order is returned.
        for (View v : activity.getWindow().getDecorView().getTouchables()) {
            if (v.getId() == id && v.isShown()) {
                found = v;
            }
        }
        assertNotNull("visible view " + activity.getResources().getResourceEntryName(id), found);
        return found;
    }

    private static View row(RecyclerView list, String text) {
        // Fails the test with the row text when no such row is laid out.
        View row = rowOrNull(list, text);
        assertNotNull("row " + text, row);
        return row;
    }

    /** Lays the list out (nothing draws frames here) and finds the row showing the text. */
    private static View rowOrNull(RecyclerView list, String text) {
        // An exact 1080 by 4000 pixel size makes the list bind as many rows as fit; rows below
        // 4000 pixels are not attached and so are not found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Depth-first search for a TextView, buttons included, whose whole text equals the given text;
     * partial matches do not count.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().equals(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
