/*
 * Favourites screen callbacks: setup, location updates, and either a poi response or an
 * empty-dataset signal.
 */
package co.taltevio.tvm.mvp.views;

import android.location.Location;

import co.taltevio.tvm.models.PoiResponse;

public interface FavouritesView {

    void initUI();

    void updateUserLocation(Location location);

    void onPoisReceived(PoiResponse response);

    void onDatasetEmpty();
}
