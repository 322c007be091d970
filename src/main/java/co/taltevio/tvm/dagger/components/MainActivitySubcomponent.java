/*
 * Declares the subcomponent that injects the main activity. It combines the main activity, token
 * and preference modules with the root's bindings, so the token and preference bindings exist only
 * inside this graph.
 */
package co.taltevio.tvm.dagger.components;

import co.taltevio.tvm.activities.MainActivity;
import co.taltevio.tvm.dagger.modules.MainActivityModule;
import co.taltevio.tvm.dagger.modules.PreferenceModule;
import co.taltevio.tvm.dagger.modules.TokenModule;

import dagger.Subcomponent;

@Subcomponent(modules = {
    MainActivityModule.class,
    TokenModule.class,
    PreferenceModule.class
})
public interface MainActivitySubcomponent {
    void inject(MainActivity activity);
}
