/*
 * Binds the settings screen for injection: the constructor's view is served as SettingsView, and
 * SettingsPresenter requests are met by the injected SettingsPresenterImpl.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.presenters.SettingsPresenter;
import co.taltevio.tvm.mvp.presenters.impl.SettingsPresenterImpl;
import co.taltevio.tvm.mvp.views.SettingsView;

import dagger.Module;
import dagger.Provides;

/**
 * SettingsModule - Settings module
 *
 */
@Module
public class SettingsModule {
    /**
     * This is set once by the constructor and returned unchanged by provideSettingsView.
     */
    private SettingsView view;

    public SettingsModule(SettingsView view) {
        this.view = view;
    }

    @Provides
    public SettingsView provideSettingsView() {
        return view;
    }

    @Provides
    public SettingsPresenter provideSettingsPresenter(SettingsPresenterImpl presenter) {
        return presenter;
    }
}
