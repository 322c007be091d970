/*
 * Wires the profile screen. The view handed to the constructor is returned as MvpProfile.View.
 * MvpProfile.Presenter, UserProfileInteractor, LogoutInteractor, UpdateUserProfileInteractor,
 * DeleteUserInteractor and LoginMvp.Interactor are each bound to their injected implementation and
 * returned unchanged. Since the constructor takes the view, the caller must create this module and
 * supply it to the component.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interactors.impl.DeleteUserInteractor;
import co.taltevio.tvm.mvp.interactors.impl.LoginInteractor;
import co.taltevio.tvm.mvp.interactors.impl.LogoutInteractor;
import co.taltevio.tvm.mvp.interactors.impl.UpdateUserProfileInteractor;
import co.taltevio.tvm.mvp.interactors.impl.UserProfileInteractor;
import co.taltevio.tvm.mvp.interfaces.MvpProfile;
import co.taltevio.tvm.mvp.presenters.impl.MyProfilePresenter;
import co.taltevio.tvm.ui.login.LoginMvp;

import dagger.Module;
import dagger.Provides;

@Module
public class MyProfileModule {

    /**
     * Stored once and never changed; provideView returns this exact reference, so a null here
     * makes the view factory throw.
     */
    private MvpProfile.View view;

    public MyProfileModule(MvpProfile.View view) {
        this.view = view;
    }

    @Provides
    public MvpProfile.View provideView() {
        return view;
    }

    @Provides
    public MvpProfile.Presenter provideLoginPresenter(MyProfilePresenter presenter) {
        return presenter;
    }

    @Provides
    public MvpProfile.UserProfileInteractor provideUserProfileInteractor(UserProfileInteractor interactor) {
        return interactor;
    }

    @Provides
    public MvpProfile.LogoutInteractor provideLogoutInteractor(LogoutInteractor interactor) {
        return interactor;
    }

    @Provides
    public MvpProfile.UpdateUserProfileInteractor provideUpdateUserProfileInteractor(UpdateUserProfileInteractor interactor) {
        return interactor;
    }

    @Provides
    public MvpProfile.DeleteUserInteractor provideDeleteUserInteractor(DeleteUserInteractor interactor) {
        return interactor;
    }

    @Provides
    public LoginMvp.Interactor provideLoginInteractor(LoginInteractor interactor) {
        return interactor;
    }
}
