/*
 * Contract for search state and place lookups. It holds the selected suggestion, its fetched place
 * details and a set of chosen facilities, each with its own set and clear calls. It also runs text
 * queries for suggestions and detail lookups by place id, both reporting through listeners.
 */
package co.taltevio.tvm.mvp.interactors;

import co.taltevio.tvm.data.interactors.BaseInteractor;
import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.models.Facility;
import co.taltevio.tvm.models.GooglePlaceDetailsResponse;
import co.taltevio.tvm.models.GooglePlacesResponse;
import co.taltevio.tvm.models.Prediction;

import java.util.List;

public interface SearchInteractor extends BaseInteractor {

  Prediction getSearchQuery();
  void setQuerySelection(Prediction prediction);
  void clearQuerySelection();

  GooglePlaceDetailsResponse getSearchDetails();
  void setSearchDetails(GooglePlaceDetailsResponse details);
  void clearSearchDetails();

  /**
   * Facilities can be changed one at a time or replaced as a whole list.
   */
  void setSearchFacility(Facility facility);
  void removeSearchFacility(Facility facility);
  List<Facility> getSelectedFacilities();
  void setSearchFacilities(List<Facility> searchFacilities);
  void clearSearchFacilities();

  /**
   * Text query for suggestions; the placeId from a chosen Prediction can then be passed to
   * getPlaceDetails.
   */
  void queryPlaces(ResponseListener<GooglePlacesResponse> responseListener, String query);
  void getPlaceDetails(ResponseListener<GooglePlaceDetailsResponse> responseListener, String placeId);
}
