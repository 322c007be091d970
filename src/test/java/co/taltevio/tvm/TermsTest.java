/*
 * Tests the terms screen (DisclaimerActivity) under Robolectric in four cases: launched by the
 * main screen and accepted, requested before any token exists, falling back to bundled text when
 * the request fails, and opened read-only from About. Robolectric does not launch activities
 * itself, so each test takes the intent a screen started and builds the next screen from it.
 * Asynchronous results are awaited with TestBackend.waitFor, which runs the main looper until a
 * condition holds. The accepted terms version in PreferenceHelper shows whether anything was
 * accepted.
 */
package co.taltevio.tvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import co.taltevio.tvm.activities.FragmentWrapperActivity;
import co.taltevio.tvm.activities.MainActivity;
import co.taltevio.tvm.helpers.PreferenceHelper;
import co.taltevio.tvm.ui.disclaimer.DisclaimerActivity;

import java.io.IOException;
import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The terms screen asked for by the main screen, its fallback text, and its read-only form
 * from About.
 */
@RunWith(RobolectricTestRunner.class)
public class TermsTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void backend() {
        // Resets the shared backend to its seed state before every test and re-enables ButterKnife
        // clicks, so performClick below reaches the handlers.
        TestBackend.start();
    }

    @Test
    public void termsFromTheApiOnceAcceptedAreNotAskedAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen asks for the terms as it starts; the intent is taken from its queue and
        // built into a screen below.
        Intent terms = started(main, DisclaimerActivity.class);
        TestBackend.waitFor("token", () -> TvmApplication.getInstance().getToken() != null);

        DisclaimerActivity screen = Robolectric.buildActivity(DisclaimerActivity.class, terms).setup().get();
        TextView text = screen.findViewById(R.id.disclaimer);
        // The text starts with "Terms of use" only once the API answer is shown; the bundled
        // fallback starts with "General conditions" instead.
        TestBackend.waitFor("terms from the API", () -> text.getText().toString().startsWith("Terms of use"));
        View accept = screen.findViewById(R.id.btnAccept);
        assertEquals(View.VISIBLE, accept.getVisibility());
        accept.performClick();
        assertTrue(screen.isFinishing());
        // Accepting stores the version the backend served with the terms, here "1.0".
        assertEquals("1.0", PreferenceHelper.getInstance().getLastAcceptedTcVersion());

        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A new main screen sees the stored version and starts no terms screen, so started finds
        // nothing and returns null.
        assertNull(started(next, DisclaimerActivity.class));
    }

    @Test
    public void termsAskedBeforeTheTokenComeFromTheApi() {
        // The app asks for the terms at start without waiting for its token: here it has none yet.
        DisclaimerActivity screen = Robolectric.buildActivity(DisclaimerActivity.class,
                DisclaimerActivity.buildIntent(app, true)).setup().get();
        TextView text = screen.findViewById(R.id.disclaimer);
        TestBackend.waitFor("terms from the API", () -> text.getText().toString().startsWith("Terms of use"));
        // The terms arrived while the token is still null, so the request did not need one.
        assertNull(TvmApplication.getInstance().getToken());
    }

    @Test
    public void failedCallShowsTheBundledTextAndBackAsksFirst() throws IOException {
        // A port where nothing listens makes the terms call fail.
        String host = System.getProperty("tvm.host");
        // Binding port 0 picks a free port, and leaving the try closes it again, so connections to
        // that port are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("tvm.host", "http://localhost:" + closed.getLocalPort());
        }
        DisclaimerActivity screen;
        try {
            screen = Robolectric.buildActivity(DisclaimerActivity.class, DisclaimerActivity.buildIntent(app, true)).setup().get();
        } finally {
            // Restored in finally so that a failing build cannot leave later tests pointed at the
            // dead port.
            System.setProperty("tvm.host", host);
        }
        TextView text = screen.findViewById(R.id.disclaimer);
        TestBackend.waitFor("bundled terms", () -> text.getText().toString().startsWith("General conditions"));

        screen.onBackPressed();
        // Back on terms that must be accepted does not finish; it shows a confirmation dialog, and
        // the stored version stays empty.
        assertFalse(screen.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", PreferenceHelper.getInstance().getLastAcceptedTcVersion());
    }

    @Test
    public void aboutShowsTheTermsReadOnly() {
        FragmentWrapperActivity about = Robolectric.buildActivity(FragmentWrapperActivity.class,
                FragmentWrapperActivity.buildIntent(app, FragmentWrapperActivity.FragmentType.ABOUT)).setup().get();
        about.findViewById(R.id.general_conditions).performClick();
        Intent terms = started(about, DisclaimerActivity.class);

        DisclaimerActivity screen = Robolectric.buildActivity(DisclaimerActivity.class, terms).setup().get();
        // In the read-only form the accept button is gone, and back finishes at once without a
        // dialog.
        assertEquals(View.GONE, screen.findViewById(R.id.btnAccept).getVisibility());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertEquals("", PreferenceHelper.getInstance().getLastAcceptedTcVersion());
    }

    /**
     * The first started intent for the activity class, or null.
     */
    private static Intent started(android.app.Activity from, Class<?> activity) {
        // getNextStartedActivity removes each intent it returns, so this consumes the queue up to
        // and including the match; intents without a component are skipped.
        for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(activity.getName())) {
                return intent;
            }
        }
        return null;
    }
}
