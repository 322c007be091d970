/*
 * Writes a ParkingType as its string key and restores it with ParkingType.fromKey on read; null is
 * stored as null.
 */
package co.taltevio.tvm.database.converters;

import co.taltevio.tvm.enums.ParkingType;

import com.raizlabs.android.dbflow.converter.TypeConverter;

/**
 * DB converter for {@link ParkingType}.
 */
public class ParkingTypeConverter extends TypeConverter<String, ParkingType> {
    @Override
    public String getDBValue(ParkingType model) {
        return model != null ? model.getKey() : null;
    }

    @Override
    public ParkingType getModelValue(String data) {
        return ParkingType.fromKey(data);
    }
}
