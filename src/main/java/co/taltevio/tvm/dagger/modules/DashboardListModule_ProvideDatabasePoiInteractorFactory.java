/*
 * Adapts DashboardListModule.provideDatabasePoiInteractor to a Factory that needs nothing beyond
 * the module itself.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interactors.PoiDatabaseInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DashboardListModule_ProvideDatabasePoiInteractorFactory implements Factory<PoiDatabaseInteractor> {
  private final DashboardListModule module;

  public DashboardListModule_ProvideDatabasePoiInteractorFactory(DashboardListModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public PoiDatabaseInteractor get() {  
    // The module constructs a new PoiDatabaseInteractorImpl on each call, so two get() calls never
    // return the same object.
    return Preconditions.checkNotNull(
        module.provideDatabasePoiInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PoiDatabaseInteractor> create(DashboardListModule module) {
    return new DashboardListModule_ProvideDatabasePoiInteractorFactory(module);
  }
}
