/*
 * Deletes a user's truck on the server through ApiService.deleteUserTruck and reports the outcome
 * to a Void-typed listener. deleteUserTruck strips the truck down before passing it to
 * startInteraction, and makeCall builds the call from that reduced object.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import co.taltevio.tvm.data.interactors.RetrofitInteractor;
import co.taltevio.tvm.data.networking.ApiService;
import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.models.Truck;
import co.taltevio.tvm.mvp.interfaces.MvpMyTrucks;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

/**
 * Interactor used for deleting user's truck.
 */
public class DeleteTruckInteractor extends RetrofitInteractor<Truck, Void> implements MvpMyTrucks.DeleteTruckInteractor {

  @Inject
  public DeleteTruckInteractor(final ApiService service) {
    super(service);
  }

  @Override
  public void deleteUserTruck(Truck truck, ResponseListener<Void> listener) {
    // Only the id is copied into a new Truck, so the request carries the id plus whatever the
    // one-argument constructor sets. A null truck throws here before any request starts.
    startInteraction(new Truck(truck.getId()), listener);
  }

  @NotNull
  @Override
  public Call<Void> makeCall(Truck param) {
    return getService().deleteUserTruck(param);
  }

}
