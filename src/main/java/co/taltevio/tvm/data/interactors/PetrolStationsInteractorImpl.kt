/*
 * Fetches petrol stations as a list of Facility. This interactor has no input, so Unit fills the
 * params type of the RetrofitInteractor base.
 */
package co.taltevio.tvm.data.interactors

import co.taltevio.tvm.data.networking.ApiService
import co.taltevio.tvm.data.networking.ResponseListener
import co.taltevio.tvm.models.Facility
import javax.inject.Inject
import retrofit2.Call

/**
 * PetrolStationsInteractor implementation. Fetches all petrol stations from backend.
 *
 * @property service [ApiService] provided by Dagger.
 */
class PetrolStationsInteractorImpl @Inject constructor(service: ApiService) : RetrofitInteractor<Unit, List<Facility>>(service), PetrolStationsInteractor {
    override fun getPetrolStations(listener: ResponseListener<in List<Facility>>) {
        startInteraction(Unit, listener)
    }

    /**
     * The Unit params carry nothing, so each call builds the same request to
     * ApiService.getPetrolStations.
     */
    override fun makeCall(params: Unit): Call<List<Facility>> {
        return service.getPetrolStations()
    }
}
