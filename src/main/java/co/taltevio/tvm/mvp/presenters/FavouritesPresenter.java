/*
 * Presenter contract for favourites: init, explicit location-update subscription, reloading, and
 * toggling a Poi's favourite state.
 */
package co.taltevio.tvm.mvp.presenters;

import co.taltevio.tvm.models.Poi;

public interface FavouritesPresenter extends BasePresenter {
    void init();

    void subscribeToLocationUpdates();

    void unSubscribeFromLocationUpdates();

    void reloadData();

    void toggleFavourite(Poi poi);
}
