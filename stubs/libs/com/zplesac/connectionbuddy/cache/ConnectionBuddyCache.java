// Stand-in for ConnectionBuddy's ConnectionBuddyCache: remembers, per class of registered
// object, the last network state its listener heard, so only changes are reported.
package com.zplesac.connectionbuddy.cache;

import com.zplesac.connectionbuddy.models.ConnectivityState;

import java.util.HashMap;
import java.util.Map;

public final class ConnectionBuddyCache {

    private static final Map<String, ConnectivityState> LAST_STATES = new HashMap<>();

    private ConnectionBuddyCache() {
    }

    /**
     * The next registration of an object of this class hears the current state again.
     */
    public static synchronized void clearLastNetworkState(Object key) {
        LAST_STATES.remove(key.getClass().getName());
    }

    public static synchronized void clearAll() {
        LAST_STATES.clear();
    }

    public static synchronized ConnectivityState getLastNetworkState(Object key) {
        return LAST_STATES.get(key.getClass().getName());
    }

    public static synchronized void setLastNetworkState(Object key, ConnectivityState state) {
        LAST_STATES.put(key.getClass().getName(), state);
    }
}
