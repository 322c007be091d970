/*
 * Hands the MvpSelectTruckModel.View held by SelectTruckModelModule to Dagger. get() calls
 * provideSelectModelTruckView and returns the module's stored field.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interfaces.MvpSelectTruckModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectTruckModelModule_ProvideSelectModelTruckViewFactory
    implements Factory<MvpSelectTruckModel.View> {
  private final SelectTruckModelModule module;

  public SelectTruckModelModule_ProvideSelectModelTruckViewFactory(
      SelectTruckModelModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MvpSelectTruckModel.View get() {
    // If the module received a null view, injection fails here with NullPointerException and this
    // message instead of passing null on.
    return Preconditions.checkNotNull(
        module.provideSelectModelTruckView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MvpSelectTruckModel.View> create(SelectTruckModelModule module) {
    return new SelectTruckModelModule_ProvideSelectModelTruckViewFactory(module);
  }
}
