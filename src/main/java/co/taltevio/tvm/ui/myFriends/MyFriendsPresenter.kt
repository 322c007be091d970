/*
 * Drives the map screen. init only asks the view to build its UI. Once the map is ready,
 * onMapInitialized subscribes for location updates and replays the last known location if one
 * exists. The first non-null location starts a single nearby-profiles request and a zoomed map
 * move, while later updates only move the user's marker. The request listener hides loading and
 * sends the result to both the list and the map, with null treated as empty. cancel unsubscribes
 * and cancels the request.
 */
package co.taltevio.tvm.ui.myFriends

import android.location.Location
import co.taltevio.tvm.data.interactors.GetNearbyTruckersInteractor
import co.taltevio.tvm.data.networking.ResponseListener
import co.taltevio.tvm.models.Coordinates
import co.taltevio.tvm.models.UserProfile
import co.taltevio.tvm.mvp.interactors.GoogleApiClientInteractor
import co.taltevio.tvm.mvp.listeners.LocationChangedListener
import javax.inject.Inject

class MyFriendsPresenter @Inject constructor(val view: MyFriendsMvp.View,
                                             val interactor: GetNearbyTruckersInteractor,
                                             val googleApiClientInteractor: GoogleApiClientInteractor)
    : LocationChangedListener, MyFriendsMvp.Presenter {

    /**
     * Set on the first non-null location and never reset here, so the nearby request runs once per
     * presenter.
     */
    var locationObtained = false

    val getNearbyTruckersListener = object : ResponseListener<List<UserProfile>> {
        override fun onSuccess(response: List<UserProfile>?) {
            view.hideLoading()
            // The list gets the client's last location at response time, not the location the
            // request was built from.
            val userLocation = googleApiClientInteractor.getLastLocation()
            view.showTruckersInList(response ?: listOf(), userLocation)
            view.showTruckersOnMap(response ?: listOf())
        }

        override fun onFailure(message: String?) {
            view.hideLoading()
            view.onError(message)
        }
    }

    override fun init() {
        view.initUI()
    }

    override fun onMapInitialized() {
        googleApiClientInteractor.subscribeForLocation(this)
        if (googleApiClientInteractor.isLocationProvided()) {
            onLocationChanged(googleApiClientInteractor.getLastLocation())
        }
    }

    override fun onLocationChanged(location: Location?) {
        if (!locationObtained && location != null) {
            locationObtained = true
            view.showLoading()
            interactor.getNearbyTruckers(Coordinates(location.latitude, location.longitude), getNearbyTruckersListener)
            view.showUserLocation(location, true) // this is the first location we got after map is loaded
        } else {
            // Null locations also reach the view here, without zoom.
            view.showUserLocation(location)
        }
    }

    override fun cancel() {
        googleApiClientInteractor.unSubscribeForLocation(this)
        interactor.cancel()
    }
}
