/*
 * Produces MvpMyTrucks.UpdateTruckInteractor for Dagger: get obtains an UpdateTruckInteractor from
 * the stored provider, hands it to MyTruckModule.provideUpdateTruckInteractor and null-checks the
 * return. create is a static shortcut for the constructor.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interactors.impl.UpdateTruckInteractor;
import co.taltevio.tvm.mvp.interfaces.MvpMyTrucks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyTruckModule_ProvideUpdateTruckInteractorFactory implements Factory<MvpMyTrucks.UpdateTruckInteractor> {
  private final MyTruckModule module;
  private final Provider<UpdateTruckInteractor> updateTruckInteractorProvider;

  public MyTruckModule_ProvideUpdateTruckInteractorFactory(
      MyTruckModule module,
      Provider<UpdateTruckInteractor> updateTruckInteractorProvider) {
    // With assertions disabled these lines check nothing, so a null module or provider only shows
    // up when get runs.
    assert module != null;
    this.module = module;
    assert updateTruckInteractorProvider != null;
    this.updateTruckInteractorProvider = updateTruckInteractorProvider;
  }

  @Override
  public MvpMyTrucks.UpdateTruckInteractor get() {
    // A new provider lookup happens per call; a null result raises NullPointerException carrying
    // the message below.
    return Preconditions.checkNotNull(
        module.provideUpdateTruckInteractor(updateTruckInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MvpMyTrucks.UpdateTruckInteractor> create(
      MyTruckModule module,
      Provider<UpdateTruckInteractor> updateTruckInteractorProvider) {
    return new MyTruckModule_ProvideUpdateTruckInteractorFactory(module, updateTruckInteractorProvider);
  }
}
