/*
 * Loads the review for one point of interest identified by a String id. getReviewForPoi forwards
 * the id and listener to startInteraction, and makeCall passes an id of the same type to
 * ApiService.getReviewForPoi, typed to deliver a ReviewResponse.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import co.taltevio.tvm.data.interactors.RetrofitInteractor;
import co.taltevio.tvm.data.networking.ApiService;
import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.models.ReviewResponse;
import co.taltevio.tvm.mvp.interfaces.MvpReview;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

public class GetReviewInteractorImpl extends
  RetrofitInteractor<String, ReviewResponse> implements MvpReview.GetReviewInteractor {

  @Inject
  public GetReviewInteractorImpl(final ApiService service) {
    super(service);
  }


  @NotNull
  @Override
  public Call<ReviewResponse> makeCall(String poiId) {
    return getService().getReviewForPoi(poiId);
  }

  @Override
  public void getReviewForPoi(final String poiId, final ResponseListener<ReviewResponse> listener) {

    startInteraction(poiId, listener);
  }
}
