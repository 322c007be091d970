/*
 * Contracts for a screen listing a user's trucks. The presenter is set up with a profile and a
 * delete-mode flag, and it handles photo, delete and uploaded-image events. It drives a view that
 * shows the truck list, builds its UI for that mode and can finish. Two interactors each delete or
 * update a single truck and report back through a ResponseListener with no payload (Void).
 */
package co.taltevio.tvm.mvp.interfaces;

import co.taltevio.tvm.data.interactors.BaseInteractor;
import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.models.Truck;
import co.taltevio.tvm.models.UserProfile;
import co.taltevio.tvm.mvp.presenters.BasePresenter;
import co.taltevio.tvm.mvp.views.BaseView;

import java.util.List;

public interface MvpMyTrucks {

    interface Presenter extends BasePresenter {
        void init(UserProfile userProfile, boolean screenTypeDelete);
        void onAddPhotoClicked(Truck truck);
        void onDeleteTruck(Truck truck);

        void onImageUploaded(String path);
    }

    interface View extends BaseView {

        void initUI(boolean screenTypeDelete);

        void setMyTrucks(List<Truck> listOfMyTrucks);

        void finishActivity();
    }

    interface DeleteTruckInteractor extends BaseInteractor {
        void deleteUserTruck(Truck truck, ResponseListener<Void> listener);
    }

    interface UpdateTruckInteractor extends BaseInteractor {
        void updateUserTruck(Truck truck, ResponseListener<Void> listener);
    }
}
