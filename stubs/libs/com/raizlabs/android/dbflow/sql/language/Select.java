// Stand-in for DBFlow 3's Select: SELECT * (or the given columns) FROM a model's table.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Select {
    private final String projection;

    public Select(IProperty... properties) {
        StringBuilder builder = new StringBuilder();
        for (IProperty property : properties) {
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(property.getQuery());
        }
        projection = builder.length() > 0 ? builder.toString() : "*";
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(projection, table);
    }
}
