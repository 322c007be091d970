/*
 * Persists a Location as a single text column holding latitude and longitude joined by a comma,
 * and parses that text back into a new Location.
 */
package co.taltevio.tvm.database.converters;

import android.location.Location;

import com.raizlabs.android.dbflow.converter.TypeConverter;

/**
 * DB converter for Location.
 */

public class LocationTypeConverter extends TypeConverter<String, Location> {
    public static final String FORMAT = "%s,%s";

    @Override
    public String getDBValue(Location model) {
        // %s formats each double through its toString, so latitude 52.5 and longitude 13.4 are
        // stored as "52.5,13.4".
        return model == null ? null :
                String.format(FORMAT, model.getLatitude(), model.getLongitude());
    }

    @Override
    public Location getModelValue(String data) {
        Location location = null;

        if (data != null) {
            // "52.5,13.4" splits into two parts, which become the latitude and longitude; null or
            // text with fewer than two parts gives null, any extra parts are ignored, and
            // non-numeric parts make parseDouble throw.
            final String[] split = data.split(",");
            if (split.length >= 2) {
                location = new Location("");

                location.setLatitude(Double.parseDouble(split[0]));
                location.setLongitude(Double.parseDouble(split[1]));
            }
        }
        return location;
    }
}
