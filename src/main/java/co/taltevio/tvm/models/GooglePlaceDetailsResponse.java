/*
 * Top of a Places details response. getLocation walks result, geometry and coordinates, and
 * returns null when result or geometry is absent.
 */
package co.taltevio.tvm.models;

import android.location.Location;

import com.google.gson.annotations.SerializedName;

public class GooglePlaceDetailsResponse {
    @SerializedName("result")
    private PlaceDetailsResult result;

    private Location location;

    public PlaceDetailsResult getResult() {
        return result;
    }

    public Location getLocation() {
        return (result != null) ? result.getLocation() : null;
    }
}
