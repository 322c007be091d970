/*
 * Writes an Occupancy as its string key and restores it with Occupancy.fromKey on read; null is
 * stored as null.
 */
package co.taltevio.tvm.database.converters;

import co.taltevio.tvm.enums.Occupancy;

import com.raizlabs.android.dbflow.converter.TypeConverter;

/**
 * DB converter for {@link Occupancy}.
 */

public class OccupancyTypeConverter extends TypeConverter<String, Occupancy> {
    @Override
    public String getDBValue(Occupancy model) {
        return model != null ? model.getKey() : null;
    }

    @Override
    public Occupancy getModelValue(String data) {
        return Occupancy.fromKey(data);
    }
}
