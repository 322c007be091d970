/*
 * Converts Occupancy values to and from their string key in JSON, so the wire carries
 * Occupancy.getKey() rather than the enum constant name.
 */
package co.taltevio.tvm.networking.rest.deserializers;

import co.taltevio.tvm.enums.Occupancy;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class OccupancyDeserializer implements JsonDeserializer<Occupancy>, JsonSerializer<Occupancy> {

    @Override
    public Occupancy deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Expects a JSON primitive; Occupancy.fromKey resolves the text, so its handling of an
        // unknown key determines what is returned.
        return Occupancy.fromKey(json.getAsString());
    }


    @Override
    public JsonElement serialize(Occupancy occupancy, Type type, JsonSerializationContext context) {
        // The key goes through the context as a plain JSON string, the same value deserialize
        // reads back.
        return context.serialize(occupancy.getKey());
    }
}
