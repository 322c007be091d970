/*
 * Supplies SettingsDebugPresenter to the dependency graph: get() takes a
 * SettingsDebugPresenterImpl from the provider, passes it to the module's
 * provideSettingsDebugPresenter, and returns that result typed as the interface.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.presenters.SettingsDebugPresenter;
import co.taltevio.tvm.mvp.presenters.impl.SettingsDebugPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDebugModule_ProvideSettingsDebugPresenterFactory
        implements Factory<SettingsDebugPresenter> {

    private final SettingsDebugModule module;
    private final Provider<SettingsDebugPresenterImpl> provider;

    public SettingsDebugModule_ProvideSettingsDebugPresenterFactory(
            SettingsDebugModule module, Provider<SettingsDebugPresenterImpl> provider) {
        // Assertions are off unless the JVM enables them, so a null argument may only surface on
        // the first get().
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public SettingsDebugPresenter get() {
        // A fresh call to provider.get() is made every time, so this factory keeps no instance. A
        // null result throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideSettingsDebugPresenter(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SettingsDebugPresenter> create(
            SettingsDebugModule module, Provider<SettingsDebugPresenterImpl> provider) {
        return new SettingsDebugModule_ProvideSettingsDebugPresenterFactory(module, provider);
    }
}
