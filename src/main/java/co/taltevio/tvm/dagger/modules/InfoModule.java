/*
 * Binds the info screen: the MvpInfo.View passed to the constructor is returned unchanged, and
 * MvpInfo.Presenter is mapped to the InfoPresenter that Dagger supplies.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interfaces.MvpInfo;
import co.taltevio.tvm.mvp.presenters.impl.InfoPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class InfoModule {
    private MvpInfo.View view;

    public InfoModule(MvpInfo.View view) {
        this.view = view;
    }

    @Provides
    public MvpInfo.View provideView() {
        return view;
    }

    @Provides
    public MvpInfo.Presenter provideInfoPresenter(InfoPresenter presenter) {
        return presenter;
    }

}
