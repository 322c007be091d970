/*
 * Declares a subcomponent that injects the trucks activity using the bindings provided by the
 * truck module.
 */
package co.taltevio.tvm.dagger.components;

import co.taltevio.tvm.dagger.modules.MyTruckModule;
import co.taltevio.tvm.feature.profile.MyTrucksActivity;

import dagger.Subcomponent;

@Subcomponent(modules = {MyTruckModule.class})
public interface MyTrucksSubcomponent {
    void inject(MyTrucksActivity myTrucksActivity);
}
