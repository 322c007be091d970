/*
 * Writes each DrivingFilter as its key string in outgoing JSON; it has no deserialize side.
 */
package co.taltevio.tvm.networking.rest.deserializers;

import co.taltevio.tvm.enums.DrivingFilter;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class DrivingFiltersSerializer implements JsonSerializer<DrivingFilter> {

    @Override
    public JsonElement serialize(DrivingFilter drivingFilter, Type type, JsonSerializationContext context) {
        // Only the key is emitted, so the enum constant name never reaches the wire.
        return context.serialize(drivingFilter.getKey());
    }
}
