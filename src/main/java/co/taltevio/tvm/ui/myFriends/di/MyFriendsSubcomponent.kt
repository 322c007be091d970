/*
 * Dagger subcomponent injecting MyFriendsActivity from MyFriendsModule's bindings.
 */
package co.taltevio.tvm.ui.myFriends.di

import co.taltevio.tvm.ui.myFriends.MyFriendsActivity
import dagger.Subcomponent

@Subcomponent(modules = arrayOf(MyFriendsModule::class))
interface MyFriendsSubcomponent {

    fun inject(activity: MyFriendsActivity)
}
