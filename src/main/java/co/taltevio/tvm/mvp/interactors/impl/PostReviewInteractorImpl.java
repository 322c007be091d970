/*
 * Posts a review for one POI. The POI uid is kept in a field because makeCall receives only the
 * review parameters. Network problems are passed on to a ResponseNetworkStateListener as a message
 * string.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import co.taltevio.tvm.data.interactors.RetrofitInteractor;
import co.taltevio.tvm.data.networking.ApiService;
import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.data.networking.ResponseNetworkStateListener;
import co.taltevio.tvm.models.ReviewParams;
import co.taltevio.tvm.mvp.interfaces.MvpReview;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;

public class PostReviewInteractorImpl extends RetrofitInteractor<ReviewParams, Void>
    implements MvpReview.PostReviewInteractor {

  /**
   * Set on each postReviewForPoi and read in makeCall. Posts that overlap share this one field.
   */
  private String poiUid;

  @Inject
  public PostReviewInteractorImpl(ApiService apiService) {
    super(apiService);
  }

  @Override public void postReviewForPoi(String poiUid, ReviewParams params,
      ResponseNetworkStateListener<Void> ratingResponseResponseListener) {
    // Must be stored before startInteraction, so that makeCall sees the uid for this post.
    this.poiUid = poiUid;
    startInteraction(params, ratingResponseResponseListener);
  }

  /**
   * postReviewForPoi always passes a ResponseNetworkStateListener, so the cast holds for calls
   * started there. The error's message is forwarded, or null without an error.
   */
  @Override
  public void onNetworkProblem(@Nullable Throwable error, ResponseListener<? super Void> responseListener) {
    ((ResponseNetworkStateListener) responseListener).onNetworkProblem(error != null ? error.getMessage() : null);
  }

  @NotNull @Override public Call<Void> makeCall(ReviewParams params) {
    // Sends the stored uid together with the parameters it is given.
    return getService().postReview(poiUid, params);
  }
}
