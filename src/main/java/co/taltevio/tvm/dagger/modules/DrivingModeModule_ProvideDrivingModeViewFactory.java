/*
 * Wraps DrivingModeModule.provideDrivingModeView in a Dagger Factory; get() needs no other
 * dependency and returns the view instance the module was built with.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.views.DrivingModeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DrivingModeModule_ProvideDrivingModeViewFactory
        implements Factory<DrivingModeView> {
    private final DrivingModeModule module;

    public DrivingModeModule_ProvideDrivingModeViewFactory(DrivingModeModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public DrivingModeView get() {
        // The module returns the view unchanged, so a module constructed with a null view makes
        // every call here throw.
        return Preconditions.checkNotNull(
                module.provideDrivingModeView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DrivingModeView> create(DrivingModeModule module) {
        return new DrivingModeModule_ProvideDrivingModeViewFactory(module);
    }
}
