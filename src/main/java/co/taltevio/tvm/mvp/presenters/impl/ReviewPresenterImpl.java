/*
 * Drives a question-by-question parking review. init() either reuses the questions already in a
 * ReviewResponse or fetches them. Each like or dislike click, or each follow-up tag choice,
 * appends one answer to reviewParams and moves questionIndex on. After the last answer the params
 * are posted and the view ends the review at once; a failed post or a network problem caches the
 * request under the POI uid instead. init() must run before any answer arrives, because it sets
 * poi and creates reviewParams.
 */
package co.taltevio.tvm.mvp.presenters.impl;

import android.content.res.Resources;

import co.taltevio.tvm.R;
import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.data.networking.ResponseNetworkStateListener;
import co.taltevio.tvm.helpers.CacheRequestHelper;
import co.taltevio.tvm.models.Followup;
import co.taltevio.tvm.models.Poi;
import co.taltevio.tvm.models.ReviewParams;
import co.taltevio.tvm.models.ReviewQuestion;
import co.taltevio.tvm.models.ReviewQuestionParams;
import co.taltevio.tvm.models.ReviewResponse;
import co.taltevio.tvm.mvp.interfaces.MvpReview;
import co.taltevio.tvm.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ReviewPresenterImpl implements MvpReview.Presenter {
  private final MvpReview.View view;
  private final MvpReview.GetReviewInteractor getReviewInteractor;
  private MvpReview.PostReviewInteractor postReviewInteractor;
  private Resources resources;
  /**
   * Position in questions of the question currently shown; reset to 0 whenever a question list
   * arrives.
   */
  private int questionIndex;
  private Poi poi;
  private ReviewParams reviewParams;
  /**
   * Null until a review response arrives; the like and dislike handlers ignore clicks while it is
   * null.
   */
  private List<ReviewQuestion> questions;
  private ResponseListener<ReviewResponse> reviewListener = new ResponseListener<ReviewResponse>() {
    @Override
    public void onSuccess(ReviewResponse model) {
      handleReviewResponse(model);
    }

    private void handleReviewResponse(ReviewResponse model) {
      try {
        questions = model.getQuestions();
        // When ListUtils reports no questions, the activity is finished instead of showing a
        // question.
        if (ListUtils.isEmpty(questions)) {
          view.finishActivity();
        } else {
          questionIndex = 0;
          view.showQuestion(questions.get(questionIndex).getQuestion());
        }
      } catch (Exception e) {
        // Any exception from the response or the view is logged, not rethrown, and the finally
        // block still hides the loading indicator.
        Timber.e(e, "Caught exception in %s.onSuccess()", getClass().getSimpleName());
      } finally {
        view.hideLoading();
      }
    }

    @Override public void onFailure(String message) {
      view.hideLoading();
      view.showErrorAndFinish(message);
    }
  };
  // Caches the review request when posting it fails or there is a network problem.
  private ResponseNetworkStateListener<Void> postListener = new ResponseNetworkStateListener<Void>() {
    @Override
    public void onSuccess(Void model) {
     handleSuccess(model);
    }

    private void handleSuccess(Void model) {
    }

    @Override public void onNetworkProblem(String message) {
      CacheRequestHelper.saveReviewRequest(poi.getUid(), reviewParams);
    }

    @Override
    public void onFailure(String message) {
      CacheRequestHelper.saveReviewRequest(poi.getUid(), reviewParams);
    }
  };

  @Inject
  public ReviewPresenterImpl(MvpReview.View view, MvpReview.GetReviewInteractor getReviewInteractor,
      MvpReview.PostReviewInteractor postReviewInteractor, Resources resources) {
    this.view = view;
    this.getReviewInteractor = getReviewInteractor;
    this.postReviewInteractor = postReviewInteractor;
    this.resources = resources;
  }

  @Override
  public void init(Poi poi, ReviewResponse reviewResponse) {
    this.poi = poi;
    // A passed-in response is used only when it has questions; otherwise the review is fetched
    // while loading is shown. reviewListener handles both paths the same way.
    if (reviewResponse != null && ListUtils.hasItems(reviewResponse.getQuestions())) {
      reviewListener.onSuccess(reviewResponse);
    } else {
      view.showLoading();
      getReviewInteractor.getReviewForPoi(poi.getUid(), reviewListener);
    }
    view.setPoiTown(poi.getTownName());
    view.setPoiName(poi.getTitle());
    if (poi.isUserDidReview()) {
      view.setTitle(resources.getString(R.string.change_review));
    } else {
      view.setTitle(resources.getString(R.string.rate_parking));
    }
    // Answers collect in a fresh list on each init, so calling init again discards earlier
    // answers.
    reviewParams = new ReviewParams(new ArrayList<ReviewQuestionParams>());
  }

  @Override
  public void onLikeClick() {
    if (questions != null) {
      Followup followup = questions.get(questionIndex).getFollowup();
      // With no positive follow-up, the answer is recorded at once as "like" with no tags.
      // Otherwise the follow-up is shown, and the answer waits for userSelectedTags.
      if (followup == null || followup.getPositiveFollowup() == null) {
        ReviewQuestionParams questionParams = new ReviewQuestionParams(
            questions.get(questionIndex).getId(), "like",
            new ArrayList<String>());
        reviewParams.getQuestions().add(questionParams);
        advanceOrSubmit();
      } else {
        view.showFollowup(followup.getPositiveFollowup(), true);
      }
    }
  }

  @Override
  public void onMehClick() {
  }

  @Override
  public void onDislikeClick() {
    if (questions != null) {
      Followup followup = questions.get(questionIndex).getFollowup();
      // Mirror of onLikeClick, using the negative follow-up and the "unlike" answer.
      if (followup == null || followup.getNegativeFollowup() == null) {
        ReviewQuestionParams questionParams = new ReviewQuestionParams(
            questions.get(questionIndex).getId(), "unlike",
            new ArrayList<String>());
        reviewParams.getQuestions().add(questionParams);
        advanceOrSubmit();
      } else {
        view.showFollowup(followup.getNegativeFollowup(), false);
      }
    }
  }

  /**
   * Callback after a follow-up: it records the current question's id with the chosen tags, and
   * "like" or "unlike" from the positive flag. It indexes questions without the null check the
   * click handlers make, so questions must already be loaded.
   */
  @Override public void userSelectedTags(List<String> tags, boolean positive) {
    String answer = positive ? "like" : "unlike";
    ReviewQuestionParams questionParams = new ReviewQuestionParams(
        questions.get(questionIndex).getId(), answer, tags);
    reviewParams.getQuestions().add(questionParams);
    Timber.d(tags.toString());
    advanceOrSubmit();
  }

  private void advanceOrSubmit() {
    // For example, with 3 questions, indexes 0 and 1 advance (2 > 0, 2 > 1); at index 2 the test
    // fails and the review is posted.
    if (questions.size() - 1 > questionIndex) {
      questionIndex++;
      view.showQuestion(questions.get(questionIndex).getQuestion());
    } else {
      // The view ends the review right after the post is started; the outcome only reaches
      // postListener, which caches the request on failure.
      postReviewInteractor.postReviewForPoi(poi.getUid(), reviewParams, postListener);
      view.endReviewSuccessfully();
    }
  }

  @Override
  public void cancel() {

  }
}
