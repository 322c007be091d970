// Stand-in for Google Play services' ActivityRecognition: the Api to build a GoogleApiClient with,
// and the ActivityRecognitionApi that keeps the PendingIntent for activity updates.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public final class ActivityRecognition {

    public static final Api API = new Api("ActivityRecognition.API");

    public static final ActivityRecognitionApi ActivityRecognitionApi = new ActivityRecognitionApi();

    private ActivityRecognition() {
    }
}
