/*
 * Dagger factory that builds DashboardListPresenterImpl from four providers, one for each
 * constructor parameter. create only wraps the providers. Each call to get asks every provider for
 * a value and returns a new presenter, so this factory caches nothing.
 */
package co.taltevio.tvm.mvp.presenters.impl;

import co.taltevio.tvm.mvp.interactors.DashboardInteractor;
import co.taltevio.tvm.mvp.interactors.GoogleApiClientInteractor;
import co.taltevio.tvm.mvp.interactors.PoiDatabaseInteractor;
import co.taltevio.tvm.mvp.views.DashboardListView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardListPresenterImpl_Factory implements Factory<DashboardListPresenterImpl> {
  private final Provider<DashboardListView> viewProvider;

  private final Provider<DashboardInteractor> dashboardInteractorProvider;

  private final Provider<PoiDatabaseInteractor> poiDatabaseInteractorProvider;

  private final Provider<GoogleApiClientInteractor> googleApiClientInteractorProvider;

  public DashboardListPresenterImpl_Factory(
      Provider<DashboardListView> viewProvider,
      Provider<DashboardInteractor> dashboardInteractorProvider,
      Provider<PoiDatabaseInteractor> poiDatabaseInteractorProvider,
      Provider<GoogleApiClientInteractor> googleApiClientInteractorProvider) {
    // These null checks run only when the JVM has assertions enabled; without them, a null
    // provider fails later, on the first get.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert dashboardInteractorProvider != null;
    this.dashboardInteractorProvider = dashboardInteractorProvider;
    assert poiDatabaseInteractorProvider != null;
    this.poiDatabaseInteractorProvider = poiDatabaseInteractorProvider;
    assert googleApiClientInteractorProvider != null;
    this.googleApiClientInteractorProvider = googleApiClientInteractorProvider;
  }

  @Override
  public DashboardListPresenterImpl get() {
    // Providers are read in constructor order: view, dashboard interactor, POI database
    // interactor, location client interactor.
    return new DashboardListPresenterImpl(
        viewProvider.get(),
        dashboardInteractorProvider.get(),
        poiDatabaseInteractorProvider.get(),
        googleApiClientInteractorProvider.get());
  }

  /**
   * Static entry point used in place of the constructor; it stores the providers and creates no
   * presenter.
   */
  public static Factory<DashboardListPresenterImpl> create(
      Provider<DashboardListView> viewProvider,
      Provider<DashboardInteractor> dashboardInteractorProvider,
      Provider<PoiDatabaseInteractor> poiDatabaseInteractorProvider,
      Provider<GoogleApiClientInteractor> googleApiClientInteractorProvider) {
    return new DashboardListPresenterImpl_Factory(
        viewProvider,
        dashboardInteractorProvider,
        poiDatabaseInteractorProvider,
        googleApiClientInteractorProvider);
  }
}
