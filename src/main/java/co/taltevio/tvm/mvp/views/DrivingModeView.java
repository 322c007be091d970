package co.taltevio.tvm.mvp.views;

import android.location.Location;

import co.taltevio.tvm.models.Poi;

import java.util.List;

public interface DrivingModeView extends BaseView{

    void initUI();
    void exitDrivingMode();
    void setRouteName(String routeName, String from, String to);

    void updateDrivingStatusLabel(String status);

    void activateDayMode();

    void activateNightMode();

    void updateUserLocation(Location location);

    /**
     * Speech rate travels with each call rather than being set once on the view.
     */
    void textToSpeech(String text, float rate);

    void setPois(List<Poi> poiList, Location userLocation);

    void setSticky(Poi poi);

    void clearPoiList();

    void playStickyNotification(float speechRate);

    void hideSticky();

    void updateDrivingTime(int drivingTime);

    void showTimeForABreakAlert();

    void confirmExit();

    void setNotInDrivingModeBackground(boolean notInDrivingMode);
}
