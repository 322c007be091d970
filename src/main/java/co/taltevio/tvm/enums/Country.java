/*
 * Maps two-letter country codes such as "NL" to constants. fromKey matches case-sensitively and
 * returns null for unknown or null codes. toString gives the code back.
 */
package co.taltevio.tvm.enums;

/**
 * Enumeration class for Country. Contains different key values.
 */
public enum Country {
    GERMANY ("DE"),
    FRANCE ("FR"),
    NETHERLANDS ("NL");


    private String key;
    Country(String key) {
        this.key = key;
    }

    public static Country fromKey(String key) {
        for (Country country : Country.values()) {
            if (country.getKey().equals(key)) {
                return country;
            }
        }
        return null;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String toString() {
        return this.key;
    }
}
