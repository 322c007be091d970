/*
 * Contract for local favourite places. It marks one or many places as favourites, loads the stored
 * favourites, and checks a fetched PoiResponse against them.
 */
package co.taltevio.tvm.mvp.interactors;

import co.taltevio.tvm.data.interactors.BaseInteractor;
import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.models.Poi;
import co.taltevio.tvm.models.PoiResponse;

import java.util.Collection;

public interface PoiDatabaseInteractor extends BaseInteractor {

  void setFavourite(Poi poi);
  void setFavourites(Collection<Poi> poi);

  void getFavorites(ResponseListener<PoiResponse> listener);

  /**
   * Takes an already loaded PoiResponse and delivers the checked response to the listener.
   */
  void checkFavorites(ResponseListener<PoiResponse> listener, PoiResponse poiResponse);
}
