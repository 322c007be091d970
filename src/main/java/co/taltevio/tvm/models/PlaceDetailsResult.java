/*
 * Place details result whose getLocation returns the geometry's coordinates, or null when the
 * response has no geometry.
 */
package co.taltevio.tvm.models;

import android.location.Location;

import com.google.gson.annotations.SerializedName;

public class PlaceDetailsResult {
    @SerializedName("geometry")
    private PlaceDetailsGeometry geometry;

    private Location location;

    public PlaceDetailsGeometry getGeometry() {
        return geometry;
    }

    public Location getLocation() {
        return (geometry != null) ? geometry.getCoordinates() : null;
    }
}
