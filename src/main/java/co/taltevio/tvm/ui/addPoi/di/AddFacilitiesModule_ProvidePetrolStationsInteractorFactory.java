/*
 * Wraps AddFacilitiesModule.providePetrolStationsInteractor as a Dagger Factory. The get method
 * takes a PetrolStationsInteractorImpl from its provider, passes it through the module and returns
 * the result as a PetrolStationsInteractor, throwing if the result is null.
 */
package co.taltevio.tvm.ui.addPoi.di;

import co.taltevio.tvm.data.interactors.PetrolStationsInteractor;
import co.taltevio.tvm.data.interactors.PetrolStationsInteractorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddFacilitiesModule_ProvidePetrolStationsInteractorFactory implements Factory<PetrolStationsInteractor> {
  private final AddFacilitiesModule module;
  /**
   * Held for the factory's lifetime and read again on every get call.
   */
  private final Provider<PetrolStationsInteractorImpl> petrolStationsInteractorImplProvider;

  public AddFacilitiesModule_ProvidePetrolStationsInteractorFactory(AddFacilitiesModule module, Provider<PetrolStationsInteractorImpl> petrolStationsInteractorImplProvider) {  
    assert module != null;
    this.module = module;
    assert petrolStationsInteractorImplProvider != null;
    this.petrolStationsInteractorImplProvider = petrolStationsInteractorImplProvider;
  }

  @Override
  public PetrolStationsInteractor get() {  
    // checkNotNull turns a null from the module into a NullPointerException with this message, so
    // get either returns a non-null interactor or throws.
    return Preconditions.checkNotNull(module.providePetrolStationsInteractor(petrolStationsInteractorImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PetrolStationsInteractor> create(AddFacilitiesModule module, Provider<PetrolStationsInteractorImpl> petrolStationsInteractorImplProvider) {  
    return new AddFacilitiesModule_ProvidePetrolStationsInteractorFactory(module, petrolStationsInteractorImplProvider);
  }

}
