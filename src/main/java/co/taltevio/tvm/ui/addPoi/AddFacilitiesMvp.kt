/*
 * Defines the contract between the add-facilities screen and its presenter. The presenter drives
 * loading, errors and the petrol station chooser through View, and the screen reports setup, taps
 * and the final selection through Presenter.
 */
package co.taltevio.tvm.ui.addPoi

import co.taltevio.tvm.models.Facility
import co.taltevio.tvm.mvp.presenters.BasePresenter
import co.taltevio.tvm.mvp.views.BaseView

import com.google.android.gms.maps.model.LatLng

interface AddFacilitiesMvp {
    interface View : BaseView {
        fun initUI()
        fun onPoiAdded()
        fun setFacilities(response: List<Facility>)
        fun showPetrolStationChooser(petrolStations: List<Facility>?)
    }

    interface Presenter : BasePresenter {
        fun init(poiLatLng: LatLng, address: String, countryCode: String)
        fun onNextClick(selectedItems: List<Facility>?,
                        generalPetrolStationFacility: Facility?,
                        selectedPetrolStationFacility: Facility?)
        fun onPetrolStationClick()
    }
}
