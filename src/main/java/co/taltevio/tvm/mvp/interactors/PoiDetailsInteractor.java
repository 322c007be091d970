/*
 * Contract for loading details of one place by id. The result comes back as a list of Poi.
 */
package co.taltevio.tvm.mvp.interactors;

import co.taltevio.tvm.data.interactors.BaseInteractor;
import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.models.Poi;

import java.util.List;

public interface PoiDetailsInteractor extends BaseInteractor {

  void getPoiDetails(String poiId, ResponseListener<List<Poi>> listener);

}
