/*
 * Declares the subcomponent that injects the settings activity, combining the settings module with
 * the bindings it inherits.
 */
package co.taltevio.tvm.dagger.components;

import co.taltevio.tvm.activities.SettingsActivity;
import co.taltevio.tvm.dagger.modules.SettingsModule;

import dagger.Subcomponent;

@Subcomponent(modules = {SettingsModule.class})
public interface SettingsSubcomponent {
    void inject(SettingsActivity activity);
}
