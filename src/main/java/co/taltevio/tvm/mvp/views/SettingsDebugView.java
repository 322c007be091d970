/*
 * Receives the current state of the two debug toggles when the screen initialises.
 */
package co.taltevio.tvm.mvp.views;

public interface SettingsDebugView {

    void initUI(boolean useDebugApiEnabled, boolean alwaysDrivingEnabled);
}
