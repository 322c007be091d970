/*
 * Sends a user's truck to the server through ApiService.addUserTruck and reports the result to a
 * ResponseListener typed on Void, so a successful reply carries no body. addUserTruck passes the
 * truck unchanged to the base class's startInteraction. makeCall turns a truck of the same
 * parameter type into the Retrofit Call.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import co.taltevio.tvm.data.interactors.RetrofitInteractor;
import co.taltevio.tvm.data.networking.ApiService;
import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.models.Truck;
import co.taltevio.tvm.mvp.interfaces.MvpSelectTruck;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

/**
 * Interactor used for saving user's truck to the server.
 */
public class AddTruckInteractor extends RetrofitInteractor<Truck, Void> implements MvpSelectTruck.AddTruckInteractor {

  @Inject
  public AddTruckInteractor(final ApiService service) {
    super(service);
  }

  @Override
  public void addUserTruck(final Truck truck, final ResponseListener<Void> listener) {
    startInteraction(truck, listener);
  }

  @NotNull
  @Override
  public Call<Void> makeCall(final Truck param) {
    return getService().addUserTruck(param);
  }
}
