/*
 * Wraps FavouritesModule.provideDatabasePoiInteractor as a Dagger Factory; the module needs no
 * inputs, so the factory holds only the module.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interactors.PoiDatabaseInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavouritesModule_ProvideDatabasePoiInteractorFactory
        implements Factory<PoiDatabaseInteractor> {
    private final FavouritesModule module;

    public FavouritesModule_ProvideDatabasePoiInteractorFactory(FavouritesModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public PoiDatabaseInteractor get() {
        // Each call reaches the module, which creates a new PoiDatabaseInteractorImpl every time,
        // so callers never share an instance through this factory.
        return Preconditions.checkNotNull(
                module.provideDatabasePoiInteractor(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PoiDatabaseInteractor> create(FavouritesModule module) {
        return new FavouritesModule_ProvideDatabasePoiInteractorFactory(module);
    }
}
