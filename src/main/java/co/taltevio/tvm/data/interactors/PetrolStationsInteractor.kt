package co.taltevio.tvm.data.interactors

import co.taltevio.tvm.data.networking.ResponseListener
import co.taltevio.tvm.models.Facility

/**
 * There are no parameters: every call requests the full station list from the backend.
 */
interface PetrolStationsInteractor : BaseInteractor {
    /**
     * It fetches petrol stations from backend.
     *
     * @param listener ResponseListener that gets called when the getStations task is finished.
     */
    fun getPetrolStations(listener: ResponseListener<in List<Facility>>)
}
