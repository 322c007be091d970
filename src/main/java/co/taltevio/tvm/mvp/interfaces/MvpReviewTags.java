package co.taltevio.tvm.mvp.interfaces;

import co.taltevio.tvm.feature.review.activities.ReviewTagsActivity;
import co.taltevio.tvm.models.FollowupQuestion;
import co.taltevio.tvm.mvp.presenters.BasePresenter;
import co.taltevio.tvm.mvp.views.BaseView;

import java.util.ArrayList;

public interface MvpReviewTags {

    interface Presenter extends BasePresenter {
        /**
         * title is a plain string passed on to the view's setTitle, while the view's setButton
         * takes a ReviewTagsActivity.ButtonType.
         */
        void init(FollowupQuestion followup, boolean positive, String title);

        void onTagClick(String tag, boolean selected);

        void onNextClick();
    }

    interface View extends BaseView {
        void setIcon(int iconRes);

        void setQuestion(String question);

        void addTag(String tag, boolean selected, boolean positive);

        void setTitle(String title);

        /**
         * Selected tags go back as a concrete ArrayList, with the isPositive flag alongside.
         */
        void returnSelectedTags(ArrayList<String> selectedTags, boolean isPositive);

        void setButton(ReviewTagsActivity.ButtonType buttonType);
    }
}
