/*
 * Declares the lookup of nearby truckers: a Coordinates value goes in, and a list of UserProfile
 * goes to the listener.
 */
package co.taltevio.tvm.data.interactors

import co.taltevio.tvm.data.networking.ResponseListener
import co.taltevio.tvm.models.Coordinates
import co.taltevio.tvm.models.UserProfile

interface GetNearbyTruckersInteractor : BaseInteractor {
    fun getNearbyTruckers(params: Coordinates, listener: ResponseListener<in List<UserProfile>>)
}
