/*
 * Supplies the driving-mode screen's objects to Dagger. The view handed to the constructor is
 * returned as is. The presenter and the four interactor interfaces are bound to concrete classes
 * that Dagger supplies as parameters. Each binding method only returns its argument, so those
 * implementation classes decide their own dependencies.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interactors.DrivingModeInteractor;
import co.taltevio.tvm.mvp.interactors.RouteInteractor;
import co.taltevio.tvm.mvp.interactors.SunriseInteractor;
import co.taltevio.tvm.mvp.interactors.impl.DrivingModeInteractorImpl;
import co.taltevio.tvm.mvp.interactors.impl.GetReviewForLocationInteractorImpl;
import co.taltevio.tvm.mvp.interactors.impl.RouteInteractorImpl;
import co.taltevio.tvm.mvp.interactors.impl.SunriseInteractorImpl;
import co.taltevio.tvm.mvp.interfaces.MvpReview;
import co.taltevio.tvm.mvp.presenters.DrivingModePresenter;
import co.taltevio.tvm.mvp.presenters.impl.DrivingModePresenterImpl;
import co.taltevio.tvm.mvp.views.DrivingModeView;

import dagger.Module;
import dagger.Provides;

@Module
public class DrivingModeModule {

    /**
     * Set once by the constructor and returned on every view request. No null check is made here,
     * but the matching factory rejects a null result.
     */
    private DrivingModeView view;

    public DrivingModeModule(DrivingModeView view) {
        this.view = view;
    }

    @Provides
    public DrivingModeView provideDrivingModeView() {
        return view;
    }

    @Provides
    public DrivingModePresenter provideDrivingModePresenter(DrivingModePresenterImpl presenter) {
        return presenter;
    }

    @Provides
    public DrivingModeInteractor provideDrivingModeInteractor(DrivingModeInteractorImpl interactor) {
        return interactor;
    }

    @Provides
    public RouteInteractor provideRouteInteractorInteractor(RouteInteractorImpl interactor) {
        return interactor;
    }

    @Provides
    public SunriseInteractor provideSunriseInteractor(SunriseInteractorImpl interactor) {
        return interactor;
    }

    @Provides
    public MvpReview.GetReviewForLocationInteractor provideGetReviewForLocationInteractor(GetReviewForLocationInteractorImpl interactor) {
        return interactor;
    }
}
