/*
 * Builds an AddFacilitiesPresenter on demand for Dagger. The constructor or create keeps the four
 * providers, and each get call pulls one value from every provider and passes them to the
 * presenter constructor in a fixed order. Whether presenters share the view and interactors
 * depends on how those providers are bound.
 */
package co.taltevio.tvm.ui.addPoi;

import co.taltevio.tvm.data.interactors.AddPoiInteractor;
import co.taltevio.tvm.data.interactors.PetrolStationsInteractor;
import co.taltevio.tvm.mvp.interactors.impl.FacilitiesInteractorImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddFacilitiesPresenter_Factory implements Factory<AddFacilitiesPresenter> {
  private final Provider<AddFacilitiesMvp.View> viewProvider;
  /**
   * This provider is typed to the concrete FacilitiesInteractorImpl, not an interface, so the
   * presenter constructor is handed that concrete class.
   */
  private final Provider<FacilitiesInteractorImpl> facilitiesInteractorProvider;
  private final Provider<AddPoiInteractor> addPoiInteractorProvider;
  private final Provider<PetrolStationsInteractor> petrolStationsInteractorProvider;

  public AddFacilitiesPresenter_Factory(Provider<AddFacilitiesMvp.View> viewProvider, Provider<FacilitiesInteractorImpl> facilitiesInteractorProvider, Provider<AddPoiInteractor> addPoiInteractorProvider, Provider<PetrolStationsInteractor> petrolStationsInteractorProvider) {  
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert facilitiesInteractorProvider != null;
    this.facilitiesInteractorProvider = facilitiesInteractorProvider;
    assert addPoiInteractorProvider != null;
    this.addPoiInteractorProvider = addPoiInteractorProvider;
    assert petrolStationsInteractorProvider != null;
    this.petrolStationsInteractorProvider = petrolStationsInteractorProvider;
  }

  @Override
  public AddFacilitiesPresenter get() {  
    // Java evaluates the arguments left to right, so the view is obtained first and the petrol
    // stations interactor last; if any provider throws, no presenter is built.
    return new AddFacilitiesPresenter(viewProvider.get(), facilitiesInteractorProvider.get(), addPoiInteractorProvider.get(), petrolStationsInteractorProvider.get());
  }

  public static Factory<AddFacilitiesPresenter> create(Provider<AddFacilitiesMvp.View> viewProvider, Provider<FacilitiesInteractorImpl> facilitiesInteractorProvider, Provider<AddPoiInteractor> addPoiInteractorProvider, Provider<PetrolStationsInteractor> petrolStationsInteractorProvider) {  
    return new AddFacilitiesPresenter_Factory(viewProvider, facilitiesInteractorProvider, addPoiInteractorProvider, petrolStationsInteractorProvider);
  }

}
