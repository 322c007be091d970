/*
 * Exposes AddFacilitiesModule.provideFacilitiesInteractor as a Dagger Factory of
 * FacilitiesInteractor. Each get call pulls a FacilitiesInteractorImpl from the stored provider
 * and lets the module return it as the interface type.
 */
package co.taltevio.tvm.ui.addPoi.di;

import co.taltevio.tvm.mvp.interactors.FacilitiesInteractor;
import co.taltevio.tvm.mvp.interactors.impl.FacilitiesInteractorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddFacilitiesModule_ProvideFacilitiesInteractorFactory implements Factory<FacilitiesInteractor> {
  private final AddFacilitiesModule module;
  /**
   * AddFacilitiesPresenter_Factory asks for FacilitiesInteractorImpl itself rather than the
   * FacilitiesInteractor this factory returns.
   */
  private final Provider<FacilitiesInteractorImpl> facilitiesInteractorImplProvider;

  public AddFacilitiesModule_ProvideFacilitiesInteractorFactory(AddFacilitiesModule module, Provider<FacilitiesInteractorImpl> facilitiesInteractorImplProvider) {  
    assert module != null;
    this.module = module;
    assert facilitiesInteractorImplProvider != null;
    this.facilitiesInteractorImplProvider = facilitiesInteractorImplProvider;
  }

  @Override
  public FacilitiesInteractor get() {  
    // The implementation is fetched before the module method runs; a null result from
    // provideFacilitiesInteractor ends in a NullPointerException instead of being returned.
    return Preconditions.checkNotNull(module.provideFacilitiesInteractor(facilitiesInteractorImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FacilitiesInteractor> create(AddFacilitiesModule module, Provider<FacilitiesInteractorImpl> facilitiesInteractorImplProvider) {  
    return new AddFacilitiesModule_ProvideFacilitiesInteractorFactory(module, facilitiesInteractorImplProvider);
  }

}
