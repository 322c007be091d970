/*
 * Runs the profile screen. init picks one of four starts: Facebook auto-login, the add-truck
 * screen, loading the profile from the server, or showing a profile passed in. Profile data flows
 * through userProfileListener, which keeps the profile in the userProfile field, pushes picture,
 * name and visibility to the view, and always hides loading. Visibility and image changes send a
 * UserProfile with only that one field set; a finished image upload and a successful auto-login
 * both reload the profile. Logout and delete both log out of Facebook and finish the screen, but
 * only delete waits for the server first.
 */
package co.taltevio.tvm.mvp.presenters.impl;

import android.text.TextUtils;

import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.data.networking.ResponseNetworkStateListener;
import co.taltevio.tvm.feature.profile.MyProfileActivity;
import co.taltevio.tvm.models.FacebookLoginParams;
import co.taltevio.tvm.models.Truck;
import co.taltevio.tvm.models.UserProfile;
import co.taltevio.tvm.mvp.interfaces.MvpProfile;
import co.taltevio.tvm.ui.login.LoginMvp;
import co.taltevio.tvm.utils.ListUtils;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;

import javax.inject.Inject;

import timber.log.Timber;

public class MyProfilePresenter implements MvpProfile.Presenter {

    private final MvpProfile.LogoutInteractor logoutInteractor;
    private final MvpProfile.UserProfileInteractor userProfileInteractor;
    private MvpProfile.View view;
    /**
     * Last profile loaded, null until one loads. onMyTrucksClick passes whatever is held, null
     * included.
     */
    private UserProfile userProfile;
    private LoginMvp.Interactor loginInteractor;
    private MvpProfile.UpdateUserProfileInteractor updateUserProfileInteractor;
    private MvpProfile.DeleteUserInteractor deleteUserInteractor;

    @Inject
    public MyProfilePresenter(MvpProfile.View view,
                              MvpProfile.LogoutInteractor logoutInteractor,
                              LoginMvp.Interactor loginInteractor,
                              MvpProfile.UserProfileInteractor userProfileInteractor,
                              MvpProfile.UpdateUserProfileInteractor updateUserProfileInteractor,
                              MvpProfile.DeleteUserInteractor deleteUserInteractor) {
        this.view = view;
        this.logoutInteractor = logoutInteractor;
        this.loginInteractor = loginInteractor;
        this.userProfileInteractor = userProfileInteractor;
        this.updateUserProfileInteractor = updateUserProfileInteractor;
        this.deleteUserInteractor = deleteUserInteractor;
    }

    @Override
    public void init(MyProfileActivity.ScreenType screenType, UserProfile userProfile, MyProfileActivity.Action action) {
        view.initUI(screenType);
        // The action is checked before the profile, so AUTO_LOGIN and GOTO_ADD_TRUCK take priority
        // even when a profile was passed in.
        if (action == MyProfileActivity.Action.AUTO_LOGIN)
            autoLogin();
        else if (action == MyProfileActivity.Action.GOTO_ADD_TRUCK) {
            view.gotoAddTruckScreen(userProfile);
        } else if (userProfile == null) {
            reloadUser();
        } else {
            // Calling the listener directly reuses the display path with no network request. Its
            // finally block still calls hideLoading.
            userProfileListener.onSuccess(userProfile);
        }
    }

    private void autoLogin() {
        view.showLoading();
        // Needs a current Facebook access token; the token is read without a null check.
        FacebookLoginParams params = new FacebookLoginParams(AccessToken.getCurrentAccessToken().getToken());
        loginInteractor.loginWithFacebook(params, autoLoginListener);
    }

    @Override
    public void setVisibleToOthers(boolean visible) {
        UserProfile userProfile = new UserProfile();
        // Only visibility is set on the partial profile. visibilityListener ignores every outcome,
        // so the view is not changed back when the update fails.
        userProfile.setVisibility(visible);
        updateUserProfileInteractor.updateUserProfile(userProfile, visibilityListener);
    }

    @Override
    public void logoutUser() {
        // The server logout is sent, but the Facebook logout and finishing the screen happen at
        // once without waiting; logoutListener ignores the result.
        logoutInteractor.logout(logoutListener);
        LoginManager.getInstance().logOut();
        view.finishActivity();
    }

    @Override
    public void deleteUser() {
        view.showLoading();
        // Unlike logout, the Facebook logout and finishing the screen wait for
        // deleteUserListener's success. A failure keeps the screen open and shows the error.
        deleteUserInteractor.deleteUser(deleteUserListener);
    }

    @Override
    public void reloadUser() {
        view.showLoading();
        userProfileInteractor.getUserProfile(userProfileListener);
    }

    @Override
    public void onMyTrucksClick() {
        view.openMyTruckActivity(userProfile);
    }

    @Override
    public void onImageUploaded(String image) {
        UserProfile profile = new UserProfile();
        profile.setImage(image);
        // Loading is not shown here, but both failure paths of imageUploadListener hide it. On
        // success reloadUser shows it and the profile listener hides it again.
        updateUserProfileInteractor.updateUserProfile(profile, imageUploadListener);

    }

    private ResponseNetworkStateListener<Void> visibilityListener = new ResponseNetworkStateListener<Void>() {
        @Override
        public void onSuccess(Void model) {
            handleVisibilityUpdate(model);
        }

        private void handleVisibilityUpdate(Void model) {
            // do nothing
        }

        @Override
        public void onNetworkProblem(String message) {
            // do nothing
        }

        @Override
        public void onFailure(String message) {
            // do nothing
        }
    };

    private ResponseListener<Void> logoutListener = new ResponseListener<Void>() {
        @Override
        public void onSuccess(Void model) {
            handleLogout(model);
        }

        private void handleLogout(Void model) {
            // do nothing
        }

        @Override
        public void onFailure(String error) {
            // do nothing
        }
    };

    private ResponseListener<Void> deleteUserListener = new ResponseListener<Void>() {
        @Override
        public void onSuccess(Void model) {
            handleDeleteUser(model);
        }

        private void handleDeleteUser(Void model) {
            LoginManager.getInstance().logOut();
            view.hideLoading();
            view.finishActivity();
        }

        @Override
        public void onFailure(String error) {
            view.hideLoading();
            view.onError(error);
        }
    };

    private ResponseListener<UserProfile> userProfileListener = new ResponseListener<UserProfile>() {
        @Override
        public void onSuccess(UserProfile response) {
            // The finally block hides loading even when displaying the profile throws. Such
            // exceptions are logged and not passed on.
            try {
                handleUserProfile(response);
            } catch (Exception e) {
                Timber.e(e, "Caught exception in %s.onSuccess()", this.getClass().getSimpleName());
            } finally {
                view.hideLoading();
            }
        }

        private void handleUserProfile(UserProfile response) {
            // A null response changes nothing and leaves the previously held profile in place.
            if (response != null) {
                userProfile = response;
                showProfilePicture(userProfile);
                showTruckPicture(userProfile);
                // The name is set only when it is non-empty, otherwise the view keeps what it
                // already shows.
                if (!TextUtils.isEmpty(userProfile.getFirstName()))
                    view.setUserName(userProfile.getFirstName());

                view.setProfileVisibility(response.getVisibility());
            }
        }

        @Override
        public void onFailure(String error) {
            view.hideLoading();
            view.onError(error);
        }
    };

    private ResponseNetworkStateListener<Void> imageUploadListener = new ResponseNetworkStateListener<Void>() {
        @Override
        public void onSuccess(Void model) {
            handleImageUpload(model);
        }

        @Override
        public void onNetworkProblem(String message) {
            view.hideLoading();
            view.onError(message);
        }

        private void handleImageUpload(Void model) {
            // Reloading fetches the profile again, so the new picture comes from the server's
            // copy.
            reloadUser();
        }

        @Override
        public void onFailure(String error) {
            view.hideLoading();
            view.onError(error);
        }
    };
    private ResponseListener<Void> autoLoginListener = new ResponseListener<Void>() {
        @Override
        public void onSuccess(Void model) {
            handleAutoLogin(model);
        }

        private void handleAutoLogin(Void model) {
            reloadUser();
        }

        @Override
        public void onFailure(String error) {
            // When auto-login fails, the screen finishes and the user is sent to the login screen.
            view.hideLoading();
            view.finishAndGoToLogin();
        }
    };

    @Override
    public void cancel() {
        // Only the profile-load and delete requests are cancelled here.
        userProfileInteractor.cancel();
        deleteUserInteractor.cancel();
    }

    private void showTruckPicture(UserProfile userProfile) {
        // Only the first truck's image is used, and only when it is non-empty; with no trucks
        // nothing is set.
        if (ListUtils.hasItems(userProfile.getTrucks())) {
            Truck truck = userProfile.getTrucks().get(0);
            if (!TextUtils.isEmpty(truck.getImage()))
                view.setUserTruckPicture(truck.getImage());
        }

    }

    private void showProfilePicture(UserProfile userProfile) {
        if (!TextUtils.isEmpty(userProfile.getImage()))
            view.setUserProfilePicture(userProfile.getImage());
    }
}
