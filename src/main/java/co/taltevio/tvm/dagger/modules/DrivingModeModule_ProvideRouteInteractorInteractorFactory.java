/*
 * Bridges DrivingModeModule.provideRouteInteractorInteractor to Dagger's Factory interface: get()
 * takes a RouteInteractorImpl from its provider and hands back the same object as a
 * RouteInteractor.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interactors.RouteInteractor;
import co.taltevio.tvm.mvp.interactors.impl.RouteInteractorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DrivingModeModule_ProvideRouteInteractorInteractorFactory
        implements Factory<RouteInteractor> {
    private final DrivingModeModule module;
    private final Provider<RouteInteractorImpl> interactorProvider;

    public DrivingModeModule_ProvideRouteInteractorInteractorFactory(
            DrivingModeModule module, Provider<RouteInteractorImpl> interactorProvider) {
        // These checks depend on the JVM's assertion flag; with it off, a null argument is stored
        // silently.
        assert module != null;
        this.module = module;
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public RouteInteractor get() {
        return Preconditions.checkNotNull(
                module.provideRouteInteractorInteractor(interactorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creation point matching the constructor, taking the same two arguments in the same
     * order.
     */
    public static Factory<RouteInteractor> create(
            DrivingModeModule module, Provider<RouteInteractorImpl> interactorProvider) {
        return new DrivingModeModule_ProvideRouteInteractorInteractorFactory(
                module, interactorProvider);
    }
}
