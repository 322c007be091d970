/*
 * Fetches a single POI by its uid through the API service. The response is typed as a list of
 * POIs, so the listener receives a list.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import co.taltevio.tvm.data.interactors.RetrofitInteractor;
import co.taltevio.tvm.data.networking.ApiService;
import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.models.Poi;
import co.taltevio.tvm.mvp.interactors.PoiDetailsInteractor;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

public class PoiDetailsInteractorImpl extends RetrofitInteractor<String, List<Poi>>
    implements PoiDetailsInteractor {

  @Inject
  public PoiDetailsInteractorImpl(ApiService apiService) {
    super(apiService);
  }

  @Override public void getPoiDetails(String poiUid, ResponseListener<List<Poi>> responseListener) {
    // The uid becomes the input value that makeCall later receives.
    startInteraction(poiUid, responseListener);
  }

  @NotNull @Override public Call<List<Poi>> makeCall(String poiUid) {
    // The uid is passed to the service unchanged; no check for null or empty values is made here.
    return getService().getPoiById(poiUid);
  }
}
