/*
 * Contract for the main activity. It covers navigation to each section, login and terms, token and
 * user-state callbacks, facility lists, place search and reviews. It declares its own loading and
 * error methods with the same signatures as BaseView rather than extending that interface.
 */
package co.taltevio.tvm.mvp.views;

import android.location.Location;

import co.taltevio.tvm.models.Facility;
import co.taltevio.tvm.models.Poi;
import co.taltevio.tvm.models.Prediction;
import co.taltevio.tvm.models.ReviewResponse;

import java.util.List;

public interface MainActivityView {

    void openDashboard();

    void openFavorites();

    void openSettings();

    void openMyProfile();

    void openDrivingMode();

    void openAbout();

    void openLogin();

    void openReportDamage();

    /**
     * Takes both the poi and its review response, so the review must be fetched before this is
     * called.
     */
    void showReview(Poi poi, ReviewResponse reviewResponse);

    void onFacilitiesChanged();

    void onTokenObtained();

    void restartActivity();

    void hideLoading();

    void showLoading();

    void onError(String message);

    void onTokenRequestError(String error);

    void setFacilities(List<Facility> facilities);

    void setSelectedFacilities(List<Facility> selectedFacilities);

    void onUserNotExists();

    /**
     * Has the same signature as DashboardView.getPoisForQuery, and the search callbacks below
     * mirror that interface as well.
     */
    void getPoisForQuery(Location selectedLocation);

    void onPlaceDetailsNotFound();

    void onPlacesReceived(List<Prediction> predictions);

    void onSearchLoadingStarted();

    void onSearchLoadingStopped();

    void showGeneralTerms();

    void showDrivingModeAlert();

}
