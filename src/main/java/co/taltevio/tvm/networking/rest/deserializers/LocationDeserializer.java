/*
 * Converts between Android Location and the JSON shape of the Coordinates model, carrying only
 * latitude and longitude. Both directions hand the Coordinates part to the shared Gson from
 * GsonUtils.
 */
package co.taltevio.tvm.networking.rest.deserializers;

import android.location.Location;

import co.taltevio.tvm.models.Coordinates;
import co.taltevio.tvm.utils.GsonUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class LocationDeserializer implements JsonDeserializer<Location>, JsonSerializer<Location> {

    @Override
    public Location deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Location location = null;
        if (json != null) {
            // The element is decoded as a Coordinates object; when that yields null, the method
            // returns null and builds no Location.
            Coordinates coordinates = GsonUtils.getGson().fromJson(json, Coordinates.class);
            if (coordinates != null) {
                location = new Location("");
                // Only latitude and longitude are copied, so the other Location fields keep their
                // defaults.
                location.setLatitude(coordinates.getLatitude());
                location.setLongitude(coordinates.getLongitude());
            }
        }

        return location;
    }


    @Override
    public JsonElement serialize(Location location, Type type, JsonSerializationContext context) {
        JsonElement jsonElement = null;
        if (location != null) {
            Coordinates coordinates = new Coordinates(location.getLatitude(), location.getLongitude());
            // toJsonTree already produces a JsonElement, and the context writes that tree out
            // unchanged; a null Location returns null.
            jsonElement = context.serialize(GsonUtils.getGson().toJsonTree(coordinates));
        }

        return jsonElement;
    }
}
