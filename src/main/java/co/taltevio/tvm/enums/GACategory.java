/*
 * Lists category strings read through getKey, several of them Dutch. DASHBOARD_CLICK's key starts
 * with PARKING_DETAILS's key. There is no lookup from string back to constant.
 */
package co.taltevio.tvm.enums;

public enum GACategory {

    EMERGENCY ("emergency"),
    PARKING_DETAILS ("parkeerplaats"),
    DASHBOARD_CLICK ("parkeerplaats - drukte"),
    SEARCH ("search"),
    ONBOARDING("onboarding"),
    DRIVING_MODE("Driving mode"),
    DRIVING_TIME("Driving time"),
    SETTINGS("Settings"),
    INTERACTION(
            "interaction"
    )
    ;

    private String key;
    GACategory(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
