/*
 * Binds the debug-settings screen for injection: the view given to the constructor is served as
 * SettingsDebugView, and SettingsDebugPresenter requests are met by the injected
 * SettingsDebugPresenterImpl.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.presenters.SettingsDebugPresenter;
import co.taltevio.tvm.mvp.presenters.impl.SettingsDebugPresenterImpl;
import co.taltevio.tvm.mvp.views.SettingsDebugView;

import dagger.Module;
import dagger.Provides;

/**
 * SettingsDebugModule - Debug settings module
 *
 */
@Module
public class SettingsDebugModule {
    private SettingsDebugView view;

    public SettingsDebugModule(SettingsDebugView view) {
        this.view = view;
    }

    @Provides
    public SettingsDebugView provideSettingsDebugView() {
        return view;
    }

    /**
     * Consumers then depend only on the SettingsDebugPresenter interface, while the graph builds
     * the implementation.
     */
    @Provides
    public SettingsDebugPresenter provideSettingsDebugPresenter(SettingsDebugPresenterImpl presenter) {
        return presenter;
    }
}
