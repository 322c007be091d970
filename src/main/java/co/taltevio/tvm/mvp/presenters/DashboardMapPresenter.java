/*
 * Presenter contract for a map form of the dashboard. It tracks marker selection, adds POI and
 * cluster markers, and clears each kind. It reacts to camera moves that come with a search radius
 * and fetches data around a latitude, longitude and distance. It holds the search facilities and
 * prediction through setters and getters, and it handles favourites and the add-POI flow.
 */
package co.taltevio.tvm.mvp.presenters;

import co.taltevio.tvm.models.Cluster;
import co.taltevio.tvm.models.Facility;
import co.taltevio.tvm.models.Poi;
import co.taltevio.tvm.models.Prediction;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

public interface DashboardMapPresenter extends BasePresenter {

    void setupPoiDetailsTransition();

    void toggleFavorite();

    void setSearchFacilities(List<Facility> facilities);

    List<Facility> getSearchFacilities();

    void setSearchPrediction(Prediction prediction);

    Prediction getSearchPrediction();

    void onTokenObtained();

    /**
     * Both the clicked marker and the currently selected one are passed, so the two can be
     * compared.
     */
    void onMarkerClick(Marker marker, Marker selectedMarker);

    void onAddPoiClick();

    void addPoiShowConfirmed();

    void addPoiToMap(Marker marker, Poi poi);

    void addClusterToMap(Marker marker, Cluster cluster);

    void deselectPoi();

    void clearPois();

    void clearClusters();

    void setSelectedMarker(Marker marker);

    /**
     * The search radius is passed in as a float alongside the new camera position.
     */
    void cameraChange(CameraPosition cameraPosition, float radius);

    void restartLocationUpdatesIfNeeded();

    void getData(double latitude, double longitude, int distance);

    void reloadPois();

    void checkFavourites();

    boolean markerSelected(Marker newMarker, Marker oldMarker, Poi poi);
}
