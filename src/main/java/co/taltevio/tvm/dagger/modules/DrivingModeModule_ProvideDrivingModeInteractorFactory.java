/*
 * Adapts the interactor binding of DrivingModeModule to Dagger's Factory: each get() pulls a
 * DrivingModeInteractorImpl from the provider, passes it through the module and returns it typed
 * as DrivingModeInteractor.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interactors.DrivingModeInteractor;
import co.taltevio.tvm.mvp.interactors.impl.DrivingModeInteractorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DrivingModeModule_ProvideDrivingModeInteractorFactory
        implements Factory<DrivingModeInteractor> {
    private final DrivingModeModule module;
    private final Provider<DrivingModeInteractorImpl> interactorProvider;

    public DrivingModeModule_ProvideDrivingModeInteractorFactory(
            DrivingModeModule module, Provider<DrivingModeInteractorImpl> interactorProvider) {
        // The asserts check arguments only when the JVM runs with assertions enabled; without them
        // a null is stored and surfaces as an exception on the first get().
        assert module != null;
        this.module = module;
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public DrivingModeInteractor get() {
        // Nothing is cached, so each call goes back to the provider.
        return Preconditions.checkNotNull(
                module.provideDrivingModeInteractor(interactorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DrivingModeInteractor> create(
            DrivingModeModule module, Provider<DrivingModeInteractorImpl> interactorProvider) {
        return new DrivingModeModule_ProvideDrivingModeInteractorFactory(module, interactorProvider);
    }
}
