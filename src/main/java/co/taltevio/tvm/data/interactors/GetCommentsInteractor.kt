package co.taltevio.tvm.data.interactors

import co.taltevio.tvm.data.models.Comment
import co.taltevio.tvm.data.networking.ResponseListener

/**
 * Comments are fetched per POI id and delivered as one list.
 */
interface GetCommentsInteractor : BaseInteractor {

    /**
     * Get POI comments
     *
     * @param listener ResponseListener that gets called when the GetPoiComments task is finished.
     */
    fun getComments(poiId: String, listener: ResponseListener<in List<Comment>>)
}
