/*
 * Maps EntryDirection values to and from their string key in JSON, so requests and responses both
 * use EntryDirection.getKey() instead of the constant name.
 */
package co.taltevio.tvm.networking.rest.deserializers;

import co.taltevio.tvm.enums.EntryDirection;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class EntryDirectionDeserializer implements JsonDeserializer<EntryDirection>, JsonSerializer<EntryDirection> {
    @Override
    public EntryDirection deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The element must be a JSON primitive; EntryDirection.fromKey does the lookup, so how it
        // treats an unrecognised key decides the result here.
        return EntryDirection.fromKey(json.getAsString());
    }

    @Override
    public JsonElement serialize(EntryDirection entryDirection, Type type, JsonSerializationContext context) {
        // Serializing the key through the context writes it as a plain JSON string, the form
        // deserialize expects.
        return context.serialize(entryDirection.getKey());
    }
}
