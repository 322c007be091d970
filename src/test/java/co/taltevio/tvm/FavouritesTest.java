/*
 * Tests the favourites list using rows stored through PoiHelper.addToFavorites from JSON parsed
 * with the app's Gson, after DashboardTest.prepare has run. setUp stores one parking. open() then
 * builds the favourites screen and waits until the RecyclerView shows the expected number of rows.
 * The tests read the rows through DashboardTest.text and compare them with string resources. One
 * test cuts the network to show the rows come from the local database and that removing one
 * deletes it there; the other follows a tap to the details screen and back.
 */
package co.taltevio.tvm;

import static co.taltevio.tvm.DashboardTest.string;
import static co.taltevio.tvm.DashboardTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import co.taltevio.tvm.activities.FragmentWrapperActivity;
import co.taltevio.tvm.activities.PoiDetailsActivity;
import co.taltevio.tvm.helpers.PoiHelper;
import co.taltevio.tvm.models.Poi;
import co.taltevio.tvm.models.Poi$Table;
import co.taltevio.tvm.utils.GsonUtils;

import com.raizlabs.android.dbflow.sql.language.Select;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The favourites screen, and opening details from it. Favourites are stored as the dashboard's
 * toggle stores them, from parkings as the backend sends them.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    private FragmentWrapperActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        DashboardTest.prepare();
        // The first favourite carries an occupancy name and two facilities, which the first row's
        // checks rely on.
        store("{\"poi_id\":\"poi-105\",\"title\":\"Truckcenter Amersfoort\",\"town_name\":\"Amersfoort\",\"current_occupancy_name\":\"busy\","
                + "\"coordinates\":[{\"lat\":52.1795,\"lng\":5.381}],\"facilities\":[{\"key\":\"toilet\"},{\"key\":\"truckWash\"}]}");
    }

    private static void store(String json) {
        // Parses with the app's own Gson setup, so the fields map as they do for backend JSON.
        PoiHelper.addToFavorites(GsonUtils.getGson().fromJson(json, Poi.class));
    }

    private void open(int rows) {
        activity = Robolectric.buildActivity(FragmentWrapperActivity.class, FragmentWrapperActivity.buildIntent(
                RuntimeEnvironment.getApplication(), FragmentWrapperActivity.FragmentType.FAVOURITES)).setup().get();
        list = activity.findViewById(R.id.poi_list);
        // Polls until the rows are laid out. For example, open(2) returns only once the list has
        // two children.
        TestBackend.waitFor(rows + " favourites", () -> list.getChildCount() == rows);
    }

    @Test
    public void favouritesComeFromTheDatabaseOfflineAndCanBeRemoved() {
        store("{\"poi_id\":\"poi-108\",\"title\":\"Truckparking Vianen\",\"coordinates\":[{\"lat\":52.001,\"lng\":5.0985}]}");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline, so the rows can only come from the
        // database.
        shadowOf(cm).setActiveNetworkInfo(null);

        open(2);
        assertEquals("Truckcenter Amersfoort", text(list.getChildAt(0), R.id.parking_title));
        assertEquals("Amersfoort", text(list.getChildAt(0), R.id.address));
        assertEquals(string(R.string.busy), text(list.getChildAt(0), R.id.occupancy_label));
        assertEquals(string(R.string.delete_favorite), text(list.getChildAt(0), R.id.favorite_label));
        // The favourite badge and the two stored facilities.
        assertEquals(3, ((ViewGroup) list.getChildAt(0).findViewById(R.id.filter_view)).getChildCount());
        assertEquals("Truckparking Vianen", text(list.getChildAt(1), R.id.parking_title));

        // Tapping the view behind the second row removes that favourite.
        list.getChildAt(1).findViewById(R.id.favorite_view_behind).performClick();
        TestBackend.waitFor("one left", () -> list.getAdapter().getItemCount() == 1);
        // Only the first parking remains in the Poi table.
        assertEquals(1, new Select().from(Poi.class).queryList().size());
    }

    @Test
    public void favouriteOpensDetailsAndTheListReloadsOnReturn() {
        open(1);
        list.getChildAt(0).findViewById(R.id.removable_view).performClick();
        ShadowActivity.IntentForResult details = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PoiDetailsActivity.class.getName(), details.intent.getComponent().getClassName());
        // The details intent carries the tapped Poi as a parcelable extra, and its uid must be
        // poi-105.
        assertEquals("poi-105", ((Poi) details.intent.getParcelableExtra(PoiDetailsActivity.POI)).getUid());

        // Unfavourited on the details screen: back here, the empty card shows.
        PoiHelper.removeFromFavorites(new Select().from(Poi.class).where(Poi$Table.uid.is("poi-105")).querySingle());
        // Delivering RESULT_OK for the details request makes the list reload, now from an empty
        // table.
        shadowOf(activity).receiveResult(details.intent, Activity.RESULT_OK, null);
        // The empty card's title is found in the activity's content view through
        // DashboardTest.emptyTitle.
        TestBackend.waitFor("empty card", () -> string(R.string.empty_favorites_title)
                .equals(DashboardTest.emptyTitle(activity.findViewById(android.R.id.content))));
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
