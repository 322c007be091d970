/*
 * Builds a PetrolStationChooserPresenter from a view provider and a petrol stations interactor
 * provider. The constructor stores both, and every get call reads each provider once and
 * constructs a new presenter.
 */
package co.taltevio.tvm.ui.addPoi;

import co.taltevio.tvm.data.interactors.PetrolStationsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PetrolStationChooserPresenter_Factory implements Factory<PetrolStationChooserPresenter> {
  private final Provider<PetrolStationChooserMvp.View> viewProvider;
  private final Provider<PetrolStationsInteractor> petrolStationsInteractorProvider;

  public PetrolStationChooserPresenter_Factory(Provider<PetrolStationChooserMvp.View> viewProvider, Provider<PetrolStationsInteractor> petrolStationsInteractorProvider) {  
    // These null checks depend on assertions being enabled at runtime; with them off, a null
    // provider only surfaces as a NullPointerException when get runs.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert petrolStationsInteractorProvider != null;
    this.petrolStationsInteractorProvider = petrolStationsInteractorProvider;
  }

  @Override
  public PetrolStationChooserPresenter get() {  
    return new PetrolStationChooserPresenter(viewProvider.get(), petrolStationsInteractorProvider.get());
  }

  public static Factory<PetrolStationChooserPresenter> create(Provider<PetrolStationChooserMvp.View> viewProvider, Provider<PetrolStationsInteractor> petrolStationsInteractorProvider) {  
    return new PetrolStationChooserPresenter_Factory(viewProvider, petrolStationsInteractorProvider);
  }

}
