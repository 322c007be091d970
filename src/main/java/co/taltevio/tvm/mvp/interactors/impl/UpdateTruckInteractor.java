/*
 * Sends an updated Truck to the backend and tells a listener when the request finishes; no
 * response body is expected, so the result type is Void. updateUserTruck starts the inherited
 * interaction, which then calls makeCall to build the request from the same truck.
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

public class UpdateTruckInteractor extends RetrofitInteractor<Truck, Void>
    implements MvpMyTrucks.UpdateTruckInteractor {

  @Inject
  public UpdateTruckInteractor(ApiService apiService) {
    super(apiService);
  }

  @Override
  public void updateUserTruck(final Truck truck, ResponseListener<Void> responseListener) {
    startInteraction(truck, responseListener);
  }

  /**
   * Invoked by the base interaction, not by clients; the truck is sent as given.
   */
  @NotNull
  @Override
  public Call<Void> makeCall(final Truck truck) {
    return getService().updateUserTruck(truck);
  }
}
