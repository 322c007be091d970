// Stand-in for DBFlow 3's ModelContainer: a model's column values held by column name, read back
// with conversions to the wanted type.
package com.raizlabs.android.dbflow.structure.container;

public interface ModelContainer<TModel, TData> {

    Object getValue(String columnName);

    /**
     * Null when absent; an enum reads as its name().
     */
    String getStringValue(String columnName);

    Integer getIntValue(String columnName);

    Long getLongValue(String columnName);

    /**
     * 0 when absent.
     */
    long getLngValue(String columnName);

    /**
     * A number reads as true when it is not 0.
     */
    Boolean getBoolValue(String columnName);

    void put(String columnName, Object value);

    /**
     * Puts the Java default of the column's type: 0 or false for primitives, null otherwise.
     */
    void putDefault(String columnName);
}
