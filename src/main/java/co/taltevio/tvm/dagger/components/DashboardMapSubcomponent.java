/*
 * Declares the subcomponent that injects the dashboard map fragment, adding the dashboard map
 * module to its parent's bindings.
 */
package co.taltevio.tvm.dagger.components;

import co.taltevio.tvm.dagger.modules.DashboardMapModule;
import co.taltevio.tvm.fragments.DashboardMapFragment;

import dagger.Subcomponent;

@Subcomponent(modules = {DashboardMapModule.class})
public interface DashboardMapSubcomponent {
    void inject(DashboardMapFragment dashboardMapFragment);
}
