/*
 * Shows the user's favourite POIs and the user's position. Favourites are read from the POI
 * database, and the reply comes back through poiListener. Location updates are forwarded to the
 * view. toggleFavourite changes a POI's favourite flag through PoiHelper and then reloads the
 * whole list, so the view refreshes only when the database reply arrives.
 */
package co.taltevio.tvm.mvp.presenters.impl;

import android.location.Location;

import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.helpers.PoiHelper;
import co.taltevio.tvm.models.Poi;
import co.taltevio.tvm.models.PoiResponse;
import co.taltevio.tvm.mvp.interactors.GoogleApiClientInteractor;
import co.taltevio.tvm.mvp.interactors.PoiDatabaseInteractor;
import co.taltevio.tvm.mvp.listeners.LocationChangedListener;
import co.taltevio.tvm.mvp.presenters.FavouritesPresenter;
import co.taltevio.tvm.mvp.views.FavouritesView;
import co.taltevio.tvm.utils.ListUtils;

import javax.inject.Inject;

public class FavouritesPresenterImpl implements LocationChangedListener, FavouritesPresenter {
    private FavouritesView view;
    private PoiDatabaseInteractor poiDatabaseInteractor;
    private GoogleApiClientInteractor googleApiClientInteractor;

    @Inject
    public FavouritesPresenterImpl(FavouritesView view, PoiDatabaseInteractor poiDatabaseInteractor, GoogleApiClientInteractor googleApiClientInteractor) {
        this.view = view;
        this.poiDatabaseInteractor = poiDatabaseInteractor;
        this.googleApiClientInteractor = googleApiClientInteractor;
    }

    /**
     * Cancels a pending favourites read. Location subscriptions are stopped only by
     * unSubscribeFromLocationUpdates.
     */
    @Override
    public void cancel() {
        poiDatabaseInteractor.cancel();
    }

    /**
     * A null response, an empty list and a failure all lead to onDatasetEmpty, so the view shows
     * its empty state rather than an error.
     */
    private ResponseListener<PoiResponse> poiListener = new ResponseListener<PoiResponse>() {
        @Override
        public void onSuccess(PoiResponse response) {
            handlePoiResponse(response);
        }

        public void handlePoiResponse(PoiResponse response) {
            if (response == null || !ListUtils.hasItems(response.getPoiList())) {
                view.onDatasetEmpty();
            } else {
                view.onPoisReceived(response);
            }
        }

        @Override
        public void onFailure(String message) {
            view.onDatasetEmpty();
        }
    };

    /**
     * initUI runs first. The favourites are then requested, and the client's cached last location
     * is shown without waiting for a location update.
     */
    @Override
    public void init() {
        view.initUI();
        reloadData();
        view.updateUserLocation(googleApiClientInteractor.getLastLocation());
    }

    /**
     * Chooses the action from the POI's current flag, then reads the list again rather than
     * editing it in place.
     */
    @Override
    public void toggleFavourite(Poi poi) {
        if (poi.getIsFavorite()) {
            PoiHelper.removeFromFavorites(poi);
        } else {
            PoiHelper.addToFavorites(poi);
        }

        reloadData();
    }

    @Override
    public void reloadData() {
        poiDatabaseInteractor.getFavorites(poiListener);
    }

    /**
     * Each subscribe needs the matching unSubscribeFromLocationUpdates to stop the callbacks.
     */
    @Override
    public void subscribeToLocationUpdates() {
        googleApiClientInteractor.subscribeForLocation(this);
    }

    @Override
    public void unSubscribeFromLocationUpdates() {
        googleApiClientInteractor.unSubscribeForLocation(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        view.updateUserLocation(location);
    }
}
