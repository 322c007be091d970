/*
 * Presenter for the chooser dialog. It shows the default station first, then takes the station
 * list from the caller or, failing that, from the interactor. Both sources end in
 * petrolStationsListener, which either fills the grid or reports an error. Selections pass
 * straight back to the view.
 */
package co.taltevio.tvm.ui.addPoi

import co.taltevio.tvm.data.hasItems
import co.taltevio.tvm.data.interactors.PetrolStationsInteractor
import co.taltevio.tvm.data.networking.ResponseListener
import co.taltevio.tvm.models.Facility

import javax.inject.Inject

class PetrolStationChooserPresenter @Inject constructor(
        val view: PetrolStationChooserMvp.View,
        val petrolStationsInteractor: PetrolStationsInteractor
) : PetrolStationChooserMvp.Presenter {

    override fun init(petrolStations: List<Facility>?, defaultPetrolStation: Facility) {
        view.initUI(defaultPetrolStation)
        if (petrolStations.hasItems()) {
            // Reuses the success callback for caller-supplied stations, so hideLoading runs here
            // even though showLoading was never called.
            petrolStationsListener.onSuccess(petrolStations)
        } else {
            view.showLoading()
            petrolStationsInteractor.getPetrolStations(petrolStationsListener)
        }
    }

    override fun onPetrolStationSelected(facility: Facility) {
        view.onPetrolStationSelected(facility)
    }

    override fun cancel() {
        // Only sets the interactor's cancel flag; the listener is left attached.
        petrolStationsInteractor.isCanceled = true
    }

    val petrolStationsListener: ResponseListener<List<Facility>> = object : ResponseListener<List<Facility>> {
        override fun onSuccess(response: List<Facility>?) {
            view.hideLoading()
            if (response.hasItems()) {
                // The !! assumes hasItems is false for a null list.
                view.setFacilities(response!!)
            } else {
                // A null or empty result is reported as an error with a null message, and
                // hideLoading runs a second time.
                onFailure(null)
            }
        }

        override fun onFailure(message: String?) {
            view.hideLoading()
            view.onError(message)
        }
    }

}
