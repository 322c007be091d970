/*
 * Debug settings presenter: init, then save the debug-API and always-driving flags together.
 */
package co.taltevio.tvm.mvp.presenters;

public interface SettingsDebugPresenter extends BasePresenter {

    void init();

    void saveSettings(boolean isDebugApi, boolean isAlwaysDriving);
}
