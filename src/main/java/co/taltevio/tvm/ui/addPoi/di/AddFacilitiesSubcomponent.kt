/*
 * Dagger subcomponent that injects an AddFacilitiesActivity from the bindings in
 * AddFacilitiesModule.
 */
package co.taltevio.tvm.ui.addPoi.di

import co.taltevio.tvm.ui.addPoi.AddFacilitiesActivity
import dagger.Subcomponent

@Subcomponent(modules = arrayOf(AddFacilitiesModule::class))
interface AddFacilitiesSubcomponent {

  fun inject(activity: AddFacilitiesActivity)
}
