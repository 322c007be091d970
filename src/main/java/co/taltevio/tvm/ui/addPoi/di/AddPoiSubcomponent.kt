/*
 * Dagger subcomponent that injects an AddPoiActivity from the bindings in AddPoiModule.
 */
package co.taltevio.tvm.ui.addPoi.di

import co.taltevio.tvm.ui.addPoi.AddPoiActivity
import dagger.Subcomponent

@Subcomponent(modules = arrayOf(AddPoiModule::class))
interface AddPoiSubcomponent {

  fun inject(activity: AddPoiActivity)
}
