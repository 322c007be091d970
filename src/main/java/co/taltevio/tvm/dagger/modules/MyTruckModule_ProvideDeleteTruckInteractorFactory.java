/*
 * Produces MvpMyTrucks.DeleteTruckInteractor for Dagger: get pulls a DeleteTruckInteractor from
 * the held provider, passes it through MyTruckModule.provideDeleteTruckInteractor and returns the
 * checked result. Instances come from create or the constructor.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interactors.impl.DeleteTruckInteractor;
import co.taltevio.tvm.mvp.interfaces.MvpMyTrucks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyTruckModule_ProvideDeleteTruckInteractorFactory implements Factory<MvpMyTrucks.DeleteTruckInteractor> {
  private final MyTruckModule module;
  private final Provider<DeleteTruckInteractor> deleteTruckInteractorProvider;

  public MyTruckModule_ProvideDeleteTruckInteractorFactory(
      MyTruckModule module,
      Provider<DeleteTruckInteractor> deleteTruckInteractorProvider) {
    // These asserts run only when the JVM enables assertions; otherwise a null argument is stored
    // and fails later inside get.
    assert module != null;
    this.module = module;
    assert deleteTruckInteractorProvider != null;
    this.deleteTruckInteractorProvider = deleteTruckInteractorProvider;
  }

  @Override
  public MvpMyTrucks.DeleteTruckInteractor get() {
    // The provider is asked again on each call, so sharing depends on it; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideDeleteTruckInteractor(deleteTruckInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MvpMyTrucks.DeleteTruckInteractor> create(
      MyTruckModule module,
      Provider<DeleteTruckInteractor> deleteTruckInteractorProvider) {
    return new MyTruckModule_ProvideDeleteTruckInteractorFactory(
        module, deleteTruckInteractorProvider);
  }
}
