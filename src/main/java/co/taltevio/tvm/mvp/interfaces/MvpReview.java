/*
 * Contracts for reviewing a point of interest. The presenter is set up with a Poi and an existing
 * ReviewResponse, and it takes like, meh and dislike votes plus the tags chosen in a follow-up. It
 * drives a view that shows the place name, town, title, question and follow-up, and that ends
 * either successfully or with an error. Three interactors fetch a review by POI id, fetch one by
 * location, or post one.
 */
package co.taltevio.tvm.mvp.interfaces;

import co.taltevio.tvm.data.interactors.BaseInteractor;
import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.data.networking.ResponseNetworkStateListener;
import co.taltevio.tvm.models.FollowupQuestion;
import co.taltevio.tvm.models.LocationParams;
import co.taltevio.tvm.models.Poi;
import co.taltevio.tvm.models.ReviewParams;
import co.taltevio.tvm.models.ReviewResponse;
import co.taltevio.tvm.mvp.presenters.BasePresenter;
import co.taltevio.tvm.mvp.views.BaseView;

import java.util.List;

public interface MvpReview {
    interface Presenter extends BasePresenter {
        void init(Poi poi, ReviewResponse review);

        void onLikeClick();

        void onMehClick();

        void onDislikeClick();

        /**
         * positive matches the isPositive flag the view receives in showFollowup.
         */
        void userSelectedTags(List<String> tags, boolean positive);
    }

    interface View extends BaseView {
        void setPoiName(String name);

        void setPoiTown(String poiTown);

        void setTitle(String title);

        void showQuestion(String question);

        void showFollowup(FollowupQuestion followup, boolean isPositive);

        void finishActivity();

        void endReviewSuccessfully();

        void showErrorAndFinish(String error);
    }

    interface GetReviewInteractor extends BaseInteractor {

        void getReviewForPoi(String poiId, ResponseListener<ReviewResponse> listener);
    }

    interface PostReviewInteractor extends BaseInteractor {

        /**
         * Posting goes through a ResponseNetworkStateListener, whereas both fetch interactors use
         * a plain ResponseListener.
         */
        void postReviewForPoi(String poiId, ReviewParams reviewParams, ResponseNetworkStateListener<Void> listener);
    }

    interface GetReviewForLocationInteractor extends BaseInteractor {

        void getReviewForLocation(LocationParams params, ResponseListener<ReviewResponse> listener);
    }
}
