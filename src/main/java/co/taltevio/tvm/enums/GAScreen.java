/*
 * Lists screen names exposed through getKey, covering about and menu screens, four numbered
 * onboarding steps, dashboard list and map, and the driving-mode states. There is no reverse
 * lookup, so values only go from constant to string.
 */
package co.taltevio.tvm.enums;

public enum GAScreen {

    ABOUT ("About"),
    FUTURE_RELEASES ("Future Releases"),
    GENERAL_CONDITIONS ("General Conditions"),
    IRU_INFO ("Iru Info"),
    MENU ("Menu"),
    /**
     * The key is kept exactly, including its trailing space, as are DRIVING_MODE_PARKED and
     * DRIVING_MODE_NOTIFICATION_TYPE. A string comparison against a trimmed name does not match
     * these.
     */
    PARKING_DETAILS ("Parkeerplaats "),
    REPORT_DAMAGE_FORM ("Report Damage Form"),
    REPORT_DAMAGE ("Report Damage"),
    SEARCH ("Search"),
    SOS ("SOS"),
    ONBOARDING("Introductie"),
    ONBOARDING_FIRST("Veilig onderweg"),
    ONBOARDING_SECOND("Altijd voorzien"),
    ONBOARDING_THIRD("Is er nog plek"),
    ONBOARDING_FOURTH("Hulp onderweg"),
    DASHBOARD_LIST("Dashboard List"),
    DASHBOARD_MAP("Dashboard Map"),
    DRIVING_MODE_START_DRIVING("Driving mode Start driving"),
    DRIVING_MODE_DRIVING_DAY("Driving mode Driving day"),
    DRIVING_MODE_DRIVING_NIGHT("Driving mode Driving night"),
    DRIVING_MODE_PARKED("Driving mode Parked "),
    DRIVING_MODE_TIME_FOR_A_BREAK("Driving mode Time for a break"),
    DRIVING_MODE_NOTIFICATION_TYPE("Driving mode Notification Type "),
    DRIVING_MODE_OPEN_SETTINGS("Driving mode Open settings")
    ;

    private String key;
    GAScreen(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
