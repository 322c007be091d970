/*
 * Drives PoiDetailsActivity under Robolectric against the HTTP backend that TestBackend starts
 * before each test, and checks what the screen shows and which intents and dialogs its taps
 * produce. Each test gets a POI the way the app's lists do: poi() fetches it with the app token,
 * which startApp() obtains by launching MainActivity once. The test then opens the screen through
 * details() and taps views through the helpers. backend() and poiOnBackend() change or read server
 * state directly over HTTP, so a test can check how the screen reacts to server-side changes. All
 * helpers share the main looper and the application's started-activity queue, so details() empties
 * that queue after setup and click() runs the looper before the next assertion.
 */
package co.taltevio.tvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.taltevio.tvm.activities.MainActivity;
import co.taltevio.tvm.activities.PoiDetailsActivity;
import co.taltevio.tvm.models.Poi;
import co.taltevio.tvm.models.ReviewResponse;
import co.taltevio.tvm.ui.comments.CommentsActivity;
import co.taltevio.tvm.utils.GsonUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.AccessToken;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The parking details screen, opened with a POI as the app's lists pass it, after the
 * app has started and got its token from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PoiDetailsTest {

    @Before
    public void backend() {
        // Runs before every test so the backend is reachable before any helper below sends its
        // first request.
        TestBackend.start();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void showsParkingWithGraphFriendsReviewsAndQuestions() {
        // The sign-in comes before open(), so the screen's later requests for friends, reviews and
        // questions are answered for a signed-in user rather than an anonymous one.
        signInOnBackend("fb-token-anna");
        PoiDetailsActivity a = open("poi-101");
        // frame() always returns true, so it runs the looper on each poll of the condition;
        // without it the friends answer would never reach the views.
        TestBackend.waitFor("friends", () -> frame() && a.findViewById(R.id.ll_friends_container).isShown());

        assertEquals("Truckparking Oudenrijn", text(a, R.id.title));
        assertEquals("Utrecht", text(a, R.id.town));
        assertTrue(texts(a.findViewById(R.id.facilities_view)).containsAll(
                Arrays.asList("Toilets", "Showers", "Restaurant", "Petrol station", "Secured parking")));
        // The occupancy graph is filled from the POI's occupancy prediction, and one of its labels
        // is the localized "now" string.
        assertTrue(texts(a.findViewById(R.id.occupancy_view)).contains(a.getString(R.string.now)));
        // Bram is parked here and visible; Dirk is parked here but hidden.
        assertEquals(Arrays.asList("Bram", "Jansen"), texts(a.findViewById(R.id.rv_friends)));
        assertEquals("67% positive", text(a, R.id.review_text));
        assertEquals("3 reviews", text(a, R.id.review_count));
        assertTrue(texts(a.findViewById(R.id.tags_container)).containsAll(Arrays.asList("Clean showers", "Fenced")));
        // The questions are handed to the rating screen only after the details screen has fetched
        // them, so this helper keeps tapping rate until the extra is present.
        ReviewResponse questions = reviewResponseOnRate(a);
        assertEquals(3, questions.getQuestions().size());

        click(a.findViewById(R.id.occupancy_view));
        // 600 ms of looper time, well beyond frame()'s 50 ms, so whatever the tap posts has run
        // before the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        DialogFragment info = dialog(a, "OccupancyGraphInfoDialogFragment");
        // The web link in the info dialog starts an ACTION_VIEW intent with an http URL and closes
        // the dialog.
        click(info.getView().findViewById(R.id.parckr_web));
        Intent web = nextStarted();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http", web.getData().getScheme());
        // The dismissal is a pending fragment transaction, so it only takes effect after frame()
        // runs the looper.
        frame();
        assertNull(dialog(a, "OccupancyGraphInfoDialogFragment"));

        // No panorama here: the header shows a static map of the parking, and a tap on it goes back.
        assertFalse(a.findViewById(R.id.street_view).isShown());
        // With no panorama the header is a MapView, and its first marker must sit on the POI's
        // coordinates.
        GoogleMap map = ((MapView) a.findViewById(R.id.maps_view)).getMap();
        LatLng marker = map.getMarkers().get(0).getPosition();
        assertEquals(52.0712, marker.latitude, 1e-9);
        assertEquals(5.0645, marker.longitude, 1e-9);
        // A click at the marker position finishes the activity.
        map.performMapClick(marker);
        assertTrue(a.isFinishing());
    }

    @Test
    public void reloadsById() {
        signInOnBackend("fb-token-anna");
        // A token valid until tomorrow makes a tip tap open CommentsActivity directly instead of
        // the Facebook login prompt.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token-anna", tomorrow()));
        PoiDetailsActivity a = open("poi-102");
        // With no review from this user yet, the button offers rate_parking, and after the reload
        // it must read change_review.
        assertEquals(a.getString(R.string.rate_parking), text(a, R.id.rate_parking));

        click(a.findViewById(R.id.comment));
        Intent comments = nextStarted();
        // Meanwhile Anna rates this parking, then comes back from the comments.
        backend("PUT", "/v5/poi/review/poi-102", "{\"questions\":[{\"id\":\"q-space\",\"answer\":\"like\"}]}");
        // Even a cancelled result from the comments screen makes the details screen reload the POI
        // by id.
        shadowOf(a).receiveResult(comments, Activity.RESULT_CANCELED, null);

        // The counts move to one review, all positive, only once the re-fetch has landed.
        TestBackend.waitFor("reload", () -> text(a, R.id.rate_parking).equals(a.getString(R.string.change_review)));
        assertEquals("100% positive", text(a, R.id.review_text));
        assertEquals("1 reviews", text(a, R.id.review_count));
    }

    @Test
    public void navigatesToFirstCoordinateInMapsApp() {
        // No sign-in is needed here: navigation only uses the POI's coordinates.
        PoiDetailsActivity a = open("poi-101");
        click(a.findViewById(R.id.navigation));
        // Robolectric's package manager has no activity for the navigation intent yet, so the tap
        // starts nothing.
        assertNull("no maps app: nothing starts", nextStarted());

        // Registers an activity in the Maps package that handles google.navigation, so the same
        // tap now resolves.
        installMapsApp();
        click(a.findViewById(R.id.navigation));
        Intent navigation = nextStarted();
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        // Coordinates are written with six decimals, so 52.0712 becomes 52.071200 and 5.0645
        // becomes 5.064500.
        assertEquals("google.navigation:q=52.071200,5.064500", navigation.getDataString());
        assertEquals("com.google.android.apps.maps", navigation.getPackage());
    }

    @Test
    public void emailsDataCorrection() {
        PoiDetailsActivity a = open("poi-101");
        click(a.findViewById(R.id.send_facilities_feedback));
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("info@feedback.example", mail.getData().getSchemeSpecificPart());
        assertEquals("Data feedback: Truckparking Oudenrijn", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // Only the prefix is compared because the body ends with the current date, which changes
        // on each run.
        assertTrue(body, body.startsWith("Title: Truckparking Oudenrijn\nId: poi-101\nType: faciliteiten\nDate: "));

        click(a.findViewById(R.id.send_occupation_feedback));
        // The occupancy button builds the same mail, differing only in the Type line.
        assertTrue(nextStarted().getStringExtra(Intent.EXTRA_TEXT).contains("Type: bezetting"));
    }

    @Test
    public void closesParkingAndThanks() {
        // The controller is kept so the activity can be recreated later, as on a rotation.
        ActivityController<PoiDetailsActivity> screen = details(poi("poi-101"));
        PoiDetailsActivity a = screen.get();
        click(a.findViewById(R.id.closeParking));
        // confirm() taps the positive button of the confirmation MaterialDialog that the close tap
        // shows.
        confirm();

        DialogFragment thanks = dialog(a, "SingleActionDialogFragment");
        assertTrue(texts(thanks.getView()).contains(a.getString(R.string.parking_closed_thank_you)));
        // The closed state appears only after the backend answers: the button then offers to
        // reopen, the title is struck through and the content is hidden.
        TestBackend.waitFor("closed state", () -> text(a, R.id.closeParking).equals(a.getString(R.string.parking_lot_is_open)));
        TextView title = a.findViewById(R.id.title);
        assertTrue((title.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertFalse(a.findViewById(R.id.content).isShown());
        // The flag is read from the raw backend JSON, independent of what the screen shows.
        assertTrue(poiOnBackend("poi-101").get("isClosed").getAsBoolean());

        // Turned, the thanks are shown again.
        PoiDetailsActivity turned = screen.recreate().get();
        // The fragment manager restores the thanks dialog on recreate, and frame() lets it attach
        // before it is looked up.
        frame();
        assertTrue(texts(dialog(turned, "SingleActionDialogFragment").getView())
                .contains(a.getString(R.string.parking_closed_thank_you)));
    }

    @Test
    public void tipsAskForFacebookLoginThenOpenComments() {
        // With no current token, a tip tap shows LoginFacebookFragment instead of starting
        // CommentsActivity.
        AccessToken.setCurrentAccessToken(null);
        PoiDetailsActivity a = open("poi-101");
        click(a.findViewById(R.id.comment));
        assertNull(nextStarted());
        DialogFragment prompt = dialog(a, "LoginFacebookFragment");
        // The login tap must set a current token and then start comments for the same POI, with no
        // second tap.
        click(prompt.getView().findViewById(R.id.tvLogin));

        assertNotNull(AccessToken.getCurrentAccessToken());
        Intent comments = nextStarted();
        assertEquals(CommentsActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("poi-101", ((Poi) comments.getParcelableExtra(CommentsActivity.EXTRA_POI)).getUid());
        frame();
        assertNull(dialog(a, "LoginFacebookFragment"));

        // Now signed in, a tip goes straight to the comments.
        click(a.findViewById(R.id.comment));
        assertEquals(CommentsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // ------------------------------------------------------------------ rules and branches

    @Test
    public void parkingWithoutDataShowsPlaceholders() {
        // Not signed in (no friends), no reviews yet, and no occupancy prediction.
        Poi poi = poi("poi-102");
        // Without a prediction, the availability falls back to the not-available text, and both
        // the graph and the occupancy feedback button are hidden.
        poi.setOccupancyPrediction(null);
        PoiDetailsActivity a = open(poi);
        assertEquals(a.getString(R.string.availability_indicator_not_available), text(a, R.id.availability));
        assertFalse(a.findViewById(R.id.occupancy_view_container).isShown());
        assertFalse(a.findViewById(R.id.send_occupation_feedback).isShown());
        assertTrue(a.findViewById(R.id.no_reviews_label).isShown());
        assertFalse(a.findViewById(R.id.review_text).isShown());
        assertFalse(a.findViewById(R.id.ll_friends_container).isShown());

        click(a.findViewById(R.id.comment));
        // Choosing the no-Facebook option swaps the login prompt for ShowMessageFragment with the
        // no_facebook_info text.
        click(dialog(a, "LoginFacebookFragment").getView().findViewById(R.id.tvNoFacebook));
        assertTrue(texts(dialog(a, "ShowMessageFragment").getView()).contains(a.getString(R.string.no_facebook_info)));
    }

    @Test
    public void closedParkingShowsClosedAndReopens() {
        // poi-107 is served already closed, so the toggle offers to reopen and the action buttons
        // are hidden.
        PoiDetailsActivity a = open("poi-107");
        assertEquals(a.getString(R.string.parking_lot_is_open), text(a, R.id.closeParking));
        assertFalse(a.findViewById(R.id.actionButtons).isShown());

        click(a.findViewById(R.id.closeParking));
        confirm();
        // Reopening is checked only on the backend, and frame() inside the condition lets the
        // request's answer be processed between polls.
        TestBackend.waitFor("reopened on the backend", () -> frame() && !poiOnBackend("poi-107").get("isClosed").getAsBoolean());
    }

    // ------------------------------------------------------------------ helpers

    /** Starts the app from its main screen, which gets the app token from the stand-in. */
    static void startApp() {
        // The token lives on the application instance, so MainActivity is launched only if no
        // earlier call in this test has already got one.
        if (TvmApplication.getInstance().getToken() == null) {
            Robolectric.buildActivity(MainActivity.class).setup();
            TestBackend.waitFor("app token", () -> TvmApplication.getInstance().getToken() != null);
        }
    }

    /** The POI as the app's lists receive it. */
    static Poi poi(String id) {
        startApp();
        // The endpoint answers with a JSON array whose first element is the POI, parsed with the
        // app's own Gson setup.
        return GsonUtils.getGson().fromJson(backend("GET", "/v5/poi/" + id, null), Poi[].class)[0];
    }

    static PoiDetailsActivity open(String id) {
        return open(poi(id));
    }

    /**
     * Opens the details as the nearby list does, and lets the first answers arrive.
     */
    static PoiDetailsActivity open(Poi poi) {
        return details(poi).get();
    }

    /**
     * Returns the controller rather than the activity so a caller can recreate the screen.
     */
    static ActivityController<PoiDetailsActivity> details(Poi poi) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PoiDetailsActivity.class)
                .putExtra(PoiDetailsActivity.POI, poi);
        // visible() attaches the window, so the tests' isShown() checks reflect real visibility.
        ActivityController<PoiDetailsActivity> screen = Robolectric.buildActivity(PoiDetailsActivity.class, intent).setup().visible();
        frame();
        // Clears activities started during setup, so nextStarted() in a test sees only those
        // started by its own taps.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return screen;
    }

    /**
     * This device's client signs in on the backend with a Facebook token, as the login screen does.
     */
    static void signInOnBackend(String facebookToken) {
        startApp();
        // The token is pasted into the JSON unescaped, so it must not contain quotes or
        // backslashes.
        backend("POST", "/v5/user/login", "{\"token\":\"" + facebookToken + "\"}");
    }

    static String backend(String method, String path, String json) {
        try {
            // The base URL comes from the tvm.host property, and the request carries the app's
            // bearer token, so startApp() must have run first.
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("tvm.host") + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Authorization", "Bearer " + TvmApplication.getInstance().getToken());
            // Only requests with a body set doOutput and the JSON content type; a GET passes null.
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Any status other than 200 fails the test, with the method and path as the message.
            assertEquals(method + " " + path, 200, c.getResponseCode());
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
                // The \A delimiter makes next() return the whole stream as one token; an empty
                // body gives the empty string.
                return s.useDelimiter("\\A").hasNext() ? s.next() : "";
            }
        } catch (java.io.IOException e) {
            // IO failures are rethrown unchecked, so callers, including waitFor lambdas, need no
            // throws clause.
            throw new IllegalStateException(e);
        }
    }

    static JsonObject poiOnBackend(String id) {
        // Reads raw JSON so a field such as isClosed can be checked without going through the Poi
        // model.
        return GsonUtils.getGson().fromJson(backend("GET", "/v5/poi/" + id, null), JsonObject[].class)[0];
    }

    static Date tomorrow() {
        // 86,400,000 ms is 24 hours, so the token stays valid for the whole test.
        return new Date(System.currentTimeMillis() + 86400000L);
    }

    /** Runs the main looper through the next frames; true, for use in conditions. */
    static boolean frame() {
        // Only the main looper's clock moves; work on other threads is not waited for, which is
        // why callers poll with waitFor.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return true;
    }

    /** Clicks and runs the main looper, as ButterKnife's click handling needs. */
    static void click(View view) {
        // The tests ignore performClick()'s return value, so a view without a listener fails
        // later, at the next assertion.
        view.performClick();
        frame();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Matches fragments by simple class name because their tags are not known here. It returns
     * null once no such fragment is added, which tests use to check that a dialog closed.
     */
    static DialogFragment dialog(AppCompatActivity activity, String simpleName) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f != null && f.getClass().getSimpleName().equals(simpleName) && f.isAdded()) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the shown text views under the view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A hidden or gone view ends the descent, so text under it is skipped; a null view gives
        // an empty list.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Empty texts are skipped, so blank labels never appear in the lists being compared.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static void confirm() {
        frame();
        // Relies on the latest shown dialog being the confirmation MaterialDialog; the frame()
        // before lets it appear.
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
    }

    private static void installMapsApp() {
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // Implicit activity starts only resolve to filters with the default category, so the
        // navigation intent would not match without it.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("google.navigation");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(maps);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(maps, filter);
    }

    /**
     * Taps "rate" until the review questions loaded by the details screen are handed on to the
     * rating screen.
     */
    private static ReviewResponse reviewResponseOnRate(PoiDetailsActivity activity) {
        // A one-element array lets the lambda hand the result out, since captured locals must be
        // effectively final.
        ReviewResponse[] found = new ReviewResponse[1];
        TestBackend.waitFor("review questions", () -> {
            click(activity.findViewById(R.id.rate_parking));
            Intent rate = nextStarted();
            // Until the questions are loaded the extra is null and the poll repeats, tapping rate
            // once more on each round.
            found[0] = rate.getParcelableExtra("EXTRA_REVIEW_RESPONSE");
            return found[0] != null;
        });
        return found[0];
    }
}
