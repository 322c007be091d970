// Stand-in for DBFlow 3's IProperty: something that can stand in a SELECT list or a condition,
// written as its SQL text (a quoted column name, or an expression such as COUNT(*)).
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {

    String getQuery();
}
