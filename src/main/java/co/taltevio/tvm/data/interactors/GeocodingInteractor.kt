package co.taltevio.tvm.data.interactors

import co.taltevio.tvm.data.networking.ResponseListener
import com.google.maps.model.GeocodingResult

/**
 * Uses Google Geocoding API to turn Longitude and latitude into meaningful place names.
 */
interface GeocodingInteractor : BaseInteractor {
    /**
     * Get the address of the coordinates given
     *
     * @param listener ResponseListener that gets called when the getAddress task is finished.
     */
    fun getAddress(latitude: Double, longitude: Double, listener: ResponseListener<in Array<GeocodingResult>>)
}
