/*
 * Adapts FavouritesModule.provideFavouritesView to Dagger's Factory, returning the view the module
 * was constructed with on every call.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.views.FavouritesView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavouritesModule_ProvideFavouritesViewFactory
        implements Factory<FavouritesView> {
    private final FavouritesModule module;

    public FavouritesModule_ProvideFavouritesViewFactory(FavouritesModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public FavouritesView get() {
        // A module created with a null view makes this throw a NullPointerException on each
        // request rather than return null.
        return Preconditions.checkNotNull(
                module.provideFavouritesView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FavouritesView> create(FavouritesModule module) {
        return new FavouritesModule_ProvideFavouritesViewFactory(module);
    }
}
