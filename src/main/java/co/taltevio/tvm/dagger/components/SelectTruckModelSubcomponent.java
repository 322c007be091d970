/*
 * Declares the subcomponent that injects the truck model selection fragment, drawing on its own
 * module and the parent's bindings.
 */
package co.taltevio.tvm.dagger.components;

import co.taltevio.tvm.dagger.modules.SelectTruckModelModule;
import co.taltevio.tvm.feature.profile.fragments.SelectTruckModelFragment;

import dagger.Subcomponent;

@Subcomponent(modules = {SelectTruckModelModule.class})
public interface SelectTruckModelSubcomponent {
    void inject(SelectTruckModelFragment truckModelFragment);
}
