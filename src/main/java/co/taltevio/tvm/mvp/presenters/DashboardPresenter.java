/*
 * Dashboard presenter contract that does not extend BasePresenter but declares its own cancel. It
 * loads data by coordinates, with or without a radius, and reloads for a possibly null location,
 * with or without a zoom. It manages favourites and the search selections of facilities and
 * predictions, and it reports empty or changed POI responses.
 */
package co.taltevio.tvm.mvp.presenters;

import android.support.annotation.Nullable;

import co.taltevio.tvm.models.Facility;
import co.taltevio.tvm.models.PoiResponse;
import co.taltevio.tvm.models.Prediction;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public interface DashboardPresenter {

    void reloadEvent(LatLng latLng, float zoom);

    void setIsFavorite(boolean isFav);

    boolean isFavorite();

    void reloadFavorites();

    void loadFavorites();

    void getData(double latitude, double longitude);

    void storeSearchFacility(Facility facility);

    void removeSearchFacility(Facility facility);

    void clearSearchSelection();

    void clearFacilitySelection();

    void setSelection(Prediction prediction);

    void queryPlaces(String query);

    void getData(double latitude, double longitude, int radius);

    void getInitialSearchDefinitions();

    void dataEmpty();

    void datasetChanged(PoiResponse response);

    /**
     * The location here is nullable, so implementations of both reloadData overloads must handle a
     * null LatLng.
     */
    void reloadData(@Nullable LatLng location, float zoom);

    void reloadData(@Nullable LatLng location);

    void setCurrentLocation(double latitude, double longitude);

    void cancel();

    void getPoisOnDefaultLocation();

    boolean hasSearchParametersEntered();

    List<Facility> getCurrentFacilities();

    Prediction getCurrentSearchQuery();
}
