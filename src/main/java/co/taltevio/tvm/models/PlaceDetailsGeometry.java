/*
 * Maps the JSON "location" object of a place geometry onto an Android Location.
 */
package co.taltevio.tvm.models;

import android.location.Location;

import com.google.gson.annotations.SerializedName;

public class PlaceDetailsGeometry {
    @SerializedName("location")
    private Location coordinates;



    public Location getCoordinates() {
        return coordinates;
    }
}
