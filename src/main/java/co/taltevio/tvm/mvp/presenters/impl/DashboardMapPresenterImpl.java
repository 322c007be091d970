/*
 * Keeps the map dashboard in step with the camera, the user's position and the selected point of
 * interest. Camera moves reach cameraChange, which asks LocationHelper.shouldReloadData whether to
 * call getData. The response passes through favoritesResponseListener and
 * PoiDatabaseInteractor.checkFavorites into poiResponseListener, which clears the map, re-marks
 * the selected POI and hands clusters and POIs to the view. The view reports each marker it draws
 * through addPoiToMap and addClusterToMap, and onMarkerClick looks markers up in those maps to
 * choose between selecting a POI and opening a cluster. selectedMarker and selectedPoi hold the
 * selection shared by the marker, favourite and details calls.
 */
package co.taltevio.tvm.mvp.presenters.impl;

import android.location.Location;

import co.taltevio.tvm.Constants;
import co.taltevio.tvm.TvmApplication;
import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.helpers.LocationHelper;
import co.taltevio.tvm.helpers.PoiHelper;
import co.taltevio.tvm.helpers.PreferenceHelper;
import co.taltevio.tvm.models.Cluster;
import co.taltevio.tvm.models.Facility;
import co.taltevio.tvm.models.Poi;
import co.taltevio.tvm.models.PoiResponse;
import co.taltevio.tvm.models.Prediction;
import co.taltevio.tvm.mvp.interactors.DashboardInteractor;
import co.taltevio.tvm.mvp.interactors.GoogleApiClientInteractor;
import co.taltevio.tvm.mvp.interactors.PoiDatabaseInteractor;
import co.taltevio.tvm.mvp.listeners.LocationChangedListener;
import co.taltevio.tvm.mvp.presenters.DashboardMapPresenter;
import co.taltevio.tvm.mvp.views.DashboardMapView;
import co.taltevio.tvm.utils.ListUtils;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class DashboardMapPresenterImpl implements LocationChangedListener, DashboardMapPresenter {

    private DashboardMapView view;
    private Marker selectedMarker;
    private Poi selectedPoi;
    /**
     * Set only by onLocationChanged. onTokenObtained centres its first load on it, and
     * setupPoiDetailsTransition passes it to the details screen.
     */
    private Location userLocation;
    /**
     * lastCameraTarget, lastZoom and lastSearchRadius hold the camera state of the most recent load;
     * reloadPois repeats a load with them.
     */
    private LatLng lastCameraTarget;
    private float lastZoom;
    private int lastSearchRadius;
    private Prediction searchPrediction;
    List<Facility> searchFacilities = new ArrayList<>();
    /**
     * Marker-to-data lookups, filled by the view as it draws. clearPois and clearClusters take the
     * markers off the map and empty these maps, so old markers no longer resolve in onMarkerClick.
     */
    private Map<Marker, Poi> poiMarkers = new HashMap<>();
    private Map<Marker, Cluster> clusterMarkers = new HashMap<>();
    private final DashboardInteractor dashboardInteractor;
    private final PoiDatabaseInteractor poiDatabaseInteractor;
    private GoogleApiClientInteractor googleApiClientInteractor;
    private ResponseListener<PoiResponse> poiResponseListener = new ResponseListener<PoiResponse>() {
        @Override
        public void onSuccess(PoiResponse response) {
            handleResponse(response);

        }

        public void handleResponse(PoiResponse response) {
            view.hideLoading();
            view.clearMap();
            if (response != null) {
                // Finds the POI equal to the old selection in the new list, flags it as focused
                // and makes it the selection. Later favourite and details calls then act on the
                // instance that is now drawn.
                if (selectedPoi != null && response.getPoiList() != null) {
                    for (Poi poi : response.getPoiList()) {
                        if (poi.equals(selectedPoi)) {
                            poi.setIsFocused(true);
                            selectedPoi = poi;
                            break;
                        }
                    }
                }

                view.addClustersToMap(response.getClusterList());
                // A null response leaves the map cleared. The second argument tells the view
                // whether a selection exists.
                view.addPoisToMap(response.getPoiList(), selectedPoi != null);
            }
        }

        @Override
        public void onFailure(String errorMessage) {
            view.hideLoading();
            view.onError(errorMessage);
        }
    };

    private ResponseListener<PoiResponse> favoritesResponseListener = new ResponseListener<PoiResponse>() {
        @Override
        public void onSuccess(PoiResponse response) {
            handleResponse(response);
        }

        public void handleResponse(PoiResponse response) {
            try {
                // Favourites are marked before poiResponseListener draws the result. A thrown
                // exception is reported through its onFailure, which also hides the loading state.
                poiDatabaseInteractor.checkFavorites(poiResponseListener, response);
            } catch (Exception e) {
                Timber.e(e, "Caught exception in %s.poiResponseListener.onSuccess()", getClass().getSimpleName());
                poiResponseListener.onFailure(e.getMessage());
            }
        }

        @Override
        public void onFailure(String errorMessage) {
            view.hideLoading();
            view.onError(errorMessage);
        }
    };

    /**
     * Instantiates a new Dashboard map presenter.
     *
     * @param view                      the view
     * @param dashboardInteractor       the dashboard interactor
     * @param poiDatabaseInteractor     the poi database interactor
     * @param googleApiClientInteractor the google api client interactor
     */
    @Inject
    public DashboardMapPresenterImpl(DashboardMapView view, DashboardInteractor dashboardInteractor,
                                     PoiDatabaseInteractor poiDatabaseInteractor, GoogleApiClientInteractor googleApiClientInteractor) {
        this.view = view;
        this.dashboardInteractor = dashboardInteractor;
        this.poiDatabaseInteractor = poiDatabaseInteractor;
        this.googleApiClientInteractor = googleApiClientInteractor;
    }

    @Override
    public void toggleFavorite() {
        if (selectedPoi != null) {
            // Switches the favourite state, then reads the flag back from the POI to update the
            // panel; without a selection, nothing happens.
            if (selectedPoi.getIsFavorite()) {
                PoiHelper.removeFromFavorites(selectedPoi);
            } else {
                PoiHelper.addToFavorites(selectedPoi);
            }
            view.setFavorite(selectedPoi.getIsFavorite(), selectedPoi.getFacilities());
        }
    }

    @Override
    public void deselectPoi() {
        clearSelection();
        view.hideInfoLayout();
    }

    private void clearSelection() {
        // Needs both the marker and the POI set; with only one set, nothing is reset. Restoring
        // all markers undoes the fading applied by onMarkerClick.
        if (selectedPoi != null && selectedMarker != null) {
            restoreRegularMarkers();
            selectedMarker = null;
            selectedPoi = null;
        }
    }

    @Override
    public void cameraChange(CameraPosition cameraPosition, float radius) {
        //get data only if camera position is changed
        if (LocationHelper.shouldReloadData(cameraPosition, lastCameraTarget, lastZoom)) {
            getData(cameraPosition.target.latitude, cameraPosition.target.longitude, (int) radius);
            // Stored only when a reload happens, so each check compares against the last loaded
            // position. Radius is truncated, e.g. 1500.9 becomes 1500.
            lastCameraTarget = cameraPosition.target;
            lastZoom = cameraPosition.zoom;
            lastSearchRadius = (int) radius;
        }
    }

    @Override
    public void setSelectedMarker(Marker marker) {
        this.selectedMarker = marker;
    }

    @Override
    public void clearPois() {
        Iterator<Marker> iterator = poiMarkers.keySet().iterator();
        while (iterator.hasNext()) {
            iterator.next().remove();
        }
        poiMarkers.clear();
    }

    @Override
    public void clearClusters() {
        Iterator<Marker> iterator = clusterMarkers.keySet().iterator();
        while (iterator.hasNext()) {
            iterator.next().remove();
        }
        clusterMarkers.clear();
    }

    @Override
    public void addPoiToMap(Marker marker, Poi poi) {
        poiMarkers.put(marker, poi);
    }

    @Override
    public void addClusterToMap(Marker marker, Cluster cluster) {
        clusterMarkers.put(marker, cluster);
    }

    @Override
    public void onMarkerClick(Marker marker, Marker selectedMarker) {
        // POI markers are checked first; a marker found in neither map is ignored. Fading and
        // onPoiClicked run whatever markerSelected returns. Every other POI marker whose data is
        // not equal to the clicked POI is drawn faded.
        Poi poi = poiMarkers.get(marker);
        Cluster cluster = clusterMarkers.get(marker);
        if (poi != null) {
            markerSelected(marker, selectedMarker, poi);
            view.onPoiClicked(poi);
            for (Map.Entry<Marker, Poi> entry : poiMarkers.entrySet()) {
                if (!entry.getValue().equals(poi)) {
                    view.setFadedMarker(entry.getKey(), entry.getValue());
                }
            }
        } else if (cluster != null) {
            // Opening a cluster first drops any POI selection and hides its panel.
            deselectPoi();
            view.onClusterClick(cluster);
        }
    }

    @Override
    public void onTokenObtained() {
        // Subscribes first, then pushes any cached fix through onLocationChanged so that
        // userLocation is set before the first load. Without a fix, the load centres on
        // Constants.NETHERLANDS. Radius 0 is sent, and since lastCameraTarget is not set here,
        // reloadPois cannot repeat this load.
        googleApiClientInteractor.subscribeForLocation(this);
        if (googleApiClientInteractor.isLocationProvided() && googleApiClientInteractor.getLastLocation() != null) {
            onLocationChanged(googleApiClientInteractor.getLastLocation());
        }
        double latitude = Constants.NETHERLANDS.latitude;
        double longitude = Constants.NETHERLANDS.longitude;
        if (userLocation != null) {
            latitude = userLocation.getLatitude();
            longitude = userLocation.getLongitude();
        }
        getData(latitude, longitude, 0);
    }

    @Override public void onLocationChanged(Location location) {
        this.userLocation = location;
        view.updateUserLocation(location);
    }

    @Override
    public void setupPoiDetailsTransition() {
        view.openDetails(selectedPoi, userLocation);
    }

    private void restoreRegularMarkers() {
        for (Map.Entry<Marker, Poi> entry : poiMarkers.entrySet()) {
            view.setRegularMarker(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public boolean markerSelected(Marker marker, Marker mapSelectedMarker, Poi poi) {
        // Tapping the marker the map already has selected changes nothing and returns false.
        if (mapSelectedMarker != null && marker != null && marker.getId().equals(mapSelectedMarker.getId())) {
            return false;
        }
        // Any earlier selection is reset before the new one is stored.
        clearSelection();
        try {
            selectedMarker = marker;
            selectedPoi = poi;
            view.setFocusedMarker(selectedMarker, selectedPoi);
            view.setPoiDetails(selectedPoi.getTitle(),
                    selectedPoi.getTownName(),
                    selectedPoi.getIsFavorite(),
                    selectedPoi.getFacilities(),
                    selectedPoi.getOccupancy(),
                    selectedPoi.getReview());
            // Distance runs from the map's selected marker to the POI's first coordinate. Without
            // that marker or any coordinates, the distance fields are hidden.
            if (mapSelectedMarker != null && ListUtils.hasItems(selectedPoi.getCoordinates())) {
                Location markerLocation = new Location("");
                markerLocation.setLatitude(mapSelectedMarker.getPosition().latitude);
                markerLocation.setLongitude(mapSelectedMarker.getPosition().longitude);

                view.setPoiDistance(LocationHelper.getDistanceFormatted(markerLocation,
                        selectedPoi.getCoordinates().get(0).getLocation()));
                view.showDistanceFields();
            } else {
                view.hideDistanceFields();
            }

        } catch (Exception e) {
            // On any failure while filling the panel, the panel is hidden and false is returned,
            // though selectedMarker and selectedPoi keep the values assigned above.
            Timber.e(e, e.getMessage());
            view.hideInfoLayout();
            return false;
        }
        view.showInfoLayout();
        return true;
    }

    @Override
    public void getData(double lat, double lng, int radius) {
        radius = radius == 0 ? 0 : radius;
        view.showLoading();
        // Results arrive through favoritesResponseListener, and the current facility filter is
        // sent with each request.
        dashboardInteractor.getPois(favoritesResponseListener, lat, lng, radius, getCurrentFacilities());
    }

    @Override
    public void cancel() {
        // Only the location subscription and both interactors are stopped; map state and selection
        // are left as they are.
        googleApiClientInteractor.unSubscribeForLocation(this);
        dashboardInteractor.cancel();
        poiDatabaseInteractor.cancel();
    }

    private List<Facility> getCurrentFacilities() {
        return searchFacilities;
    }

    @Override
    public void setSearchFacilities(List<Facility> searchFacilities) {
        this.searchFacilities = searchFacilities;
    }

    @Override
    public List<Facility> getSearchFacilities() {
        return searchFacilities;
    }

    @Override
    public void setSearchPrediction(Prediction prediction) {
        this.searchPrediction = prediction;
    }

    @Override
    public Prediction getSearchPrediction() {
        return searchPrediction;
    }

    @Override
    public void reloadPois() {
        // Does nothing until cameraChange has stored a position; after that, it repeats that load
        // with the same centre and truncated radius.
        if (lastCameraTarget != null) {
            getData(lastCameraTarget.latitude, lastCameraTarget.longitude, lastSearchRadius);
        }
    }

    @Override
    public void checkFavourites() {
        // Passes the POIs now on the map to the favourites check, then refreshes the panel's
        // favourite state for the selection. Skipped while no POI markers are registered.
        if (!poiMarkers.isEmpty()) {
            poiDatabaseInteractor.setFavourites(poiMarkers.values());
            if (selectedPoi != null) {
                view.setFavorite(selectedPoi.getIsFavorite(), selectedPoi.getFacilities());
            }
        }
    }

    @Override public void restartLocationUpdatesIfNeeded() {
        // The subscription is renewed even without a token; only the cached fix is withheld.
        // Unlike onTokenObtained, no data load starts here.
        googleApiClientInteractor.subscribeForLocation(this);
        //if no token, no location update
        if (TvmApplication.getInstance().getToken() != null) {
            if (googleApiClientInteractor.isLocationProvided() && googleApiClientInteractor
                .getLastLocation() != null) {
                onLocationChanged(googleApiClientInteractor.getLastLocation());
            }
        }
    }

    @Override public void onAddPoiClick() {
        // Once the add-POI flow has been completed, the confirmation step is skipped.
        if (PreferenceHelper.getInstance().isCompletedAddPoiFlow()) {
            addPoiShowConfirmed();
        } else {
            view.confirmShowAddPoi();
        }
    }

    @Override public void addPoiShowConfirmed() {
        view.showAddPoi(googleApiClientInteractor.getLastLocation());
    }

}
