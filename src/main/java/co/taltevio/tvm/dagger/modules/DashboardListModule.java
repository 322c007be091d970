/*
 * Binds the dashboard list screen's MVP pieces. It hands out the view given to its constructor,
 * exposes injected presenter and interactor implementations under their interface types, and
 * creates a new POI database interactor on each request.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interactors.DashboardInteractor;
import co.taltevio.tvm.mvp.interactors.PoiDatabaseInteractor;
import co.taltevio.tvm.mvp.interactors.impl.DashboardInteractorImpl;
import co.taltevio.tvm.mvp.interactors.impl.PoiDatabaseInteractorImpl;
import co.taltevio.tvm.mvp.presenters.DashboardListPresenter;
import co.taltevio.tvm.mvp.presenters.impl.DashboardListPresenterImpl;
import co.taltevio.tvm.mvp.views.DashboardListView;

import dagger.Provides;

@dagger.Module
public class DashboardListModule {

    /**
     * Set once by the constructor; a null view here makes the view factory throw on get().
     */
    private DashboardListView view;

    public DashboardListModule(DashboardListView view) {
        this.view = view;
    }

    @Provides
    public DashboardListView provideDashboardListView() {
        return view;
    }

    @Provides
    public DashboardListPresenter provideDashboardListPresenter(DashboardListPresenterImpl dashboardListPresenterImpl) {
        return dashboardListPresenterImpl;
    }

    @Provides
    public DashboardInteractor provideDashboardInteractor(DashboardInteractorImpl dashboardInteractorImpl) {
        return dashboardInteractorImpl;
    }

    /**
     * Unscoped, so each injection point receives its own PoiDatabaseInteractorImpl.
     */
    @Provides
    public PoiDatabaseInteractor provideDatabasePoiInteractor() {
        return new PoiDatabaseInteractorImpl();
    }
}
