/*
 * Contract between a map screen and its presenter. The view draws the user's location and nearby
 * profiles on a map and in a list. The presenter sets up the UI and reacts once the map is ready.
 */
package co.taltevio.tvm.ui.myFriends

import android.location.Location
import co.taltevio.tvm.models.UserProfile
import co.taltevio.tvm.mvp.presenters.BasePresenter
import co.taltevio.tvm.mvp.views.BaseView

interface MyFriendsMvp {

    interface View : BaseView {
        fun showUserLocation(location: Location?, zoomToLocation: Boolean = false)
        fun showTruckersOnMap(list: List<UserProfile>)
        fun showTruckersInList(response: List<UserProfile>, userLocation: Location)
        fun initUI()
    }

    interface Presenter : BasePresenter {
        fun init()
        fun onMapInitialized()
    }
}
