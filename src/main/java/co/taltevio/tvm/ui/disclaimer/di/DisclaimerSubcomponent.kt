/*
 * Dagger subcomponent that uses DisclaimerModule to fill the injected fields of a
 * DisclaimerActivity.
 */
package co.taltevio.tvm.ui.disclaimer.di

import co.taltevio.tvm.ui.disclaimer.DisclaimerActivity
import dagger.Subcomponent

@Subcomponent(modules = [DisclaimerModule::class])
interface DisclaimerSubcomponent {

    fun inject(activity: DisclaimerActivity)
}
