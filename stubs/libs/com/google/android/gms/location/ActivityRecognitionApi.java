// Stand-in for Google Play services' ActivityRecognitionApi. There is no activity detector: it
// keeps the PendingIntent that updates should go to, and a test sends that intent an
// ActivityRecognitionResult to play a detection.
package com.google.android.gms.location;

import android.app.PendingIntent;

import com.google.android.gms.common.api.GoogleApiClient;

public final class ActivityRecognitionApi {

    private PendingIntent updatesIntent;

    ActivityRecognitionApi() {
    }

    public void requestActivityUpdates(GoogleApiClient client, long detectionIntervalMillis, PendingIntent callbackIntent) {
        checkConnected(client);
        updatesIntent = callbackIntent;
    }

    public void removeActivityUpdates(GoogleApiClient client, PendingIntent callbackIntent) {
        checkConnected(client);
        if (updatesIntent != null && updatesIntent.equals(callbackIntent)) {
            updatesIntent = null;
        }
    }

    /**
     * Test hook: the PendingIntent activity updates go to, or null when none are requested.
     */
    public PendingIntent getUpdatesIntent() {
        return updatesIntent;
    }

    private static void checkConnected(GoogleApiClient client) {
        if (!client.hasConnectedApi(ActivityRecognition.API)) {
            throw new IllegalStateException("GoogleApiClient is not connected to ActivityRecognition.API");
        }
    }
}
