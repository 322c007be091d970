/*
 * Declares the subcomponent that injects the driving mode activity, using the driving mode module
 * plus inherited bindings.
 */
package co.taltevio.tvm.dagger.components;

import co.taltevio.tvm.activities.DrivingModeActivity;
import co.taltevio.tvm.dagger.modules.DrivingModeModule;

import dagger.Subcomponent;

@Subcomponent(modules = {DrivingModeModule.class})
public interface DrivingModeSubcomponent {
    void inject(DrivingModeActivity drivingModeActivity);
}
