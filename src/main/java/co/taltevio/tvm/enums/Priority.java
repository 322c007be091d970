/*
 * Maps priority strings to MAJOR, MODERATE or NORMAL. fromKey falls back to UNKNOWN, so an
 * unrecognised value such as "high", or null, never yields null.
 */
package co.taltevio.tvm.enums;

public enum Priority {
    MAJOR ("major"),
    MODERATE ("moderate"),
    NORMAL ("normal"),
    UNKNOWN ("");


    private String key;
    Priority(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public static Priority fromKey(String key) {
        for (Priority priority : Priority.values()) {
            if (priority.getKey().equals(key)) {
                return priority;
            }
        }
        return UNKNOWN;
    }


}
