/*
 * Retrieves the list of truck brands from ApiService.getTrucks for a listener expecting a List of
 * TruckBrand. The request takes no input, so getTrucks passes Unit.INSTANCE to startInteraction
 * and makeCall ignores that argument.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import co.taltevio.tvm.data.interactors.RetrofitInteractor;
import co.taltevio.tvm.data.networking.ApiService;
import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.models.TruckBrand;
import co.taltevio.tvm.mvp.interfaces.MvpSelectTruck;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

public class GetTrucksInteractor extends RetrofitInteractor<Unit, List<TruckBrand>>
  implements MvpSelectTruck.GetTrucksInteractor {

  @Inject
  public GetTrucksInteractor(final ApiService service) {
    super(service);
  }

  @Override
  public void getTrucks(ResponseListener<List<TruckBrand>> listener) {
    startInteraction(Unit.INSTANCE, listener);
  }

  @NotNull
  @Override
  public Call<List<TruckBrand>> makeCall(Unit param) {
    return getService().getTrucks();
  }

}
