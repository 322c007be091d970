/*
 * Exercises Facebook login, the profile screen and the profile photo upload against the test
 * backend. It checks both the app's screens and, through serverProfile, what the server stores.
 * Each test first runs startApp so the app holds a server token. signIn then sets a Facebook
 * access token and opens the profile with AUTO_LOGIN, waiting until the name has loaded. Other
 * test classes share click, start, crop, text and signIn: click idles the main looper after each
 * tap, and start asserts that an intent targets the expected activity before building it. The
 * Facebook token string passed in decides which backend user the session belongs to.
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
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import co.taltevio.tvm.activities.MainActivity;
import co.taltevio.tvm.feature.profile.InfoActivity;
import co.taltevio.tvm.feature.profile.MyProfileActivity;
import co.taltevio.tvm.ui.login.LoginActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.AccessToken;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soundcloud.android.crop.CropImageActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Date;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Facebook login, the profile (visibility, logout, delete) and the profile photo upload.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginProfileTest {

    @Before
    public void setUp() {
        startApp();
    }

    /**
     * Starts the app as the launcher does, up to its token, and leaves the terms screen aside.
     */
    static void startApp() {
        // Starts the backend anew, so the server holds no session from an earlier test.
        TestBackend.start();
        Robolectric.buildActivity(MainActivity.class).setup();
        // MainActivity obtains the app token asynchronously. The wait ends once TvmApplication
        // holds it; later requests and serverProfile use that token.
        TestBackend.waitFor("app token", () -> TvmApplication.getInstance().getToken() != null);
        // Drops the intents MainActivity queued at launch, so each test's getNextStartedActivity
        // sees only its own screens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @Test
    public void facebookLoginOfUserWithoutTruckOpensTruckInfo() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A tap with no Facebook token preset. The login counts as done when the activity
        // finishes, which waitFor polls for.
        click(login.findViewById(R.id.btnLogin));
        TestBackend.waitFor("login", login::isFinishing);

        assertNotNull(AccessToken.getCurrentAccessToken());
        // Login starts the profile, and the profile then starts the truck info screen for this
        // user, who has no truck.
        MyProfileActivity profile = start(MyProfileActivity.class, shadowOf(login).getNextStartedActivity());
        Intent truckInfo = shadowOf(profile).getNextStartedActivity();
        InfoActivity info = start(InfoActivity.class, truckInfo);
        assertEquals("Hi New, add your truck so other drivers can recognise you.", text(info, com.facebook.R.id.text));

        click(info.findViewById(R.id.customToolbarOption)); // Skip
        assertTrue(info.isFinishing());
        // Hands the cancelled result back to the profile, which must then show the user's name.
        shadowOf(profile).receiveResult(truckInfo, Activity.RESULT_CANCELED, null);
        TestBackend.waitFor("profile", () -> "New".equals(text(profile, R.id.name)));
    }

    @Test
    public void facebookLoginOfUserWithTruckOpensProfile() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // What the Facebook callback hands over when Anna signs in.
        login.getPresenter().onFacebookTokenObtained(token("fb-token-anna"));
        // The presenter call continues asynchronously; the wait ends when the login screen
        // finishes.
        TestBackend.waitFor("login", login::isFinishing);

        MyProfileActivity profile = start(MyProfileActivity.class, shadowOf(login).getNextStartedActivity());
        assertEquals("Anna", text(profile, R.id.name));
        // This user's stored visibility is on, and no truck info screen follows.
        assertTrue(((SwitchCompat) profile.findViewById(R.id.sw_visible_to_others)).isChecked());
        assertNull(shadowOf(profile).getNextStartedActivity());
    }

    @Test
    public void loginRefusedByServerShowsErrorAndStays() {
        TestBackend.start(); // the server forgets the app's token
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.btnLogin));

        // The error toast appears asynchronously. Its text is compared once any toast exists, and
        // the login screen must stay open.
        TestBackend.waitFor("error", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Login failed. Please try again.", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void visibilityIsStoredAndLogoutEndsBothSessions() {
        MyProfileActivity profile = signIn("fb-token-anna");
        SwitchCompat visible = profile.findViewById(R.id.sw_visible_to_others);
        assertTrue(visible.isChecked());

        // Tapping the row toggles the switch. The wait polls the server until it stores visibility
        // as false.
        click(profile.findViewById(R.id.visible_to_others));
        TestBackend.waitFor("stored", () -> !serverProfile().get("visibility").getAsBoolean());
        // Signing in again reloads the profile from the server, so the unchecked switch reflects
        // the stored value rather than the earlier tap.
        profile = signIn("fb-token-anna");
        assertFalse(((SwitchCompat) profile.findViewById(R.id.sw_visible_to_others)).isChecked());

        click(profile.findViewById(R.id.btn_logout));
        // Logout finishes the screen and clears the Facebook token straight away. The server
        // session ends asynchronously, after which serverProfile returns null.
        assertTrue(profile.isFinishing());
        assertNull(AccessToken.getCurrentAccessToken());
        TestBackend.waitFor("server logout", () -> serverProfile() == null);
    }

    @Test
    public void accountIsDeletedOnlyAfterConfirmation() {
        MyProfileActivity profile = signIn("fb-token-bram");
        click(profile.findViewById(R.id.btn_delete));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        // Declining the dialog leaves both the screen and the server profile unchanged.
        assertFalse(profile.isFinishing());
        assertEquals("Bram", serverProfile().get("first_name").getAsString());

        click(profile.findViewById(R.id.btn_delete));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The positive button deletes the account: the screen finishes, the Facebook token is
        // cleared and the server holds no profile for the session.
        TestBackend.waitFor("deleted", profile::isFinishing);
        assertNull(AccessToken.getCurrentAccessToken());
        assertNull(serverProfile());
        // Signing in again with the same Facebook account finds no profile and makes a new one.
        assertEquals("New", text(signIn("fb-token-bram"), R.id.name));
    }

    @Test
    public void cameraPhotoIsCroppedUploadedAndShown() throws IOException {
        // On a device the public Pictures folder lies under external storage, as FileProvider expects.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        MyProfileActivity profile = signIn("fb-token-chris");
        ImageView picture = profile.findViewById(R.id.iv_profile_picture);
        click(picture);
        String write = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // Tapping the picture first asks for WRITE_EXTERNAL_STORAGE. Granting it in the shadow and
        // reporting the result lets the photo dialog open.
        assertEquals(write, shadowOf(profile).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(write);
        profile.onRequestPermissionsResult(0, new String[] {write}, new int[] {PackageManager.PERMISSION_GRANTED});
        // Choosing the camera option starts an image capture intent whose EXTRA_OUTPUT is a
        // content URI.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_take_a_photo));

        Intent camera = shadowOf(profile).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri target = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.tamtam.trucker.provider", target.getAuthority());
        // The camera app writes a 300x200 photo where the provider's URI points.
        File shot = new File(Environment.getExternalStorageDirectory(),
                "Pictures/" + target.getPathSegments().get(1) + "/" + target.getLastPathSegment());
        // The file sits under Pictures at the URI's second and last path segments, which is where
        // the app reads it back after RESULT_OK.
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "jpg", shot);
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);
        // RESULT_OK makes the app start the crop screen, which crop() completes.
        crop(profile);

        // A RoundedBitmapDrawable in the ImageView shows the uploaded picture has been displayed.
        TestBackend.waitFor("picture", () -> picture.getDrawable() instanceof RoundedBitmapDrawable);
        String url = serverProfile().get("image").getAsString();
        // The stored image URL must lie under the backend host's uploads path; the host comes from
        // the tvm.host system property.
        assertTrue(url, url.startsWith(System.getProperty("tvm.host") + "/uploads/"));
        try (Response image = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // Fetches the uploaded file over HTTP to check its dimensions.
            BufferedImage uploaded = ImageIO.read(image.body().byteStream());
            assertEquals(uploaded.getWidth(), uploaded.getHeight()); // cropped square
        }
    }

    /**
     * Runs the crop screen the app started, taps done and hands its result back.
     */
    static void crop(Activity caller) {
        // The crop screen is the caller's next started intent; start() asserts that it targets
        // CropImageActivity.
        Intent request = shadowOf(caller).getNextStartedActivity();
        CropImageActivity crop = start(CropImageActivity.class, request);
        // The done button is tapped again on each poll until the screen finishes, so a tap that
        // does not finish it is simply repeated.
        TestBackend.waitFor("crop", () -> {
            click(crop.findViewById(com.soundcloud.android.crop.R.id.btn_done));
            return crop.isFinishing();
        });
        // Delivers the crop screen's own result code and intent to the caller, as the system would
        // once it finishes.
        shadowOf(caller).receiveResult(request, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    /**
     * Taps a view, then runs what the tap posted: ButterKnife takes no further taps until then.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Fails straight away if the intent was meant for another screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Runs the activity through setup and makes it visible before returning it.
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    static AccessToken token(String facebookToken) {
        // Valid for one hour (3600000 ms) from now, so the token counts as current.
        return new AccessToken(facebookToken, new Date(System.currentTimeMillis() + 3600000));
    }

    /**
     * Opens the profile as the drawer does for a user who holds a Facebook token.
     */
    static MyProfileActivity signIn(String facebookToken) {
        // The current token is set before the profile is built, so the screen starts with it in
        // place.
        AccessToken.setCurrentAccessToken(token(facebookToken));
        MyProfileActivity profile = start(MyProfileActivity.class, MyProfileActivity.buildIntent(
                RuntimeEnvironment.getApplication(), MyProfileActivity.ScreenType.MY_PROFILE, null,
                MyProfileActivity.Action.AUTO_LOGIN));
        // A non-empty name shows that the profile has loaded from the server.
        TestBackend.waitFor("profile", () -> ((TextView) profile.findViewById(R.id.name)).length() > 0);
        return profile;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The profile the server holds for the app's session, or null when the session has no user.
     */
    static JsonObject serverProfile() {
        // Queries the backend with the app's own bearer token, so the answer reflects whichever
        // user that session is bound to.
        Request request = new Request.Builder().url(System.getProperty("tvm.host") + "/v5/user/profile")
                .header("Authorization", "Bearer " + TvmApplication.getInstance().getToken()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Any non-success status, as after logout or delete, yields null. A success body is
            // parsed as a JSON object.
            return response.isSuccessful() ? new JsonParser().parse(response.body().string()).getAsJsonObject() : null;
        } catch (IOException e) {
            // A network failure fails the test instead of passing as a missing profile.
            throw new IllegalStateException(e);
        }
    }
}
