/*
 * Dagger bindings for the petrol station chooser fragment. They cover the view given at
 * construction, its presenter and the petrol stations interactor, which Dagger builds from its
 * implementation class.
 */
package co.taltevio.tvm.ui.addPoi.di

import co.taltevio.tvm.data.interactors.PetrolStationsInteractor
import co.taltevio.tvm.data.interactors.PetrolStationsInteractorImpl
import co.taltevio.tvm.ui.addPoi.PetrolStationChooserMvp
import co.taltevio.tvm.ui.addPoi.PetrolStationChooserPresenter
import dagger.Module
import dagger.Provides

@Module
class PetrolStationChooserModule(val view: PetrolStationChooserMvp.View) {

  @Provides
  fun provideView(): PetrolStationChooserMvp.View {
    return view
  }

  @Provides
  fun providePresenter(presenter: PetrolStationChooserPresenter): PetrolStationChooserMvp.Presenter = presenter

  /**
   * AddFacilitiesModule binds the same interactor, because each subcomponent sees only the modules
   * it lists.
   */
  @Provides
  fun providePetrolStationsInteractor(interactor: PetrolStationsInteractorImpl): PetrolStationsInteractor = interactor

}
