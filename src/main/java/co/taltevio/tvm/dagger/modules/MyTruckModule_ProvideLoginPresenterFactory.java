/*
 * Produces MvpMyTrucks.Presenter for Dagger by taking a MyTrucksPresenter from the held provider
 * and routing it through MyTruckModule.provideLoginPresenter. The module and provider are fixed at
 * construction.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interfaces.MvpMyTrucks;
import co.taltevio.tvm.mvp.presenters.impl.MyTrucksPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyTruckModule_ProvideLoginPresenterFactory implements Factory<MvpMyTrucks.Presenter> {
  private final MyTruckModule module;
  private final Provider<MyTrucksPresenter> myTrucksPresenterProvider;

  public MyTruckModule_ProvideLoginPresenterFactory(
      MyTruckModule module, Provider<MyTrucksPresenter> myTrucksPresenterProvider) {
    // Assertions check the arguments only when enabled at runtime; otherwise nulls surface as
    // exceptions in get.
    assert module != null;
    this.module = module;
    assert myTrucksPresenterProvider != null;
    this.myTrucksPresenterProvider = myTrucksPresenterProvider;
  }

  @Override
  public MvpMyTrucks.Presenter get() {
    // Each call queries the provider afresh, and a null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideLoginPresenter(myTrucksPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MvpMyTrucks.Presenter> create(
      MyTruckModule module, Provider<MyTrucksPresenter> myTrucksPresenterProvider) {
    return new MyTruckModule_ProvideLoginPresenterFactory(module, myTrucksPresenterProvider);
  }
}
