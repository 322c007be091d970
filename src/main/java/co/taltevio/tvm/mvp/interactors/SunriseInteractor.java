/*
 * Contract for requesting sun times for a coordinate given as a SunriseRequest, with a
 * SunriseResponse delivered to the listener.
 */
package co.taltevio.tvm.mvp.interactors;

import co.taltevio.tvm.data.interactors.BaseInteractor;
import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.models.SunriseRequest;
import co.taltevio.tvm.models.SunriseResponse;

public interface SunriseInteractor extends BaseInteractor {

  void getSunrise(SunriseRequest params, ResponseListener<SunriseResponse> listener);
}
