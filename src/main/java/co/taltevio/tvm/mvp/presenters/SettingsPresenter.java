package co.taltevio.tvm.mvp.presenters;

public interface SettingsPresenter extends BasePresenter {
    void init();

    /**
     * All settings are saved in one call; color scheme and volume come as string resource ids.
     */
    void saveSettings(int colorSchemeStringId, int volumeStringId, int volumeValue,
                      boolean preventAutoLock, boolean trafficJams, boolean parkingLots,
                      boolean roadworks, boolean dangerousSituations,
                      boolean windAlarm, boolean steepCliff);
}
