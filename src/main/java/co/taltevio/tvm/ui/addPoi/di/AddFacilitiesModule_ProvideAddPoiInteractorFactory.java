/*
 * Adapts AddFacilitiesModule.provideAddPoiInteractor to Dagger's Factory interface. The get method
 * obtains an AddPoiInteractorImpl from its provider, passes it to the module method and returns
 * the AddPoiInteractor that method gives back.
 */
package co.taltevio.tvm.ui.addPoi.di;

import co.taltevio.tvm.data.interactors.AddPoiInteractor;
import co.taltevio.tvm.data.interactors.AddPoiInteractorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddFacilitiesModule_ProvideAddPoiInteractorFactory implements Factory<AddPoiInteractor> {
  private final AddFacilitiesModule module;
  private final Provider<AddPoiInteractorImpl> addPoiInteractorImplProvider;

  public AddFacilitiesModule_ProvideAddPoiInteractorFactory(AddFacilitiesModule module, Provider<AddPoiInteractorImpl> addPoiInteractorImplProvider) {  
    assert module != null;
    this.module = module;
    assert addPoiInteractorImplProvider != null;
    this.addPoiInteractorImplProvider = addPoiInteractorImplProvider;
  }

  @Override
  public AddPoiInteractor get() {  
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null, so get either returns a non-null interactor or throws.
    return Preconditions.checkNotNull(module.provideAddPoiInteractor(addPoiInteractorImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddPoiInteractor> create(AddFacilitiesModule module, Provider<AddPoiInteractorImpl> addPoiInteractorImplProvider) {  
    return new AddFacilitiesModule_ProvideAddPoiInteractorFactory(module, addPoiInteractorImplProvider);
  }

}
