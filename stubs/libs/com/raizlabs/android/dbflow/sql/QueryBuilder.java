// Stand-in for DBFlow 3's QueryBuilder: only the quoting of column and table names with backticks.
package com.raizlabs.android.dbflow.sql;

public final class QueryBuilder {
    private static final String QUOTE = "`";

    private QueryBuilder() {
    }

    /**
     * "id" and "`id`" both become "`id`".
     */
    public static String quoteIfNeeded(String name) {
        if (name == null || (name.length() > 1 && name.startsWith(QUOTE) && name.endsWith(QUOTE))) {
            return name;
        }
        return QUOTE + name + QUOTE;
    }

    /**
     * "`id`" and "id" both become "id".
     */
    public static String stripQuotes(String name) {
        if (name != null && name.length() > 1 && name.startsWith(QUOTE) && name.endsWith(QUOTE)) {
            return name.substring(1, name.length() - 1);
        }
        return name;
    }
}
