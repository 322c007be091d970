/*
 * Searches places through the Google Places autocomplete and details endpoints and keeps the
 * user's search state in a MemoryCache passed in from outside. Two internal Retrofit interactors,
 * one per endpoint, each build their call from a full URL plus an API key read from string
 * resources; queryPlaces and getPlaceDetails start them, while cancel and reset forward to both.
 * The remaining methods read and write the query selection, place details and facility list in the
 * MemoryCache, so any other holder of the same cache sees the same state.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import android.content.res.Resources;

import co.taltevio.tvm.R;
import co.taltevio.tvm.data.interactors.RetrofitInteractor;
import co.taltevio.tvm.data.networking.ApiService;
import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.helpers.MemoryCache;
import co.taltevio.tvm.models.Facility;
import co.taltevio.tvm.models.GooglePlaceDetailsResponse;
import co.taltevio.tvm.models.GooglePlacesResponse;
import co.taltevio.tvm.models.Prediction;
import co.taltevio.tvm.mvp.interactors.SearchInteractor;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

public class SearchInteractorImpl implements SearchInteractor {

    /**
     * The base URL can be replaced through the tvm.googleApi system property, read once when the
     * class is initialised; the endpoint URLs are built from it by plain concatenation, so an
     * override must end with a slash.
     */
    public static final String GOOGLE_API = System.getProperty("tvm.googleApi", "https://maps.googleapis.com/maps/api/");
    public static final String PLACES_URL = GOOGLE_API + "place/autocomplete/json";
    public static final String PLACE_DETAILS_URL = GOOGLE_API + "place/details/json";
    /**
     * Assigned in the constructor before any method can use them; both wrap the same ApiService.
     */
    private RetrofitInteractor<String, GooglePlacesResponse> placesInteractor;
    private RetrofitInteractor<String, GooglePlaceDetailsResponse> placeDetailsInteractor;
    private final Resources resources;

    private MemoryCache memoryCache;



    /**
     * createRetrofitInteractors runs before resources is assigned, but the anonymous classes read
     * resources only when a call is built, which happens after construction has finished.
     */
    @Inject
    public SearchInteractorImpl(ApiService apiService, MemoryCache memoryCache,
                                Resources resources) {
        createRetrofitInteractors(apiService);
        this.resources = resources;
        this.memoryCache = memoryCache;
    }

    private void createRetrofitInteractors(ApiService apiService) {
        // makeCall is what the base interaction invokes; it forwards the query text to the
        // autocomplete endpoint together with the key, which is looked up from string resources
        // each time a call is built.
        placesInteractor = new RetrofitInteractor<String, GooglePlacesResponse>(apiService) {
            @NotNull
            @Override
            public Call makeCall(String query) {
                return createCall(query);
            }

            @NotNull
            public Call<GooglePlacesResponse> createCall(final String query) {
                return getService().getPlaces(PLACES_URL, resources.getString(R.string.android_places_key), query);
            }
        };

        // Same pattern for the details endpoint, with the string argument passed on as the place
        // id.
        placeDetailsInteractor = new RetrofitInteractor<String, GooglePlaceDetailsResponse>(apiService) {
            @NotNull
            @Override
            public Call makeCall(String s) {
                return createCall(s);
            }

            @NotNull
            public Call<GooglePlaceDetailsResponse> createCall(final String placeId) {
                return getService().getPlaceDetails(PLACE_DETAILS_URL, resources.getString(R.string.android_places_key), placeId);
            }
        };

    }

    /**
     * Results reach the given listener; every query goes through the single placesInteractor, so
     * how overlapping queries behave is decided by RetrofitInteractor.
     */
    @Override
    public void queryPlaces(ResponseListener<GooglePlacesResponse> presListener, String query) {
        placesInteractor.startInteraction(query, presListener);
    }

    @Override
    public void getPlaceDetails(ResponseListener<GooglePlaceDetailsResponse> presListener, String placeId) {
        placeDetailsInteractor.startInteraction(placeId, presListener);
    }

    /**
     * This and the following accessors only forward to MemoryCache, which holds the state outside
     * this object, so a new SearchInteractorImpl built with the same cache sees earlier
     * selections.
     */
    @Override
    public void setQuerySelection(Prediction selectedPrediction) {
        memoryCache.setQuerySearchSelection(selectedPrediction);
    }

    @Override
    public void clearQuerySelection() {
        memoryCache.clearQuerySelection();
    }

    @Override
    public void setSearchFacility(Facility facility) {
        memoryCache.setSearchFacility(facility);
    }

    @Override
    public void setSearchFacilities(List<Facility> facilities) {
        memoryCache.setSearchFacilities(facilities);
    }

    @Override
    public void removeSearchFacility(Facility facility) {
        memoryCache.removeSearchFacility(facility);
    }

    @Override
    public Prediction getSearchQuery() {
        return memoryCache.getQuerySearchSelection();
    }

    @Override
    public GooglePlaceDetailsResponse getSearchDetails() {
        return memoryCache.getSearchDetails();
    }

    @Override
    public void setSearchDetails(GooglePlaceDetailsResponse details) {
        memoryCache.setSearchDetails(details);
    }

    @Override
    public void clearSearchDetails() {
        memoryCache.clearSearchDetails();
    }

    @Override
    public void clearSearchFacilities() {
        memoryCache.clearSearchFacilities();
    }

    @Override
    public List<Facility> getSelectedFacilities() {
        return memoryCache.getSearchFacilities();
    }

    /**
     * Forwards cancel to both endpoint interactors, so autocomplete and details requests are
     * handled together.
     */
    @Override
    public void cancel() {
        placesInteractor.cancel();
        placeDetailsInteractor.cancel();
    }

    @Override
    public boolean isCanceled() {
        return false;
    }

    @Override
    public void setCanceled(boolean isCanceled) {

    }

    /**
     * Forwards reset to both interactors, in the same order as cancel.
     */
    @Override
    public void reset() {
        placesInteractor.reset();
        placeDetailsInteractor.reset();
    }
}
