/*
 * Posts a comment to one POI. The Comment is the params value, and the POI id is kept in a field.
 */
package co.taltevio.tvm.data.interactors

import co.taltevio.tvm.data.models.Comment
import co.taltevio.tvm.data.networking.ApiService
import co.taltevio.tvm.data.networking.ResponseListener
import javax.inject.Inject
import retrofit2.Call

class PostCommentInteractorImpl @Inject constructor(service: ApiService) : RetrofitInteractor<Comment, Unit>(service), PostCommentInteractor {

    var poiId: String? = null

    override fun makeCall(params: Comment): Call<Unit> {
        // postComment sets poiId just before startInteraction. If makeCall runs while it is still
        // null, the !! throws NullPointerException.
        return service.postComment(poiId!!, params)
    }

    override fun postComment(poiId: String, comment: Comment, listener: ResponseListener<in Unit>) {
        this.poiId = poiId
        startInteraction(comment, listener)
    }
}
