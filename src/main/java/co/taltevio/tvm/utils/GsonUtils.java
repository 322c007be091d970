/*
 * Holds one shared Gson, built lazily and set up for the app's models: it skips fields typed as
 * DBFlow model adapters and registers custom adapters for enums, occupancy data, Location and Joda
 * DateTime. getGson is synchronized, so the first caller builds the instance and every later call
 * returns the same object.
 */
package co.taltevio.tvm.utils;

import android.location.Location;

import co.taltevio.tvm.enums.Country;
import co.taltevio.tvm.enums.DrivingFilter;
import co.taltevio.tvm.enums.EntryDirection;
import co.taltevio.tvm.enums.Occupancy;
import co.taltevio.tvm.enums.ParkingType;
import co.taltevio.tvm.enums.Priority;
import co.taltevio.tvm.models.Occupancies;
import co.taltevio.tvm.networking.rest.deserializers.CountryDeserializer;
import co.taltevio.tvm.networking.rest.deserializers.DateTimeDeserializer;
import co.taltevio.tvm.networking.rest.deserializers.DrivingFiltersSerializer;
import co.taltevio.tvm.networking.rest.deserializers.EntryDirectionDeserializer;
import co.taltevio.tvm.networking.rest.deserializers.LocationDeserializer;
import co.taltevio.tvm.networking.rest.deserializers.OccupanciesDeserializer;
import co.taltevio.tvm.networking.rest.deserializers.OccupancyDeserializer;
import co.taltevio.tvm.networking.rest.deserializers.ParkingTypeDeserializer;
import co.taltevio.tvm.networking.rest.deserializers.PriorityDeserializer;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;

import org.joda.time.DateTime;

public class GsonUtils {
    private static Gson gson;

    private GsonUtils() {

    }

    public static synchronized Gson getGson() {
        if (gson == null) {

            final ExclusionStrategy strategy = new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    // Compares the exact declared type, so a field whose type is a subclass of
                    // these DBFlow adapters is still serialized.
                    return f.getDeclaredClass().equals(ModelAdapter.class)
                            || f.getDeclaredClass().equals(ModelContainerAdapter.class);
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    // No class is skipped as a whole; exclusion works field by field.
                    return false;
                }
            };

            // This local shadows the static field, and the instance is shared only once setGson
            // stores it; each registerTypeAdapter binds the exact class named, not its subtypes.
            Gson gson = new GsonBuilder()
                    .setExclusionStrategies(strategy)
                    .registerTypeAdapter(Occupancies.class, new OccupanciesDeserializer())
                    .registerTypeAdapter(EntryDirection.class, new EntryDirectionDeserializer())
                    .registerTypeAdapter(ParkingType.class, new ParkingTypeDeserializer())
                    .registerTypeAdapter(Country.class, new CountryDeserializer())
                    .registerTypeAdapter(Occupancy.class, new OccupancyDeserializer())
                    .registerTypeAdapter(Location.class, new LocationDeserializer())
                    .registerTypeAdapter(Priority.class, new PriorityDeserializer())
                    .registerTypeAdapter(DrivingFilter.class, new DrivingFiltersSerializer())
                    .registerTypeAdapter(DateTime.class, new DateTimeDeserializer())
                    .create();

            // Runs inside the synchronized getGson, so the field is written once under the class
            // lock.
            setGson(gson);
        }
        return gson;
    }

    private static void setGson(Gson gson) {
        GsonUtils.gson = gson;

    }
}
