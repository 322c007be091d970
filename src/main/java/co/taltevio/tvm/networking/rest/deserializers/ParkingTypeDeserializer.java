/*
 * Maps ParkingType values to and from their string key in JSON, so requests and responses use
 * ParkingType.getKey() instead of the constant name.
 */
package co.taltevio.tvm.networking.rest.deserializers;

import co.taltevio.tvm.enums.ParkingType;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class ParkingTypeDeserializer implements JsonDeserializer<ParkingType>, JsonSerializer<ParkingType> {
    @Override
    public ParkingType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The element must be a JSON primitive; ParkingType.fromKey performs the lookup, so its
        // behaviour on an unrecognised key decides the result.
        return ParkingType.fromKey(json.getAsString());
    }

    @Override
    public JsonElement serialize(ParkingType parkingType, Type type, JsonSerializationContext context) {
        // Serializing the key through the context writes it as a plain JSON string, the form
        // deserialize expects.
        return context.serialize(parkingType.getKey());
    }
}
