// Stand-in for ConnectionBuddy's ConnectivityState: whether the active network is connected.
package com.zplesac.connectionbuddy.models;

public enum ConnectivityState {
    CONNECTED,
    DISCONNECTED
}
