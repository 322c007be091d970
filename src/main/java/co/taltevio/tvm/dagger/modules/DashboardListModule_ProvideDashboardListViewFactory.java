/*
 * Adapts DashboardListModule.provideDashboardListView to a Factory, returning the view stored in
 * the module and throwing if it is null.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.views.DashboardListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DashboardListModule_ProvideDashboardListViewFactory implements Factory<DashboardListView> {
  private final DashboardListModule module;

  public DashboardListModule_ProvideDashboardListViewFactory(DashboardListModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public DashboardListView get() {  
    // Every call yields the same view object, the one passed to the DashboardListModule
    // constructor.
    return Preconditions.checkNotNull(
        module.provideDashboardListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DashboardListView> create(DashboardListModule module) {
    return new DashboardListModule_ProvideDashboardListViewFactory(module);
  }
}
