/*
 * Exposes AddPoiModule.provideView as a Dagger Factory of AddPoiMvp.View, with the module as its
 * only dependency.
 */
package co.taltevio.tvm.ui.addPoi.di;

import co.taltevio.tvm.ui.addPoi.AddPoiMvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddPoiModule_ProvideViewFactory implements Factory<AddPoiMvp.View> {
  private final AddPoiModule module;

  public AddPoiModule_ProvideViewFactory(AddPoiModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public AddPoiMvp.View get() {  
    // The module is asked again on each call; a null view ends in a NullPointerException.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddPoiMvp.View> create(AddPoiModule module) {  
    return new AddPoiModule_ProvideViewFactory(module);
  }

}
