/*
 * Lets PetrolStationChooserModule supply the PetrolStationsInteractor. The get method pulls a
 * PetrolStationsInteractorImpl from the held provider, hands it to providePetrolStationsInteractor
 * and returns the result, which must not be null.
 */
package co.taltevio.tvm.ui.addPoi.di;

import co.taltevio.tvm.data.interactors.PetrolStationsInteractor;
import co.taltevio.tvm.data.interactors.PetrolStationsInteractorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PetrolStationChooserModule_ProvidePetrolStationsInteractorFactory implements Factory<PetrolStationsInteractor> {
  private final PetrolStationChooserModule module;
  /**
   * This field has the same type as the input of
   * AddFacilitiesModule_ProvidePetrolStationsInteractorFactory, so both modules start from the
   * same implementation class.
   */
  private final Provider<PetrolStationsInteractorImpl> petrolStationsInteractorImplProvider;

  public PetrolStationChooserModule_ProvidePetrolStationsInteractorFactory(PetrolStationChooserModule module, Provider<PetrolStationsInteractorImpl> petrolStationsInteractorImplProvider) {  
    assert module != null;
    this.module = module;
    assert petrolStationsInteractorImplProvider != null;
    this.petrolStationsInteractorImplProvider = petrolStationsInteractorImplProvider;
  }

  @Override
  public PetrolStationsInteractor get() {  
    // checkNotNull throws a NullPointerException with the given message when the module returns
    // null; otherwise it returns the value unchanged.
    return Preconditions.checkNotNull(module.providePetrolStationsInteractor(petrolStationsInteractorImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PetrolStationsInteractor> create(PetrolStationChooserModule module, Provider<PetrolStationsInteractorImpl> petrolStationsInteractorImplProvider) {  
    return new PetrolStationChooserModule_ProvidePetrolStationsInteractorFactory(module, petrolStationsInteractorImplProvider);
  }

}
