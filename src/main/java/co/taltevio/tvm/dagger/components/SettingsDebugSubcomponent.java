/*
 * Declares the subcomponent that injects the debug settings activity from the debug settings
 * module and inherited bindings.
 */
package co.taltevio.tvm.dagger.components;

import co.taltevio.tvm.activities.SettingsDebugActivity;
import co.taltevio.tvm.dagger.modules.SettingsDebugModule;

import dagger.Subcomponent;

@Subcomponent(modules = {SettingsDebugModule.class})
public interface SettingsDebugSubcomponent {
    void inject(SettingsDebugActivity activity);
}
