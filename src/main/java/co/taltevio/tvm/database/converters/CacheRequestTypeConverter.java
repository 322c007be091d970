/*
 * Stores a CacheRequestType as its string key and rebuilds it through CacheRequestType.fromKey
 * when reading; a null value is written as a null column.
 */
package co.taltevio.tvm.database.converters;

import co.taltevio.tvm.enums.CacheRequestType;

import com.raizlabs.android.dbflow.converter.TypeConverter;

/**
 * DB converter for {@link CacheRequestType}.
 */

public class CacheRequestTypeConverter extends TypeConverter<String, CacheRequestType> {
    @Override
    public String getDBValue(CacheRequestType model) {
        return model != null ? model.getKey() : null;
    }

    @Override
    public CacheRequestType getModelValue(String data) {
        return CacheRequestType.fromKey(data);
    }
}
