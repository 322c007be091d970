/*
 * Fetches the terms through the shared Retrofit flow. getTerms starts the interaction with Unit
 * because the request takes no parameters, and makeCall supplies the service's terms call.
 */
package co.taltevio.tvm.data.interactors

import co.taltevio.tvm.data.models.TermsResponse
import co.taltevio.tvm.data.networking.ApiService
import co.taltevio.tvm.data.networking.ResponseListener
import javax.inject.Inject
import retrofit2.Call

class TermsInteractorImpl @Inject constructor(
        service: ApiService
) : RetrofitInteractor<Unit, TermsResponse>(service), TermsInteractor {

    override fun makeCall(params: Unit): Call<TermsResponse> {
        return service.getTerms()
    }

    override fun getTerms(listener: ResponseListener<TermsResponse>) {
        startInteraction(Unit, listener)
    }
}
