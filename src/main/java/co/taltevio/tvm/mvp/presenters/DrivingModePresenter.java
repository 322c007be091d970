/*
 * Presenter contract for driving mode. init takes a force-start flag, location updates are
 * subscribed and unsubscribed explicitly, POIs are fetched for a Location, and detected activities
 * are passed in. Sunrise, the colour scheme and a dark-mode screen view are also handled.
 */
package co.taltevio.tvm.mvp.presenters;

import android.location.Location;

import com.google.android.gms.location.DetectedActivity;

public interface DrivingModePresenter extends BasePresenter {

    /**
     * forceStartDrivingMode is the activity's forced-start intent extra.
     */
    void init(boolean forceStartDrivingMode);

    void onCloseClicked();

    void unSubscribeFromLocationUpdates();

    void stickyNotificationAlertFinished();

    void subscribeToLocationUpdates();

    void getPois(Location location);

    void activityDetected(DetectedActivity mostProbableActivity);

    void getSunrise();

    void setColorScheme();

    void sendGAScreenView(boolean isDarkMode);
}
