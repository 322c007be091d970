/*
 * Contract for requesting the terms, which arrive asynchronously at the given listener.
 */
package co.taltevio.tvm.data.interactors

import co.taltevio.tvm.data.models.TermsResponse
import co.taltevio.tvm.data.networking.ResponseListener

interface TermsInteractor : BaseInteractor {
    fun getTerms(listener: ResponseListener<TermsResponse>)
}
