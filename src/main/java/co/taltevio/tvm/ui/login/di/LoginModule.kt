/*
 * Supplies the login screen's dependency graph: the view instance handed in at construction, plus
 * bindings from the LoginMvp and MvpProfile interfaces to their concrete presenter and interactor
 * classes.
 */
package co.taltevio.tvm.ui.login.di

import co.taltevio.tvm.mvp.interactors.impl.LoginInteractor
import co.taltevio.tvm.mvp.interactors.impl.UserProfileInteractor
import co.taltevio.tvm.mvp.interfaces.MvpProfile
import co.taltevio.tvm.ui.login.LoginMvp
import co.taltevio.tvm.ui.login.LoginPresenter
import dagger.Module
import dagger.Provides

@Module
class LoginModule(val view: LoginMvp.View) {

    @Provides
    fun provideView() = view

    /**
     * Anyone requesting LoginMvp.Presenter receives a LoginPresenter, which Dagger builds itself,
     * so its own constructor dependencies resolve through this module too.
     */
    @Provides
    fun provideLoginPresenter(presenter: LoginPresenter): LoginMvp.Presenter = presenter

    @Provides
    fun provideLoginInteractor(interactor: LoginInteractor): LoginMvp.Interactor = interactor

    @Provides
    fun provideUserProfileInteractor(interactor: UserProfileInteractor): MvpProfile.UserProfileInteractor = interactor
}
