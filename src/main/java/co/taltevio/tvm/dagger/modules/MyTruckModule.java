/*
 * Supplies the my-trucks screen's dependencies to Dagger: the view handed in at construction, the
 * presenter, and the user-profile, update-truck and delete-truck interactors. Each method other
 * than provideView returns the object Dagger injects as its parameter, now typed as the interface.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interactors.impl.DeleteTruckInteractor;
import co.taltevio.tvm.mvp.interactors.impl.UpdateTruckInteractor;
import co.taltevio.tvm.mvp.interactors.impl.UserProfileInteractor;
import co.taltevio.tvm.mvp.interfaces.MvpMyTrucks;
import co.taltevio.tvm.mvp.interfaces.MvpProfile;
import co.taltevio.tvm.mvp.presenters.impl.MyTrucksPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class MyTruckModule {


    /**
     * Set once by the constructor and returned unchanged by provideView; a null here passes
     * construction but makes MyTruckModule_ProvideViewFactory.get throw.
     */
    private MvpMyTrucks.View view;

    public MyTruckModule(MvpMyTrucks.View view) {
        this.view = view;
    }

    @Provides
    public MvpMyTrucks.View provideView() {
        return view;
    }

    /**
     * Binds MyTrucksPresenter to MvpMyTrucks.Presenter, whatever the method name suggests.
     */
    @Provides
    public MvpMyTrucks.Presenter provideLoginPresenter(MyTrucksPresenter impl) {
        return impl;
    }

    @Provides
    public MvpProfile.UserProfileInteractor provideUserProfileInteractor(UserProfileInteractor impl) {
        return impl;
    }

    @Provides
    public MvpMyTrucks.UpdateTruckInteractor provideUpdateTruckInteractor(UpdateTruckInteractor impl) {
        return impl;
    }

    @Provides
    public MvpMyTrucks.DeleteTruckInteractor provideDeleteTruckInteractor(DeleteTruckInteractor impl) {
        return impl;
    }

}
