/*
 * Presenter for a screen that lists the user's trucks and lets them delete a truck or replace its
 * photo. init stores the profile, prepares the view and shows the trucks. Deletes and photo
 * updates go through interactors, whose results arrive in three listener fields. After a
 * successful delete, or a successful update when finishWhenDone is false, the presenter fetches
 * the user profile again and redraws the list from it; when finishWhenDone is true, an update
 * closes the screen instead. The truck picked in onAddPhotoClicked is shared state that
 * onImageUploaded later modifies, so those calls must come in that order.
 */
package co.taltevio.tvm.mvp.presenters.impl;

import android.content.Context;
import android.content.res.Resources;

import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.models.Truck;
import co.taltevio.tvm.models.UserProfile;
import co.taltevio.tvm.mvp.interfaces.MvpMyTrucks;
import co.taltevio.tvm.mvp.interfaces.MvpProfile;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

public class MyTrucksPresenter implements MvpMyTrucks.Presenter {
    private MvpMyTrucks.View view;
    private UserProfile profile;
    private Truck truck;
    private MvpProfile.ImageUploadInteractor imageUploadInteractor;
    private MvpProfile.UserProfileInteractor userProfileInteractor;
    private Context context;
    private Resources resources;
    private MvpMyTrucks.UpdateTruckInteractor updateTruckInteractor;
    private MvpMyTrucks.DeleteTruckInteractor deleteTruckInteractor;

    /**
     * Set by init; decides whether a successful truck update ends the activity or reloads the
     * list.
     */
    private boolean finishWhenDone;

    @Inject
    public MyTrucksPresenter(MvpMyTrucks.View view, MvpProfile.ImageUploadInteractor imageUploadInteractor,
                             MvpProfile.UserProfileInteractor userProfileInteractor, MvpMyTrucks.UpdateTruckInteractor updateTruckInteractor, MvpMyTrucks.DeleteTruckInteractor deleteTruckInteractor, Context context, Resources resources) {
        this.view = view;
        this.imageUploadInteractor = imageUploadInteractor;
        this.userProfileInteractor = userProfileInteractor;
        this.updateTruckInteractor = updateTruckInteractor;
        this.deleteTruckInteractor = deleteTruckInteractor;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public void init(UserProfile profile, boolean finishWhenDone) {
        this.finishWhenDone = finishWhenDone;
        view.initUI(finishWhenDone);
        loadTrucks(profile);
    }

    /**
     * Replaces the held profile and guarantees the view gets a non-null list, so a profile without
     * trucks shows an empty list. The new list is stored on the profile itself, so later reads see
     * the same list.
     */
    private void loadTrucks(UserProfile profile) {
        this.profile = profile;
        if (profile.getTrucks() == null) {
            profile.setTrucks(new ArrayList<Truck>());
        }
        view.setMyTrucks(profile.getTrucks());
    }

    @Override
    public void onDeleteTruck(Truck truck) {
        view.showLoading();
        deleteTruckInteractor.deleteUserTruck(truck, deleteTruckListener);
    }

    @Override
    public void onAddPhotoClicked(Truck truck) {
        // Only records which truck the next uploaded image belongs to; no request is made here.
        this.truck = truck;
    }

    @Override
    public void onImageUploaded(String path) {
        // Setting the image path and clearing the logo lets the uploaded image replace any logo on
        // that truck before the update is sent.
        truck.setImage(path);
        truck.setLogo(null);
        updateTruckInteractor.updateUserTruck(truck, updateTruckListener);
    }

    @Override
    public void cancel() {
        // Cancels each interactor the presenter holds so pending requests stop before the screen
        // goes away.
        imageUploadInteractor.cancel();
        updateTruckInteractor.cancel();
        userProfileInteractor.cancel();
        deleteTruckInteractor.cancel();
    }

    private ResponseListener<UserProfile> userProfileListener = new ResponseListener<UserProfile>() {
        @Override
        public void onSuccess(UserProfile profile) {
            // hideLoading sits in finally so the spinner started by onDeleteTruck is cleared even
            // if redrawing the list throws; the exception is logged, not rethrown.
            try {
                loadTrucks(profile);
            } catch (Exception e) {
                Timber.e(e, "Caught exception in %s.onSuccess()", getClass().getSimpleName());
            } finally {
                view.hideLoading();
            }
        }

        @Override
        public void onFailure(String message) {
            view.hideLoading();
            view.onError(message);
        }
    };

    private ResponseListener<Void> updateTruckListener = new ResponseListener<Void>() {
        @Override
        public void onSuccess(Void data) {
            onTruckUpdated(data);
        }

        @Override
        public void onFailure(String message) {
            view.hideLoading();
            view.onError(message);
        }

        private void onTruckUpdated(Void data) {
            // With finishWhenDone set, the activity ends at once and no profile reload is made.
            if (finishWhenDone) {
                view.finishActivity();
            } else {
                userProfileInteractor.getUserProfile(userProfileListener);
            }
        }
    };

    private ResponseListener<Void> deleteTruckListener = new ResponseListener<Void>() {
        @Override
        public void onSuccess(Void ignored) {
            onTruckDeleted(ignored);
        }

        @Override
        public void onFailure(String message) {
            view.hideLoading();
            view.onError(message);
        }

        private void onTruckDeleted(Void ignored) {
            userProfileInteractor.getUserProfile(userProfileListener);
        }
    };

}
