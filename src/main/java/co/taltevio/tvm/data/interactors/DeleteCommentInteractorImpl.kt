/*
 * Deletes one comment by its id.
 */
package co.taltevio.tvm.data.interactors

import co.taltevio.tvm.data.networking.ApiService
import co.taltevio.tvm.data.networking.ResponseListener
import javax.inject.Inject
import retrofit2.Call

/**
 * Here the params type of the base class is the comment id string itself, so no extra field is
 * needed.
 */
class DeleteCommentInteractorImpl @Inject constructor(service: ApiService) : RetrofitInteractor<String, Unit>(service), DeleteCommentInteractor {

    /**
     * The id given to deleteComment reaches here unchanged and goes straight to
     * ApiService.deleteComment.
     */
    override fun makeCall(params: String): Call<Unit> {
        return service.deleteComment(params)
    }

    override fun deleteComment(commentId: String, listener: ResponseListener<in Unit>) {
        startInteraction(commentId, listener)
    }
}
