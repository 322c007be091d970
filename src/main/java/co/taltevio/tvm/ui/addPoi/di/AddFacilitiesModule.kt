/*
 * Supplies the Dagger bindings for the add-facilities screen. It hands out the view given to the
 * constructor and maps the presenter and three interactor interfaces to concrete classes that
 * Dagger builds itself. A subcomponent that lists this module can then inject any of these
 * interfaces.
 */
package co.taltevio.tvm.ui.addPoi.di

import co.taltevio.tvm.data.interactors.AddPoiInteractor
import co.taltevio.tvm.data.interactors.AddPoiInteractorImpl
import co.taltevio.tvm.data.interactors.PetrolStationsInteractor
import co.taltevio.tvm.data.interactors.PetrolStationsInteractorImpl
import co.taltevio.tvm.mvp.interactors.FacilitiesInteractor
import co.taltevio.tvm.mvp.interactors.impl.FacilitiesInteractorImpl
import co.taltevio.tvm.ui.addPoi.AddFacilitiesMvp
import co.taltevio.tvm.ui.addPoi.AddFacilitiesPresenter
import dagger.Module
import dagger.Provides

/**
 * Because the module holds a view instance, each module belongs to one screen, and that screen
 * must create it.
 */
@Module
class AddFacilitiesModule(val view: AddFacilitiesMvp.View) {

  @Provides
  fun provideView(): AddFacilitiesMvp.View {
    return view
  }

  @Provides
  fun providePresenter(presenter: AddFacilitiesPresenter): AddFacilitiesMvp.Presenter = presenter

  @Provides
  fun provideFacilitiesInteractor(interactor: FacilitiesInteractorImpl): FacilitiesInteractor = interactor

  @Provides
  fun provideAddPoiInteractor(interactor: AddPoiInteractorImpl): AddPoiInteractor = interactor

  @Provides
  fun providePetrolStationsInteractor(interactor: PetrolStationsInteractorImpl): PetrolStationsInteractor = interactor

}
