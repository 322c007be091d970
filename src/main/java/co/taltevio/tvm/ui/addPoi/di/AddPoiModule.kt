/*
 * Dagger bindings for the add-POI screen: the view passed in at construction, its presenter and
 * the geocoding interactor.
 */
package co.taltevio.tvm.ui.addPoi.di

import co.taltevio.tvm.data.interactors.GeocodingInteractor
import co.taltevio.tvm.data.interactors.GeocodingInteractorImpl
import co.taltevio.tvm.ui.addPoi.AddPoiMvp
import co.taltevio.tvm.ui.addPoi.AddPoiPresenter
import dagger.Module
import dagger.Provides

@Module
class AddPoiModule(val view: AddPoiMvp.View) {

  @Provides
  fun provideView(): AddPoiMvp.View {
    return view
  }

  @Provides
  fun providePresenter(presenter: AddPoiPresenter): AddPoiMvp.Presenter = presenter

  /**
   * Dagger matches on the return type, not the method name, so this binds the geocoding interface.
   */
  @Provides
  fun provideRouteInteractor(interactor: GeocodingInteractorImpl): GeocodingInteractor = interactor

}
