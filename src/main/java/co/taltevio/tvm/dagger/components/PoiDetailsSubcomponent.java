/*
 * Declares the subcomponent that injects the POI details activity, combining the details module
 * with the inherited bindings.
 */
package co.taltevio.tvm.dagger.components;

import co.taltevio.tvm.activities.PoiDetailsActivity;
import co.taltevio.tvm.dagger.modules.PoiDetailsModule;

import dagger.Subcomponent;

@Subcomponent(modules = {PoiDetailsModule.class})
public interface PoiDetailsSubcomponent {
    void inject(PoiDetailsActivity poiDetailsActivity);
}
