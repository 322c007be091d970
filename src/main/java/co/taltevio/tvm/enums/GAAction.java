/*
 * Lists action strings, each exposed unchanged through getKey, with no reverse lookup from string
 * to constant.
 */
package co.taltevio.tvm.enums;

public enum GAAction {

    ARROW ("arrow"),
    ICON ("icon"),
    LOCATION ("location"),
    OPEN ("open"),
    ONBOARDING_HULP("hulp-onderweg"),
    SWIPE("swipe"),
    FAVORITE ("favorite"),
    OCCUPANCY ("occupancy"),
    CANCEL ("cancel"),
    START ("Start"),
    DRIVING ("Driving"),
    PARKING_PLACE ("Parking place"),
    NOTIFICATION ("Notification"),
    SOS ("SOS"),
    COLOR_SCHEME ("Color Scheme"),
    VOLUME ("Volume"),
    PREVENT_AUTOLOCK ("Prevent autolock"),
    TRAFFIC_JAMS ("Traffic jams"),
    PARKING_LOTS ("Parking lots"),
    ROADWORKS ("Roadworks"),
    DANGEROUS_SITUATIONS ("Dangerous situations"),
    WIND_ALARM ("Wind alarm"),
    STEEP_CLIFF ("Steep cliff"),
    PARCKR("parckr");

    /**
     * Keys keep their mixed language and capitalisation exactly as written, for example
     * "hulp-onderweg", "Start", "Parking place" and lower-case "parckr". Renaming a constant
     * leaves its string unchanged.
     */
    private String key;
    GAAction(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
