/*
 * Dagger factory for MvpSelectTruck.GetTrucksInteractor. get() asks the provider for a
 * GetTrucksInteractor, hands it to SelectTruckModule.provideGetTruckInteractor, and returns the
 * result as the interface type.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interactors.impl.GetTrucksInteractor;
import co.taltevio.tvm.mvp.interfaces.MvpSelectTruck;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectTruckModule_ProvideGetTruckInteractorFactory
    implements Factory<MvpSelectTruck.GetTrucksInteractor> {
  private final SelectTruckModule module;

  private final Provider<GetTrucksInteractor> interactorProvider;

  public SelectTruckModule_ProvideGetTruckInteractorFactory(
      SelectTruckModule module, Provider<GetTrucksInteractor> interactorProvider) {
    assert module != null;
    this.module = module;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MvpSelectTruck.GetTrucksInteractor get() {
    // The provider is called again on every get(), and whether that yields a new object depends on
    // the provider's scope. A null result raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideGetTruckInteractor(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MvpSelectTruck.GetTrucksInteractor> create(
      SelectTruckModule module, Provider<GetTrucksInteractor> interactorProvider) {
    return new SelectTruckModule_ProvideGetTruckInteractorFactory(module, interactorProvider);
  }
}
