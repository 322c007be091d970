/*
 * Adapts DashboardListModule.provideDashboardListPresenter to a Factory: get() takes a
 * DashboardListPresenterImpl from the stored provider and returns it as the presenter interface,
 * throwing if it is null.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.presenters.DashboardListPresenter;
import co.taltevio.tvm.mvp.presenters.impl.DashboardListPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardListModule_ProvideDashboardListPresenterFactory implements Factory<DashboardListPresenter> {
  private final DashboardListModule module;
  private final Provider<DashboardListPresenterImpl> implProvider;

  public DashboardListModule_ProvideDashboardListPresenterFactory(DashboardListModule module,
      Provider<DashboardListPresenterImpl> implProvider) {  
    assert module != null;
    this.module = module;
    assert implProvider != null;
    this.implProvider = implProvider;
  }

  @Override
  public DashboardListPresenter get() {  
    // The module only returns its argument, so the presenter's identity and lifetime are those of
    // whatever implProvider yields; nothing is kept between calls.
    return Preconditions.checkNotNull(
        module.provideDashboardListPresenter(implProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DashboardListPresenter> create(DashboardListModule module,
      Provider<DashboardListPresenterImpl> implProvider) {
    return new DashboardListModule_ProvideDashboardListPresenterFactory(module, implProvider);
  }
}
