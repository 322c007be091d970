/*
 * Dagger subcomponent that injects a PetrolStationChooserFragment from the bindings in
 * PetrolStationChooserModule.
 */
package co.taltevio.tvm.ui.addPoi.di

import co.taltevio.tvm.ui.addPoi.PetrolStationChooserFragment
import dagger.Subcomponent

@Subcomponent(modules = arrayOf(PetrolStationChooserModule::class))
interface PetrolStationChooserSubcomponent {

  fun inject(fragment: PetrolStationChooserFragment)
}
