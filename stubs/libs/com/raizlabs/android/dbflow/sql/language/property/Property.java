// Stand-in for DBFlow 3's Property: a typed column whose is/eq build bound conditions.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Condition;

public class Property<T> extends BaseProperty {

    public Property(Class<?> table, String columnName) {
        super(table, columnName);
    }

    public Condition is(T value) {
        return equalTo(value);
    }

    public Condition eq(T value) {
        return equalTo(value);
    }
}
