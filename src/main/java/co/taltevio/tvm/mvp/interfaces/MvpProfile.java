/*
 * Contracts for a user profile screen. The presenter is set up with a screen type, a profile and
 * an action, and it handles reloads, logout, account deletion, visibility and uploaded images. It
 * drives the view through setters for the name, pictures and visibility, and through navigation
 * calls. Five interactors back the screen, one each for loading the profile, logging out, updating
 * the profile, deleting the user and uploading an image, and each reports through a listener.
 */
package co.taltevio.tvm.mvp.interfaces;

import co.taltevio.tvm.data.interactors.BaseInteractor;
import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.data.networking.ResponseNetworkStateListener;
import co.taltevio.tvm.feature.profile.MyProfileActivity;
import co.taltevio.tvm.models.ImageUploadResponse;
import co.taltevio.tvm.models.UserProfile;
import co.taltevio.tvm.mvp.presenters.BasePresenter;
import co.taltevio.tvm.mvp.views.BaseView;

public interface MvpProfile {

    interface Presenter extends BasePresenter {
        void init(MyProfileActivity.ScreenType screenType, UserProfile userProfile, MyProfileActivity.Action action);
        void onMyTrucksClick();
        void reloadUser();
        void logoutUser();
        void deleteUser();
        void setVisibleToOthers(boolean checked);
        void onImageUploaded(String path);
    }

    interface View extends BaseView {

        void setUserName(String userName);

        void setUserProfilePicture(String url);

        void setUserTruckPicture(String url);

        void takePhoto();

        void gotoAddTruckScreen(UserProfile userProfile);

        void openMyTruckActivity(UserProfile userProfile);

        void initUI(MyProfileActivity.ScreenType screenType);

        void setProfileVisibility(boolean checked);

        void finishAndGoToLogin();

        void finishActivity();
    }

    interface UserProfileInteractor extends BaseInteractor {
        void getUserProfile(ResponseListener<UserProfile> listener);
    }

    interface LogoutInteractor extends BaseInteractor {
        void logout(ResponseListener<Void> listener);
    }

    interface UpdateUserProfileInteractor extends BaseInteractor {
        /**
         * Unlike the other interactors in this group, this one reports through a
         * ResponseNetworkStateListener rather than a plain ResponseListener.
         */
        void updateUserProfile(UserProfile userProfile, ResponseNetworkStateListener<Void> listener);
    }

    interface DeleteUserInteractor extends BaseInteractor {
        void deleteUser(ResponseListener<Void> listener);
    }

    interface ImageUploadInteractor extends BaseInteractor {
        /**
         * The upload result arrives as an ImageUploadResponse, while the presenter's
         * onImageUploaded receives only a String path.
         */
        void uploadImage(String path, ResponseListener<ImageUploadResponse> listener);
    }
}
