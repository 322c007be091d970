/*
 * Dagger subcomponent that installs CommentsModule and injects its bindings into a
 * CommentsActivity.
 */
package co.taltevio.tvm.ui.comments.di

import co.taltevio.tvm.ui.comments.CommentsActivity
import dagger.Subcomponent

@Subcomponent(modules = arrayOf(CommentsModule::class))
interface CommentsSubcomponent {

    fun inject(activity: CommentsActivity)
}
