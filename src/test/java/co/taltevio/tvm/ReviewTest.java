/*
 * Checks the rating flow. ReviewActivity asks its questions one at a time, and a like or dislike
 * can open ReviewTagsActivity for follow-up tags. Answers are posted to the backend; when the post
 * fails they are kept as CacheRequest rows in the DBFlow database and posted later when
 * MainActivity resumes. The static helpers, some also used by ReviewReminderTest, get the app
 * token, read a POI with its review counts straight from the backend, move the main looper, and
 * play a follow-up screen and hand its result back. Each next screen is built by hand from the
 * intent the previous one started, since Robolectric only records activity starts.
 */
package co.taltevio.tvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.taltevio.tvm.activities.MainActivity;
import co.taltevio.tvm.activities.PoiDetailsActivity;
import co.taltevio.tvm.feature.review.activities.ReviewActivity;
import co.taltevio.tvm.feature.review.activities.ReviewTagsActivity;
import co.taltevio.tvm.feature.review.fragments.ReviewFinalFragment;
import co.taltevio.tvm.enums.CacheRequestType;
import co.taltevio.tvm.feature.review.fragments.RateParkingIntroFragment;
import co.taltevio.tvm.helpers.CacheRequestHelper;
import co.taltevio.tvm.models.CacheRequest;
import co.taltevio.tvm.models.Poi;
import co.taltevio.tvm.models.ReviewParams;
import co.taltevio.tvm.models.ReviewQuestionParams;
import co.taltevio.tvm.models.ReviewResponse;
import co.taltevio.tvm.models.Review;
import co.taltevio.tvm.utils.GsonUtils;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.raizlabs.android.dbflow.sql.language.Select;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

    @Before
    public void backend() {
        TestBackend.start();
    }

    /** Starts the app's main screen and waits for its token. */
    static ActivityController<MainActivity> startApp() {
        // Returned so a test can pause and resume the main screen.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TestBackend.waitFor("app token", () -> TvmApplication.getInstance().getToken() != null);
        return main;
    }

    /** The POI as the backend serves it to this app's client. */
    static Poi serverPoi(String id) throws Exception {
        // Authorized with the app token, so startApp() must come first; the response is an array
        // whose first element is the POI.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("tvm.host") + "/v5/poi/" + id).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + TvmApplication.getInstance().getToken());
        try (Reader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return GsonUtils.getGson().fromJson(r, Poi[].class)[0];
        }
    }

    /** Runs the main looper for a second, with real pauses for the stand-in's answers. */
    static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                // The real sleep gives background threads time to get their answers while the
                // looper clock moves on.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Taps a view; idling afterwards lets ButterKnife take the next tap. */
    static void click(View view) {
        // performClick() returns false when the view has no click listener, so a tap on a dead
        // view fails here.
        assertTrue(view.performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Answers the shown follow-up: taps the named tags, then next; hands the result back. */
    static void answerTags(ActivityController<ReviewActivity> review, String... tags) {
        // A like or dislike tap must already have started the tags screen for result.
        Intent intent = shadowOf(review.get()).getNextStartedActivityForResult().intent;
        ReviewTagsActivity tagsScreen = Robolectric.buildActivity(ReviewTagsActivity.class, intent).setup().get();
        ViewGroup container = tagsScreen.findViewById(R.id.tags_container);
        for (String tag : tags) {
            // Each tag view is found by its view tag, which equals the tag text.
            click(container.findViewWithTag(tag));
        }
        click(tagsScreen.findViewById(com.tamtam.trucker.R.id.next));
        assertTrue(tagsScreen.isFinishing());
        // The tags screen's result code and data go back to ReviewActivity, which then moves to
        // its next question.
        shadowOf(review.get()).receiveResult(intent, shadowOf(tagsScreen).getResultCode(), shadowOf(tagsScreen).getResultIntent());
    }

    @Test
    public void rateFromDetailsPostsAnswersAndServerCountsChange() throws Exception {
        startApp();
        Poi poi = serverPoi("poi-102");
        // poi-102 starts with no reviews, so the counts checked later come only from this test.
        assertNull(poi.getReview());
        Intent details = new Intent(RuntimeEnvironment.getApplication(), PoiDetailsActivity.class).putExtra(PoiDetailsActivity.POI, poi);
        ActivityController<PoiDetailsActivity> detailsScreen = Robolectric.buildActivity(PoiDetailsActivity.class, details).setup();
        settle();
        click(detailsScreen.get().findViewById(R.id.rate_parking));

        Intent reviewIntent = shadowOf(detailsScreen.get()).getNextStartedActivityForResult().intent;
        ActivityController<ReviewActivity> review = Robolectric.buildActivity(ReviewActivity.class, reviewIntent).setup();
        // The questions load asynchronously, so the first one is polled for.
        TestBackend.waitFor("first question", () -> "Were the facilities clean?".equals(text(review.get(), R.id.question)));
        assertEquals("Verzorgingsplaats Breukelen-Oost", text(review.get(), R.id.poi_name));

        click(review.get().findViewById(R.id.iv_like));
        answerTags(review, "Clean toilets", "Tidy grounds");
        assertEquals("Did you feel safe here?", text(review.get(), R.id.question));
        click(review.get().findViewById(R.id.iv_dislike));
        // The dislike on the second question is followed by the tags screen with nothing picked.
        answerTags(review);
        assertEquals("Was there enough space?", text(review.get(), R.id.question));
        click(review.get().findViewById(R.id.iv_like));

        // After the third answer the thanks dialog is shown.
        ReviewFinalFragment thanks = (ReviewFinalFragment) review.get().getSupportFragmentManager().findFragmentByTag("ReviewFinalFragment");
        assertTrue(thanks.getDialog().isShowing());
        TestBackend.waitFor("review counted on the server", () -> {
            try {
                return serverPoi("poi-102").getReview() != null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        Review counts = serverPoi("poi-102").getReview();
        // One review with three answers, two likes and one dislike, carrying the two tags picked
        // for the first answer.
        assertEquals(1, counts.getCount());
        assertEquals(2, counts.getPositive());
        assertEquals(1, counts.getNegative());
        // Sorted before comparing because the server's tag order is not relied on.
        assertEquals(Arrays.asList("Clean toilets", "Tidy grounds"), counts.getTags().stream().sorted().collect(Collectors.toList()));

        click(thanks.getView().findViewById(com.tamtam.trucker.R.id.close));
        assertTrue(review.get().isFinishing());
        // The review result goes back to the details screen with no data; the screen then reloads
        // and offers to change the review.
        shadowOf(detailsScreen.get()).receiveResult(reviewIntent, shadowOf(review.get()).getResultCode(), null);
        TestBackend.waitFor("details show the user's review", () -> "Change review".equals(text(detailsScreen.get(), R.id.rate_parking)));

        // Changing it: the earlier tags come back selected.
        ActivityController<ReviewActivity> again = Robolectric.buildActivity(ReviewActivity.class,
                ReviewActivity.buildIntent(RuntimeEnvironment.getApplication(), serverPoi("poi-102"), null)).setup();
        TestBackend.waitFor("questions again", () -> "Were the facilities clean?".equals(text(again.get(), R.id.question)));
        // The server now holds this user's review, so the title reads change review and the
        // earlier tags come back selected.
        assertEquals("Change review", text(again.get(), R.id.title));
        click(again.get().findViewById(R.id.iv_like));
        ReviewTagsActivity tags = Robolectric.buildActivity(ReviewTagsActivity.class,
                shadowOf(again.get()).getNextStartedActivityForResult().intent).setup().get();
        assertTrue(tags.findViewById(R.id.tags_container).findViewWithTag("Tidy grounds").isSelected());
        assertEquals("Next", text(tags, com.tamtam.trucker.R.id.next));
    }

    @Test
    public void failedPostIsKeptInDatabase() {
        // As a reminder would open it (a response with questions, no fetch), with the backend out of reach.
        String served = "{'should_review': true, 'questions': [{'id': 'q-space', 'question': 'Was there enough space?'}],"
                + " 'poi': {'poi_id': 'poi-102', 'title': 'Verzorgingsplaats Breukelen-Oost', 'town_name': 'Breukelen'}}";
        // Gson's fromJson reads leniently, so the single-quoted JSON parses.
        ReviewResponse response = GsonUtils.getGson().fromJson(served, ReviewResponse.class);
        String host = System.getProperty("tvm.host");
        // Requests are sent to an unreachable host so the post fails; the finally block restores
        // the property for later tests.
        System.setProperty("tvm.host", "http://127.0.0.1:9");
        try {
            ActivityController<ReviewActivity> review = Robolectric.buildActivity(ReviewActivity.class,
                    ReviewActivity.buildIntent(RuntimeEnvironment.getApplication(), response.getPoi(), response)).setup();
            click(review.get().findViewById(R.id.iv_dislike));
            // Waits until the failed post has stored its row.
            TestBackend.waitFor("review kept", () -> !new Select().from(CacheRequest.class).queryList().isEmpty());
        } finally {
            System.setProperty("tvm.host", host);
        }
        List<CacheRequest> kept = new Select().from(CacheRequest.class).queryList();
        assertEquals(1, kept.size());
        assertEquals(CacheRequestType.REVIEW_REQUEST, kept.get(0).getType());
        assertEquals("poi-102", kept.get(0).getUrlId());
        // The stored request is the serialized ReviewParams, and a dislike is recorded as unlike.
        ReviewParams params = GsonUtils.getGson().fromJson(kept.get(0).getRequest(), ReviewParams.class);
        assertEquals("q-space", params.getQuestions().get(0).getId());
        assertEquals("unlike", params.getQuestions().get(0).getAnswer());
    }

    @Test
    public void favouritePromptOpensReview() throws Exception {
        startApp();
        Intent details = new Intent(RuntimeEnvironment.getApplication(), PoiDetailsActivity.class).putExtra(PoiDetailsActivity.POI, serverPoi("poi-103"));
        PoiDetailsActivity detailsScreen = Robolectric.buildActivity(PoiDetailsActivity.class, details).setup().get();
        // Marking poi-103 as a favourite shows RateParkingIntroFragment inviting a review.
        click(detailsScreen.findViewById(R.id.favorite));

        RateParkingIntroFragment prompt = null;
        // If several prompts were added the last one wins; null means none was shown.
        for (Fragment f : detailsScreen.getSupportFragmentManager().getFragments()) {
            if (f instanceof RateParkingIntroFragment) {
                prompt = (RateParkingIntroFragment) f;
            }
        }
        assertNotNull("rate prompt shown", prompt);
        View dialog = prompt.getView();
        assertEquals("Saved as favorite", ((TextView) dialog.findViewById(R.id.review_title)).getText().toString());
        assertEquals("You saved Truckstop Lunetten as a favorite. Tell other drivers what you think of it.",
                ((TextView) dialog.findViewById(R.id.review_intro_text)).getText().toString());
        click(dialog.findViewById(R.id.share));

        Intent reviewIntent = shadowOf(detailsScreen).getNextStartedActivityForResult().intent;
        ReviewActivity review = Robolectric.buildActivity(ReviewActivity.class, reviewIntent).setup().get();
        TestBackend.waitFor("first question", () -> "Were the facilities clean?".equals(text(review, R.id.question)));
        assertEquals("Truckstop Lunetten", text(review, R.id.poi_name));
    }

    @Test
    public void cachedReviewsArePostedOnResumeOnceAndRemoved() throws Exception {
        // The rows are queued before the app starts, so they are waiting when MainActivity
        // resumes.
        CacheRequestHelper.saveReviewRequest("poi-103", new ReviewParams(Arrays.asList(new ReviewQuestionParams("q-space", "like", null))));
        CacheRequestHelper.saveReviewRequest("poi-104", new ReviewParams(Arrays.asList(new ReviewQuestionParams("q-clean", "unlike", Arrays.asList("Litter")))));
        // Refused by the server (no such POI): dropped, not retried forever.
        CacheRequestHelper.saveReviewRequest("poi-999", new ReviewParams(Arrays.asList(new ReviewQuestionParams("q-space", "like", null))));
        ActivityController<MainActivity> main = startApp();
        // Pausing and resuming the main screen triggers the upload of the cached rows.
        main.pause().resume();

        // An empty table means every row was removed, including the one the server refused.
        TestBackend.waitFor("cache emptied", () -> new Select().from(CacheRequest.class).queryList().isEmpty());
        assertEquals(1, serverPoi("poi-103").getReview().getPositive());
        assertEquals(Arrays.asList("Litter"), serverPoi("poi-104").getReview().getTags());
    }

    @Test
    public void mehAndCancelledFollowupRecordNothingAndUnknownPoiCloses() throws Exception {
        startApp();
        ActivityController<ReviewActivity> review = Robolectric.buildActivity(ReviewActivity.class,
                ReviewActivity.buildIntent(RuntimeEnvironment.getApplication(), serverPoi("poi-104"), null)).setup();
        TestBackend.waitFor("first question", () -> "Were the facilities clean?".equals(text(review.get(), R.id.question)));
        // Meh records nothing and keeps the same question on screen.
        click(review.get().findViewById(R.id.iv_meh));
        assertEquals("Were the facilities clean?", text(review.get(), R.id.question));
        click(review.get().findViewById(R.id.iv_like));
        Intent tags = shadowOf(review.get()).getNextStartedActivityForResult().intent;
        // Cancelling the tags screen leaves the question unanswered and sends nothing, as the
        // review check below shows.
        shadowOf(review.get()).receiveResult(tags, Activity.RESULT_CANCELED, null);
        assertEquals("Were the facilities clean?", text(review.get(), R.id.question));
        assertNull(serverPoi("poi-104").getReview());

        // poi-999 is unknown to the backend, so loading its questions ends in an error.
        Poi unknown = GsonUtils.getGson().fromJson("{'poi_id': 'poi-999', 'title': 'Gone'}", Poi.class);
        ReviewActivity gone = Robolectric.buildActivity(ReviewActivity.class,
                ReviewActivity.buildIntent(RuntimeEnvironment.getApplication(), unknown, null)).setup().get();
        // The loading dialog, shown first, is a MaterialDialog too.
        TestBackend.waitFor("error shown", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && !((MaterialDialog) ShadowDialog.getLatestDialog()).isIndeterminateProgress());
        MaterialDialog error = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Confirming the error dialog finishes the review screen.
        click(error.getActionButton(DialogAction.POSITIVE));
        assertTrue(gone.isFinishing());
    }
}
