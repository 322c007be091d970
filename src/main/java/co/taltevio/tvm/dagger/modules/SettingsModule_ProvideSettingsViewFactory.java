/*
 * Serves the settings view held by SettingsModule: each get() returns what provideSettingsView
 * gives.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.views.SettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsModule_ProvideSettingsViewFactory
        implements Factory<SettingsView> {

    private final SettingsModule module;

    public SettingsModule_ProvideSettingsViewFactory(SettingsModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SettingsView get() {
        // That method returns the view passed to the SettingsModule constructor, so a module built
        // with null makes every get() throw NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideSettingsView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SettingsView> create(SettingsModule module) {
        return new SettingsModule_ProvideSettingsViewFactory(module);
    }
}
