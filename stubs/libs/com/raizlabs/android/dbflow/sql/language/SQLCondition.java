// Stand-in for DBFlow 3's SQLCondition: a piece of a WHERE clause whose values are bound
// parameters.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLCondition {

    /**
     * Appends the SQL, with a ? for each value, and adds the values to args in the same order.
     */
    void appendConditionToQuery(StringBuilder query, List<Object> args);
}
