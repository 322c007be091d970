// Stand-in for Google Play services' FusedLocationProviderApi, built on Android's LocationManager:
// requesting updates listens to its GPS and network providers (those that exist) and hands every
// fix on to the LocationListener, so whatever drives LocationManager (a device, or Robolectric's
// location shadow) drives this too. getLastLocation is the newer of their last known fixes.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FusedLocationProviderApi {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Map<LocationListener, android.location.LocationListener> registered = new HashMap<>();

    FusedLocationProviderApi() {
    }

    /**
     * Fixes arrive on the calling thread's looper, or the main looper when it has none. A listener
     * requested again replaces its earlier request.
     */
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
        LocationManager locationManager = locationManager(client);
        removeLocationUpdates(client, listener);

        android.location.LocationListener forwarder = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        for (String provider : availableProviders(locationManager)) {
            locationManager.requestLocationUpdates(provider, request.getInterval(), request.getSmallestDisplacement(), forwarder, looper);
        }
        registered.put(listener, forwarder);
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        LocationManager locationManager = locationManager(client);
        android.location.LocationListener forwarder = registered.remove(listener);
        if (forwarder != null) {
            locationManager.removeUpdates(forwarder);
        }
    }

    /**
     * Null when neither provider has a fix.
     */
    public Location getLastLocation(GoogleApiClient client) {
        LocationManager locationManager = locationManager(client);
        Location newest = null;
        for (String provider : availableProviders(locationManager)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }

    private static LocationManager locationManager(GoogleApiClient client) {
        if (!client.hasConnectedApi(LocationServices.API)) {
            throw new IllegalStateException("GoogleApiClient is not connected to LocationServices.API");
        }
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    private static List<String> availableProviders(LocationManager locationManager) {
        List<String> all = locationManager.getAllProviders();
        List<String> found = new ArrayList<>();
        for (String provider : PROVIDERS) {
            if (all.contains(provider)) {
                found.add(provider);
            }
        }
        return found;
    }
}
