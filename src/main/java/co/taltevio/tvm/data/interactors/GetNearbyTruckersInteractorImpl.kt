/*
 * Finds truckers near a position. The Coordinates passed to getNearbyTruckers go unchanged to
 * startInteraction.
 */
package co.taltevio.tvm.data.interactors

import co.taltevio.tvm.data.networking.ApiService
import co.taltevio.tvm.data.networking.ResponseListener
import co.taltevio.tvm.models.Coordinates
import co.taltevio.tvm.models.UserProfile
import javax.inject.Inject
import retrofit2.Call

class GetNearbyTruckersInteractorImpl @Inject constructor(service: ApiService) : RetrofitInteractor<Coordinates, List<UserProfile>>(service), GetNearbyTruckersInteractor {

    override fun getNearbyTruckers(params: Coordinates, listener: ResponseListener<in List<UserProfile>>) {
        startInteraction(params, listener)
    }

    /**
     * The same Coordinates object is passed to ApiService.getNearbyTruckers, which builds a Call
     * returning a list of UserProfile.
     */
    override fun makeCall(params: Coordinates): Call<List<UserProfile>> {
        return service.getNearbyTruckers(params)
    }
}
