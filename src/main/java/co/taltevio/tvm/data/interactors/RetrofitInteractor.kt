/*
 * Base class for single API requests. A subclass builds a Retrofit call in makeCall,
 * startInteraction enqueues it, and the callback sorts each result by HTTP status or exception
 * type into overridable hooks that end in the listener's onSuccess or onFailure. The isCanceled
 * flag is shared by the property setter and both callback paths: setting it cancels the current
 * call and drops any later delivery. By default every failure hook falls through to
 * onUnknownProblem, which supplies a generic localized message when none is given.
 */
package co.taltevio.tvm.data.interactors

import android.content.res.Resources
import co.taltevio.tvm.R
import co.taltevio.tvm.TvmApplication
import co.taltevio.tvm.data.networking.ApiService
import co.taltevio.tvm.data.networking.ResponseListener
import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

abstract class RetrofitInteractor<RequestParams, ResponseType>(val service: ApiService) : BaseInteractor {


    /**
     * Taken from the application singleton when the interactor is constructed, and used only to
     * look up error message strings.
     */
    private val resources: Resources = TvmApplication.instance.resources

    private var canceled = false

    override var isCanceled: Boolean
        get() = canceled
        set(value) {
            // Setting true also cancels the call in flight, while setting false only clears the
            // flag, so resuming needs a new call.
            canceled = value

            if (isCanceled) {
                call?.cancel()
            }
        }

    /**
     * Holds only the latest call because startInteraction overwrites it, so cancel reaches only
     * the most recent request.
     */
    private var call: Call<ResponseType>? = null

    /**
     * Must return a new, unexecuted call each time, because startInteraction enqueues whatever is
     * returned right away.
     */
    abstract fun makeCall(params: RequestParams): Call<ResponseType>

    private fun createCallback(responseListener: ResponseListener<ResponseType>?): Callback<ResponseType> {
        return object : Callback<ResponseType> {
            override fun onResponse(call: Call<ResponseType>, response: Response<ResponseType>) {
                // Drops responses that arrive after cancellation, so the listener hears nothing
                // once canceled.
                if (isCanceled) return

                if (response.isSuccessful) {
                    // A 204 counts as success but has no body, so by default onSuccess passes the
                    // listener a null body.
                    if (response.code() == 204)
                        onNoContent(response, responseListener)
                    else
                        onSuccess(response, responseListener)
                } else if (response.code() == 404) {
                    onNotFound(response, responseListener)
                } else if (response.code() == 401) {
                    // A 403 is handled like a 401, giving the login-failed message by default.
                    onUnauthorized(response, responseListener)
                } else if (response.code() == 403) {
                    onUnauthorized(response, responseListener)
                } else {
                    // Any other non-2xx code, such as 500, ends in the generic unknown-problem
                    // message.
                    onUnknownProblem(responseListener = responseListener)
                }
            }

            override fun onFailure(call: Call<ResponseType>, throwable: Throwable) {
                // Checks Retrofit's own flag as well, since cancelling a call makes Retrofit
                // report it through onFailure.
                if (isCanceled || call.isCanceled) return

                Timber.e(throwable, "Error while executing network request!")
                // Connection-level failures get the network-problem message, and any other
                // throwable gets the unknown-problem message.
                if (throwable is IOException
                        || throwable is UnknownHostException
                        || throwable is SocketTimeoutException
                        || throwable is SocketException) {
                    onNetworkProblem(throwable, responseListener)
                } else {
                    onUnknownProblem(responseListener = responseListener)
                }
            }
        }
    }

    open fun onSuccess(response: Response<ResponseType>, responseListener: ResponseListener<ResponseType>?) {
        responseListener?.onSuccess(response.body())
    }

    /**
     * By default an empty response is handled as a normal success, and subclasses can override
     * this to treat it differently.
     */
    open fun onNoContent(response: Response<ResponseType>, responseListener: ResponseListener<ResponseType>?) {
        onSuccess(response, responseListener)
    }

    /**
     * A null message selects the generic localized text. The other failure hooks pass their own
     * strings here, so by default this is where every failure reaches the listener.
     */
    open fun onUnknownProblem(message: String? = null, responseListener: ResponseListener<ResponseType>?) {
        responseListener?.onFailure(message ?: resources.getString(R.string.error_unknown_problem))
    }

    /**
     * A 404 is reported as a generic problem unless a subclass overrides this.
     */
    open fun onNotFound(response: Response<ResponseType>, responseListener: ResponseListener<ResponseType>?) {
        onUnknownProblem(responseListener = responseListener)
    }

    open fun onUnauthorized(response: Response<ResponseType>, responseListener: ResponseListener<ResponseType>?) {
        onUnknownProblem(resources.getString(R.string.error_login_failed), responseListener)
    }

    open fun onNetworkProblem(throwable: Throwable? = null, responseListener: ResponseListener<ResponseType>?) {
        onUnknownProblem(resources.getString(R.string.error_network_problem), responseListener)
    }

    fun startInteraction(params: RequestParams, responseListener: ResponseListener<ResponseType>) {
        if (responseListener == null) {
            Timber.w("Response listener for " + javaClass.simpleName + " is not set. This looks like a bug.")
        }

        // Clears any earlier cancellation so one interactor can run requests one after another;
        // the previous call reference is replaced, not cancelled.
        isCanceled = false

        call = makeCall(params)

        call?.enqueue(createCallback(responseListener))
    }

    override fun cancel() {
        isCanceled = true
    }

    /**
     * Clears the flag only, so a call that was already cancelled stays cancelled.
     */
    override fun reset() {
        isCanceled = false
    }
}
