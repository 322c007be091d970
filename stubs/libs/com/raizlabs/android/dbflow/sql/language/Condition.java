// Stand-in for DBFlow 3's Condition: column = value, the value bound as a parameter.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.List;

public class Condition implements SQLCondition {
    private final String column;
    private final Object value;

    public Condition(String column, Object value) {
        this.column = column;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        Object dbValue = toDatabaseValue(value);
        if (dbValue == null) {
            query.append(column).append(" IS NULL");
        } else {
            query.append(column).append("=?");
            args.add(dbValue);
        }
    }

    /**
     * Strings, numbers, booleans and byte arrays are bound as they are. Other values go through
     * the TypeConverter registered for their class; an enum without one is stored by name().
     */
    @SuppressWarnings("unchecked")
    static Object toDatabaseValue(Object value) {
        if (value == null || value instanceof String || value instanceof Number
                || value instanceof Boolean || value instanceof byte[]) {
            return value;
        }
        Class<?> type = value instanceof Enum ? ((Enum<?>) value).getDeclaringClass() : value.getClass();
        TypeConverter converter = FlowManager.getTypeConverterForClass(type);
        if (converter != null) {
            return converter.getDBValue(value);
        }
        return value instanceof Enum ? ((Enum<?>) value).name() : String.valueOf(value);
    }
}
