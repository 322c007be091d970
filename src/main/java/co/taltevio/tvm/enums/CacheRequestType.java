/*
 * Maps request names to constants. fromKey scans values() and returns the first constant whose key
 * equals the argument, or null if none matches. toString returns the same key.
 */
package co.taltevio.tvm.enums;

/**
 * Enumeration class for CacheRequestType. Contains different key (request name) values.
 */
public enum CacheRequestType {
    REVIEW_REQUEST("REVIEW_REQUEST");

    private String key;

    CacheRequestType(String key) {
        this.key = key;
    }

    /**
     * getKey() is the receiver of equals, so a null argument matches nothing and returns null
     * instead of throwing.
     */
    public static CacheRequestType fromKey(String key) {
        for (CacheRequestType cacheRequestType : CacheRequestType.values()) {
            if (cacheRequestType.getKey().equals(key)) {
                return cacheRequestType;
            }
        }

        return null;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String toString() {
        return key;
    }
}
