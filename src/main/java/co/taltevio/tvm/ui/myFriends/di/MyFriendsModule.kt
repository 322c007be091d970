/*
 * Dagger module for the screen. It hands out the view passed to its constructor and binds the
 * presenter and interactor interfaces to injectable classes, which satisfies MyFriendsPresenter's
 * constructor.
 */
package co.taltevio.tvm.ui.myFriends.di

import co.taltevio.tvm.data.interactors.GetNearbyTruckersInteractor
import co.taltevio.tvm.data.interactors.GetNearbyTruckersInteractorImpl
import co.taltevio.tvm.ui.myFriends.MyFriendsMvp
import co.taltevio.tvm.ui.myFriends.MyFriendsPresenter
import dagger.Module
import dagger.Provides

@Module
class MyFriendsModule(val view: MyFriendsMvp.View) {

    @Provides
    fun provideView(): MyFriendsMvp.View {
        return view
    }

    @Provides
    fun providePresenter(presenter: MyFriendsPresenter): MyFriendsMvp.Presenter {
        return presenter
    }

    @Provides
    fun provideInteractor(interactor: GetNearbyTruckersInteractorImpl): GetNearbyTruckersInteractor {
        return interactor
    }
}
