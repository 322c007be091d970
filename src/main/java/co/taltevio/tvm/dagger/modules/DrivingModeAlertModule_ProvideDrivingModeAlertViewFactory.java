/*
 * Adapts DrivingModeAlertModule.provideDrivingModeAlertView to a Factory, returning the module's
 * stored view and throwing if it is null.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.views.DrivingModeAlertView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DrivingModeAlertModule_ProvideDrivingModeAlertViewFactory implements Factory<DrivingModeAlertView> {
  private final DrivingModeAlertModule module;

  public DrivingModeAlertModule_ProvideDrivingModeAlertViewFactory(DrivingModeAlertModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public DrivingModeAlertView get() {  
    // Every call yields the same view object, the one passed to the DrivingModeAlertModule
    // constructor.
    return Preconditions.checkNotNull(
        module.provideDrivingModeAlertView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DrivingModeAlertView> create(DrivingModeAlertModule module) {
    return new DrivingModeAlertModule_ProvideDrivingModeAlertViewFactory(module);
  }
}
