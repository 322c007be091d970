/*
 * Presenter contract for a list form of the dashboard. It keeps the search facilities and the
 * prediction through paired setters and getters. It reloads points of interest with or without a
 * given Location, updates the location, manages favourites and the add-POI flow, and inherits
 * cancel.
 */
package co.taltevio.tvm.mvp.presenters;

import android.location.Location;

import co.taltevio.tvm.models.Facility;
import co.taltevio.tvm.models.Poi;
import co.taltevio.tvm.models.Prediction;

import java.util.List;

public interface DashboardListPresenter extends BasePresenter {

    void checkFavourites(List<Poi> pois);

    void restartLocationUpdatesIfNeeded();

    void setSearchFacilities(List<Facility> facilities);

    List<Facility> getSearchFacilities();

    void setSearchPrediction(Prediction prediction);

    Prediction getSearchPrediction();

    void onTokenObtained();

    void onAddPoiClick();

    void addPoiShowConfirmed();

    void toggleFavorite(Poi poi);

    void reloadPois();

    void setPullToRefreshLive();

    void reloadPois(Location location);

    void updateLocation(Location location);
}
