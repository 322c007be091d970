/*
 * Maps occupancy strings to FREE, BUSY, FULL or UNKNOWN, and fromKey never returns null.
 */
package co.taltevio.tvm.enums;

/**
 * Enumeration class for Occupancy. Contains different key values.
 */
public enum Occupancy {
    FREE("free"),
    BUSY("busy"),
    FULL ("full"),
    UNKNOWN ("");


    private String key;
    Occupancy(String key) {
        this.key = key;

    }
    public String getKey() {
        return key;
    }

    /**
     * Matching is case-sensitive, so "FULL" or null finds no constant and falls back to UNKNOWN.
     */
    public static Occupancy fromKey(String key) {
        for (Occupancy occupancy : Occupancy.values()) {
            if (occupancy.getKey().equals(key)) {
                return occupancy;
            }
        }
        return UNKNOWN;
    }


}
