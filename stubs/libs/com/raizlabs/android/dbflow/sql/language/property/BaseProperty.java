// Stand-in for DBFlow 3's BaseProperty: a column of a table, known by its name.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Condition;

public abstract class BaseProperty implements IProperty {
    private final String columnName;

    /**
     * table is the model class the column belongs to; queries take the table from their from().
     */
    protected BaseProperty(Class<?> table, String columnName) {
        this.columnName = QueryBuilder.stripQuotes(columnName);
    }

    /**
     * The quoted column name, as used for ContentValues keys.
     */
    public String getCursorKey() {
        return QueryBuilder.quoteIfNeeded(columnName);
    }

    @Override
    public String getQuery() {
        return getCursorKey();
    }

    /**
     * column = value, with the value bound as a parameter (a null value gives IS NULL).
     */
    protected Condition equalTo(Object value) {
        return new Condition(getCursorKey(), value);
    }
}
