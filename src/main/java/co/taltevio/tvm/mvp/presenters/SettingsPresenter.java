package co.taltevio.tvm.mvp.presenters;

public interface SettingsPresenter extends BasePresenter {
    void init();

    /**
     * All settings are saved in one call; this interface does not fix the threshold units.
     */
    void saveSettings(int lowThreshold, int highThreshold, int drivingModeSpeed,
                      boolean reminderNotification, boolean notificationSound, boolean notificationVibrate,
                      boolean drivingModeSetting, boolean drivingModeSound,
                      boolean offlineMapSetting, boolean reverseApiCall);
}
