// Stand-in for ConnectionBuddy's ConnectivityChangeListener: receives network state changes.
package com.zplesac.connectionbuddy.interfaces;

import com.zplesac.connectionbuddy.models.ConnectivityEvent;

public interface ConnectivityChangeListener {

    void onConnectionChange(ConnectivityEvent event);
}
