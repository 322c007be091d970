package co.taltevio.tvm.data.interactors

import co.taltevio.tvm.data.networking.ResponseListener

/**
 * The result type is Unit: callers get completion only, with no returned body.
 */
interface DeleteCommentInteractor : BaseInteractor {
    /**
     * Delete comment
     *
     * @param commentId - id of comment that will be deleted
     * @param listener ResponseListener that gets called when the deleteComment task is finished.
     */
    fun deleteComment(commentId: String, listener: ResponseListener<in Unit>)
}
