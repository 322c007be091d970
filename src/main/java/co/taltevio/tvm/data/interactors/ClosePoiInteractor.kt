/*
 * Declares the request that closes a POI, with the POI id passed apart from the ClosePoiParams
 * body.
 */
package co.taltevio.tvm.data.interactors

import co.taltevio.tvm.data.models.ClosePoiParams
import co.taltevio.tvm.data.networking.ResponseListener

interface ClosePoiInteractor : BaseInteractor {
    fun closePoi(poiId: String, params: ClosePoiParams, listener: ResponseListener<in Unit>)
}
