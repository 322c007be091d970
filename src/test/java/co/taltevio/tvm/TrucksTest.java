/*
 * Tests the trucks part of the profile: adding a truck by brand and model, the onboarding path
 * with search and Skip, and uploading a truck photo and then deleting the truck. The
 * LoginProfileTest helpers sign a seeded user in, build each next screen from the intent the
 * previous one started, click views, and read the server's stored profile as JSON. The seed data
 * gives chris no trucks and anna one truck without a photo, and the brand list has four brands.
 * Results are awaited with TestBackend.waitFor, and the assertions check both the screens and the
 * server profile.
 */
package co.taltevio.tvm;

import static co.taltevio.tvm.LoginProfileTest.click;
import static co.taltevio.tvm.LoginProfileTest.serverProfile;
import static co.taltevio.tvm.LoginProfileTest.signIn;
import static co.taltevio.tvm.LoginProfileTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import co.taltevio.tvm.feature.profile.InfoActivity;
import co.taltevio.tvm.feature.profile.MyProfileActivity;
import co.taltevio.tvm.feature.profile.MyTrucksActivity;
import co.taltevio.tvm.feature.profile.SelectTruckActivity;
import co.taltevio.tvm.feature.profile.fragments.SelectTruckModelFragment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Adding a truck, deleting and updating trucks (with the photo upload for a truck's photo).
 */
@RunWith(RobolectricTestRunner.class)
public class TrucksTest {

    @Before
    public void setUp() {
        LoginProfileTest.startApp();
    }

    @Test
    public void truckChosenByBrandAndModelIsStoredAndListed() {
        MyProfileActivity profile = signIn("fb-token-chris");
        click(profile.findViewById(R.id.my_trucks));
        // The profile screen started the trucks list; it is built from the intent taken off the
        // profile's queue.
        MyTrucksActivity empty = start(MyTrucksActivity.class, shadowOf(profile).getNextStartedActivity());
        click(empty.findViewById(R.id.add_truck));
        SelectTruckActivity select = start(SelectTruckActivity.class, shadowOf(empty).getNextStartedActivity());

        RecyclerView brands = brands(select);
        // Children are laid-out rows, so index 1 is the second brand in seed order.
        click(brands.getChildAt(1)); // Roadtor
        RecyclerView models = models(select);
        assertEquals("RT City", row(models, 0, R.id.name));
        assertEquals("RT Long", row(models, 1, R.id.name));
        click(models.getChildAt(1));
        // The selection screen finishes only after the add call returns, so the test waits on
        // isFinishing instead of asserting it at once.
        TestBackend.waitFor("added", select::isFinishing);

        MyTrucksActivity trucks = start(MyTrucksActivity.class, shadowOf(select).getNextStartedActivity());
        RecyclerView list = trucks.findViewById(R.id.rv_trucks);
        assertEquals(1, list.getChildCount());
        assertEquals("Roadtor", row(list, 0, R.id.truck_brand));
        assertEquals("RT Long", row(list, 0, R.id.truck_model));
        assertEquals(View.VISIBLE, trucks.findViewById(R.id.add_truck).getVisibility());
        // The server names the truck from brand and model joined by a space: "Roadtor" + " " + "RT
        // Long".
        assertEquals("Roadtor RT Long", truck().get("name").getAsString());
    }

    @Test
    public void firstTruckFoundBySearchOpensListForOnboarding() {
        MyProfileActivity profile = signIn("fb-token-chris");
        InfoActivity info = start(InfoActivity.class, InfoActivity.buildIntent(profile, InfoActivity.ScreenType.TRUCK, null));
        click(info.findViewById(R.id.btn_continue));
        SelectTruckActivity select = start(SelectTruckActivity.class, shadowOf(info).getNextStartedActivity());
        RecyclerView brands = brands(select);

        ((EditText) select.findViewById(R.id.search)).setText(" Va");
        TestBackend.waitFor("one brand", () -> brands.getChildCount() == 1);
        click(select.findViewById(R.id.clear_search));
        TestBackend.waitFor("all brands", () -> brands.getChildCount() == 4);
        click(brands.getChildAt(2)); // Vandrel
        RecyclerView models = models(select);
        ((EditText) models.getRootView().findViewById(R.id.search)).setText("v8");
        // Lower-case "v8" matches "V8 Tractor", so the model search ignores case.
        TestBackend.waitFor("one model", () -> models.getChildCount() == 1);
        click(models.getChildAt(0));
        TestBackend.waitFor("added", select::isFinishing);

        MyTrucksActivity trucks = start(MyTrucksActivity.class, shadowOf(select).getNextStartedActivity());
        assertEquals("V8 Tractor", row(trucks.findViewById(R.id.rv_trucks), 0, R.id.truck_model));
        // On the onboarding path the list hides the add button and offers a Skip option that
        // closes the list.
        assertEquals(View.GONE, trucks.findViewById(R.id.add_truck).getVisibility());
        TextView skip = trucks.findViewById(R.id.customToolbarOption);
        assertEquals("Skip", skip.getText().toString());
        click(skip);
        assertTrue(trucks.isFinishing());
    }

    @Test
    public void truckPhotoIsUpdatedAndTruckDeleted() throws IOException {
        // Granted up front so the photo flow goes straight to the chooser dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyProfileActivity profile = signIn("fb-token-anna");
        click(profile.findViewById(R.id.my_trucks));
        MyTrucksActivity trucks = start(MyTrucksActivity.class, shadowOf(profile).getNextStartedActivity());
        RecyclerView list = trucks.findViewById(R.id.rv_trucks);
        View addPhoto = list.getChildAt(0).findViewById(R.id.add_truck_photo);
        assertEquals(View.VISIBLE, addPhoto.getVisibility());

        click(addPhoto);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_choose_from_file));
        Intent gallery = shadowOf(trucks).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File picked = new File(trucks.getFilesDir(), "picked.png");
        // Writes a real 300 by 200 PNG into the app's files, so the returned file URI points at an
        // image that can be read.
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", picked);
        // Delivers the gallery result to the list as if the picker had returned this file.
        shadowOf(trucks).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        LoginProfileTest.crop(trucks);

        // The add-photo button in the row is hidden once the truck has an image.
        TestBackend.waitFor("photo", () -> list.getChildCount() == 1
                && list.getChildAt(0).findViewById(R.id.add_truck_photo).getVisibility() == View.GONE);
        // The server stores the uploaded photo under a path starting with /uploads/.
        assertTrue(truck().get("image").getAsString().startsWith("/uploads/"));

        // The view_behind control in the row deletes the truck.
        click(list.getChildAt(0).findViewById(R.id.view_behind));
        TestBackend.waitFor("deleted", () -> list.getAdapter().getItemCount() == 0);
        // The deletion reached the server as well as the list.
        assertEquals(0, serverProfile().getAsJsonArray("trucks").size());
    }

    private static RecyclerView brands(SelectTruckActivity select) {
        RecyclerView brands = select.findViewById(R.id.rv_brands);
        // Callers index rows by child position, so this waits until all four seeded brands are
        // laid out.
        TestBackend.waitFor("brands", () -> brands.getChildCount() == 4);
        return brands;
    }

    private static RecyclerView models(SelectTruckActivity select) {
        // The models are shown in the fragment found by SelectTruckModelFragment.TAG, whose list
        // reuses the id rv_brands.
        Fragment dialog = select.getSupportFragmentManager().findFragmentByTag(SelectTruckModelFragment.TAG);
        RecyclerView models = dialog.getView().findViewById(R.id.rv_brands);
        TestBackend.waitFor("models", () -> models.getChildCount() > 0);
        return models;
    }

    private static String row(RecyclerView list, int position, int id) {
        // getChildAt counts laid-out rows, so position matches the adapter position only while the
        // first rows are on screen.
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    private static com.google.gson.JsonObject truck() {
        // The first truck in the server profile; this throws if the profile has no trucks.
        return serverProfile().getAsJsonArray("trucks").get(0).getAsJsonObject();
    }
}
