/*
 * Adapts DashboardMapModule.provideDashboardMapView to a Factory, returning the module's stored
 * view and throwing if it is null.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.views.DashboardMapView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DashboardMapModule_ProvideDashboardMapViewFactory implements Factory<DashboardMapView> {
  private final DashboardMapModule module;

  public DashboardMapModule_ProvideDashboardMapViewFactory(DashboardMapModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public DashboardMapView get() {  
    // Every call yields the same view object, the one passed to the DashboardMapModule
    // constructor.
    return Preconditions.checkNotNull(
        module.provideDashboardMapView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DashboardMapView> create(DashboardMapModule module) {
    return new DashboardMapModule_ProvideDashboardMapViewFactory(module);
  }
}
