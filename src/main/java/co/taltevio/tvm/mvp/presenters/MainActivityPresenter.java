/*
 * Main activity presenter contract. It takes a pending-review flag with its Poi and
 * ReviewResponse, either at init or later, and shows the review when needed. It handles navigation
 * items, activity and location updates, cached responses and configuration changes. It also holds
 * the search state, made up of facilities and a place prediction.
 */
package co.taltevio.tvm.mvp.presenters;

import co.taltevio.tvm.models.Facility;
import co.taltevio.tvm.models.Poi;
import co.taltevio.tvm.models.Prediction;
import co.taltevio.tvm.models.ReviewResponse;

import java.util.List;

public interface MainActivityPresenter extends BasePresenter {

    /**
     * init and setReviewParams take the same three arguments: reviewPending, the review Poi
     * and the ReviewResponse.
     */
    void init(boolean reviewPending, Poi reviewPoi, ReviewResponse reviewData);

    void onNavigationItemSelected(int itemId);

    void subscribeToActivityUpdates();

    void unSubscribeFromActivityUpdates();

    void checkForCachedResponses();

    void setReviewParams(boolean reviewPending, Poi reviewPoi, ReviewResponse reviewData);

    void showReviewIfNeeded();

    void startLocationUpdates();

    void clearSearchSelection();

    void clearFacilitySelection();

    void setSelection(Prediction prediction);

    void queryPlaces(String query);

    void removeSearchFacility(Facility facility);

    /**
     * Sets the prediction and the facilities together, unlike the separate store and remove calls
     * that handle one facility at a time.
     */
    void updateSearchState(Prediction prediction, List<Facility> facilities);

    void storeSearchFacility(Facility facility);

    void onConfigurationChanged();

    List<Facility> getCurrentFacilities();

    Prediction getCurrentSearchQuery();

    boolean hasSearchParametersEntered();
}
