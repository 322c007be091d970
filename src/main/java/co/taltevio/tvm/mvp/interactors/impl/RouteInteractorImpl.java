/*
 * Fetches a route from the backend API for a RouteParams request and reports the result to a
 * listener. getRoute hands the params to the inherited startInteraction, which calls back into
 * makeCall to build the Retrofit call on the service returned by getService.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import co.taltevio.tvm.data.interactors.RetrofitInteractor;
import co.taltevio.tvm.data.networking.ApiService;
import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.models.RouteParams;
import co.taltevio.tvm.models.RouteResponse;
import co.taltevio.tvm.mvp.interactors.RouteInteractor;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

public class RouteInteractorImpl extends RetrofitInteractor<RouteParams, RouteResponse>
        implements RouteInteractor {

    @Inject
    public RouteInteractorImpl(ApiService apiService) {
        super(apiService);
    }

    /**
     * Invoked by the base interaction flow rather than by clients, and must return a non-null Call
     * built from the same params passed to getRoute.
     */
    @NotNull
    @Override
    public Call<RouteResponse> makeCall(RouteParams routeParams) {
        return getService().getRoute(routeParams);
    }

    @Override
    public void getRoute(RouteParams routeParams, ResponseListener<RouteResponse> responseListener) {
        startInteraction(routeParams, responseListener);
    }
}
