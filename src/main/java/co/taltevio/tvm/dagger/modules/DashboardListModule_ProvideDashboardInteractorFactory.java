/*
 * Adapts DashboardListModule.provideDashboardInteractor to a Factory: get() takes a
 * DashboardInteractorImpl from the stored provider, returns it through the module as a
 * DashboardInteractor and throws if it is null.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interactors.DashboardInteractor;
import co.taltevio.tvm.mvp.interactors.impl.DashboardInteractorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardListModule_ProvideDashboardInteractorFactory implements Factory<DashboardInteractor> {
  private final DashboardListModule module;
  private final Provider<DashboardInteractorImpl> implProvider;

  public DashboardListModule_ProvideDashboardInteractorFactory(DashboardListModule module,
      Provider<DashboardInteractorImpl> implProvider) {  
    // Checked only when assertions are enabled; without them, a null provider fails later on the
    // first get().
    assert module != null;
    this.module = module;
    assert implProvider != null;
    this.implProvider = implProvider;
  }

  @Override
  public DashboardInteractor get() {  
    // Whether repeated calls share one implementation depends only on implProvider, since this
    // class keeps nothing between calls.
    return Preconditions.checkNotNull(
        module.provideDashboardInteractor(implProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DashboardInteractor> create(DashboardListModule module,
      Provider<DashboardInteractorImpl> implProvider) {
    return new DashboardListModule_ProvideDashboardInteractorFactory(module, implProvider);
  }
}
