package co.taltevio.tvm.data.interactors

import co.taltevio.tvm.data.models.AddPoiParams
import co.taltevio.tvm.data.networking.ResponseListener

/**
 * The result type is Unit, so the listener learns of completion but receives no data.
 */
interface AddPoiInteractor : BaseInteractor {
    /**
     *  Adds new POI.
     *
     * @param params POI object.
     * @param listener ResponseListener that gets called when the addPoi task is finished.
     */
    fun addPoi(params: AddPoiParams, listener: ResponseListener<in Unit>)
}
