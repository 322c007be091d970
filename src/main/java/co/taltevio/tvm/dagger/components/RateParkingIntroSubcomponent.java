/*
 * Declares the subcomponent that injects the rate-parking intro fragment, using its intro module
 * on top of the parent's bindings.
 */
package co.taltevio.tvm.dagger.components;

import co.taltevio.tvm.dagger.modules.RateParkingIntroModule;
import co.taltevio.tvm.feature.review.fragments.RateParkingIntroFragment;

import dagger.Subcomponent;

@Subcomponent(modules = {RateParkingIntroModule.class})
public interface RateParkingIntroSubcomponent {
    void inject(RateParkingIntroFragment introFragment);
}
