/*
 * Loads the comments of one POI. The POI id is the params value, and makeCall hands it to
 * ApiService.getPoiComments to build a Call that returns a list of Comment.
 */
package co.taltevio.tvm.data.interactors

import co.taltevio.tvm.data.models.Comment
import co.taltevio.tvm.data.networking.ApiService
import co.taltevio.tvm.data.networking.ResponseListener
import javax.inject.Inject
import retrofit2.Call

class GetCommentsInteractorImpl @Inject constructor(service: ApiService) : RetrofitInteractor<String, List<Comment>>(service), GetCommentsInteractor {

    override fun makeCall(params: String): Call<List<Comment>> {
        return service.getPoiComments(params)
    }

    override fun getComments(poiId: String, listener: ResponseListener<in List<Comment>>) {
        startInteraction(poiId, listener)
    }
}
