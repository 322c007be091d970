/*
 * Contract between the petrol station chooser dialog and its presenter: init drives initUI and
 * then setFacilities or an error, and a selection goes presenter-to-view.
 */
package co.taltevio.tvm.ui.addPoi

import co.taltevio.tvm.models.Facility
import co.taltevio.tvm.mvp.presenters.BasePresenter
import co.taltevio.tvm.mvp.views.BaseView

interface PetrolStationChooserMvp {

    interface View : BaseView {
        fun initUI(defaultPetrolStation: Facility)
        fun setFacilities(response: List<Facility>)
        fun onPetrolStationSelected(facility: Facility)
    }

    interface Presenter : BasePresenter {
        /**
         * A null or empty list makes the presenter fetch stations.
         */
        fun init(petrolStations: List<Facility>?, defaultPetrolStation: Facility)
        fun onPetrolStationSelected(facility: Facility)
    }

}
