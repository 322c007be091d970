/*
 * Dagger module for the disclaimer screen: it hands out the view given at construction and binds
 * the presenter and terms interactor interfaces to their concrete classes, which Dagger constructs
 * itself.
 */
package co.taltevio.tvm.ui.disclaimer.di

import co.taltevio.tvm.data.interactors.TermsInteractor
import co.taltevio.tvm.data.interactors.TermsInteractorImpl
import co.taltevio.tvm.ui.disclaimer.DisclaimerMvp
import co.taltevio.tvm.ui.disclaimer.DisclaimerPresenter
import dagger.Module
import dagger.Provides

@Module
class DisclaimerModule(val view: DisclaimerMvp.View) {

    @Provides
    fun provideView() = view

    @Provides
    fun providePresenter(presenter: DisclaimerPresenter): DisclaimerMvp.Presenter = presenter

    @Provides
    fun provideInteractor(interactor: TermsInteractorImpl): TermsInteractor = interactor
}
