/*
 * Declares the subcomponent that injects the favourites fragment, using the favourites module
 * together with its parent's bindings.
 */
package co.taltevio.tvm.dagger.components;

import co.taltevio.tvm.dagger.modules.FavouritesModule;
import co.taltevio.tvm.fragments.FavouritesFragment;

import dagger.Subcomponent;

@Subcomponent(modules = {FavouritesModule.class})
public interface FavouritesSubcomponent {
    void inject(FavouritesFragment favouritesFragment);
}
