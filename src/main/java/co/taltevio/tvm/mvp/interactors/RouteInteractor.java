/*
 * Contract for fetching route display data for RouteParams, returned as a RouteResponse.
 */
package co.taltevio.tvm.mvp.interactors;

import co.taltevio.tvm.data.interactors.BaseInteractor;
import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.models.RouteParams;
import co.taltevio.tvm.models.RouteResponse;

public interface RouteInteractor extends BaseInteractor {
    void getRoute(RouteParams params, ResponseListener<RouteResponse> listener);
}
