/*
 * Defines the login screen's contract in three parts. The presenter drives the View, and the
 * Interactor sends the Facebook login to the server and reports back through a ResponseListener
 * that carries no body.
 */
package co.taltevio.tvm.ui.login

import co.taltevio.tvm.data.interactors.BaseInteractor
import co.taltevio.tvm.data.networking.ResponseListener
import co.taltevio.tvm.models.FacebookLoginParams
import co.taltevio.tvm.models.UserProfile
import co.taltevio.tvm.mvp.presenters.BasePresenter
import co.taltevio.tvm.mvp.views.BaseView
import com.facebook.AccessToken

interface LoginMvp {
    interface View : BaseView {
        fun initUI()
        fun showNoFacebookInfo()
        fun loginWithFacebook()
        fun gotoProfileScreen(arg: UserProfile)
        fun gotoTruckInfoScreen(arg: UserProfile?)
    }

    interface Presenter : BasePresenter {
        fun init()
        fun onNoFacebookClick()
        fun onLoginClick()
        /**
         * The token is nullable; the presenter still sends the request when it is null.
         */
        fun onFacebookTokenObtained(accessToken: AccessToken?)
    }

    interface Interactor : BaseInteractor {
        fun loginWithFacebook(params: FacebookLoginParams, listener: ResponseListener<Void>)
    }
}
