/*
 * Presenter contract for the details of one Poi, given at init. It handles navigation, tips,
 * closing and editing the parking, favourites, ratings, occupation and facility feedback, reloads,
 * and a Facebook AccessToken.
 */
package co.taltevio.tvm.mvp.presenters;

import co.taltevio.tvm.models.Poi;

import com.facebook.AccessToken;

public interface PoiDetailsPresenter extends BasePresenter {
    void init(Poi poi);

    void closeParking();

    void onNavigationClick();

    void onTipClick();

    void onCloseParkingClick();

    void toggleFavorite();

    void reloadPoi();

    void onReviewSent();

    void onRateParkingClick();

    void sendOccupationFeedback();

    void editParking();

    void sendFacilitiesFeedback();

    void onFacebookTokenObtained(AccessToken accessToken);
}
