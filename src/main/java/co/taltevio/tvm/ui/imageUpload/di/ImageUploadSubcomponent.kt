/*
 * Dagger subcomponent built on ImageUploadModule. Its plus methods create the profile and truck
 * subcomponents as its children, which gives them access to the image upload bindings, such as the
 * view and the presenter.
 */
package co.taltevio.tvm.ui.imageUpload.di

import co.taltevio.tvm.dagger.components.MyProfileSubcomponent
import co.taltevio.tvm.dagger.components.MyTrucksSubcomponent
import co.taltevio.tvm.dagger.modules.MyProfileModule
import co.taltevio.tvm.dagger.modules.MyTruckModule
import dagger.Subcomponent

@Subcomponent(modules = [ImageUploadModule::class])
interface ImageUploadSubcomponent {

    operator fun plus(module: MyProfileModule): MyProfileSubcomponent

    operator fun plus(module: MyTruckModule): MyTrucksSubcomponent
}
