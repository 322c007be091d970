// Stand-in for DBFlow 3's LongProperty: a long column.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Condition;

public class LongProperty extends BaseProperty {

    public LongProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }

    /**
     * DBFlow's LongProperty offers many more operators.
     */
    public Condition is(long value) {
        return equalTo(value);
    }

    public Condition eq(long value) {
        return equalTo(value);
    }
}
