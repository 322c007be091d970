/*
 * Drives MainActivity's search bar under Robolectric against TestBackend and checks how the
 * dashboard list and map change with what gets picked. Each test starts from setUp, which launches
 * the app, puts the device fix in Utrecht and waits for the nearest parking row, so every later
 * assertion compares against that baseline. The helpers follow the order the search bar needs:
 * open it through its overlay, type and wait past the entry delay, then wait for the places list
 * before clicking a row. The idling, text lookup and row waiting come from DashboardTest.
 */
package co.taltevio.tvm;

import static co.taltevio.tvm.DashboardTest.idle;
import static co.taltevio.tvm.DashboardTest.markerAt;
import static co.taltevio.tvm.DashboardTest.text;
import static co.taltevio.tvm.DashboardTest.waitForFirstRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.speech.RecognizerIntent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import co.taltevio.tvm.activities.MainActivity;
import co.taltevio.tvm.custom.views.SearchView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Search jobs: places autocomplete and details, voice input and the facility filter, each
 * ending in the dashboard tab's parkings. The device is in Utrecht.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * The activity and both lists are looked up once in setUp and shared by every test and helper.
     */
    private MainActivity activity;
    private RecyclerView list;
    /**
     * The autocomplete results list, which is GONE while it has nothing to show, as the blank
     * query test asserts.
     */
    private RecyclerView places;

    @Before
    public void setUp() throws Exception {
        DashboardTest.prepare();
        activity = DashboardTest.launch();
        DashboardTest.fix(DashboardTest.UTRECHT.latitude, DashboardTest.UTRECHT.longitude);
        list = DashboardTest.list(activity);
        places = activity.findViewById(R.id.places_list);
        // Blocks until the list's first row is Truckstop Lunetten, so no test starts before the
        // device-based list has loaded.
        waitForFirstRow(list, "Truckstop Lunetten");
    }

    private void openSearch() {
        // The 500 ms idle lets the search open on the main looper before helpers look up its
        // views.
        activity.findViewById(R.id.clickable_overlay).performClick();
        idle(500);
    }

    /** Typing, then the pause after which the search bar asks for places. */
    private void type(String text) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.filters)).setText(text);
        // Wall-clock sleep past SearchView.TEXT_ENTRY_DELAY with 300 ms of margin; idle(0) then
        // runs whatever is already queued on the main looper.
        Thread.sleep(SearchView.TEXT_ENTRY_DELAY + 300);
        idle(0);
    }

    private void waitForPlace(String city) {
        // Polls until the list is visible, has at least one row and its first row's city equals
        // the given name; only index 0 is checked, so result order matters.
        TestBackend.waitFor("place " + city, () -> places.getVisibility() == View.VISIBLE
                && places.getChildCount() > 0 && city.equals(text(places.getChildAt(0), R.id.place_city)));
    }

    private String searchBar(int id) {
        return text(activity.findViewById(R.id.search_view), id);
    }

    private void pickTruckWash() {
        // Index 7 is taken to be the truck wash tile; the assertion fails fast if the grid order
        // changes instead of clicking a different filter.
        View item = ((GridView) activity.findViewById(R.id.facilities_list)).getChildAt(7);
        assertEquals("Truck wash", text(item, R.id.facility_name));
        item.performClick();
        idle(500);
    }

    @Test
    public void pickingAPlaceReloadsTheListThere() throws Exception {
        openSearch();
        type("amers");
        waitForPlace("Amersfoort");
        assertEquals("Netherlands", text(places.getChildAt(0), R.id.place_country));

        // Clicking the first suggestion reloads the list around that place, so its first row
        // becomes Truckcenter Amersfoort.
        places.getChildAt(0).performClick();
        waitForFirstRow(list, "Truckcenter Amersfoort");
        // Distances still count from the device.
        assertEquals("20.3 km", text(list.getChildAt(0), R.id.distance));
        // Once a place is picked, the overlay shows its city instead of the search hint.
        assertEquals("Amersfoort", searchBar(R.id.clickable_overlay));
    }

    @Test
    public void blankQueryAsksForNothingAndClosingTheSearchGoesBackToTheDevice() throws Exception {
        openSearch();
        // Whitespace only: no suggestions appear, and the facilities panel stays in their place.
        type("   ");
        assertEquals(View.GONE, places.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.facilities).getVisibility());

        type("amers");
        waitForPlace("Amersfoort");
        places.getChildAt(0).performClick();
        waitForFirstRow(list, "Truckcenter Amersfoort");
        // The X in the search bar drops the place.
        activity.findViewById(R.id.action_button_right).performClick();
        // Back to the Utrecht baseline from setUp, with the overlay showing the plain search
        // string again.
        waitForFirstRow(list, "Truckstop Lunetten");
        assertEquals(DashboardTest.string(R.string.search), searchBar(R.id.clickable_overlay));
    }

    @Test
    public void recogniserResultFillsTheSearch() throws Exception {
        // Registers a fake recogniser with the shadow package manager so ACTION_RECOGNIZE_SPEECH
        // resolves; with no place chosen, the same right button then starts voice input.
        ResolveInfo recogniser = new ResolveInfo();
        recogniser.activityInfo = new ActivityInfo();
        recogniser.activityInfo.packageName = "com.example.speech";
        recogniser.activityInfo.name = "com.example.speech.Recognise";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recogniser);

        activity.findViewById(R.id.action_button_right).performClick();
        ShadowActivity.IntentForResult speech = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.intent.getAction());
        // Hands back a single recognised phrase, which the search bar writes into the filters
        // field.
        shadowOf(activity).receiveResult(speech.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Collections.singletonList("Amersfoort"))));
        assertEquals("Amersfoort", searchBar(R.id.filters));
        // Text from the recogniser goes through the same entry delay as typed text before places
        // are asked for.
        Thread.sleep(SearchView.TEXT_ENTRY_DELAY + 300);
        waitForPlace("Amersfoort");
    }

    @Test
    public void chosenFacilitiesNarrowTheListAndTheMap() {
        openSearch();
        pickTruckWash();
        // Truck wash leaves exactly one parking in the list, the one in Amersfoort.
        waitForFirstRow(list, "Truckcenter Amersfoort");
        assertEquals(1, list.getAdapter().getItemCount());

        // The map tab keeps its own choice: all parkings until it picks one.
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(0).select();
        GoogleMap map = DashboardTest.map(activity);
        // Zoom 8 over Utrecht brings Maarsbergen into view; its pin shows the map tab still has
        // every parking despite the list's filter.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(DashboardTest.UTRECHT, 8));
        TestBackend.waitFor("Maarsbergen pin", () -> markerAt(map, 52.0455, 5.401) != null);
        openSearch();
        pickTruckWash();
        // The two markers are the user's and the one parking at 52.1795, 5.381.
        TestBackend.waitFor("the user and Truckcenter Amersfoort only",
                () -> map.getMarkers().size() == 2 && markerAt(map, 52.1795, 5.381) != null);
    }
}
