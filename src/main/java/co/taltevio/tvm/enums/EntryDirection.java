/*
 * Holds a single constant, ALL, with key "all". fromKey compares case-sensitively, so "All" or
 * null yields null rather than ALL.
 */
package co.taltevio.tvm.enums;

public enum EntryDirection {
    ALL ("all");

    private String key;
    EntryDirection(String key) {
        this.key = key;

    }

    public static EntryDirection fromKey(String key) {
        for (EntryDirection entryDirection : EntryDirection.values()) {
            if (entryDirection.getKey().equals(key)) {
                return entryDirection;
            }
        }
        return null;
    }

    public String getKey() {
        return key;
    }
}
