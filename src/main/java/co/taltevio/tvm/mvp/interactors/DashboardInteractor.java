/*
 * Contract for loading points of interest near a latitude/longitude within a radius, limited to
 * the given facilities. The result reaches the listener as a PoiResponse.
 */
package co.taltevio.tvm.mvp.interactors;

import co.taltevio.tvm.data.interactors.BaseInteractor;
import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.models.Facility;
import co.taltevio.tvm.models.PoiResponse;

import java.util.List;

public interface DashboardInteractor extends BaseInteractor {

  void getPois(ResponseListener<PoiResponse> listener, double latitude, double longitude, int radius, List<Facility> facilities);
}
