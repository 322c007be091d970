/*
 * Provides SunriseInteractor through a Dagger Factory. Every get() requests a
 * SunriseInteractorImpl from the provider, lets DrivingModeModule bind it to the interface, and
 * rejects a null result.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interactors.SunriseInteractor;
import co.taltevio.tvm.mvp.interactors.impl.SunriseInteractorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DrivingModeModule_ProvideSunriseInteractorFactory
        implements Factory<SunriseInteractor> {
    private final DrivingModeModule module;
    private final Provider<SunriseInteractorImpl> interactorProvider;

    public DrivingModeModule_ProvideSunriseInteractorFactory(
            DrivingModeModule module, Provider<SunriseInteractorImpl> interactorProvider) {
        // Only checked with assertions enabled; in a normal build a null slips through to get().
        assert module != null;
        this.module = module;
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public SunriseInteractor get() {
        // No instance is held between calls; any sharing comes from the provider passed in.
        return Preconditions.checkNotNull(
                module.provideSunriseInteractor(interactorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SunriseInteractor> create(
            DrivingModeModule module, Provider<SunriseInteractorImpl> interactorProvider) {
        return new DrivingModeModule_ProvideSunriseInteractorFactory(module, interactorProvider);
    }
}
