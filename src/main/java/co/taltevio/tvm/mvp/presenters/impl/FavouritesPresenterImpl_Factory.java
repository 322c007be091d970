/*
 * Builds FavouritesPresenterImpl for Dagger from three Providers, one for each constructor
 * argument. Each get() asks every provider once and returns a new presenter. create is a static
 * shortcut to the constructor that returns the result typed as Factory.
 */
package co.taltevio.tvm.mvp.presenters.impl;

import co.taltevio.tvm.mvp.interactors.GoogleApiClientInteractor;
import co.taltevio.tvm.mvp.interactors.PoiDatabaseInteractor;
import co.taltevio.tvm.mvp.views.FavouritesView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavouritesPresenterImpl_Factory implements Factory<FavouritesPresenterImpl> {
  private final Provider<FavouritesView> viewProvider;

  private final Provider<PoiDatabaseInteractor> poiDatabaseInteractorProvider;

  private final Provider<GoogleApiClientInteractor> googleApiClientInteractorProvider;

  /**
   * The asserts reject null providers only when the JVM runs with assertions enabled. Otherwise a
   * null provider shows up later as a NullPointerException in get().
   */
  public FavouritesPresenterImpl_Factory(
      Provider<FavouritesView> viewProvider,
      Provider<PoiDatabaseInteractor> poiDatabaseInteractorProvider,
      Provider<GoogleApiClientInteractor> googleApiClientInteractorProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert poiDatabaseInteractorProvider != null;
    this.poiDatabaseInteractorProvider = poiDatabaseInteractorProvider;
    assert googleApiClientInteractorProvider != null;
    this.googleApiClientInteractorProvider = googleApiClientInteractorProvider;
  }

  /**
   * Returns a new presenter on every call, pulling the arguments in constructor order.
   */
  @Override
  public FavouritesPresenterImpl get() {
    return new FavouritesPresenterImpl(
        viewProvider.get(),
        poiDatabaseInteractorProvider.get(),
        googleApiClientInteractorProvider.get());
  }

  public static Factory<FavouritesPresenterImpl> create(
      Provider<FavouritesView> viewProvider,
      Provider<PoiDatabaseInteractor> poiDatabaseInteractorProvider,
      Provider<GoogleApiClientInteractor> googleApiClientInteractorProvider) {
    return new FavouritesPresenterImpl_Factory(
        viewProvider, poiDatabaseInteractorProvider, googleApiClientInteractorProvider);
  }
}
