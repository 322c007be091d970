package co.taltevio.tvm.data.interactors

import co.taltevio.tvm.data.models.AddPoiParams
import co.taltevio.tvm.data.networking.ApiService
import co.taltevio.tvm.data.networking.ResponseListener
import javax.inject.Inject
import retrofit2.Call

/**
 * AddPoiInteractor implementation. Posts new POI to the backend.
 *
 * @property service [ApiService] provided by Dagger.
 */
class AddPoiInteractorImpl @Inject constructor(service: ApiService) : RetrofitInteractor<AddPoiParams, Unit>(service), AddPoiInteractor {
    override fun addPoi(params: AddPoiParams, listener: ResponseListener<in Unit>) {
        // Same params are handed to makeCall below, which turns them into the Retrofit request.
        startInteraction(params, listener)
    }

    /**
     * Params go to ApiService.addPoi unchanged. Any change to the request body happens in
     * AddPoiParams, not here.
     */
    override fun makeCall(params: AddPoiParams): Call<Unit> {
        return service.addPoi(params)
    }
}
