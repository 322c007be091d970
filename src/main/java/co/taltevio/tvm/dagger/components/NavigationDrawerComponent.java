/*
 * Declares a standalone component, with no parent graph, whose only task is injecting the
 * navigation drawer fragment from one module.
 */
package co.taltevio.tvm.dagger.components;

import co.taltevio.tvm.dagger.modules.NavigationDrawerModule;
import co.taltevio.tvm.fragments.NavigationDrawerFragment;

import dagger.Component;

@Component(modules = {NavigationDrawerModule.class})
public interface NavigationDrawerComponent {

    void inject(NavigationDrawerFragment navigationDrawerFragment);

}
