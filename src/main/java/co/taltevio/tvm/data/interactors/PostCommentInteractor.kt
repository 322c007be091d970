package co.taltevio.tvm.data.interactors

import co.taltevio.tvm.data.models.Comment
import co.taltevio.tvm.data.networking.ResponseListener

/**
 * Posts one comment to the POI named by poiId. The result carries no data.
 */
interface PostCommentInteractor : BaseInteractor {
    /**
     * Add POI Comments
     *
     * @param listener ResponseListener that gets called when the postComment task is finished.
     */
    fun postComment(poiId: String, comment: Comment, listener: ResponseListener<in Unit>)
}
