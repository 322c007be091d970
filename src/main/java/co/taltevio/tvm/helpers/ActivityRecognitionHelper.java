/*
 * Decides from one Play Services activity reading whether the device is in a vehicle, using a
 * fixed confidence cutoff.
 */
package co.taltevio.tvm.helpers;

import com.google.android.gms.location.DetectedActivity;

public class ActivityRecognitionHelper {

    public static final int DETECTED_ACTIVITY_THRESHOLD = 50;
    public static final int DETECTED_ACTIVITY_MAX_CONFIDENCE = 100;

    private ActivityRecognitionHelper() {
    }

    /**
     * True only for type IN_VEHICLE with confidence strictly above 50, so a reading of exactly 50
     * is rejected.
     */
    public static boolean isInVehicle(final DetectedActivity detectedActivity) {
        return detectedActivity.getType() == DetectedActivity.IN_VEHICLE && detectedActivity.getConfidence() > DETECTED_ACTIVITY_THRESHOLD;
    }

}
