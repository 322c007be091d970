/*
 * Declares a subcomponent that injects the profile activity from the bindings of the profile
 * module.
 */
package co.taltevio.tvm.dagger.components;

import co.taltevio.tvm.dagger.modules.MyProfileModule;
import co.taltevio.tvm.feature.profile.MyProfileActivity;

import dagger.Subcomponent;

@Subcomponent(modules = {MyProfileModule.class})
public interface MyProfileSubcomponent {
    void inject(MyProfileActivity myProfileActivity);
}
