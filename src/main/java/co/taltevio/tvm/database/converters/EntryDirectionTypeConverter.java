/*
 * Saves an EntryDirection as its string key and restores it with EntryDirection.fromKey on read; a
 * null direction is stored as a null column.
 */
package co.taltevio.tvm.database.converters;

import co.taltevio.tvm.enums.EntryDirection;

import com.raizlabs.android.dbflow.converter.TypeConverter;

/**
 * DB converter for {@link EntryDirection}.
 */

public class EntryDirectionTypeConverter extends TypeConverter<String, EntryDirection> {
    @Override
    public String getDBValue(EntryDirection model) {
        return model != null ? model.getKey() : null;
    }

    @Override
    public EntryDirection getModelValue(String data) {
        return EntryDirection.fromKey(data);
    }
}
