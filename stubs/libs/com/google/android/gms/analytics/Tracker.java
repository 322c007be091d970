// Stand-in for Google Analytics' Tracker (Play services): keeps its settings; send records nothing.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {

    private final String trackingId;
    private String screenName;
    private boolean advertisingIdCollection;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        this.advertisingIdCollection = enabled;
    }

    /**
     * Drops the hit: there is no analytics service to send it to.
     */
    public void send(Map<String, String> params) {
    }
}
