/*
 * Dagger factory for MvpSelectTruck.AddTruckInteractor. Each get() takes an AddTruckInteractor
 * from its provider, returns it through SelectTruckModule.provideAddTruckInteractor typed as the
 * interface, and throws NullPointerException if the module returns null.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interactors.impl.AddTruckInteractor;
import co.taltevio.tvm.mvp.interfaces.MvpSelectTruck;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectTruckModule_ProvideAddTruckInteractorFactory
    implements Factory<MvpSelectTruck.AddTruckInteractor> {
  private final SelectTruckModule module;

  private final Provider<AddTruckInteractor> interactorProvider;

  public SelectTruckModule_ProvideAddTruckInteractorFactory(
      SelectTruckModule module, Provider<AddTruckInteractor> interactorProvider) {
    // These are assertions only; with -ea off, a null module or provider is stored and fails later
    // inside get().
    assert module != null;
    this.module = module;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MvpSelectTruck.AddTruckInteractor get() {
    return Preconditions.checkNotNull(
        module.provideAddTruckInteractor(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MvpSelectTruck.AddTruckInteractor> create(
      SelectTruckModule module, Provider<AddTruckInteractor> interactorProvider) {
    return new SelectTruckModule_ProvideAddTruckInteractorFactory(module, interactorProvider);
  }
}
