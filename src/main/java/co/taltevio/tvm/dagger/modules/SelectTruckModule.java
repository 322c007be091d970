/*
 * Dagger module for the select-truck screen: it stores the view passed at construction and binds
 * the presenter, the get-trucks and add-truck interactors, and MvpProfile.UserProfileInteractor to
 * concrete classes. Each provider method returns the instance Dagger injects unchanged, so the
 * dependencies of those classes come from the rest of the graph.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interactors.impl.AddTruckInteractor;
import co.taltevio.tvm.mvp.interactors.impl.GetTrucksInteractor;
import co.taltevio.tvm.mvp.interactors.impl.UserProfileInteractor;
import co.taltevio.tvm.mvp.interfaces.MvpProfile;
import co.taltevio.tvm.mvp.interfaces.MvpSelectTruck;
import co.taltevio.tvm.mvp.presenters.impl.SelectTruckPresenter;

import dagger.Provides;

@dagger.Module
public class SelectTruckModule {

    private MvpSelectTruck.View view;

    public SelectTruckModule(MvpSelectTruck.View view) {
        this.view = view;
    }

    @Provides
    public MvpSelectTruck.View provideSelectTruckView() {
        return view;
    }

    @Provides
    public MvpSelectTruck.Presenter provideSelectTruckPresenter(SelectTruckPresenter selectTruckPresenter) {
        return selectTruckPresenter;
    }

    @Provides
    public MvpSelectTruck.GetTrucksInteractor provideGetTruckInteractor(GetTrucksInteractor getTrucksInteractor) {
        return getTrucksInteractor;
    }

    @Provides
    public MvpSelectTruck.AddTruckInteractor provideAddTruckInteractor(AddTruckInteractor addTruckInteractor) {
        return addTruckInteractor;
    }

    /**
     * This binds an MvpProfile interface from the select-truck module, so any component that
     * installs this module can inject UserProfileInteractor as well.
     */
    @Provides
    public MvpProfile.UserProfileInteractor provideUserProfileInteractor(UserProfileInteractor interactor) {
        return interactor;
    }
}
