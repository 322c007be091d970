/*
 * Supplies the rate-parking intro screen's view, given at construction, and binds
 * RateParkingIntroPresenterImpl to the RateParkingIntroPresenter interface.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.presenters.RateParkingIntroPresenter;
import co.taltevio.tvm.mvp.presenters.impl.RateParkingIntroPresenterImpl;
import co.taltevio.tvm.mvp.views.RateParkingIntroView;

import dagger.Module;
import dagger.Provides;

@Module
public class RateParkingIntroModule {

    /**
     * Kept from the constructor and returned unchanged by provideView.
     */
    private RateParkingIntroView view;

    public RateParkingIntroModule(RateParkingIntroView view) {
        this.view = view;
    }

    @Provides
    public RateParkingIntroView provideView() {
        return view;
    }

    @Provides
    public RateParkingIntroPresenter providePresenter(RateParkingIntroPresenterImpl impl) {
        return impl;
    }
}
