/*
 * Declares the subcomponent that injects the truck selection activity, using the select truck
 * module and inherited bindings.
 */
package co.taltevio.tvm.dagger.components;

import co.taltevio.tvm.dagger.modules.SelectTruckModule;
import co.taltevio.tvm.feature.profile.SelectTruckActivity;

import dagger.Subcomponent;

@Subcomponent(modules = {SelectTruckModule.class})
public interface SelectTruckSubcomponent {
    void inject(SelectTruckActivity selectTruckActivity);
}
