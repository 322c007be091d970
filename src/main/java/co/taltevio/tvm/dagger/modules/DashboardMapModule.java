/*
 * Binds the dashboard map screen's MVP pieces. It returns the view given to its constructor,
 * exposes injected presenter and interactor implementations under their interface types, and
 * builds a new POI database interactor for each request.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interactors.DashboardInteractor;
import co.taltevio.tvm.mvp.interactors.PoiDatabaseInteractor;
import co.taltevio.tvm.mvp.interactors.impl.DashboardInteractorImpl;
import co.taltevio.tvm.mvp.interactors.impl.PoiDatabaseInteractorImpl;
import co.taltevio.tvm.mvp.presenters.DashboardMapPresenter;
import co.taltevio.tvm.mvp.presenters.impl.DashboardMapPresenterImpl;
import co.taltevio.tvm.mvp.views.DashboardMapView;

import dagger.Provides;

@dagger.Module
public class DashboardMapModule {

    /**
     * Assigned only by the constructor; if it is null, the view factory throws when asked for the
     * view.
     */
    private DashboardMapView view;

    public DashboardMapModule(DashboardMapView view) {
        this.view = view;
    }

    @Provides
    public DashboardMapView provideDashboardMapView() {
        return view;
    }

    @Provides
    public DashboardMapPresenter provideDashboardMapPresenter(DashboardMapPresenterImpl dashboardMapPresenterImpl) {
        return dashboardMapPresenterImpl;
    }

    @Provides
    public DashboardInteractor provideDashboardInteractor(DashboardInteractorImpl dashboardInteractorImpl) {
        return dashboardInteractorImpl;
    }

    @Provides
    public PoiDatabaseInteractor provideDatabasePoiInteractor() {
        // Unscoped, so every consumer gets a distinct PoiDatabaseInteractorImpl.
        return new PoiDatabaseInteractorImpl();
    }

}
