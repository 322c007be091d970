/*
 * Defines the contract for the add-location screen: the View reports map readiness, camera moves
 * and the next tap to the Presenter, which answers through the View's display methods.
 */
package co.taltevio.tvm.ui.addPoi

import android.location.Location
import co.taltevio.tvm.mvp.presenters.BasePresenter
import co.taltevio.tvm.mvp.views.BaseView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

interface AddPoiMvp {

    interface Presenter : BasePresenter {
        fun init(location: Location?)
        fun onMapInitialized()
        fun onCameraChange(cameraPosition: CameraPosition)
        fun onNextClick()
    }

    interface View : BaseView {
        fun initUI()
        /**
         * The activity converts zoom to a float for the camera.
         */
        fun initGoogleMap(initialLocation: LatLng, zoom: Int)
        fun showUserLocation(location: Location?)
        fun showAddress(routeName: String)
        fun showAddFacilitiesScreen(poiLatLng: LatLng, address: String, countryCode: String)
    }
}
