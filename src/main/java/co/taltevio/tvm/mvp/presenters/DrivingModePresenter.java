package co.taltevio.tvm.mvp.presenters;

import android.location.Location;

import com.google.android.gms.location.DetectedActivity;

public interface DrivingModePresenter extends BasePresenter {

    /**
     * isDarkMode is passed to init and again to sendGAScreenView.
     */
    void init(boolean isDarkMode);

    void onCloseClicked();

    void unSubscribeFromLocationUpdates();

    void stickyNotificationAlertFinished();

    void subscribeToLocationUpdates();

    void getPois(Location location);

    /**
     * Takes the same DetectedActivity type that DetectedActivityListener delivers.
     */
    void activityDetected(DetectedActivity mostProbableActivity);

    void getSunrise();

    void setColorScheme();

    void sendGAScreenView(boolean isDarkMode);
}
