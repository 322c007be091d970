/*
 * Contract for an in-memory store of search state: the selected Prediction, fetched place details,
 * the facility list and the facilities chosen in search. Each piece has a getter, a setter and a
 * clear call; search facilities can also gain or lose a single entry.
 */
package co.taltevio.tvm.helpers;

import co.taltevio.tvm.models.Facility;
import co.taltevio.tvm.models.GooglePlaceDetailsResponse;
import co.taltevio.tvm.models.Prediction;

import java.util.List;

public interface MemoryCache {

    GooglePlaceDetailsResponse getSearchDetails();

    Prediction getQuerySearchSelection();

    List<Facility> getSearchFacilities();

    List<Facility> getFacilities();

    void setQuerySearchSelection(Prediction prediction);

    void setSearchFacility(Facility facility);

    void setSearchFacilities(List<Facility> items);

    void setFacilities(List<Facility> items);

    void setSearchDetails(GooglePlaceDetailsResponse response);

    void clearSearchDetails();

    void clearSearchFacilities();

    void clearFacilities();

    void clearQuerySelection();

    void removeSearchFacility(Facility facility);
}
