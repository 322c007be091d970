/*
 * Supplies SettingsPresenter to the dependency graph: get() takes a SettingsPresenterImpl from the
 * provider, passes it through the module's provideSettingsPresenter, and returns it typed as the
 * interface.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.presenters.SettingsPresenter;
import co.taltevio.tvm.mvp.presenters.impl.SettingsPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvideSettingsPresenterFactory
        implements Factory<SettingsPresenter> {

    private final SettingsModule module;
    private final Provider<SettingsPresenterImpl> provider;

    public SettingsModule_ProvideSettingsPresenterFactory(
            SettingsModule module, Provider<SettingsPresenterImpl> provider) {
        // These checks only run with assertions enabled. Otherwise, a null module or provider is
        // accepted and fails in get().
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public SettingsPresenter get() {
        // The provider is asked on every call, so whether callers share one presenter is decided
        // by that provider. A null throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideSettingsPresenter(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SettingsPresenter> create(
            SettingsModule module, Provider<SettingsPresenterImpl> provider) {
        return new SettingsModule_ProvideSettingsPresenterFactory(module, provider);
    }
}
