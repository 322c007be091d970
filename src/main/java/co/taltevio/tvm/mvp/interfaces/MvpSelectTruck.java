/*
 * Contracts for choosing a truck brand. The presenter is set up with an add-mode flag, filters
 * brands by text and records the user's brand and model. The view shows the brand list and can
 * open the my-trucks screen, passing a profile and the same flag. Interactors load the brand list
 * and add a truck to the user.
 */
package co.taltevio.tvm.mvp.interfaces;

import co.taltevio.tvm.data.interactors.BaseInteractor;
import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.models.Truck;
import co.taltevio.tvm.models.TruckBrand;
import co.taltevio.tvm.models.UserProfile;
import co.taltevio.tvm.mvp.presenters.BasePresenter;
import co.taltevio.tvm.mvp.views.BaseView;

import java.util.List;

public interface MvpSelectTruck {
    interface Presenter extends BasePresenter {
        void init(boolean screenTypeAdd);

        void filterItems(String filterText);

        void setUsersTruck(TruckBrand truckBrand, String truckModel);
    }

    interface View extends BaseView {

        void initUI();

        void showBrands(List<TruckBrand> brandsList);

        void gotoMyTrucksActivity(UserProfile userProfile, boolean screenTypeAdd);
    }

    interface GetTrucksInteractor extends BaseInteractor {
        void getTrucks(ResponseListener<List<TruckBrand>> listener);
    }

    interface AddTruckInteractor extends BaseInteractor {
        void addUserTruck(Truck truck, ResponseListener<Void> listener);
    }
}
