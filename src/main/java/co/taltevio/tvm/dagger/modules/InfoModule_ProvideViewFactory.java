/*
 * Wraps InfoModule.provideView in a Dagger Factory that returns the view the module was
 * constructed with.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interfaces.MvpInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfoModule_ProvideViewFactory implements Factory<MvpInfo.View> {
    private final InfoModule module;

    public InfoModule_ProvideViewFactory(InfoModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public MvpInfo.View get() {
        // Throws on every call if the module was given a null view, instead of returning null.
        return Preconditions.checkNotNull(
                module.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MvpInfo.View> create(InfoModule module) {
        return new InfoModule_ProvideViewFactory(module);
    }
}
