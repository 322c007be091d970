/*
 * Keeps search and facility state in one LruCache keyed by fixed strings. Prediction and place
 * details are stored as live objects through the synchronized put and get helpers, while both
 * facility lists are stored as Gson JSON strings and decoded on every read. Because of that, a
 * returned list is a fresh copy: changing it has no effect until a setter writes it back, which is
 * how the single-facility add and remove work. Nothing here survives the process.
 */
package co.taltevio.tvm.helpers;

import android.text.TextUtils;
import android.util.LruCache;

import co.taltevio.tvm.models.Facility;
import co.taltevio.tvm.models.GooglePlaceDetailsResponse;
import co.taltevio.tvm.models.Prediction;
import co.taltevio.tvm.utils.GsonUtils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MemoryCacheImpl implements MemoryCache {

    public static final String SEARCH_FACILITIES = "search_facilities";
    public static final String FACILITIES = "facilities";
    public static final String PREDICTION = "prediction";
    /**
     * Capacity 4096 is counted in entries, because LruCache's default sizeOf counts each entry as
     * one; this class writes only four fixed keys.
     */
    private volatile LruCache<String, Object> lruCache;

    @Inject
    public MemoryCacheImpl() {
        lruCache = new LruCache<>(4096);
    }

    @Override
    public GooglePlaceDetailsResponse getSearchDetails() {
        return (GooglePlaceDetailsResponse) get("place_details");
    }

    @Override
    public Prediction getQuerySearchSelection() {
        return (Prediction) get(PREDICTION);
    }

    @Override
    public List<Facility> getSearchFacilities() {
        // Only the setters in this class write this key, and they store a JSON string; a missing
        // or empty value yields a new empty ArrayList rather than null.
        String json = (String) lruCache.get(SEARCH_FACILITIES);
        List<Facility> facilities;
        if (!TextUtils.isEmpty(json)) {
            // The anonymous TypeToken keeps the generic List<Facility> type so that Gson builds
            // Facility objects, not maps.
            facilities = GsonUtils.getGson().fromJson(json, new TypeToken<List<Facility>>() {
            }.getType());
        } else {
            facilities = new ArrayList<>();
        }

        return facilities;
    }

    @Override
    public List<Facility> getFacilities() {
        String json = (String) lruCache.get(FACILITIES);
        List<Facility> facilities;
        if (!TextUtils.isEmpty(json)) {
            facilities = GsonUtils.getGson().fromJson(json, new TypeToken<List<Facility>>() {
            }.getType());
        } else {
            facilities = new ArrayList<>();
        }

        return facilities;
    }

    @Override
    public void setQuerySearchSelection(Prediction prediction) {
        put(PREDICTION, prediction);
    }

    @Override
    public void setSearchFacility(Facility facility) {
        // Read-modify-write: decode the list, append the facility only if no equal entry exists,
        // then re-encode; a duplicate is skipped without writing.
        List<Facility> facilities = getSearchFacilities();

        if (!facilities.contains(facility)) {
            facilities.add(facility);

            lruCache.put(SEARCH_FACILITIES, GsonUtils.getGson().toJson(facilities));
        }
    }

    @Override
    public void setSearchFacilities(List<Facility> items) {
        lruCache.put(SEARCH_FACILITIES, GsonUtils.getGson().toJson(items));
    }

    @Override
    public void setFacilities(List<Facility> items) {
        lruCache.put(FACILITIES, GsonUtils.getGson().toJson(items));
    }

    @Override
    public void setSearchDetails(GooglePlaceDetailsResponse response) {
        put("place_details", response);
    }

    @Override
    public void clearSearchDetails() {
        lruCache.remove("place_details");
    }

    @Override
    public void clearSearchFacilities() {
        lruCache.remove(SEARCH_FACILITIES);
    }

    @Override
    public void clearFacilities() {
        lruCache.remove(FACILITIES);
    }

    @Override
    public void clearQuerySelection() {
        lruCache.remove(PREDICTION);
    }

    @Override
    public void removeSearchFacility(Facility facility) {
        // Removes one equal entry and re-encodes; a facility not in the list leaves the cache
        // untouched.
        List<Facility> facilities = getSearchFacilities();

        if (facilities.contains(facility)) {
            facilities.remove(facility);

            lruCache.put(SEARCH_FACILITIES, GsonUtils.getGson().toJson(facilities));
        }
    }

    /**
     * Only the object-valued keys go through these synchronized helpers; the JSON list methods
     * call lruCache directly.
     */
    private synchronized void put(String key, Object item) {
        lruCache.put(key, item);
    }

    private synchronized Object get(String key) {
        return lruCache.get(key);
    }
}
