/*
 * Turns DrivingModeModule's presenter binding into a Dagger Factory: get() obtains a
 * DrivingModePresenterImpl from its provider and returns it, through the module, as the
 * DrivingModePresenter interface.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.presenters.DrivingModePresenter;
import co.taltevio.tvm.mvp.presenters.impl.DrivingModePresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DrivingModeModule_ProvideDrivingModePresenterFactory
        implements Factory<DrivingModePresenter> {
    private final DrivingModeModule module;
    private final Provider<DrivingModePresenterImpl> presenterProvider;

    public DrivingModeModule_ProvideDrivingModePresenterFactory(
            DrivingModeModule module, Provider<DrivingModePresenterImpl> presenterProvider) {
        // Assert statements only fire with assertions enabled, so in a normal run a null module or
        // provider is accepted here and fails later inside get().
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public DrivingModePresenter get() {
        // A null result becomes a NullPointerException carrying the message below.
        return Preconditions.checkNotNull(
                module.provideDrivingModePresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DrivingModePresenter> create(
            DrivingModeModule module, Provider<DrivingModePresenterImpl> presenterProvider) {
        return new DrivingModeModule_ProvideDrivingModePresenterFactory(module, presenterProvider);
    }
}
