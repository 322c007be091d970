/*
 * Closes a POI. The id is stored in a field, and the params go to the RetrofitInteractor base
 * through startInteraction.
 */
package co.taltevio.tvm.data.interactors

import co.taltevio.tvm.data.models.ClosePoiParams
import co.taltevio.tvm.data.networking.ApiService
import co.taltevio.tvm.data.networking.ResponseListener
import javax.inject.Inject
import retrofit2.Call

class ClosePoiInteractorImpl @Inject constructor(service: ApiService) : RetrofitInteractor<ClosePoiParams, Unit>(service), ClosePoiInteractor {

    /**
     * closePoi sets this before startInteraction, and makeCall reads it. Reading it before any
     * closePoi call throws UninitializedPropertyAccessException.
     */
    lateinit var poiId: String

    override fun closePoi(poiId: String, params: ClosePoiParams, listener: ResponseListener<in Unit>) {
        this.poiId = poiId
        startInteraction(params, listener)
    }

    override fun makeCall(params: ClosePoiParams): Call<Unit> {
        return service.closePoi(poiId, params)
    }
}
