/*
 * Presenter for the details screen of a parking place, held as a Poi. init fills the view from the
 * given Poi and starts two background loads: the user's review, kept for the rating screens, and
 * friends linked to the place, shown if any come back. reloadPoi swaps the held Poi for a fresh
 * copy and refreshes the view from it. A reload follows closing or reopening the parking and a
 * sent review. Favorites, feedback e-mails, comments and directions are handled directly from the
 * held Poi.
 */
package co.taltevio.tvm.mvp.presenters.impl;

import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;

import co.taltevio.tvm.R;
import co.taltevio.tvm.data.ExtensionsKt;
import co.taltevio.tvm.data.interactors.ClosePoiInteractor;
import co.taltevio.tvm.data.models.ClosePoiParams;
import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.enums.Occupancy;
import co.taltevio.tvm.helpers.LocationHelper;
import co.taltevio.tvm.helpers.PoiHelper;
import co.taltevio.tvm.models.Coordinate;
import co.taltevio.tvm.models.Poi;
import co.taltevio.tvm.models.ReviewResponse;
import co.taltevio.tvm.models.UserProfile;
import co.taltevio.tvm.mvp.interactors.PoiDatabaseInteractor;
import co.taltevio.tvm.mvp.interactors.PoiDetailsInteractor;
import co.taltevio.tvm.mvp.interactors.PoiUserFriendsInteractor;
import co.taltevio.tvm.mvp.interfaces.MvpReview;
import co.taltevio.tvm.mvp.presenters.PoiDetailsPresenter;
import co.taltevio.tvm.mvp.views.PoiDetailsView;
import co.taltevio.tvm.utils.ListUtils;

import com.facebook.AccessToken;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;
import org.joda.time.DateTime;

import timber.log.Timber;

public class PoiDetailsPresenterImpl implements PoiDetailsPresenter {
    private PoiDetailsView view;
    private PoiDetailsInteractor poiDetailsInteractor;
    private MvpReview.GetReviewInteractor getReviewInteractor;
    private PoiUserFriendsInteractor userFriendsInteractor;
    private PoiDatabaseInteractor databaseInteractor;
    private ClosePoiInteractor closePoiInteractor;
    private Poi poi;
    /**
     * Null until reviewListener succeeds; until then the rating screens are opened with a null
     * review.
     */
    private ReviewResponse reviewResponse;
    private Resources resources;


    @Inject
    public PoiDetailsPresenterImpl(PoiDetailsView view, PoiDetailsInteractor poiDetailsInteractor, MvpReview.GetReviewInteractor getReviewInteractor, PoiUserFriendsInteractor userFriendsInteractor, PoiDatabaseInteractor databaseInteractor, ClosePoiInteractor closePoiInteractor, Resources resources) {
        this.view = view;
        this.poiDetailsInteractor = poiDetailsInteractor;
        this.getReviewInteractor = getReviewInteractor;
        this.userFriendsInteractor = userFriendsInteractor;
        this.databaseInteractor = databaseInteractor;
        this.closePoiInteractor = closePoiInteractor;
        this.resources = resources;
    }

    @Override
    public void init(Poi poi) {
        this.poi = poi;
        view.initUI(poi);
        view.setValues();
        view.showReviews(poi.getReview());
        view.setFavorite(poi.getIsFavorite());
        view.setListeners();
        view.setCommentsIcon(poi.getCommentCount() > 0);
        // Any of four gaps counts as no occupancy data: unknown occupancy, no prediction, a null
        // array or an empty one. The checks are ordered so each getter runs only after the
        // previous value proved non-null.
        if (poi.getOccupancy() == Occupancy.UNKNOWN || poi.getOccupancyPrediction() == null ||
                poi.getOccupancyPrediction().getOccupancies() == null ||
                poi.getOccupancyPrediction().getOccupancies().length < 1) {
            view.onNoOccupancyData();
        }
        updateReviewButtons(poi.isUserDidReview());
        getReviewInteractor.getReviewForPoi(poi.getUid(), reviewListener);
        userFriendsInteractor.getUserPoiFriends(poi.getUid(), friendsListener);
        // More than two facilities selects street view. For example, three facilities show street
        // view, while two, one, or a list for which hasItems is false fall back to the map.
        // hasItems is checked before size() is called.
        if (ExtensionsKt.hasItems(poi.getFacilities()) && poi.getFacilities().size() > 2) {
            view.initStreetView();
        } else {
            view.initMaps();
        }
        if (poi.isClosed()) {
            view.setPoiClosed();
        }
    }

    private void updateReviewButtons(boolean userReviewed) {
        if (userReviewed) {
            view.setRateParkingButtonText(resources.getString(R.string.change_review));
            view.setReviewActionBarIcon(R.drawable.ic_action_bar_like_selected);
        } else {
            view.setRateParkingButtonText(resources.getString(R.string.rate_parking));
            view.setReviewActionBarIcon(R.drawable.ic_action_bar_like);
        }
    }

    @Override
    public void onRateParkingClick() {
        view.openRateParkingScreen(poi, reviewResponse);
    }

    @Override
    public void toggleFavorite() {
        // Adding a favorite that the user has not reviewed also opens the rate-parking modal;
        // removing never does. The icon is then redrawn from poi.getIsFavorite(), so it reflects
        // whatever PoiHelper left on the Poi.
        if (!poi.getIsFavorite()) {
            PoiHelper.addToFavorites(poi);
            boolean userReviewed = poi.isUserDidReview();
            if (!userReviewed) {
                view.openRateParkingModal(poi, reviewResponse);
            }
        } else {
            PoiHelper.removeFromFavorites(poi);
        }
        view.setFavorite(poi.getIsFavorite());
    }

    @Override
    public void sendFacilitiesFeedback() {
        sendFeedback("faciliteiten");
    }

    @Override
    public void sendOccupationFeedback() {
        sendFeedback("bezetting");
    }

    @Override
    public void editParking() {
        // Editing a parking is reported the same way as facilities feedback.
        sendFacilitiesFeedback();
    }

    @Override
    public void onCloseParkingClick() {
        view.confirmCloseParking();
    }

    @Override
    public void closeParking() {
        // The request sends the opposite of the current closed flag, so the same call closes an
        // open parking and reopens a closed one. Success reloads the Poi to show the new state;
        // failure is only logged.
        closePoiInteractor.closePoi(poi.getUid(), new ClosePoiParams(!poi.isClosed()), new ResponseListener<Unit>() {
            @Override
            public void onSuccess(@Nullable Unit data) {
               onPoiClosed(data);
            }

            @Override
            public void onFailure(@Nullable String message) {
                Timber.e("Close poi API call failed");
            }

            private void onPoiClosed(@Nullable Unit data) {
                reloadPoi();
            }
        });
        // Runs right after the request is issued, without waiting for its result, so the message
        // shows even if the call later fails.
        view.showCloseParkingMessage();
    }

    @Override
    public void onTipClick() {
        // Comments need a Facebook token that exists, is non-empty and has not expired. Otherwise
        // the login fragment is shown, and onFacebookTokenObtained opens the comments once a token
        // arrives.
        if (AccessToken.getCurrentAccessToken() != null && !TextUtils.isEmpty(AccessToken.getCurrentAccessToken().getToken()) && !AccessToken.getCurrentAccessToken().isExpired()) {
            view.gotoCommentsActivity(poi);
        } else {
            view.showLoginWithFacebookFragment();
        }
    }

    @Override
    public void onNavigationClick() {
        // Only the first coordinate is used as the destination; with no coordinates the click does
        // nothing.
        if (ListUtils.hasItems(poi.getCoordinates())) {
            Coordinate firstCoordinate = poi.getCoordinates().get(0);
            Uri uri = LocationHelper.getDirectionsUri(firstCoordinate.getLatitude(), firstCoordinate.getLongitude());
            view.startMapsNavigation(uri);
        }
    }

    @Override
    public void onFacebookTokenObtained(AccessToken token) {
        view.gotoCommentsActivity(poi);
    }

    @Override
    public void reloadPoi() {
        poiDetailsInteractor.getPoiDetails(poi.getUid(), poiDetailsListener);
    }

    private void sendFeedback(String type) {
        // The subject carries the Poi title. The body carries the title, uid, feedback type string
        // and current time in ISO format, in the argument order the string resource expects.
        String subject = resources.getString(R.string.data_feedback_subject, poi.getTitle());
        String body = resources.getString(R.string.data_feedback_body, poi.getTitle(), poi.getUid(), type, DateTime.now().toDateTimeISO());
        String email = "info@feedback.example";
        view.sendEmail(email, subject, body);
    }

    @Override
    public void onReviewSent() {
        // Both the Poi and the stored review are refreshed, so the buttons and the next rating
        // screen reflect the review just sent.
        reloadPoi();
        getReviewInteractor.getReviewForPoi(poi.getUid(), reviewListener);
    }

    @Override
    public void cancel() {
        // Cancels the interactors that report back through listeners, so late responses stop
        // reaching this presenter.
        poiDetailsInteractor.cancel();
        getReviewInteractor.cancel();
        userFriendsInteractor.cancel();
        closePoiInteractor.cancel();
    }

    private ResponseListener<List<Poi>> poiDetailsListener = new ResponseListener<List<Poi>>() {
        @Override
        public void onSuccess(List<Poi> data) {
            showPois(data);
        }

        @Override
        public void onFailure(String message) {
        }

        // Only the first Poi of the response is used. It is passed to
        // databaseInteractor.setFavourite before it replaces the held Poi. The view is then
        // refreshed as in init, without the one-time setup. A list for which ListUtils.hasItems is
        // false goes to onFailure(null), which does nothing, so the old Poi stays on screen.
        private void showPois(List<Poi> pois) {
            if (ListUtils.hasItems(pois)) {
                Poi poi = pois.get(0);
                databaseInteractor.setFavourite(poi);
                PoiDetailsPresenterImpl.this.poi = poi;
                view.updatePoi(poi);
                view.showReviews(poi.getReview());
                view.setCommentsIcon(poi.getCommentCount() > 0);
                updateReviewButtons(poi.isUserDidReview());
                if (poi.isClosed()) {
                    view.setPoiClosed();
                }
            } else {
                onFailure(null);
            }
        }
    };

    private ResponseListener<ReviewResponse> reviewListener = new ResponseListener<ReviewResponse>() {
        @Override
        public void onSuccess(ReviewResponse data) {
            storeReview(data);
        }

        @Override
        public void onFailure(String message) {
        }

        private void storeReview(ReviewResponse result) {
            reviewResponse = result;
        }
    };

    private ResponseListener<List<UserProfile>> friendsListener = new ResponseListener<List<UserProfile>>() {
        @Override
        public void onSuccess(List<UserProfile> data) {
            // Exceptions thrown while adding friends to the view are logged instead of propagating
            // into the interactor's callback code.
            try {
                showUserFriends(data);
            } catch (Exception e) {
                Timber.e(e, "Caught exception in %s.onSuccess()", getClass().getSimpleName());
            }
        }

        @Override
        public void onFailure(String message) {
        }

        private void showUserFriends(List<UserProfile> friends) {
            if (ListUtils.hasItems(friends)) {
                view.addUserFriends(friends);
            }
        }
    };
}
