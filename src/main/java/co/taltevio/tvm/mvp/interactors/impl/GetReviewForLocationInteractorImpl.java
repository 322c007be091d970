/*
 * Loads the review for a location. getReviewForLocation forwards the LocationParams and listener
 * to startInteraction, and makeCall maps LocationParams to ApiService.getReviewForLocation. It
 * delivers the same ReviewResponse type as the interactor that looks reviews up by
 * point-of-interest id, differing only in the request parameter.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import co.taltevio.tvm.data.interactors.RetrofitInteractor;
import co.taltevio.tvm.data.networking.ApiService;
import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.models.LocationParams;
import co.taltevio.tvm.models.ReviewResponse;
import co.taltevio.tvm.mvp.interfaces.MvpReview;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

public class GetReviewForLocationInteractorImpl extends
  RetrofitInteractor<LocationParams, ReviewResponse> implements MvpReview.GetReviewForLocationInteractor {

  @Inject
  public GetReviewForLocationInteractorImpl(final ApiService service) {
    super(service);
  }

  @Override
  public void getReviewForLocation(final LocationParams location,
    final ResponseListener<ReviewResponse> listener) {

    startInteraction(location, listener);
  }

  @NotNull
  @Override
  public Call<ReviewResponse> makeCall(final LocationParams param) {
    return getService().getReviewForLocation(param);
  }

}
