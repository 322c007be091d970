/*
 * Fetches points of interest near a position. getPois packs latitude, longitude, radius and the
 * facility filter into one PoiRequest and hands it with the listener to startInteraction. makeCall
 * maps a PoiRequest to ApiService.getNearbyPois, typed to deliver a PoiResponse.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import co.taltevio.tvm.data.interactors.RetrofitInteractor;
import co.taltevio.tvm.data.networking.ApiService;
import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.models.Facility;
import co.taltevio.tvm.models.PoiRequest;
import co.taltevio.tvm.models.PoiResponse;
import co.taltevio.tvm.mvp.interactors.DashboardInteractor;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

public class DashboardInteractorImpl extends RetrofitInteractor<PoiRequest, PoiResponse> implements DashboardInteractor {

  @Inject
  public DashboardInteractorImpl(final ApiService service) {
    super(service);
  }

  @Override
  public void getPois(final ResponseListener<PoiResponse> listener, double latitude,
    double longitude, int radius, List<Facility> facilities) {
    // The listener comes first in getPois but is not part of the request. The PoiRequest
    // constructor takes latitude, longitude, radius and facilities in that order.
    PoiRequest poiRequest = new PoiRequest(latitude, longitude, radius, facilities);
    startInteraction(poiRequest, listener);
  }

  @NotNull
  @Override
  public Call<PoiResponse> makeCall(final PoiRequest param) {
    return getService().getNearbyPois(param);
  }
}
