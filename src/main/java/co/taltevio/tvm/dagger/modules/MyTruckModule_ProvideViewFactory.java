/*
 * Hands Dagger the MvpMyTrucks.View stored in MyTruckModule, with no provider needed because the
 * module already holds the view.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interfaces.MvpMyTrucks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyTruckModule_ProvideViewFactory implements Factory<MvpMyTrucks.View> {
  private final MyTruckModule module;

  public MyTruckModule_ProvideViewFactory(MyTruckModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MvpMyTrucks.View get() {
    // Throws NullPointerException when the module was built with a null view.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MvpMyTrucks.View> create(MyTruckModule module) {
    return new MyTruckModule_ProvideViewFactory(module);
  }
}
