/*
 * Converts Country values to and from their string key in JSON, so the wire format carries
 * Country.getKey() instead of the enum constant name, and both directions use that same key.
 */
package co.taltevio.tvm.networking.rest.deserializers;

import co.taltevio.tvm.enums.Country;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class CountryDeserializer implements JsonDeserializer<Country>, JsonSerializer<Country> {
    @Override
    public Country deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Expects a JSON primitive; resolving the text is left to Country.fromKey, so its handling
        // of an unknown key decides what comes back.
        return Country.fromKey(json.getAsString());
    }


    @Override
    public JsonElement serialize(Country country, Type type, JsonSerializationContext context) {
        // Serializing the key through the context writes it as a plain JSON string, the same value
        // deserialize reads back.
        return context.serialize(country.getKey());
    }
}
