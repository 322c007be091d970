package co.taltevio.tvm.mvp.interfaces;

import co.taltevio.tvm.feature.review.activities.ReviewTagsActivity;
import co.taltevio.tvm.models.FollowupQuestion;
import co.taltevio.tvm.mvp.presenters.BasePresenter;
import co.taltevio.tvm.mvp.views.BaseView;

import java.util.ArrayList;

public interface MvpReviewTags {

    interface Presenter extends BasePresenter {
        /**
         * buttonTitle is a plain string here, while the view's setButton takes a
         * ReviewTagsActivity.ButtonType.
         */
        void init(FollowupQuestion followup, boolean multiSelect, String buttonTitle);

        void onTagClick(String tag, boolean selected);

        void onNextClick();
    }

    interface View extends BaseView {
        void setIcon(int iconRes);

        void setQuestion(String question);

        void addTag(String tag, boolean enabled, boolean selected);

        void setTitle(String title);

        /**
         * Selected tags go back as a concrete ArrayList, with a startLogin flag alongside.
         */
        void returnSelectedTags(ArrayList<String> selectedTags, boolean startLogin);

        void setButton(ReviewTagsActivity.ButtonType buttonType);
    }
}
