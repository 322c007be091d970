/*
 * Dagger module for the image upload screen: it supplies the view passed in and binds the
 * presenter and upload interactor interfaces to their concrete classes.
 */
package co.taltevio.tvm.ui.imageUpload.di

import co.taltevio.tvm.mvp.interactors.impl.ImageUploadInteractor
import co.taltevio.tvm.mvp.interfaces.MvpProfile
import co.taltevio.tvm.ui.imageUpload.ImageUploadMvp
import co.taltevio.tvm.ui.imageUpload.ImageUploadPresenter
import dagger.Module
import dagger.Provides

@Module
class ImageUploadModule(val view: ImageUploadMvp.View) {

    @Provides
    fun provideView() = view

    /**
     * Dagger builds ImageUploadPresenter with this view and the bound interactor; Resources and
     * Context are not provided here, so they must come from an enclosing component.
     */
    @Provides
    fun providePresenter(presenter: ImageUploadPresenter): ImageUploadMvp.Presenter = presenter

    @Provides
    fun provideInteractor(interactor: ImageUploadInteractor): MvpProfile.ImageUploadInteractor = interactor
}
