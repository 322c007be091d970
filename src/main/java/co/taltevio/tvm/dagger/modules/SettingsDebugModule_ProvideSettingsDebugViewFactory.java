/*
 * Serves the debug-settings view held by SettingsDebugModule: each get() calls
 * provideSettingsDebugView on the module and returns its result.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.views.SettingsDebugView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsDebugModule_ProvideSettingsDebugViewFactory
        implements Factory<SettingsDebugView> {

    private final SettingsDebugModule module;

    public SettingsDebugModule_ProvideSettingsDebugViewFactory(SettingsDebugModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SettingsDebugView get() {
        // The module returns the view passed to its constructor, so a module built with a null
        // view makes every call here throw NullPointerException.
        return Preconditions.checkNotNull(
                module.provideSettingsDebugView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SettingsDebugView> create(SettingsDebugModule module) {
        return new SettingsDebugModule_ProvideSettingsDebugViewFactory(module);
    }
}
