/*
 * Dagger subcomponent that injects LoginActivity using the bindings in LoginModule.
 */
package co.taltevio.tvm.ui.login.di

import co.taltevio.tvm.ui.login.LoginActivity
import dagger.Subcomponent

@Subcomponent(modules = arrayOf(LoginModule::class))
interface LoginSubcomponent {
    fun inject(ui: LoginActivity)
}
