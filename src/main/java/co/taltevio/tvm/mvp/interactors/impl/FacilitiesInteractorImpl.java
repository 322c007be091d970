/*
 * Supplies the facility list, from the MemoryCache when it holds entries and otherwise from
 * ApiService.getFacilities. A network reply with at least one facility is written to the cache
 * before the listener sees it. Later calls therefore skip the request until clearCache empties the
 * cache.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import co.taltevio.tvm.data.interactors.RetrofitInteractor;
import co.taltevio.tvm.data.networking.ApiService;
import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.helpers.MemoryCache;
import co.taltevio.tvm.models.Facility;
import co.taltevio.tvm.mvp.interactors.FacilitiesInteractor;
import co.taltevio.tvm.utils.ListUtils;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Response;

public class FacilitiesInteractorImpl extends RetrofitInteractor<Unit, List<Facility>>
  implements
  FacilitiesInteractor {

  private final MemoryCache memoryCache;

  @Inject
  public FacilitiesInteractorImpl(
    final ApiService service,
    final MemoryCache memoryCache) {

    super(service);
    this.memoryCache = memoryCache;
  }

  @Override
  public void getFacilities(final ResponseListener<List<Facility>> listener) {
    List<Facility> facilities = memoryCache.getFacilities();
    // Example: on first use the cache is empty, so a request starts. A reply of three facilities
    // is cached, and the next call hands those three to listener.onSuccess directly, before this
    // method returns.
    if (ListUtils.isEmpty(facilities)) {
      startInteraction(Unit.INSTANCE, listener);
    } else {
      listener.onSuccess(facilities);
    }
  }

  @NotNull
  @Override
  public Call<List<Facility>> makeCall(final Unit param) {
    return getService().getFacilities();
  }

  @Override
  public void clearCache() {
    memoryCache.clearFacilities();
  }

  @Override
  public void onSuccess(
    @NotNull final Response<List<Facility>> response,
    final ResponseListener<? super List<Facility>> listener) {

    // An empty or missing body is reported as onFailure(null) and leaves the cache as it was, so
    // the next getFacilities call requests again.
    if (ListUtils.hasItems(response.body())) {
      memoryCache.setFacilities(response.body());
      listener.onSuccess(response.body());
    } else {
      listener.onFailure(null);
    }
  }

}
