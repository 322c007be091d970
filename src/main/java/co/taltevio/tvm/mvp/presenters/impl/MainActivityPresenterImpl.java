/*
 * Drives the main screen. On init it loads the stored user, or creates and stores a temporary one
 * with a random client id and secret, then requests an auth token. When the token arrives it is
 * stored in the application, facilities are loaded, and any pending review is shown. Search calls
 * go through the search interactor, and place results and details come back to the view through
 * listener fields. Failed facility loads are retried every 5 seconds on a main-looper handler, and
 * cancel() stops the interactors and drops those retries. It also shows a driving alert once,
 * checks the accepted terms version, and resends cached review requests when a token exists.
 */
package co.taltevio.tvm.mvp.presenters.impl;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import co.taltevio.tvm.R;
import co.taltevio.tvm.TvmApplication;
import co.taltevio.tvm.data.networking.ApiService;
import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.data.networking.ResponseNetworkStateListener;
import co.taltevio.tvm.helpers.ActivityRecognitionHelper;
import co.taltevio.tvm.helpers.CacheRequestHelper;
import co.taltevio.tvm.helpers.PreferenceHelper;
import co.taltevio.tvm.helpers.UUIDHelper;
import co.taltevio.tvm.models.AuthTokenResponse;
import co.taltevio.tvm.models.CacheRequest;
import co.taltevio.tvm.models.Facility;
import co.taltevio.tvm.models.GooglePlaceDetailsResponse;
import co.taltevio.tvm.models.GooglePlacesResponse;
import co.taltevio.tvm.models.Poi;
import co.taltevio.tvm.models.Prediction;
import co.taltevio.tvm.models.ReviewParams;
import co.taltevio.tvm.models.ReviewResponse;
import co.taltevio.tvm.models.User;
import co.taltevio.tvm.mvp.interactors.FacilitiesInteractor;
import co.taltevio.tvm.mvp.interactors.GoogleApiClientInteractor;
import co.taltevio.tvm.mvp.interactors.PreferenceInteractor;
import co.taltevio.tvm.mvp.interactors.SearchInteractor;
import co.taltevio.tvm.mvp.interactors.TokenInteractor;
import co.taltevio.tvm.mvp.interfaces.MvpReview;
import co.taltevio.tvm.mvp.listeners.DetectedActivityListener;
import co.taltevio.tvm.mvp.listeners.UserListener;
import co.taltevio.tvm.mvp.presenters.MainActivityPresenter;
import co.taltevio.tvm.mvp.views.MainActivityView;
import co.taltevio.tvm.utils.GsonUtils;
import co.taltevio.tvm.utils.ListUtils;

import com.facebook.AccessToken;
import com.google.android.gms.location.DetectedActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class MainActivityPresenterImpl implements DetectedActivityListener, MainActivityPresenter {

    private final ApiService apiService;
    private final Resources resources;
    private MainActivityView view;
    private TokenInteractor tokenInteractor;
    private PreferenceInteractor preferenceInteractor;
    private SearchInteractor searchInteractor;
    private FacilitiesInteractor facilitiesInteractor;
    private MvpReview.PostReviewInteractor postReviewInteractor;
    private GoogleApiClientInteractor googleApiClientInteractor;
    /**
     * Review state is written by setReviewParams and read once by showReviewIfNeeded, which clears
     * reviewPending so the review is not shown a second time.
     */
    private boolean reviewPending;
    private Poi reviewPoi;
    private ReviewResponse reviewResponse;
    /**
     * Starts true so the first in-vehicle detection shows the alert. Only onActivityDetected sets
     * it, and only to false, so one presenter instance shows the alert at most once.
     */
    private boolean drivingAlertPending = true;
    /**
     * Bound to the main looper, so facility retries run on the UI thread. cancel() clears every
     * pending retry on it by passing a null token.
     */
    private final Handler retryHandler = new Handler(Looper.getMainLooper());

    @Inject
    public MainActivityPresenterImpl(MainActivityView view,
                                     TokenInteractor tokenInteractor,
                                     PreferenceInteractor preferenceInteractor,
                                     SearchInteractor searchInteractor,
                                     FacilitiesInteractor facilitiesInteractor,
                                     MvpReview.PostReviewInteractor postReviewInteractor,
                                     GoogleApiClientInteractor googleApiClientInteractor,
                                     ApiService apiService,
                                     Resources resources) {
        this.view = view;
        this.tokenInteractor = tokenInteractor;
        this.preferenceInteractor = preferenceInteractor;
        this.searchInteractor = searchInteractor;
        this.facilitiesInteractor = facilitiesInteractor;
        this.postReviewInteractor = postReviewInteractor;
        this.googleApiClientInteractor = googleApiClientInteractor;
        this.apiService = apiService;
        this.resources = resources;
    }

    @Override
    public void onNavigationItemSelected(int id) {
        // Item ids are string resource ids. An id that matches no case does nothing.
        switch (id) {
            case R.string.my_profile:
                // The profile needs a current Facebook token that is non-null, non-empty and not
                // expired; any other case opens login. The null check comes first, so the ||
                // short-circuit stops the later calls before they can run on a null token.
                if (AccessToken.getCurrentAccessToken() == null ||
                        TextUtils.isEmpty(AccessToken.getCurrentAccessToken().getToken()) ||
                        AccessToken.getCurrentAccessToken().isExpired()) {
                    view.openLogin();
                } else {
                    view.openMyProfile();
                }
                break;
            case R.string.drawer_dashboard:
                view.openDashboard();
                break;
            case R.string.drawer_report_damage:
                view.openReportDamage();
                break;
            case R.string.drawer_favorites:
                view.openFavorites();
                break;
            case R.string.menu_drive:
                view.openDrivingMode();
                break;
            case R.string.settings:
                view.openSettings();
                break;
            case R.string.drawer_about_the_app:
                view.openAbout();
                break;
        }
    }

    @Override
    public void init(boolean reviewPending, Poi reviewPoi, ReviewResponse reviewResponse) {
        // Review params are stored before the user lookup starts, because tokenListener's success
        // path calls showReviewIfNeeded and reads them.
        setReviewParams(reviewPending, reviewPoi, reviewResponse);
        preferenceInteractor.getUser(new UserListener() {
            @Override
            public void success(User user) {
                tokenInteractor.getToken(user, tokenListener);
            }

            @Override
            public void fail() {
                // With no stored user, a new one gets a random UUID as client id. The secret is
                // generated before setUser, so if generateClientSecret throws
                // IllegalStateException the user is never stored and the view is told the user
                // does not exist.
                String id = UUIDHelper.generateUUID();
                User tempUser = new User();
                tempUser.setClientId(id);
                try {
                    tempUser.generateClientSecret();
                    preferenceInteractor.setUser(tempUser);
                    tokenInteractor.getToken(tempUser, tokenListener);
                } catch (IllegalStateException e) {
                    view.hideLoading();
                    view.onUserNotExists();
                }
            }
        });
        // The terms check runs right after the user lookup starts and does not wait for the token.
        checkTermsAccepted();
    }

    /**
     * We're checking if the last accepted terms version stored in the shared prefs
     * is the same as the packageInfo.versionName.
     * If it's not we need to show the terms again.
     */
    private void checkTermsAccepted() {
        PackageInfo packageInfo;
        try {
            // If the package lookup throws NameNotFoundException, the error is only logged and the
            // terms are not shown.
            packageInfo = TvmApplication.getInstance().getPackageManager().getPackageInfo(TvmApplication.getInstance().getPackageName(), 0);
            // Any mismatch shows the terms, including a null stored value, because equals(null) is
            // false. For example, installed 2.1 against stored 2.0 shows them again.
            if (!packageInfo.versionName.equals(PreferenceHelper.getInstance().getLastAcceptedTcVersion())) {
                view.showGeneralTerms();
            }
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e, e.getMessage());
        }
    }

    @Override
    public boolean hasSearchParametersEntered() {
        Prediction query = searchInteractor.getSearchQuery();
        List<Facility> facilities = searchInteractor.getSelectedFacilities();
        // Returns true when a query is selected or at least one facility is chosen. A null list
        // and an empty list both count as none, so a null query with an empty list gives false.
        return query != null || (facilities != null && facilities.size() > 0);
    }

    @Override
    public Prediction getCurrentSearchQuery() {
        return searchInteractor.getSearchQuery();
    }

    @Override
    public List<Facility> getCurrentFacilities() {
        return searchInteractor.getSelectedFacilities();
    }

    @Override
    public void clearFacilitySelection() {
        searchInteractor.clearSearchFacilities();
    }

    @Override
    public void queryPlaces(String query) {
        // The loading indicator started here is stopped by placesListener on both success and
        // failure.
        view.onSearchLoadingStarted();
        searchInteractor.cancel(); // cancel all queries if new query is requested
        searchInteractor.queryPlaces(placesListener, query);
    }

    @Override
    public void setSelection(Prediction item) {
        // Details are requested before the selection is stored, and both use the same item, which
        // must be non-null. The result arrives through placeDetailsListener.
        searchInteractor.getPlaceDetails(placeDetailsListener, item.getPlaceId());
        searchInteractor.setQuerySelection(item);
    }

    @Override
    public void clearSearchSelection() {
        searchInteractor.clearQuerySelection();
    }

    @Override
    public void storeSearchFacility(Facility facility) {
        searchInteractor.setSearchFacility(facility);
        // The view is notified after each add or remove so it can refresh the facility list.
        view.onFacilitiesChanged();
    }

    @Override
    public void removeSearchFacility(Facility facility) {
        searchInteractor.removeSearchFacility(facility);
        view.onFacilitiesChanged();
    }

    @Override
    public void updateSearchState(Prediction query, List<Facility> selectedFacilities) {
        // A null query clears the stored selection rather than storing null.
        if (query == null)
            searchInteractor.clearQuerySelection();
        else
            searchInteractor.setQuerySelection(query);
        if (selectedFacilities == null || selectedFacilities.isEmpty()) {
            searchInteractor.clearSearchFacilities();
            // For both a null and an empty list, the view gets a new empty list, never null.
            view.setSelectedFacilities(new ArrayList<>());
        } else {
            searchInteractor.setSearchFacilities(selectedFacilities);
            view.setSelectedFacilities(selectedFacilities);
        }
    }

    @Override
    public void startLocationUpdates() {
        // The location service starts only if it is not already running, so repeated calls do not
        // restart it.
        if (!this.googleApiClientInteractor.isServiceRunning())
            this.googleApiClientInteractor.start();
    }

    @Override
    public void subscribeToActivityUpdates() {
        // Registers this presenter as the listener. Detections arrive in onActivityDetected, and
        // unsubscribing must pass the same instance.
        googleApiClientInteractor.subscribeForActivity(this);
    }

    @Override
    public void unSubscribeFromActivityUpdates() {
        googleApiClientInteractor.unSubscribeForActivity(this);
    }

    @Override
    public void setReviewParams(boolean reviewPending, Poi reviewPoi, ReviewResponse reviewResponse) {
        this.reviewPending = reviewPending;
        this.reviewPoi = reviewPoi;
        this.reviewResponse = reviewResponse;
    }

    @Override
    public void onActivityDetected(DetectedActivity detectedActivity) {
        // Both conditions must hold. Once the flag is cleared, later in-vehicle detections are
        // ignored.
        if (ActivityRecognitionHelper.isInVehicle(detectedActivity) && drivingAlertPending) {
            drivingAlertPending = false;
            view.showDrivingModeAlert();
        }
    }

    /**
     * Handles place details. Loading is hidden on every outcome. A null response or a null
     * location is reported as not found; otherwise the details are stored first and the view is
     * then asked for POIs at that location.
     */
    private ResponseListener<GooglePlaceDetailsResponse> placeDetailsListener = new ResponseListener<GooglePlaceDetailsResponse>() {
        @Override
        public void onSuccess(final GooglePlaceDetailsResponse response) {
            view.hideLoading();
            handleDetails(response);
        }

        private void handleDetails(GooglePlaceDetailsResponse response) {
            if (response == null || response.getLocation() == null) {
                view.onPlaceDetailsNotFound();
            } else {
                searchInteractor.setSearchDetails(response);
                view.getPoisForQuery(response.getLocation());
            }
        }

        @Override
        public void onFailure(String error) {
            view.hideLoading();
            view.onError(error);
        }
    };

    /**
     * Handles autocomplete results. Search loading stops on both outcomes, and a null response
     * passes null predictions to the view.
     */
    private ResponseListener<GooglePlacesResponse> placesListener = new ResponseListener<GooglePlacesResponse>() {
        @Override
        public void onSuccess(GooglePlacesResponse response) {
            handlePlaces(response);
        }

        private void handlePlaces(GooglePlacesResponse response) {
            view.onSearchLoadingStopped();
            view.onPlacesReceived((response != null) ? response.getPredictions() : null);
        }

        @Override
        public void onFailure(String error) {
            view.onSearchLoadingStopped();
            view.onError(error);
        }
    };
    /**
     * Handles the auth token. On success the token is stored in the application before facilities
     * are requested and the view is told. On failure loading is hidden and the error is reported,
     * with no retry here.
     */
    private ResponseListener<AuthTokenResponse> tokenListener = new ResponseListener<AuthTokenResponse>() {
        @Override
        public void onSuccess(AuthTokenResponse response) {
            handleToken(response);
        }

        private void handleToken(AuthTokenResponse response) {
            // updateExpires is called on the response before it is handed to the application.
            response.updateExpires();
            TvmApplication.getInstance().setToken(response);
            facilitiesInteractor.getFacilities(facilitiesListener);
            view.onTokenObtained();
            // The pending review is shown only after the view has been told a token exists.
            showReviewIfNeeded();
        }

        @Override
        public void onFailure(String error) {
            view.hideLoading();
            view.onTokenRequestError(error);
        }
    };
    /**
     * Handles the facility list. Success passes the list straight to the view.
     */
    private ResponseListener<List<Facility>> facilitiesListener = new ResponseListener<List<Facility>>() {
        @Override
        public void onSuccess(List<Facility> facilities) {
            handleFacilities(facilities);
        }

        private void handleFacilities(List<Facility> facilities) {
            view.setFacilities(facilities);
        }

        @Override
        public void onFailure(String error) {
            // retry if failed
            retryHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    facilitiesInteractor.getFacilities(facilitiesListener);
                }
            }, 5000);
        }
    };

    @Override
    public void cancel() {
        // Stops both interactors and removes queued facility retries, so no retry can fire after
        // cancel.
        searchInteractor.cancel();
        facilitiesInteractor.cancel();
        retryHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void showReviewIfNeeded() {
        // The flag is cleared before the review is shown, so a second call does nothing until
        // setReviewParams sets it again.
        if (reviewPending) {
            reviewPending = false;
            view.showReview(reviewPoi, reviewResponse);
        }
    }

    @Override
    public void checkForCachedResponses() {
        // Cached reviews are resent only when the application holds a non-empty token. A failure
        // while reading the cache is ignored.
        if (!TextUtils.isEmpty(TvmApplication.getInstance().getToken()))
            CacheRequestHelper.getSavedReviewRequests(new ResponseListener<List<CacheRequest>>() {
                @Override
                public void onSuccess(List response) {
                    handleCachedRequests(response);
                }

                private void handleCachedRequests(List<CacheRequest> response) {
                    // An empty or missing list posts nothing.
                    if (ListUtils.hasItems(response)) {
                        postCachedReviews(response);
                    }
                }

                @Override
                public void onFailure(String error) {
                    // do nothing
                }
            });
    }

    @Override
    public void onConfigurationChanged() {
        // The facility cache is cleared before the view restarts, so the restarted activity does
        // not reuse the cached list.
        facilitiesInteractor.clearCache();
        view.restartActivity();
    }

    private void postCachedReviews(List<CacheRequest> cacheRequests) {
        // Each cached request is parsed from its stored JSON into ReviewParams and posted for its
        // own url id. Each post gets a listener that captures its own CacheRequest, so a reply
        // deletes the matching entry.
        for (final CacheRequest cacheRequest : cacheRequests) {
            ReviewParams params = GsonUtils.getGson().fromJson(cacheRequest.getRequest(), ReviewParams.class);
            postReviewInteractor.postReviewForPoi(cacheRequest.getUrlId(), params, new ResponseNetworkStateListener<Void>() {
                @Override
                public void onSuccess(Void model) {
                    try {
                        // Once the post succeeds, the entry is deleted so it is not sent again.
                        // Delete errors are only logged.
                        cacheRequest.delete();
                    } catch (Exception e) {
                        Timber.e(e, "Caught exception in %s.onSuccess()", this.getClass().getSimpleName());
                    }
                }

                @Override
                public void onNetworkProblem(String message) {
                    //do nothing
                }

                @Override
                public void onFailure(String error) {
                    try {
                        // A server-side failure also deletes the entry, so a rejected review is
                        // dropped rather than resent.
                        cacheRequest.delete();
                    } catch (Exception e) {
                        Timber.e(e, "Caught exception in %s.onFailure()", this.getClass().getSimpleName());
                    }
                }
            });
        }
    }

}
