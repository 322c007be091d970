/*
 * Fetches points of interest for driving mode by passing DrivingModeParams unchanged to
 * ApiService.getDrivingModePois, typed to deliver a List of Poi. Unlike a plain ResponseListener
 * caller, getPois demands a DrivingModeResponseListener. The class also overrides the base class's
 * no-content hook, so that case reaches the listener through that listener's own onNoContent
 * callback.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import co.taltevio.tvm.data.interactors.RetrofitInteractor;
import co.taltevio.tvm.data.networking.ApiService;
import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.models.DrivingModeParams;
import co.taltevio.tvm.models.Poi;
import co.taltevio.tvm.mvp.interactors.DrivingModeInteractor;
import co.taltevio.tvm.mvp.listeners.DrivingModeResponseListener;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Response;

public class DrivingModeInteractorImpl extends
  RetrofitInteractor<DrivingModeParams, List<Poi>> implements DrivingModeInteractor {

  @Inject
  public DrivingModeInteractorImpl(final ApiService service) {
    super(service);
  }

  @NotNull
  @Override
  public Call<List<Poi>> makeCall(final DrivingModeParams param) {
    return getService().getDrivingModePois(param);
  }

  @Override
  public void getPois(final DrivingModeParams params,
    final DrivingModeResponseListener<List<Poi>> listener) {
    startInteraction(params, listener);
  }

  /**
   * The cast holds only for listeners that came in through getPois, whose parameter type
   * guarantees a DrivingModeResponseListener. Any other ResponseListener reaching this hook would
   * throw ClassCastException. The response argument is not read.
   */
  @Override
  public void onNoContent(@NotNull final Response<List<Poi>> response,
    final ResponseListener<? super List<Poi>> listener) {
    ((DrivingModeResponseListener<List<Poi>>) listener).onNoContent();
  }
}
