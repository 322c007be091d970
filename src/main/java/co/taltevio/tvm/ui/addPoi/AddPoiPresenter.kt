/*
 * Drives the map screen for placing a new point, where the camera center is the candidate
 * location. Each camera move stores that center, shows loading and restarts a delayed
 * reverse-geocode lookup. A successful lookup stores the street or route address and its country
 * code, and onNextClick needs both before it opens the facilities screen. Location updates from
 * the client interactor only move the user marker. cancel must run when the screen goes away, so
 * that it unsubscribes and drops any queued lookup or UI post.
 */
package co.taltevio.tvm.ui.addPoi

import android.location.Location
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import co.taltevio.tvm.Constants
import co.taltevio.tvm.data.interactors.GeocodingInteractor
import co.taltevio.tvm.data.networking.ResponseListener
import co.taltevio.tvm.mvp.interactors.GoogleApiClientInteractor
import co.taltevio.tvm.mvp.listeners.LocationChangedListener

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.model.AddressComponentType
import com.google.maps.model.AddressType
import com.google.maps.model.GeocodingResult

import javax.inject.Inject

class AddPoiPresenter @Inject constructor(
    val view: AddPoiMvp.View,
    val googleApiClientInteractor: GoogleApiClientInteractor,
    val geocodingInteractor: GeocodingInteractor
) : LocationChangedListener, AddPoiMvp.Presenter {

    val MAP_ZOOM_LEVEL = 15
    val GEOCODE_API_CALL_DELAY = 3000L

    var poiLatLng: LatLng? = null
    var initialLocation: Location? = null
    var address: String? = null
    var countryCode: String? = null

    val mainThreadHandler = Handler(Looper.getMainLooper())
    /**
     * Created without a looper argument, so it posts to the thread that builds the presenter;
     * results go back to the UI through mainThreadHandler.
     */
    val geocodeHandler = Handler()

    override fun init(location: Location?) {
        view.initUI()
        initialLocation = location
    }

    override fun onMapInitialized() {
        // With no initial location the map opens on the fallback point at zoom 11 (15 minus 4);
        // otherwise it opens on the given fix at zoom 15.
        val location = if (initialLocation == null) Constants.NETHERLANDS else LatLng(initialLocation!!.latitude, initialLocation!!.longitude)
        val zoomLevel = if (initialLocation == null) MAP_ZOOM_LEVEL - 4 else MAP_ZOOM_LEVEL

        view.initGoogleMap(location, zoomLevel)

        // Subscribing before the check means a fix that arrives later still reaches
        // onLocationChanged, and an already known one is shown right away.
        googleApiClientInteractor.subscribeForLocation(this)

        if (googleApiClientInteractor.isLocationProvided) {
            onLocationChanged(googleApiClientInteractor.lastLocation)
        }
    }

    override fun onLocationChanged(location: Location?) {
        view.showUserLocation(location)
    }

    override fun onCameraChange(cameraPosition: CameraPosition) {
        this.poiLatLng = cameraPosition.target

        view.showLoading()
        scheduleGeocode(cameraPosition)
    }

    // Debounces geocoding so only the last camera position within the delay is looked up.
    private fun scheduleGeocode(position: CameraPosition) {
        geocodeHandler.removeCallbacksAndMessages(null)
        // Example: moves at 0 s and 2 s cancel the first post, so one lookup runs at 5 s for the
        // second target.
        geocodeHandler.postDelayed({
            geocodingInteractor.getAddress(position.target.latitude, position.target.longitude, addressListener)
        }, GEOCODE_API_CALL_DELAY)
    }

    override fun onNextClick() {
        if (poiLatLng != null && address != null) {
            // countryCode is set together with address on success, and onFailure clears only
            // address, so a non-null address implies a country code here.
            view.showAddFacilitiesScreen(poiLatLng!!, address!!, countryCode!!)
        }
    }

    override fun cancel() {
        googleApiClientInteractor.unSubscribeForLocation(this)
        geocodingInteractor.isCanceled = true

        // Clearing both handlers drops a pending lookup and any result posts not yet run, so the
        // view is not touched after cancel.
        mainThreadHandler.removeCallbacksAndMessages(null)
        geocodeHandler.removeCallbacksAndMessages(null)
    }

    val addressListener: ResponseListener<Array<GeocodingResult>> = object : ResponseListener<Array<GeocodingResult>> {
        override fun onSuccess(response: Array<GeocodingResult>?) {
            var address: String? = null
            var countryCode: String? = null

            response?.let {
                // Only the first result typed as street address or route is used; other result
                // types give no address.
                val result = it.find { it.types.contains(AddressType.STREET_ADDRESS) || it.types.contains(AddressType.ROUTE) }

                result?.let {
                    address = it.formattedAddress

                    countryCode = it.addressComponents.find { it.types.contains(AddressComponentType.COUNTRY) }?.shortName
                }
            }

            // If either value is missing, the stored values and the view stay as they were.
            if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(countryCode)) {
                this@AddPoiPresenter.address = address
                this@AddPoiPresenter.countryCode = countryCode

                // View calls are posted to the main looper rather than run on the callback's
                // thread.
                mainThreadHandler.post {
                    view.hideLoading()
                    view.showAddress(address!!)
                }
            }
        }

        override fun onFailure(error: String?) {
            // The error shows next again; the old address no longer belongs to the pin, so next
            // sends nothing until a lookup succeeds.
            this@AddPoiPresenter.address = null
            mainThreadHandler.post {
                view.onError(error)
            }
        }
    }
}
