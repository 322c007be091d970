/*
 * Feeds FavouritesModule's presenter binding to Dagger: get() asks the provider for a
 * FavouritesPresenterImpl and returns it, via the module, as a FavouritesPresenter.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.presenters.FavouritesPresenter;
import co.taltevio.tvm.mvp.presenters.impl.FavouritesPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavouritesModule_ProvideFavouritesPresenterFactory
        implements Factory<FavouritesPresenter> {
    private final FavouritesModule module;
    private final Provider<FavouritesPresenterImpl> presenterProvider;

    public FavouritesModule_ProvideFavouritesPresenterFactory(
            FavouritesModule module, Provider<FavouritesPresenterImpl> presenterProvider) {
        // Effective only when assertions are enabled; otherwise null arguments are accepted and
        // the failure appears in get() instead.
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public FavouritesPresenter get() {
        // Returns whatever instance the provider gives; this class keeps no copy, and a null
        // result throws with the message below.
        return Preconditions.checkNotNull(
                module.provideFavouritesPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FavouritesPresenter> create(
            FavouritesModule module, Provider<FavouritesPresenterImpl> presenterProvider) {
        return new FavouritesModule_ProvideFavouritesPresenterFactory(module, presenterProvider);
    }
}
