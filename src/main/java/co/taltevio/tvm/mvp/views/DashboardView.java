/*
 * Contract for the dashboard host screen. It covers poi results, empty data, token and user
 * errors, facility filters and place search, including its loading start and stop signals.
 */
package co.taltevio.tvm.mvp.views;

import android.location.Location;

import co.taltevio.tvm.models.Facility;
import co.taltevio.tvm.models.GooglePlaceDetailsResponse;
import co.taltevio.tvm.models.PoiResponse;
import co.taltevio.tvm.models.Prediction;

import java.util.List;

public interface DashboardView extends BaseView{

    /**
     * Along with the response and location, the caller passes two flags: whether any facilities
     * are selected, and whether off facilities should be removed.
     */
    void onDatasetChanged(PoiResponse response, Location location, boolean hasSelectedFacilities, boolean removeOffFacilities);

    void onPoisReceived(PoiResponse response);

    /**
     * The location and the facility-selection flag are passed even when there is no data.
     */
    void onDataEmpty(Location location, boolean hasSelectedFacilities);

    void onUserNotExists();

    void onTokenRequestError(String error);

    void setFacilities(List<Facility> facilities);

    void setSelectedFacilities(List<Facility> selectedFacilities);

    void setSearchQuery(Prediction selectedLocation, GooglePlaceDetailsResponse detailsResponse);

    void getPoisForQuery(Location location);

    void onPlaceDetailsNotFound();

    void onPlacesReceived(List<Prediction> predictions);

    void onSearchLoadingStarted();

    void onSearchLoadingStopped();
}
