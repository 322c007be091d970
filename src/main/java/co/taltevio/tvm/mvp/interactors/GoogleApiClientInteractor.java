/*
 * Contract over a location and activity-recognition client, without BaseInteractor. It is started
 * and stopped explicitly, and listeners for detected activity or location changes subscribe and
 * unsubscribe in pairs. It also exposes whether the service runs, whether location is available,
 * and the last known activity and location.
 */
package co.taltevio.tvm.mvp.interactors;

import android.location.Location;

import co.taltevio.tvm.mvp.listeners.DetectedActivityListener;
import co.taltevio.tvm.mvp.listeners.LocationChangedListener;

import com.google.android.gms.location.DetectedActivity;

public interface GoogleApiClientInteractor {

  void start();

  void stop();

  void subscribeForActivity(DetectedActivityListener activityListener);

  void unSubscribeForActivity(DetectedActivityListener detectedActivityListener);

  void subscribeForLocation(LocationChangedListener locationChangedListener);

  void unSubscribeForLocation(LocationChangedListener locationChangedListener);

  boolean isServiceRunning();

  boolean isLocationProvided();

  /**
   * Uses the DetectedActivity type from Google Play Services location.
   */
  DetectedActivity getLastActivity();

  Location getLastLocation();
}
