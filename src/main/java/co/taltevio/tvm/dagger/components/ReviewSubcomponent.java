/*
 * Declares the subcomponent that injects the review activity from the review module and the
 * bindings it inherits.
 */
package co.taltevio.tvm.dagger.components;

import co.taltevio.tvm.dagger.modules.ReviewModule;
import co.taltevio.tvm.feature.review.activities.ReviewActivity;

import dagger.Subcomponent;

@Subcomponent(modules = {ReviewModule.class})
public interface ReviewSubcomponent {
    void inject(ReviewActivity reviewActivity);
}
