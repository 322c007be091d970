/*
 * Builds DrivingModePresenterImpl instances for Dagger from eight Providers, one for each
 * constructor argument. The providers are fixed at construction. Each get() asks every provider
 * once, in constructor order, and passes the results to a new presenter, so whether collaborators
 * are shared depends on how the providers are bound. create is a static shortcut to the
 * constructor.
 */
package co.taltevio.tvm.mvp.presenters.impl;

import android.content.Context;

import co.taltevio.tvm.models.Settings;
import co.taltevio.tvm.mvp.interactors.DrivingModeInteractor;
import co.taltevio.tvm.mvp.interactors.GoogleApiClientInteractor;
import co.taltevio.tvm.mvp.interactors.RouteInteractor;
import co.taltevio.tvm.mvp.interactors.SunriseInteractor;
import co.taltevio.tvm.mvp.interfaces.MvpReview;
import co.taltevio.tvm.mvp.views.DrivingModeView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrivingModePresenterImpl_Factory implements Factory<DrivingModePresenterImpl> {
  /**
   * Each provider is kept so that every get() can ask it for a value again, rather than reusing
   * one taken at construction.
   */
  private final Provider<Settings> settingsProvider;

  private final Provider<DrivingModeView> viewProvider;

  private final Provider<DrivingModeInteractor> drivingModeInteractorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RouteInteractor> routeInteractorProvider;

  private final Provider<SunriseInteractor> sunriseInteractorProvider;

  private final Provider<GoogleApiClientInteractor> googleApiClientInteractorProvider;

  private final Provider<MvpReview.GetReviewForLocationInteractor> reviewInteractorProvider;

  /**
   * The asserts reject null providers only when the JVM runs with assertions enabled. Otherwise a
   * null provider surfaces later as a NullPointerException in get().
   */
  public DrivingModePresenterImpl_Factory(
      Provider<Settings> settingsProvider,
      Provider<DrivingModeView> viewProvider,
      Provider<DrivingModeInteractor> drivingModeInteractorProvider,
      Provider<Context> contextProvider,
      Provider<RouteInteractor> routeInteractorProvider,
      Provider<SunriseInteractor> sunriseInteractorProvider,
      Provider<GoogleApiClientInteractor> googleApiClientInteractorProvider,
      Provider<MvpReview.GetReviewForLocationInteractor> reviewInteractorProvider) {
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert drivingModeInteractorProvider != null;
    this.drivingModeInteractorProvider = drivingModeInteractorProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert routeInteractorProvider != null;
    this.routeInteractorProvider = routeInteractorProvider;
    assert sunriseInteractorProvider != null;
    this.sunriseInteractorProvider = sunriseInteractorProvider;
    assert googleApiClientInteractorProvider != null;
    this.googleApiClientInteractorProvider = googleApiClientInteractorProvider;
    assert reviewInteractorProvider != null;
    this.reviewInteractorProvider = reviewInteractorProvider;
  }

  /**
   * Returns a new presenter on every call, never a cached one. The arguments are pulled in the
   * same order as the presenter constructor declares them.
   */
  @Override
  public DrivingModePresenterImpl get() {
    return new DrivingModePresenterImpl(
        settingsProvider.get(),
        viewProvider.get(),
        drivingModeInteractorProvider.get(),
        contextProvider.get(),
        routeInteractorProvider.get(),
        sunriseInteractorProvider.get(),
        googleApiClientInteractorProvider.get(),
        reviewInteractorProvider.get());
  }

  /**
   * Does the same as the constructor but returns the result typed as the Factory interface, so
   * callers depend only on Factory.
   */
  public static Factory<DrivingModePresenterImpl> create(
      Provider<Settings> settingsProvider,
      Provider<DrivingModeView> viewProvider,
      Provider<DrivingModeInteractor> drivingModeInteractorProvider,
      Provider<Context> contextProvider,
      Provider<RouteInteractor> routeInteractorProvider,
      Provider<SunriseInteractor> sunriseInteractorProvider,
      Provider<GoogleApiClientInteractor> googleApiClientInteractorProvider,
      Provider<MvpReview.GetReviewForLocationInteractor> reviewInteractorProvider) {
    return new DrivingModePresenterImpl_Factory(
        settingsProvider,
        viewProvider,
        drivingModeInteractorProvider,
        contextProvider,
        routeInteractorProvider,
        sunriseInteractorProvider,
        googleApiClientInteractorProvider,
        reviewInteractorProvider);
  }
}
