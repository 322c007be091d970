// Stand-in for ConnectionBuddy's ConnectionBuddyConfiguration: holds the application context
// that ConnectionBuddy uses for the ConnectivityManager and its broadcast receiver.
package com.zplesac.connectionbuddy;

import android.content.Context;

public class ConnectionBuddyConfiguration {

    private final Context context;

    public ConnectionBuddyConfiguration(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
