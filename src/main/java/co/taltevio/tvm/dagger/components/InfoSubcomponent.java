/*
 * Declares the subcomponent that injects the info activity from the info module and the bindings
 * it inherits.
 */
package co.taltevio.tvm.dagger.components;

import co.taltevio.tvm.dagger.modules.InfoModule;
import co.taltevio.tvm.feature.profile.InfoActivity;

import dagger.Subcomponent;

@Subcomponent(modules = {InfoModule.class})
public interface InfoSubcomponent {
    void inject(InfoActivity infoActivity);
}
