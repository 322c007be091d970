/*
 * Groups the plain event classes posted between components; three carry no data and act only as
 * signals identified by their type.
 */
package co.taltevio.tvm.helpers;

import com.google.android.gms.location.DetectedActivity;

public class Events {
    public static class SplashFinished {
    }

    public static class SunriseAlarm {
    }

    /**
     * Carries a single DetectedActivity, set at construction and never replaced.
     */
    public static class DetectedActivityEvent {

        private DetectedActivity detectedActivity;

        public DetectedActivityEvent(final DetectedActivity detectedActivity) {
            this.detectedActivity = detectedActivity;
        }

        public DetectedActivity getDetectedActivity() {
            return detectedActivity;
        }
    }

    public static class CollapseSearch {
    }
}
