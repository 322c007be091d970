package co.taltevio.tvm.enums;

/**
 * Enumeration class for Compass. Contains different key and angle values.
 */
public enum Compass {
    /**
     * Angles are degrees clockwise from N in steps of 45. Some keys differ from the constant names
     * (NE has "NO"), so key lookups must not use name().
     */
    N("N", 0), NE("NO", 45), E("O", 90), SE("ZO", 135), S("Z", 180), SW("ZW", 225), W("W", 270), NW("NW", 315);

    private String key;

    private int angle;

    Compass(String key, int angle) {
        this.key = key;
        this.angle = angle;
    }

    public String getKey() {
        return key;
    }

    public int getAngle() {
        return angle;
    }
}
