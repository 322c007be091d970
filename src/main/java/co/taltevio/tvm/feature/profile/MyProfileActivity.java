/*
 * Shows a user's profile and routes its actions to an injected presenter. onCreate inflates the
 * layout, binds the views, and passes the screen type, profile and pending action from the
 * launching intent to the presenter. The MvpProfile.View methods below are how the presenter
 * updates the screen. Taps either go to the presenter or open other screens, and both truck
 * screens are started for result so that returning from them reloads the user. Photo capture and
 * upload come from ImageUploadActivity, whose finished upload URL is forwarded to the presenter.
 */
package co.taltevio.tvm.feature.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.taltevio.tvm.activities.FragmentWrapperActivity;
import co.taltevio.tvm.dagger.components.AppComponent;
import co.taltevio.tvm.dagger.modules.MyProfileModule;
import co.taltevio.tvm.helpers.IconHelper;
import co.taltevio.tvm.helpers.ImageLoader;
import co.taltevio.tvm.models.UserProfile;
import co.taltevio.tvm.mvp.interfaces.MvpProfile;
import co.taltevio.tvm.ui.imageUpload.ImageUploadActivity;
import co.taltevio.tvm.ui.imageUpload.di.ImageUploadModule;
import co.taltevio.tvm.ui.login.LoginActivity;
import co.taltevio.tvm.ui.myFriends.MyFriendsActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tamtam.trucker.R;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class MyProfileActivity extends ImageUploadActivity implements MvpProfile.View {

    //region Members

    public static final String SCREEN_TYPE_EXTRA = "SCREEN_TYPE_EXTRA";
    /**
     * Filled by injectDependencies through the members injector. onCreate calls presenter.init, so
     * injection must already have happened by then.
     */
    @Inject
    MvpProfile.Presenter presenter;
    @Inject
    ImageLoader imageLoader;
    @Bind(R.id.customToolbarTitle)
    TextView customToolbarTitle;
    @Bind(R.id.toolbarTop)
    Toolbar toolbar;
    @Bind(co.taltevio.tvm.R.id.customToolbarOption)
    TextView customToolbarOption;
    @Bind(R.id.close)
    ImageView close;
    @Bind(co.taltevio.tvm.R.id.sw_visible_to_others)
    SwitchCompat swVisibleToOthers;
    @Bind(co.taltevio.tvm.R.id.iv_profile_picture)
    ImageView ivProfilePicture;
    @Bind(co.taltevio.tvm.R.id.iv_truck_picture)
    ImageView ivTruckPicture;
    @Bind(co.taltevio.tvm.R.id.name)
    TextView name;
    @Bind(co.taltevio.tvm.R.id.truck_name)
    TextView truckName;
    //endregion

    //region Lifecycle methods

    public static Intent buildIntent(Context context, ScreenType screenType, UserProfile userProfile, Action action) {
        // Packs the three launch arguments. A null action is stored as NO_ACTION, so an intent
        // built here always carries a non-null Action. The profile goes in as a Parcelable and the
        // two enums as Serializable, matching how onCreate reads them back.
        final Intent intent = new Intent(context, MyProfileActivity.class);
        intent.putExtra(SCREEN_TYPE_EXTRA, screenType);
        intent.putExtra("USER_PROFILE_EXTRA", userProfile);
        intent.putExtra("ACTION_EXTRA", action == null ? Action.NO_ACTION : action);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(co.taltevio.tvm.R.layout.activity_my_profile);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout. It must also precede presenter.init, because every View method below uses bound
        // fields.
        ButterKnife.bind(this);
        setShouldCropAsSquare(true);
        // An intent not built by buildIntent may lack these extras. In that case the presenter
        // receives null for each missing one.
        presenter.init((ScreenType) getIntent().getSerializableExtra(SCREEN_TYPE_EXTRA)
                , (UserProfile) getIntent().getParcelableExtra("USER_PROFILE_EXTRA")
                , (Action) getIntent().getSerializableExtra("ACTION_EXTRA"));
    }
    //endregion

    //region Actions

    public enum ScreenType {MY_PROFILE, OTHER_PROFILE}

    public enum Action {NO_ACTION, AUTO_LOGIN, GOTO_ADD_TRUCK}
    //endregion

    //region View implementation

    @Override
    public void initUI(ScreenType screenType) {
        // The toolbar becomes the action bar with its built-in title blanked. The visible title is
        // shown in the custom TextView instead.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
        }

        customToolbarTitle.setText(getString(co.taltevio.tvm.R.string.my_profile));

        // Both switch drawables are replaced here, so any switch styling set in the layout is
        // overridden once initUI runs.
        swVisibleToOthers.setTrackResource(co.taltevio.tvm.R.drawable.selector_switch_track_light);
        swVisibleToOthers.setThumbDrawable(ContextCompat.getDrawable(this, co.taltevio.tvm.R.drawable.selector_switch_thumb));
    }

    @Override
    public void setUserProfilePicture(String imgUrl) {
        // The profile picture is loaded from the URL exactly as given and shown rounded. The truck
        // picture, by contrast, first goes through IconHelper.getAssetUrl.
        imageLoader.loadRoundedBitmap(imgUrl, ivProfilePicture);
    }

    @Override
    public void setUserName(String name) {
        this.name.setText(name);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void setProfileVisibility(boolean isVisible) {
        // setChecked does not fire the click listener. The presenter can therefore push state here
        // without it being sent back through setVisibleToOthers.
        swVisibleToOthers.setChecked(isVisible);
    }

    @Override
    public void gotoAddTruckScreen(UserProfile userProfile) {
        // The request code 389 is matched again in onActivityResult. The slide animation applies
        // only to this transition.
        startActivityForResult(InfoActivity.buildIntent(this, InfoActivity.ScreenType.TRUCK, userProfile), 389);
        overridePendingTransition(co.taltevio.tvm.R.anim.slide_from_right, co.taltevio.tvm.R.anim.dummy_anim);

    }

    @Override
    public void openMyTruckActivity(UserProfile userProfile) {
        // Started for result with 390. Even when MyTrucksActivity finishes itself to open
        // SelectTruckActivity, this screen still gets a result callback and reloads.
        startActivityForResult(MyTrucksActivity.buildIntent(this, userProfile, false), 390);
    }

    @Override
    public void setUserTruckPicture(String imgUrl) {
        imageLoader.loadImage(IconHelper.getAssetUrl(imgUrl), ivTruckPicture);

    }

    @Override
    public void finishAndGoToLogin() {
        // Login is started first and this activity then finishes. Pressing back from login
        // therefore does not return to the profile.
        startActivity(LoginActivity.buildIntent(this));
        finishActivity();
    }

    //endregion

    @OnClick(R.id.close)
    public void onCloseClick() {
        // The close icon goes through the normal back path, so it behaves the same as the system
        // back key.
        onBackPressed();
    }

    @Override
    protected void injectDependencies(@NonNull AppComponent appComponent) {
        // The image upload module is added before the profile module. inject then fills the
        // presenter and image loader declared here, plus the upload presenter inherited from
        // ImageUploadActivity.
        appComponent.plus(new ImageUploadModule(this))
                .plus(new MyProfileModule(this))
                .inject(this);
    }

    @OnClick(co.taltevio.tvm.R.id.visible_to_others)
    public void onVisibleToOthersClick() {
        // The row is a separate view from the switch, so it flips the switch itself and then
        // reuses the switch handler. For example, an unchecked switch becomes checked and the
        // presenter receives true.
        swVisibleToOthers.setChecked(!swVisibleToOthers.isChecked());
        onSwitchVisibleToOthersClick();
    }

    @OnClick(co.taltevio.tvm.R.id.sw_visible_to_others)
    public void onSwitchVisibleToOthersClick() {
        // Reads the state after the toggle, since a direct tap on the switch has already flipped
        // it before this runs.
        presenter.setVisibleToOthers(swVisibleToOthers.isChecked());
    }

    @OnClick(co.taltevio.tvm.R.id.my_trucks)
    public void onMyTrucksClick() {
        presenter.onMyTrucksClick();
    }

    @OnClick(co.taltevio.tvm.R.id.favorites)
    public void onFavouriteClick() {
        startActivity(FragmentWrapperActivity.buildIntent(this, FragmentWrapperActivity.FragmentType.FAVOURITES));
        overridePendingTransition(co.taltevio.tvm.R.anim.slide_up, co.taltevio.tvm.R.anim.dummy_anim);
    }

    @OnClick(co.taltevio.tvm.R.id.myFriends)
    public void onMyFriends() {
        MyFriendsActivity.startActivity(this);
        overridePendingTransition(co.taltevio.tvm.R.anim.slide_up, co.taltevio.tvm.R.anim.dummy_anim);
    }

    @OnClick(co.taltevio.tvm.R.id.btn_delete)
    public void onDeleteClick() {
        // Only the positive button calls deleteUser. Both buttons dismiss the dialog first, and
        // the negative one does nothing else.
        confirmCustomText(getString(co.taltevio.tvm.R.string.app_name), getString(co.taltevio.tvm.R.string.delete_account_message),
                getString(co.taltevio.tvm.R.string.yes), getString(co.taltevio.tvm.R.string.no),
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        presenter.deleteUser();
                    }
                }, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                });
    }

    @OnClick(co.taltevio.tvm.R.id.btn_logout)
    public void onLogoutClick() {
        presenter.logoutUser();
    }

    @OnClick(co.taltevio.tvm.R.id.iv_profile_picture)
    public void onProfilePictureClick() {
        // Starts the capture flow inherited from ImageUploadActivity. Square cropping was turned
        // on in onCreate, and the result comes back through onImageUploaded.
        takePhoto();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The slide-down exit animation runs only when the activity is finishing. Pausing under
        // another screen, such as favourites or friends, leaves those screens' own slide-up enter
        // animation in place.
        if (isFinishing()) {
            overridePendingTransition(0, co.taltevio.tvm.R.anim.slide_down);
        }
    }

    @Override
    public void onImageUploaded(@NotNull String imageURL) {
        presenter.onImageUploaded(imageURL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning from the add-truck (389) or truck-list (390) screens refreshes the profile
        if (requestCode == 389 || requestCode == 390) {
            // The result code and data are ignored, so even a cancelled return reloads the user.
            presenter.reloadUser();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
