/*
 * Adapts DashboardMapModule.provideDashboardMapPresenter to a Factory: get() takes a
 * DashboardMapPresenterImpl from the stored provider and returns it as the presenter interface,
 * throwing if it is null.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.presenters.DashboardMapPresenter;
import co.taltevio.tvm.mvp.presenters.impl.DashboardMapPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardMapModule_ProvideDashboardMapPresenterFactory implements Factory<DashboardMapPresenter> {
  private final DashboardMapModule module;
  private final Provider<DashboardMapPresenterImpl> implProvider;

  public DashboardMapModule_ProvideDashboardMapPresenterFactory(DashboardMapModule module,
      Provider<DashboardMapPresenterImpl> implProvider) {  
    assert module != null;
    this.module = module;
    assert implProvider != null;
    this.implProvider = implProvider;
  }

  @Override
  public DashboardMapPresenter get() {  
    // Because the module returns its argument unchanged, the presenter's identity and lifetime
    // match whatever implProvider yields; nothing is kept between calls.
    return Preconditions.checkNotNull(
        module.provideDashboardMapPresenter(implProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DashboardMapPresenter> create(DashboardMapModule module,
      Provider<DashboardMapPresenterImpl> implProvider) {
    return new DashboardMapModule_ProvideDashboardMapPresenterFactory(module, implProvider);
  }
}
