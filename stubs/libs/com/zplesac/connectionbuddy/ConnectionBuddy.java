// Stand-in for ConnectionBuddy's ConnectionBuddy: tells registered listeners about network
// changes, read from Android's ConnectivityManager and its CONNECTIVITY_ACTION broadcast.
package com.zplesac.connectionbuddy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zplesac.connectionbuddy.cache.ConnectionBuddyCache;
import com.zplesac.connectionbuddy.interfaces.ConnectivityChangeListener;
import com.zplesac.connectionbuddy.models.ConnectivityEvent;
import com.zplesac.connectionbuddy.models.ConnectivityState;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Map;

public class ConnectionBuddy {

    private static final ConnectionBuddy INSTANCE = new ConnectionBuddy();

    private final Map<Object, ConnectivityChangeListener> listeners = new IdentityHashMap<>();

    private ConnectionBuddyConfiguration configuration;

    /**
     * One receiver serves all listeners. It is registered while at least one listener is.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityState state = currentState();
            for (Map.Entry<Object, ConnectivityChangeListener> entry : new ArrayList<>(listeners.entrySet())) {
                notifyIfChanged(entry.getKey(), entry.getValue(), state);
            }
        }
    };

    private ConnectionBuddy() {
    }

    public static ConnectionBuddy getInstance() {
        return INSTANCE;
    }

    /**
     * Must run before any other call, normally in Application.onCreate. Starts afresh: earlier
     * listeners and cached states are dropped.
     */
    public void init(ConnectionBuddyConfiguration configuration) {
        if (!listeners.isEmpty()) {
            listeners.clear();
            try {
                getContext().unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                // Already gone with its context.
            }
        }
        ConnectionBuddyCache.clearAll();
        this.configuration = configuration;
    }

    /**
     * Registers listener under key (usually the activity or fragment itself). The listener hears
     * the current state at once if it differs from the last state cached for the key's class,
     * and afterwards every change. Registering the same key again replaces its listener.
     */
    public void registerForConnectivityEvents(Object key, ConnectivityChangeListener listener) {
        boolean first = listeners.isEmpty();
        listeners.put(key, listener);
        if (first) {
            getContext().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        notifyIfChanged(key, listener, currentState());
    }

    public void unregisterFromConnectivityEvents(Object key) {
        if (listeners.remove(key) != null && listeners.isEmpty()) {
            getContext().unregisterReceiver(receiver);
        }
    }

    public boolean hasNetworkConnection() {
        return currentState() == ConnectivityState.CONNECTED;
    }

    private void notifyIfChanged(Object key, ConnectivityChangeListener listener, ConnectivityState state) {
        if (ConnectionBuddyCache.getLastNetworkState(key) != state) {
            ConnectionBuddyCache.setLastNetworkState(key, state);
            listener.onConnectionChange(new ConnectivityEvent(state));
        }
    }

    private ConnectivityState currentState() {
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? ConnectivityState.CONNECTED : ConnectivityState.DISCONNECTED;
    }

    private Context getContext() {
        if (configuration == null) {
            throw new IllegalStateException("ConnectionBuddy.init must be called first");
        }
        return configuration.getContext();
    }
}
