/*
 * Detail screen contract for one poi. It covers setup of the UI, maps and street view; favourite,
 * tag and review state; navigation and the support email; several rate-parking entry points; and
 * closing a parking spot.
 */
package co.taltevio.tvm.mvp.views;

import android.net.Uri;
import android.support.annotation.DrawableRes;

import co.taltevio.tvm.models.Poi;
import co.taltevio.tvm.models.Review;
import co.taltevio.tvm.models.ReviewResponse;
import co.taltevio.tvm.models.UserProfile;

import java.util.List;

public interface PoiDetailsView extends BaseView {

    void initUI(Poi poi);

    void updatePoi(Poi poi);

    void initMaps();

    void initStreetView();

    void setValues();

    void setListeners();

    void addUserFriends(List<UserProfile> userFriends);

    void addTag(String tagName);

    void setFavorite(boolean isFavorite);

    void showReviews(Review reviews);

    void setCommentsIcon(boolean comments);

    void startMapsNavigation(Uri googleNavigation);

    void sendEmail(String supportEmail, String subject, String message);

    /**
     * This and the two intro and modal variants take the same poi and review response and differ
     * only in where the rating opens: a full screen, a modal or an intro screen.
     */
    void openRateParkingScreen(Poi poi, ReviewResponse response);

    void openRateParkingModal(Poi poi, ReviewResponse response);

    void setRateParkingButtonText(String text);

    void openRateParkingIntroScreen(Poi poi, ReviewResponse response);

    void setReviewActionBarIcon(@DrawableRes int drawableRes);

    void gotoCommentsActivity(Poi poi);

    void showLoginWithFacebookFragment();

    void confirmCloseParking();

    void showCloseParkingMessage();

    void setPoiClosed();

    void onNoOccupancyData();
}
