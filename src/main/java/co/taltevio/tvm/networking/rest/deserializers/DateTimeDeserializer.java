/*
 * Parses timestamp strings from JSON into Joda DateTime using one fixed pattern; it only
 * deserializes, so it plays no part in writing DateTime values.
 */
package co.taltevio.tvm.networking.rest.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class DateTimeDeserializer implements JsonDeserializer<DateTime> {

    @Override
    public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The pattern needs year-month-day, a space, a 24-hour time with seconds, a space, then a
        // numeric offset such as +0100; Joda throws IllegalArgumentException on any other layout.
        return DateTime.parse(json.getAsString(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss Z"));
    }

}
