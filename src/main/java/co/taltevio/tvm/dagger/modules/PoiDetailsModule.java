/*
 * Supplies the POI details screen: the view passed at construction, the presenter, and interactors
 * for details, reviews, closing a POI, user friends and the POI database. Most methods bind an
 * injected concrete class to its interface. The database interactor is the exception and is built
 * directly. Methods keep no state beyond the view.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.data.interactors.ClosePoiInteractor;
import co.taltevio.tvm.data.interactors.ClosePoiInteractorImpl;
import co.taltevio.tvm.mvp.interactors.PoiDatabaseInteractor;
import co.taltevio.tvm.mvp.interactors.PoiDetailsInteractor;
import co.taltevio.tvm.mvp.interactors.PoiUserFriendsInteractor;
import co.taltevio.tvm.mvp.interactors.impl.GetReviewInteractorImpl;
import co.taltevio.tvm.mvp.interactors.impl.PoiDatabaseInteractorImpl;
import co.taltevio.tvm.mvp.interactors.impl.PoiDetailsInteractorImpl;
import co.taltevio.tvm.mvp.interfaces.MvpReview;
import co.taltevio.tvm.mvp.presenters.PoiDetailsPresenter;
import co.taltevio.tvm.mvp.presenters.impl.PoiDetailsPresenterImpl;
import co.taltevio.tvm.mvp.views.PoiDetailsView;

import dagger.Module;
import dagger.Provides;

@Module
public class PoiDetailsModule {

    /**
     * Set once in the constructor and returned as is by providePoiDetailsView.
     */
    private PoiDetailsView view;

    public PoiDetailsModule(PoiDetailsView view) {
        this.view = view;
    }

    @Provides
    public PoiDetailsView providePoiDetailsView() {
        return view;
    }

    @Provides
    public PoiDetailsPresenter providePoiDetailsPresenter(PoiDetailsPresenterImpl impl) {
        return impl;
    }

    @Provides
    public PoiDetailsInteractor providePoiDetailsInteractor(PoiDetailsInteractorImpl impl) {
        return impl;
    }

    @Provides
    public MvpReview.GetReviewInteractor provideReviewInteractor(GetReviewInteractorImpl impl) {
        return impl;
    }

    @Provides
    public ClosePoiInteractor provideClosePoiInteractor(ClosePoiInteractorImpl impl) {
        return impl;
    }

    /**
     * The parameter is the impl-package class with the same simple name, written fully qualified
     * because the interface PoiUserFriendsInteractor is already imported.
     */
    @Provides
    public PoiUserFriendsInteractor providePoiUserFriendsInteractor(
            co.taltevio.tvm.mvp.interactors.impl.PoiUserFriendsInteractor interactor) {
        return interactor;
    }

    /**
     * Builds the interactor itself with new, so Dagger needs no binding for
     * PoiDatabaseInteractorImpl, and each call returns a separate instance.
     */
    @Provides
    public PoiDatabaseInteractor provideDatabasePoiInteractor() {
        return new PoiDatabaseInteractorImpl();
    }



}
