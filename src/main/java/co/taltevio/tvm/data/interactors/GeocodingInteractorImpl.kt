/*
 * Turns a latitude and longitude into GeocodingResult values through the Google Maps reverse
 * geocoding API. It holds at most one request at a time, and a new getAddress call cancels the
 * previous one before sending.
 */
package co.taltevio.tvm.data.interactors

import co.taltevio.tvm.data.networking.ResponseListener
import com.google.maps.GeoApiContext
import com.google.maps.GeocodingApi
import com.google.maps.GeocodingApiRequest
import com.google.maps.PendingResult
import com.google.maps.model.GeocodingResult
import com.google.maps.model.LatLng
import javax.inject.Inject
import timber.log.Timber

class GeocodingInteractorImpl @Inject constructor(val geoApiContext: GeoApiContext) : GeocodingInteractor {

    private var request: GeocodingApiRequest? = null
    private var canceled = false

    override fun getAddress(latitude: Double, longitude: Double, listener: ResponseListener<in Array<GeocodingResult>>) {
        // Stops any request still in flight, so an older lookup is not left running beside the new
        // one.
        cancel()
        request = GeocodingApi.reverseGeocode(geoApiContext, LatLng(latitude, longitude))
        // This is captured so the callback can tell whether its request is still the current one.
        // A later getAddress replaces request and reset clears it, so either makes the identity
        // check fail.
        val sent = request
        request?.setCallback(object : PendingResult.Callback<Array<GeocodingResult>> {

            // Forwards the result, which may be null, without checking canceled or whether this
            // request is still current.
            override fun onResult(result: Array<GeocodingResult>?) {
                listener.onSuccess(result)
            }

            override fun onFailure(e: Throwable?) {
                Timber.e(e, "Exceptions caught in GeocodingInteractorImpl.onFailure()")
                // A cancelled or replaced request also ends here; only a failure of the current
                // one reaches the listener.
                if (!canceled && request === sent) listener.onFailure(e?.message)
            }
        })
    }

    override var isCanceled: Boolean
        get() = canceled
        set(value) {
            canceled = value
            // Only true cancels the in-flight request. Setting false just clears the flag.
            // getAddress never clears the flag, so failures stay hidden until it is set false.
            if (isCanceled) cancel()
        }

    /**
     * The elvis turns a missing request into Unit, so calling cancel before any lookup does
     * nothing.
     */
    override fun cancel() = request?.cancel() ?: Unit

    override fun reset() {
        cancel()
        request = null
    }
}
