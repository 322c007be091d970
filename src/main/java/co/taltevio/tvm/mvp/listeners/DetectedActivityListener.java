/*
 * Callback that receives a Google Play services DetectedActivity.
 */
package co.taltevio.tvm.mvp.listeners;

import com.google.android.gms.location.DetectedActivity;

public interface DetectedActivityListener {

    void onActivityDetected(DetectedActivity detectedActivity);
}
