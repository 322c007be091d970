// Stand-in for Google Play services' ActivityRecognitionResult: the activity detected at one time,
// carried as an extra of the intent that activity updates deliver. A test puts one in with
// putInto to play a detection.
package com.google.android.gms.location;

import android.content.Intent;

import java.io.Serializable;

public class ActivityRecognitionResult implements Serializable {

    private static final String EXTRA_RESULT = "com.google.android.location.internal.EXTRA_ACTIVITY_RESULT";

    private final DetectedActivity mostProbableActivity;
    private final long time;

    public ActivityRecognitionResult(DetectedActivity mostProbableActivity, long time) {
        this.mostProbableActivity = mostProbableActivity;
        this.time = time;
    }

    public static boolean hasResult(Intent intent) {
        return intent != null && intent.getSerializableExtra(EXTRA_RESULT) instanceof ActivityRecognitionResult;
    }

    /**
     * Null when the intent carries no result.
     */
    public static ActivityRecognitionResult extractResult(Intent intent) {
        return hasResult(intent) ? (ActivityRecognitionResult) intent.getSerializableExtra(EXTRA_RESULT) : null;
    }

    /**
     * Test hook: stores this result in the intent, where extractResult reads it.
     */
    public Intent putInto(Intent intent) {
        return intent.putExtra(EXTRA_RESULT, this);
    }

    public DetectedActivity getMostProbableActivity() {
        return mostProbableActivity;
    }

    @Override
    public String toString() {
        return "ActivityRecognitionResult [mostProbableActivity=" + mostProbableActivity + ", time=" + time + "]";
    }
}
