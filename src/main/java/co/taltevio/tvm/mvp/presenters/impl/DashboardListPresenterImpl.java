/*
 * Loads points of interest around the user's position, or around a searched place, and moves the
 * dashboard list view between its loading, result, empty, error and no-GPS states. Location fixes
 * from GoogleApiClientInteractor arrive through onLocationChanged, and updateLocation decides
 * whether to call reloadPois. Each load goes to DashboardInteractor with
 * favoritesResponseListener. Its result passes through PoiDatabaseInteractor.checkFavorites into
 * poiResponseListener before the view sees it. One Handler delays both the no-GPS card and the
 * display that follows a pull-to-refresh, and cancel stops the location subscription, both
 * interactors and anything queued on that handler.
 */
package co.taltevio.tvm.mvp.presenters.impl;

import android.location.Location;
import android.os.Handler;

import co.taltevio.tvm.TvmApplication;
import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.helpers.PoiHelper;
import co.taltevio.tvm.helpers.PreferenceHelper;
import co.taltevio.tvm.models.Facility;
import co.taltevio.tvm.models.Poi;
import co.taltevio.tvm.models.PoiResponse;
import co.taltevio.tvm.models.Prediction;
import co.taltevio.tvm.mvp.interactors.DashboardInteractor;
import co.taltevio.tvm.mvp.interactors.GoogleApiClientInteractor;
import co.taltevio.tvm.mvp.interactors.PoiDatabaseInteractor;
import co.taltevio.tvm.mvp.listeners.LocationChangedListener;
import co.taltevio.tvm.mvp.presenters.DashboardListPresenter;
import co.taltevio.tvm.mvp.views.DashboardListView;
import co.taltevio.tvm.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * DashboardListPresenterImpl class for notifying view for events.
 */
public class DashboardListPresenterImpl implements LocationChangedListener, DashboardListPresenter {

    /**
     * Minimum movement in meters from the location of the last load that triggers a reload; see
     * updateLocation.
     */
    public static final int DISTANCE_THRESHOLD = 300;
    private final DashboardListView view;
    private final DashboardInteractor dashboardInteractor;
    /**
     * Position of the last load, not of the latest fix. Only reloads move it, so small moves add
     * up: three 150 m steps in a straight line reload on the third, at 450 m.
     */
    private Location lastLocation;
    /**
     * When non-null, reloads go to predictionLocation instead of lastLocation.
     */
    private Prediction searchPrediction;
    private Location predictionLocation;
    private GoogleApiClientInteractor googleApiClientInteractor;
    private List<Facility> searchFacilities = new ArrayList<>();
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the presenter. A load with a location, and cancel, both drop everything queued on
     * it.
     */
    private Handler handler = new Handler();
    /**
     * Set by setPullToRefreshLive and cleared by completePullToRefresh on the next success or
     * error.
     */
    private boolean pullToRefreshLive = false;

    private Runnable noGpsRunnable = new Runnable() {
        @Override
        public void run() {
            // Clearing the pending marker lets a later missing location schedule the card again.
            handler.removeMessages(420);
            view.showNoGpsCard();
        }
    };

    private ResponseListener<PoiResponse> poiResponseListener = new ResponseListener<PoiResponse>() {
        @Override
        public void onSuccess(PoiResponse response) {
            handleResponse(response);
        }

        public void handleResponse(final PoiResponse response) {
            if (pullToRefreshLive) {
                // During pull-to-refresh, both the result and the end of the refresh indicator
                // wait 1500 ms. A load started in the meantime removes this runnable along with
                // the rest of the handler queue.
                handler.postDelayed((new Runnable() {
                    @Override
                    public void run() {
                        completePullToRefresh();
                        showPois(response);
                    }
                }), 1500);
            } else {
                showPois(response);
            }
        }

        @Override
        public void onFailure(String errorMessage) {
            handleError(errorMessage);
        }
    };

    private ResponseListener<PoiResponse> favoritesResponseListener = new ResponseListener<PoiResponse>() {
        @Override
        public void onSuccess(PoiResponse response) {
            handleResponse(response);
        }

        public void handleResponse(PoiResponse response) {
            try {
                // Marks favourites in the response before poiResponseListener shows it; anything
                // thrown here is reported to the view like a failed request.
                poiDatabaseInteractor.checkFavorites(poiResponseListener, response);
            } catch (Exception e) {
                handleError(e.getMessage());
                Timber.e(e, "Caught exception in %s.poiResponseListener.onSuccess()", getClass().getSimpleName());
            }
        }

        @Override
        public void onFailure(String errorMessage) {
            handleError(errorMessage);
        }
    };
    private PoiDatabaseInteractor poiDatabaseInteractor;

    /**
     * Instantiates a new Dashboard list presenter.
     *
     * @param view                      the view
     * @param dashboardInteractor       the dashboard interactor
     * @param poiDatabaseInteractor     the poi database interactor
     * @param googleApiClientInteractor the google api client interactor
     */
    @Inject
    public DashboardListPresenterImpl(DashboardListView view,
                                      DashboardInteractor dashboardInteractor, PoiDatabaseInteractor poiDatabaseInteractor, GoogleApiClientInteractor googleApiClientInteractor) {
        this.view = view;
        this.dashboardInteractor = dashboardInteractor;
        this.poiDatabaseInteractor = poiDatabaseInteractor;
        this.googleApiClientInteractor = googleApiClientInteractor;
    }

    /**
     * The first fix always reloads; later fixes reload only when more than DISTANCE_THRESHOLD
     * meters from the location of the last load.
     */
    @Override
    public void updateLocation(Location location) {
        if (this.lastLocation == null) {
            this.lastLocation = location;
            reloadPois();
        } else {
            // distanceTo gives meters. With the last load at point A, a fix 250 m away is ignored
            // and A stays the reference, while a fix 350 m away reloads and replaces it.
            float distance = location.distanceTo(this.lastLocation);
            if (distance > DISTANCE_THRESHOLD) { // if location has changed by more than 300 meters, reload data
                this.lastLocation = location;
                reloadPois();
            }
        }
    }

    @Override
    public void reloadPois() {
        if (searchPrediction != null) {
            // predictionLocation is set only by a reloadPois(Location) call made while a
            // prediction was set. While it is still null, this path schedules the no-GPS card.
            reloadPois(predictionLocation);
        } else {
            reloadPois(lastLocation);
        }
    }

    @Override
    public void reloadPois(Location location) {
        if (location != null) {
            // Clears any pending no-GPS card and any delayed pull-to-refresh result, so neither
            // reaches the view after this load starts.
            handler.removeCallbacksAndMessages(null);
            if (searchPrediction != null) {
                predictionLocation = location;
            }
            view.showLoading();
            // Radius 0 is sent together with the current facility filter.
            dashboardInteractor.getPois(favoritesResponseListener, location.getLatitude(),
                location.getLongitude(), 0, searchFacilities);
        } else {
            scheduleNoGpsCard();
        }
    }

    private void scheduleNoGpsCard() {
        // Message code 420 marks a card as pending, so repeated calls inside the 5000 ms window
        // schedule only one card. noGpsRunnable, posted with the same delay, clears the marker and
        // shows the card.
        if (!handler.hasMessages(420)) {
            handler.sendEmptyMessageDelayed(420, 5000);
            handler.postDelayed(noGpsRunnable, 5000);
        }
    }

    @Override
    public void setSearchFacilities(List<Facility> searchFacilities) {
        // Takes effect on the next load; setting it starts no load.
        this.searchFacilities = searchFacilities;
    }

    @Override
    public List<Facility> getSearchFacilities() {
        return searchFacilities;
    }

    @Override
    public void setSearchPrediction(Prediction searchPrediction) {
        this.searchPrediction = searchPrediction;
    }

    @Override
    public Prediction getSearchPrediction() {
        return searchPrediction;
    }

    @Override
    public void checkFavourites(List<Poi> myFavoritesList) {
        poiDatabaseInteractor.setFavourites(myFavoritesList);
    }

    @Override
    public void onTokenObtained() {
        // Pushes the last known fix through updateLocation before subscribing, so the list can
        // load without waiting for a new location update.
        if (googleApiClientInteractor.isLocationProvided() && googleApiClientInteractor.getLastLocation() != null) {
            updateLocation(googleApiClientInteractor.getLastLocation());
        }
        googleApiClientInteractor.subscribeForLocation(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        updateLocation(location);
        // Runs on every fix, even when updateLocation decides not to reload.
        view.updateUserLocation(location);
    }

    @Override
    public void toggleFavorite(Poi poi) {
        if (!poi.getIsFavorite()) {
            PoiHelper.addToFavorites(poi);

            // Only adding a favourite can open the rating screen, and only for a place the user
            // has not reviewed.
            if (!poi.isUserDidReview()) {
                view.openRateParking(poi);
            }
        } else {
            PoiHelper.removeFromFavorites(poi);
        }
    }

    @Override public void restartLocationUpdatesIfNeeded() {
        //if no token, no location updates
        if (TvmApplication.getInstance().getToken() != null) {
            if (googleApiClientInteractor.isLocationProvided() && googleApiClientInteractor.getLastLocation() != null) {
                updateLocation(googleApiClientInteractor.getLastLocation());
            }
        }
        // The subscription is renewed with or without a token.
        googleApiClientInteractor.subscribeForLocation(this);
    }

    @Override public void onAddPoiClick() {
        if (PreferenceHelper.getInstance().isCompletedAddPoiFlow()) {
            addPoiShowConfirmed();
        } else {
            view.confirmShowAddPoi();
        }
    }

    @Override public void addPoiShowConfirmed() {
        view.showAddPoi(googleApiClientInteractor.getLastLocation());
    }

    @Override public void setPullToRefreshLive() {
        pullToRefreshLive = true;
    }

    @Override
    public void cancel() {
        googleApiClientInteractor.unSubscribeForLocation(this);
        dashboardInteractor.cancel();
        poiDatabaseInteractor.cancel();
        // Stops queued callbacks, so no no-GPS card or delayed result appears after cancelling.
        handler.removeCallbacksAndMessages(null);
    }

    private void handleError(String errorMessage) {
        if (pullToRefreshLive) {
            // Ending the refresh here keeps the pull-to-refresh indicator from staying on after a
            // failure.
            completePullToRefresh();
        }
        view.hideLoading();
        view.onError(errorMessage);
    }

    private void completePullToRefresh() {
        pullToRefreshLive = false;
        view.ptrCompleted();
    }

    private void showPois(PoiResponse response) {
        view.hideLoading();
        // A null response, a null list or an empty list all lead to onPoisEmpty.
        if (response != null && ListUtils.hasItems(response.getPoiList())) {
            view.onPoisReceived(response.getPoiList());
        } else {
            view.onPoisEmpty();
        }
    }
}
