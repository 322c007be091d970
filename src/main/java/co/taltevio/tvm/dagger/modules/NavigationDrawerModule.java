/*
 * Supplies the navigation drawer's view, passed in at construction, and binds
 * NavigationDrawerPresenterImpl to the NavigationDrawerPresenter interface.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.presenters.NavigationDrawerPresenter;
import co.taltevio.tvm.mvp.presenters.impl.NavigationDrawerPresenterImpl;
import co.taltevio.tvm.mvp.views.NavigationDrawerView;

import dagger.Module;
import dagger.Provides;

@Module
public class NavigationDrawerModule {

    /**
     * Returned unchanged by provideView.
     */
    private NavigationDrawerView view;

    public NavigationDrawerModule(NavigationDrawerView view) {
        this.view = view;
    }

    @Provides
    public NavigationDrawerView provideView() {
        return view;
    }

    @Provides
    public NavigationDrawerPresenter providePresenter(NavigationDrawerPresenterImpl impl) {
        return impl;
    }

}
