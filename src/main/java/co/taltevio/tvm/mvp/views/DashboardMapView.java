/*
 * Map screen contract: it draws pois and clusters as markers, shows or hides the info layout and
 * distance fields, tracks the user's position and fills in poi details. Marker styling comes in
 * regular, faded and focused variants, and each variant takes the marker together with its poi.
 */
package co.taltevio.tvm.mvp.views;

import android.location.Location;

import co.taltevio.tvm.enums.Occupancy;
import co.taltevio.tvm.models.Cluster;
import co.taltevio.tvm.models.Facility;
import co.taltevio.tvm.models.Poi;
import co.taltevio.tvm.models.Review;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

public interface DashboardMapView extends BaseView {

    void onPoiClicked(Poi poi);

    void onClusterClick(Cluster cluster);

    void addPoisToMap(List<Poi> pois, boolean fadeUnfocused);

    void addClustersToMap(List<Cluster> clusters);

    void clearMap();

    void hideInfoLayout();

    void showInfoLayout();

    /**
     * Unlike the other calls, this one returns the Marker it places, so the caller can keep it for
     * later.
     */
    Marker setUserLocation(LatLng location, boolean moveNow);

    void animateToLocation(LatLng location);

    void showAddPoi(Location location);

    void confirmShowAddPoi();

    void hideDistanceFields();

    void showDistanceFields();

    void setPoiDistance(String distance);

    void updateUserLocation(Location location);

    void setRegularMarker(Marker marker, Poi poi);

    void setFadedMarker(Marker marker, Poi poi);

    void setFocusedMarker(Marker marker, Poi poi);

    void openDetails(Poi poi, Location bestLocation);

    /**
     * Receives ready-made display values instead of the Poi itself: title, town, favourite flag,
     * facilities, occupancy and review.
     */
    void setPoiDetails(String poiTitle, String poiTown, boolean favorite, List<Facility> facilities,
                       Occupancy occupancy, Review review);

    /**
     * Updates the favourite flag and the facility list in a single call.
     */
    void setFavorite(boolean favorite, List<Facility> facilities);

}
