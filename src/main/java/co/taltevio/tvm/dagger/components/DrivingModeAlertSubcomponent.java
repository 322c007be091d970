/*
 * Declares the subcomponent that injects the shared base driving mode alert fragment from the
 * alert module and the inherited bindings.
 */
package co.taltevio.tvm.dagger.components;

import co.taltevio.tvm.dagger.modules.DrivingModeAlertModule;
import co.taltevio.tvm.fragments.base.BaseDrivingModeAlertFragment;

import dagger.Subcomponent;

@Subcomponent(modules = {DrivingModeAlertModule.class})
public interface DrivingModeAlertSubcomponent {
    void inject(BaseDrivingModeAlertFragment baseDrivingModeAlertFragment);
}
