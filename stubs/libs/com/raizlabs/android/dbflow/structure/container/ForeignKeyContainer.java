// Stand-in for DBFlow 3's ForeignKeyContainer: holds the primary key values of a referenced row
// (e.g. a Facility's Poi id) without loading that row.
package com.raizlabs.android.dbflow.structure.container;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike DBFlow's container, this stub cannot load the referenced row (it has no toModel) and
 * keeps no model adapter; it only stores key values by column name.
 */
public class ForeignKeyContainer<TModel> implements ModelContainer<TModel, Map<String, Object>> {
    private final transient Class<TModel> table;
    private final Map<String, Object> data = new LinkedHashMap<>();

    public ForeignKeyContainer(Class<TModel> table) {
        this.table = table;
    }

    public void put(IProperty property, Object value) {
        put(QueryBuilder.stripQuotes(property.getQuery()), value);
    }

    @Override
    public void put(String columnName, Object value) {
        data.put(QueryBuilder.stripQuotes(columnName), value);
    }

    @Override
    public void putDefault(String columnName) {
        ModelContainerAdapter<TModel> adapter = table != null ? FlowManager.getContainerAdapter(table) : null;
        Class<?> type = adapter != null ? adapter.getClassForColumn(columnName) : null;
        Object value = null;
        if (type == boolean.class) {
            value = false;
        } else if (type != null && type.isPrimitive()) {
            value = 0;
        }
        put(columnName, value);
    }

    @Override
    public Object getValue(String columnName) {
        return data.get(QueryBuilder.stripQuotes(columnName));
    }

    @Override
    public String getStringValue(String columnName) {
        Object value = getValue(columnName);
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        return value != null ? String.valueOf(value) : null;
    }

    @Override
    public Integer getIntValue(String columnName) {
        Long value = getLongValue(columnName);
        return value != null ? value.intValue() : null;
    }

    @Override
    public Long getLongValue(String columnName) {
        Object value = getValue(columnName);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        } else if (value instanceof Boolean) {
            return (Boolean) value ? 1L : 0L;
        } else if (value instanceof String) {
            return Long.valueOf((String) value);
        }
        return null;
    }

    @Override
    public long getLngValue(String columnName) {
        Long value = getLongValue(columnName);
        return value != null ? value : 0;
    }

    @Override
    public Boolean getBoolValue(String columnName) {
        Object value = getValue(columnName);
        if (value instanceof Boolean) {
            return (Boolean) value;
        } else if (value instanceof Number) {
            return ((Number) value).longValue() != 0;
        } else if (value instanceof String) {
            return Boolean.valueOf((String) value) || "1".equals(value);
        }
        return null;
    }
}
