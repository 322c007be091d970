/*
 * Contract for fetching the list of facilities through a response listener. It also declares a
 * separate call that clears a cache.
 */
package co.taltevio.tvm.mvp.interactors;

import co.taltevio.tvm.data.interactors.BaseInteractor;
import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.models.Facility;

import java.util.List;

public interface FacilitiesInteractor extends BaseInteractor {

  void clearCache();

  void getFacilities(ResponseListener<List<Facility>> responseListener);
}
