/*
 * Turns the concrete AddFacilitiesPresenter into the AddFacilitiesMvp.Presenter type for Dagger.
 * The get method obtains the presenter from its provider, passes it through
 * AddFacilitiesModule.providePresenter and returns the non-null result.
 */
package co.taltevio.tvm.ui.addPoi.di;

import co.taltevio.tvm.ui.addPoi.AddFacilitiesMvp;
import co.taltevio.tvm.ui.addPoi.AddFacilitiesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddFacilitiesModule_ProvidePresenterFactory implements Factory<AddFacilitiesMvp.Presenter> {
  private final AddFacilitiesModule module;
  private final Provider<AddFacilitiesPresenter> presenterProvider;

  public AddFacilitiesModule_ProvidePresenterFactory(AddFacilitiesModule module, Provider<AddFacilitiesPresenter> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AddFacilitiesMvp.Presenter get() {  
    // The presenter provider is invoked first, so a failure while building the presenter surfaces
    // before the module method is reached; a null module result throws.
    return Preconditions.checkNotNull(module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddFacilitiesMvp.Presenter> create(AddFacilitiesModule module, Provider<AddFacilitiesPresenter> presenterProvider) {  
    return new AddFacilitiesModule_ProvidePresenterFactory(module, presenterProvider);
  }

}
