/*
 * Loads the facility and petrol station lists for a new point of interest and submits the user's
 * choice as AddPoiParams. init stores the location and country and starts both requests. Their
 * listeners either fill the view or cache the stations for the chooser. onNextClick reads the
 * stored fields, so it needs init to have run first. It may replace the chosen petrol station with
 * the general petrol station facility before the request is sent.
 */
package co.taltevio.tvm.ui.addPoi

import co.taltevio.tvm.data.hasItems
import co.taltevio.tvm.data.interactors.AddPoiInteractor
import co.taltevio.tvm.data.interactors.PetrolStationsInteractor
import co.taltevio.tvm.data.models.AddPoiParams
import co.taltevio.tvm.data.networking.ResponseListener
import co.taltevio.tvm.enums.ParkingType
import co.taltevio.tvm.helpers.PreferenceHelper
import co.taltevio.tvm.models.Coordinates
import co.taltevio.tvm.models.Facility
import co.taltevio.tvm.mvp.interactors.impl.FacilitiesInteractorImpl

import com.google.android.gms.maps.model.LatLng

import javax.inject.Inject

class AddFacilitiesPresenter @Inject constructor(val view: AddFacilitiesMvp.View,
                                                 val facilitiesInteractor: FacilitiesInteractorImpl,
                                                 val addPoiInteractor: AddPoiInteractor,
                                                 val petrolStationsInteractor: PetrolStationsInteractor
) : AddFacilitiesMvp.Presenter {
    /**
     * Null until init runs, and later read with !!, so onNextClick before init throws.
     */
    var poiLatLng: LatLng? = null
    var address: String? = null
    var countryCode: String? = null
    var petrolStations: List<Facility>? = null

    val facilitiesListener = object: ResponseListener<List<Facility>> {
        override fun onSuccess(response: List<Facility>?) {
            // A null or empty list leaves the view untouched; failures are reported to the view.
            if(response.hasItems()){
                view.setFacilities(response!!)
            }
        }
        override fun onFailure(message: String?) {
            view.onError(message)
        }
    }

    /**
     * Both outcomes hide the loading shown by onNextClick, and only success records the flow as
     * done.
     */
    val addPoiListener = object: ResponseListener<Unit> {
        override fun onSuccess(response: Unit?) {
            PreferenceHelper.getInstance().setCompletedAddPoiFlow()
            view.hideLoading()
            view.onPoiAdded()
        }

        override fun onFailure(message: String?) {
            view.hideLoading()
            view.onError(message)
        }
    }

    /**
     * A failure is ignored, so petrolStations keeps its last value or stays null, and the chooser
     * is then given null.
     */
    val petrolStationsListener = object: ResponseListener<List<Facility>> {
        override fun onSuccess(response: List<Facility>?) {
            if(response.hasItems()){
                petrolStations = response!!
            }
        }
        override fun onFailure(message: String?) {
        }
    }

    override fun init(poiLatLng: LatLng,
                      address: String,
                      countryCode: String) {
        this.poiLatLng = poiLatLng
        this.address = address
        this.countryCode = countryCode
        this.view.initUI()
        // The two requests run independently, and neither listener depends on the other's result.
        petrolStationsInteractor.getPetrolStations(petrolStationsListener)
        facilitiesInteractor.getFacilities(facilitiesListener)
    }

    /**
     * Sets each interactor's cancel flag, and does not clear the cached stations.
     */
    override fun cancel() {
        facilitiesInteractor.isCanceled = true
        addPoiInteractor.isCanceled = true
        petrolStationsInteractor.isCanceled = true
    }

    override fun onNextClick(selectedItems: List<Facility>?,
                             generalPetrolStationFacility: Facility?,
                             selectedPetrolStationFacility: Facility?) {
        val selectedFacilities: List<Facility>
        var params: AddPoiParams
        // In every branch selectedItems must be non-null, as must address, poiLatLng and
        // countryCode.
        when {
            // If either petrol station argument is missing, no substitution is possible, so the
            // selection is sent unchanged with no petrol station types.
            generalPetrolStationFacility == null || selectedPetrolStationFacility == null -> {
                selectedFacilities = selectedItems!!
                params = AddPoiParams(address!!,
                        selectedFacilities,
                        emptyList(),
                        Coordinates(poiLatLng!!.latitude, poiLatLng!!.longitude),
                        ParkingType.TRUCK_PARKING_FACILITY,
                        countryCode!!)
            }
            // contains uses equality. For example, with selectedItems [Shower, StationX], chosen
            // StationX and general G, the result is [Shower, G] with types
            // [StationX.facilityType].
            selectedItems!!.contains(selectedPetrolStationFacility) -> {
                // The chosen petrol station is replaced by the general petrol station facility
                selectedFacilities = selectedItems.toMutableList().apply {
                    remove(selectedPetrolStationFacility)
                    add(generalPetrolStationFacility)
                }

                params = AddPoiParams(address!!,
                        selectedFacilities,
                        listOf(selectedPetrolStationFacility.facilityType),
                        Coordinates(poiLatLng!!.latitude, poiLatLng!!.longitude),
                        ParkingType.TRUCK_PARKING_FACILITY,
                        countryCode!!)
            }
            else -> {
                selectedFacilities = selectedItems
                params = AddPoiParams(address!!,
                        selectedFacilities,
                        emptyList(),
                        Coordinates(poiLatLng!!.latitude, poiLatLng!!.longitude),
                        ParkingType.TRUCK_PARKING_FACILITY,
                        countryCode!!)
            }
        }

        // Shown here and hidden in either addPoiListener outcome.
        view.showLoading()
        addPoiInteractor.addPoi(params, addPoiListener)
    }

    override fun onPetrolStationClick() {
        // Passes the cached list, which is null until a non-empty station list has arrived.
        view.showPetrolStationChooser(petrolStations)
    }
}
