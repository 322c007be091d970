/*
 * Contracts for picking a model within one TruckBrand: the presenter gets the brand at init,
 * filters models and receives the chosen model string, and the view shows the models and is told
 * the brand and model.
 */
package co.taltevio.tvm.mvp.interfaces;

import co.taltevio.tvm.models.TruckBrand;
import co.taltevio.tvm.mvp.presenters.BasePresenter;
import co.taltevio.tvm.mvp.views.BaseView;

import java.util.List;

public interface MvpSelectTruckModel {
    interface Presenter extends BasePresenter {
        void init(TruckBrand truckBrand);

        void filterItems(String filterText);

        void onModelSelected(String model);
    }

    interface View extends BaseView {

        void initUI();

        void showModels(List<String> listOfModels);

        void onTruckSelected(TruckBrand truckBrand, String model);
    }
}
