/*
 * Declares the subcomponent that injects the review tags activity, using the review tags module
 * plus its parent's bindings.
 */
package co.taltevio.tvm.dagger.components;

import co.taltevio.tvm.dagger.modules.ReviewTagsModule;
import co.taltevio.tvm.feature.review.activities.ReviewTagsActivity;

import dagger.Subcomponent;

@Subcomponent(modules = {ReviewTagsModule.class})
public interface ReviewTagsSubcomponent {
    void inject(ReviewTagsActivity reviewTagsActivity);
}
