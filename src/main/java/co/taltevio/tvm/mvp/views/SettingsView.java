/*
 * Settings screen contract; SettingsPresenterImpl.init supplies every value.
 */
package co.taltevio.tvm.mvp.views;

public interface SettingsView extends BaseView {

    /**
     * colorScheme and volume are string resource IDs, not enum values, and saveSettings maps them
     * back to constants.
     */
    void initUI(int colorScheme, int volume, int volumeValue, boolean preventAutoLock,
                boolean trafficJams, boolean parkingLots, boolean roadworks, boolean dangerousSituations, boolean windAlarm, boolean steepCliff);
}
