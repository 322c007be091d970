/*
 * Supplies PetrolStationChooserMvp.Presenter by taking a PetrolStationChooserPresenter from its
 * provider and passing it through PetrolStationChooserModule.providePresenter. The create method
 * and the constructor only store the module and the provider.
 */
package co.taltevio.tvm.ui.addPoi.di;

import co.taltevio.tvm.ui.addPoi.PetrolStationChooserMvp;
import co.taltevio.tvm.ui.addPoi.PetrolStationChooserPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PetrolStationChooserModule_ProvidePresenterFactory implements Factory<PetrolStationChooserMvp.Presenter> {
  private final PetrolStationChooserModule module;
  private final Provider<PetrolStationChooserPresenter> presenterProvider;

  public PetrolStationChooserModule_ProvidePresenterFactory(PetrolStationChooserModule module, Provider<PetrolStationChooserPresenter> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PetrolStationChooserMvp.Presenter get() {  
    // The concrete presenter is obtained before the module is called; if the module returns null,
    // get throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PetrolStationChooserMvp.Presenter> create(PetrolStationChooserModule module, Provider<PetrolStationChooserPresenter> presenterProvider) {  
    return new PetrolStationChooserModule_ProvidePresenterFactory(module, presenterProvider);
  }

}
