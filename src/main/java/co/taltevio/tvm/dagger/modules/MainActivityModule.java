/*
 * Tells the injector which concrete class to hand out for each interface the main screen uses. The
 * view is the activity passed in, the POI database interactor is built here with new, and each
 * other binding returns an already-injected implementation unchanged. Because the constructor
 * needs the activity, the caller has to build this module instance and give it to the component
 * before anything is injected.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.activities.MainActivity;
import co.taltevio.tvm.mvp.interactors.DashboardInteractor;
import co.taltevio.tvm.mvp.interactors.FacilitiesInteractor;
import co.taltevio.tvm.mvp.interactors.PoiDatabaseInteractor;
import co.taltevio.tvm.mvp.interactors.SearchInteractor;
import co.taltevio.tvm.mvp.interactors.impl.DashboardInteractorImpl;
import co.taltevio.tvm.mvp.interactors.impl.FacilitiesInteractorImpl;
import co.taltevio.tvm.mvp.interactors.impl.PoiDatabaseInteractorImpl;
import co.taltevio.tvm.mvp.interactors.impl.PostReviewInteractorImpl;
import co.taltevio.tvm.mvp.interactors.impl.SearchInteractorImpl;
import co.taltevio.tvm.mvp.interfaces.MvpReview;
import co.taltevio.tvm.mvp.presenters.MainActivityPresenter;
import co.taltevio.tvm.mvp.presenters.impl.MainActivityPresenterImpl;
import co.taltevio.tvm.mvp.views.MainActivityView;

import dagger.Module;
import dagger.Provides;

@Module
public class MainActivityModule {

    /**
     * Set once in the constructor and returned as is by providesMainActivityView, so a null
     * activity makes the view factory throw.
     */
    private MainActivityView view;

    public MainActivityModule(MainActivity activity) {
        this.view = activity;
    }


    @Provides
    MainActivityView providesMainActivityView() {
        return view;
    }

    @Provides
    MainActivityPresenter providesMainActivityPresenter(MainActivityPresenterImpl presenter){
        return presenter;
    }

    @Provides
    public DashboardInteractor provideDashboardInteractor(DashboardInteractorImpl interactor){
        return interactor;
    }

    @Provides
    public PoiDatabaseInteractor provideDatabasePoiInteractor(){
        // Each call builds a separate instance with the no-argument constructor.
        return new PoiDatabaseInteractorImpl();
    }

    @Provides
    public SearchInteractor provideSearchInteractor(SearchInteractorImpl interactor){ return interactor; }

    @Provides
    public FacilitiesInteractor provideFacilitiesInteractor(FacilitiesInteractorImpl interactor){ return interactor; }

    @Provides
    public MvpReview.PostReviewInteractor providePostReviewInteractor(PostReviewInteractorImpl interactor) { return interactor; }
}
