/*
 * Dagger factory for MvpSelectTruckModel.Presenter. get() requests a SelectTruckModelPresenter
 * from the provider, passes it through SelectTruckModelModule.provideSelectTruckModelPresenter,
 * and returns it as the interface. The provider is consulted on each call and nothing is cached
 * here, so instance sharing rests on the provider's scoping.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interfaces.MvpSelectTruckModel;
import co.taltevio.tvm.mvp.presenters.impl.SelectTruckModelPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectTruckModelModule_ProvideSelectTruckModelPresenterFactory
    implements Factory<MvpSelectTruckModel.Presenter> {
  private final SelectTruckModelModule module;

  private final Provider<SelectTruckModelPresenter> presenterProvider;

  public SelectTruckModelModule_ProvideSelectTruckModelPresenterFactory(
      SelectTruckModelModule module, Provider<SelectTruckModelPresenter> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null argument is kept and fails on the
    // first get().
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MvpSelectTruckModel.Presenter get() {
    return Preconditions.checkNotNull(
        module.provideSelectTruckModelPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MvpSelectTruckModel.Presenter> create(
      SelectTruckModelModule module, Provider<SelectTruckModelPresenter> presenterProvider) {
    return new SelectTruckModelModule_ProvideSelectTruckModelPresenterFactory(
        module, presenterProvider);
  }
}
