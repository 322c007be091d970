/*
 * Callbacks for the driving-mode screen. They cover the route label, day and night themes,
 * location and the poi list, a sticky poi with its notification, spoken announcements, driving
 * time, the break alert and exit confirmation.
 */
package co.taltevio.tvm.mvp.views;

import android.location.Location;

import co.taltevio.tvm.models.Poi;

import java.util.List;

public interface DrivingModeView extends BaseView{

    void initUI();
    void exitDrivingMode();
    void setRouteName(String routeName, String backgroundColor, String textColor);

    void updateDrivingStatusLabel(String status);

    void activateDayMode();

    void activateNightMode();

    void updateUserLocation(Location location);

    /**
     * Volume (0..1) travels with each call rather than being set once on the view.
     */
    void textToSpeech(String text, float volume);

    void setPois(List<Poi> poiList, Location userLocation);

    void setSticky(Poi poi);

    void clearPoiList();

    /**
     * As with textToSpeech, the volume is passed on every call.
     */
    void playStickyNotification(float volume);

    void hideSticky();

    void updateDrivingTime(int drivingTime);

    void showTimeForABreakAlert();

    void confirmExit();

    void setNotInDrivingModeBackground(boolean notInDrivingMode);
}
