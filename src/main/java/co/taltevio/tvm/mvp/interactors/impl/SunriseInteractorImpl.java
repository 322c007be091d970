/*
 * Requests sunrise data from the backend API for a SunriseRequest and reports it to a listener.
 * getSunrise passes the request to startInteraction from RetrofitInteractor, which in turn calls
 * makeCall to turn it into a Retrofit call on the injected ApiService.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import co.taltevio.tvm.data.interactors.RetrofitInteractor;
import co.taltevio.tvm.data.networking.ApiService;
import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.models.SunriseRequest;
import co.taltevio.tvm.models.SunriseResponse;
import co.taltevio.tvm.mvp.interactors.SunriseInteractor;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

public class SunriseInteractorImpl extends RetrofitInteractor<SunriseRequest,
        SunriseResponse> implements SunriseInteractor {


    @Inject
    public SunriseInteractorImpl(ApiService apiService) {
        super(apiService);
    }

    /**
     * Called by the base class, not by clients; the request object is passed to the service
     * unchanged.
     */
    @NotNull
    @Override
    public Call<SunriseResponse> makeCall(SunriseRequest sunriseRequest) {
        return getService().getSunrise(sunriseRequest);
    }

    @Override
    public void getSunrise(SunriseRequest sunriseRequest,
                           ResponseListener<SunriseResponse> responseListener) {

        startInteraction(sunriseRequest, responseListener);
    }
}
