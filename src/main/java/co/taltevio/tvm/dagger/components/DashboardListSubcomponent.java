/*
 * Declares the subcomponent that injects the dashboard list fragment, adding the dashboard list
 * module to its parent's bindings.
 */
package co.taltevio.tvm.dagger.components;

import co.taltevio.tvm.dagger.modules.DashboardListModule;
import co.taltevio.tvm.fragments.DashboardListFragment;

import dagger.Subcomponent;

@Subcomponent(modules = {DashboardListModule.class})
public interface DashboardListSubcomponent {
    void inject(DashboardListFragment dashboardListFragment);
}
