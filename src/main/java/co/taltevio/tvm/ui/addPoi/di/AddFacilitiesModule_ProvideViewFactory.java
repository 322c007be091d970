/*
 * Exposes AddFacilitiesModule.provideView as a Dagger Factory of AddFacilitiesMvp.View; no
 * provider is needed, because the module itself supplies the view.
 */
package co.taltevio.tvm.ui.addPoi.di;

import co.taltevio.tvm.ui.addPoi.AddFacilitiesMvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddFacilitiesModule_ProvideViewFactory implements Factory<AddFacilitiesMvp.View> {
  private final AddFacilitiesModule module;

  public AddFacilitiesModule_ProvideViewFactory(AddFacilitiesModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public AddFacilitiesMvp.View get() {  
    // Each get call asks the module again; a null view throws here rather than being returned.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddFacilitiesMvp.View> create(AddFacilitiesModule module) {  
    return new AddFacilitiesModule_ProvideViewFactory(module);
  }

}
