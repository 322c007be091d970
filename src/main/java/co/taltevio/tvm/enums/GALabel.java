/*
 * Lists label strings returned unchanged by getKey. ON_NL and OFF_NL hold "aan" and "uit"
 * alongside the English ON and OFF, and SECONDS keeps its leading hyphen and upper case as
 * written.
 */
package co.taltevio.tvm.enums;

public enum GALabel {

    NEXT ("next"),
    PREVIOUS ("previous"),
    ADD_TO_CONTACTS ("add-to-contacts"),
    SKIP("skip"),
    ONBOARDING_HULP("hulp-onderweg"),
    LIST("list"),
    MAP("map"),
    OCCUPANCY("occupancy"),
    FACILITIES("facilities"),
    BACK("back"),
    ON_NL("aan"),
    OFF_NL("uit"),
    OPEN("open"),
    SECONDS("-SECONDEN"),
    CLOSE("Close"),
    MENU("Menu"),
    AUTO("Auto"),
    NIGHT("Night"),
    DAY("Day"),
    OFF("Off"),
    ON("On"),
    ALERTS ("Alerts"),
    SLIDER ("Slider"),
    EXIT ("exit")
    ;


    private String key;
    GALabel(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
