/*
 * Exercises the comments screen for a parking against the test backend. Each test sets an access
 * token, opens the screen with the parking as an extra, and waits on the rendered rows. It then
 * posts, removes or checks refusals. Rows are read as the texts of the list's children. Results
 * are cross-checked by reading the wall directly from the backend.
 */
package co.taltevio.tvm;

import static co.taltevio.tvm.PoiDetailsTest.backend;
import static co.taltevio.tvm.PoiDetailsTest.frame;
import static co.taltevio.tvm.PoiDetailsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import co.taltevio.tvm.ui.comments.CommentsActivity;
import co.taltevio.tvm.utils.GsonUtils;

import com.facebook.AccessToken;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A parking's comments wall, opened as the details screen opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    /**
     * Runs before every test, so each one starts from the backend's initial data.
     */
    @Before
    public void startBackend() {
        TestBackend.start();
    }

    @Test
    public void signsInListsPostsAndDeletesOwnComment() {
        CommentsActivity a = open("poi-101", PoiDetailsTest.tomorrow());
        // The initial wall of poi-101 holds two comments, both written by other users.
        TestBackend.waitFor("comments", () -> frame() && rows(a).size() == 2);
        // Newest first; others' comments can't be removed.
        assertEquals(Arrays.asList("Chris Bakker", "Full after 20:00, come early."), without(rows(a).get(0), 1));
        assertFalse(rows(a).get(1).contains("Remove"));

        post(a, "Free spots at the back");
        TestBackend.waitFor("own comment", () -> frame() && rows(a).size() == 3);
        assertEquals(Arrays.asList("Anna de Vries", a.getString(R.string.updated_just_now), "Free spots at the back", "Remove"),
                rows(a).get(0));
        // After a post, the input is cleared and the compose area closes.
        assertEquals("", ((EditText) a.findViewById(R.id.etComment)).getText().toString());
        assertFalse(a.findViewById(R.id.llPostCommentContainer).isShown());

        RecyclerView list = a.findViewById(R.id.rvComments);
        // Row 0 is the comment just posted, the only row with a remove action.
        list.getChildAt(0).findViewById(R.id.tvRemove).performClick();
        TestBackend.waitFor("deleted", () -> frame() && rows(a).size() == 2);
        // The backend's wall is back to its two initial comments.
        assertEquals(2, comments("poi-101").size());
    }

    @Test
    public void listsOnlyOnceSignedInSoOwnEarlierCommentIsRemovable() {
        PoiDetailsTest.signInOnBackend("fb-token-anna");
        // The comment is posted and the session logged out directly on the backend. The screen
        // must therefore sign in again with the token before it can mark this earlier comment as
        // its own.
        backend("POST", "/v5/poi/wall/poi-101", "{\"comment\":\"Gate code changed\"}");
        backend("GET", "/v5/user/logout", null);

        CommentsActivity a = open("poi-101", PoiDetailsTest.tomorrow());
        // Three rows: the two initial comments plus the one posted above, newest first.
        TestBackend.waitFor("comments", () -> frame() && rows(a).size() == 3);
        assertTrue(rows(a).get(0).containsAll(Arrays.asList("Gate code changed", "Remove")));
    }

    @Test
    public void emptyCommentCannotBePosted() {
        CommentsActivity a = open("poi-102", PoiDetailsTest.tomorrow());
        // poi-102 starts with no comments, so the empty view shows instead of rows.
        TestBackend.waitFor("empty wall", () -> frame() && a.findViewById(R.id.empty).isShown());
        // Opens the compose area; from here the button's enabled state follows the input text as
        // it changes.
        a.findViewById(R.id.commentContainer).performClick();
        EditText input = a.findViewById(R.id.etComment);
        View button = a.findViewById(R.id.btnPostComment);
        assertFalse(button.isEnabled());
        input.setText("x");
        assertTrue(button.isEnabled());
        input.setText("");
        assertFalse(button.isEnabled());

        // Blanks enable the button, but the backend refuses them and the screen says so.
        post(a, "   ");
        TestBackend.waitFor("refusal", () -> a.getString(R.string.error_unknown_problem).equals(ShadowToast.getTextOfLatestToast()));
        // Nothing reached the wall of poi-102.
        assertEquals(0, comments("poi-102").size());
    }

    @Test
    public void expiredFacebookTokenListsButCannotPost() {
        // A token that expired a second ago still lets the wall load, but posting then fails at
        // sign-in.
        CommentsActivity a = open("poi-101", new Date(System.currentTimeMillis() - 1000));
        TestBackend.waitFor("comments", () -> frame() && rows(a).size() == 2);
        post(a, "Anyone here?");
        TestBackend.waitFor("login failure", () -> a.getString(R.string.error_login_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, comments("poi-101").size());
    }

    // ------------------------------------------------------------------ helpers

    /**
     * Signed in with Anna's Facebook token (expiring at the given time), opens the wall the way
     * the details screen does.
     */
    private static CommentsActivity open(String poiId, Date tokenExpires) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentsActivity.class)
                .putExtra(CommentsActivity.EXTRA_POI, PoiDetailsTest.poi(poiId));
        // Set before the activity is built so the screen finds it during setup.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token-anna", tokenExpires));
        return Robolectric.buildActivity(CommentsActivity.class, intent).setup().visible().get();
    }

    private static void post(CommentsActivity a, String text) {
        // The same steps a user takes: open the compose area, type, tap post.
        a.findViewById(R.id.commentContainer).performClick();
        ((EditText) a.findViewById(R.id.etComment)).setText(text);
        a.findViewById(R.id.btnPostComment).performClick();
    }

    /** The texts of each shown row. */
    private static List<List<String>> rows(CommentsActivity a) {
        RecyclerView list = a.findViewById(R.id.rvComments);
        List<List<String>> rows = new ArrayList<>();
        // Yields no rows while the list itself is hidden, for example when the empty view is
        // showing.
        for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    private static List<String> without(List<String> row, int index) {
        // Works on a copy, so the caller's row is left unchanged; the index counts from 0.
        List<String> copy = new ArrayList<>(row);
        copy.remove(index);
        return copy;
    }

    private static JsonArray comments(String poiId) {
        // Parses the backend's answer for the parking's wall as a JSON array, one element per
        // comment.
        return GsonUtils.getGson().fromJson(backend("GET", "/v5/poi/wall/" + poiId, null), JsonArray.class);
    }
}
