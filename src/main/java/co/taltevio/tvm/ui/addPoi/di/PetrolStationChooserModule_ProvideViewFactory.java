/*
 * Returns the PetrolStationChooserMvp.View given by PetrolStationChooserModule.provideView,
 * wrapped as a Dagger Factory with the module as its only dependency.
 */
package co.taltevio.tvm.ui.addPoi.di;

import co.taltevio.tvm.ui.addPoi.PetrolStationChooserMvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PetrolStationChooserModule_ProvideViewFactory implements Factory<PetrolStationChooserMvp.View> {
  private final PetrolStationChooserModule module;

  public PetrolStationChooserModule_ProvideViewFactory(PetrolStationChooserModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public PetrolStationChooserMvp.View get() {  
    // The module is asked on every get call, and a null view ends in a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PetrolStationChooserMvp.View> create(PetrolStationChooserModule module) {  
    return new PetrolStationChooserModule_ProvideViewFactory(module);
  }

}
