/*
 * Converts Priority values to and from their string key in JSON, so the wire carries
 * Priority.getKey() rather than the enum constant name.
 */
package co.taltevio.tvm.networking.rest.deserializers;

import co.taltevio.tvm.enums.Priority;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class PriorityDeserializer implements JsonDeserializer<Priority>, JsonSerializer<Priority> {
    @Override
    public Priority deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Expects a JSON primitive; Priority.fromKey resolves the text, so how it treats an
        // unknown key decides what comes back.
        return Priority.fromKey(json.getAsString());
    }

    @Override
    public JsonElement serialize(Priority priority, Type type, JsonSerializationContext context) {
        // The key is written through the context as a plain JSON string, the value deserialize
        // reads back.
        return context.serialize(priority.getKey());
    }
}
