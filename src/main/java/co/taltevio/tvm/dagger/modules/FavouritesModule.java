/*
 * Binds the favourites screen. The view passed to the constructor is returned unchanged, and the
 * presenter interface maps to the FavouritesPresenterImpl that Dagger supplies. The POI database
 * interactor is built by the module itself.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interactors.PoiDatabaseInteractor;
import co.taltevio.tvm.mvp.interactors.impl.PoiDatabaseInteractorImpl;
import co.taltevio.tvm.mvp.presenters.FavouritesPresenter;
import co.taltevio.tvm.mvp.presenters.impl.FavouritesPresenterImpl;
import co.taltevio.tvm.mvp.views.FavouritesView;

import dagger.Module;
import dagger.Provides;

@Module
public class FavouritesModule {
    private FavouritesView view;

    public FavouritesModule(FavouritesView view) {
        this.view = view;
    }

    @Provides
    public FavouritesView provideFavouritesView() {
        return view;
    }

    @Provides
    public FavouritesPresenter provideFavouritesPresenter(FavouritesPresenterImpl presenter) {
        return presenter;
    }

    /**
     * Calls the no-argument constructor directly, so each request yields a new, unscoped instance.
     */
    @Provides
    public PoiDatabaseInteractor provideDatabasePoiInteractor() {
        return new PoiDatabaseInteractorImpl();
    }
}
