/*
 * Reads an occupancy array from JSON into an Occupancies model and writes the model's inner
 * collection back out as JSON.
 */
package co.taltevio.tvm.networking.rest.deserializers;

import co.taltevio.tvm.helpers.FloatHelper;
import co.taltevio.tvm.models.Occupancies;
import co.taltevio.tvm.utils.GsonUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class OccupanciesDeserializer implements JsonDeserializer<Occupancies>, JsonSerializer<Occupancies> {

    @Override
    public Occupancies deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // getAsJsonArray throws IllegalStateException when the element is not an array, so the
        // payload must be a JSON list here.
        JsonArray array = json.getAsJsonArray();
        // The array is turned back into a JSON string because FloatHelper.getParsedOccupancyValues
        // takes text, and it builds the Occupancies from that text.
        return FloatHelper.getParsedOccupancyValues(GsonUtils.getGson().toJson(array));
    }


    @Override
    public JsonElement serialize(Occupancies occupancies, Type type, JsonSerializationContext context) {
        JsonElement jsonElement = null;
        // Both the model and its collection must be non-null, otherwise null is returned.
        if (occupancies != null && occupancies.getOccupancies() != null) {
            jsonElement = context.serialize(occupancies.getOccupancies());
        }

        return jsonElement;
    }
}
