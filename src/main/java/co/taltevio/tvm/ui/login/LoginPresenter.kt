/*
 * Turns a Facebook access token into a server login, then loads the user profile and picks the
 * next screen based on whether the profile has trucks. Loading is shown when the token arrives and
 * hidden on every way out: login failure, profile failure, or after navigation. cancel only sets
 * the canceled flag on both interactors.
 */
package co.taltevio.tvm.ui.login

import co.taltevio.tvm.data.hasItems
import co.taltevio.tvm.data.networking.ResponseListener
import co.taltevio.tvm.models.FacebookLoginParams
import co.taltevio.tvm.models.UserProfile
import co.taltevio.tvm.mvp.interfaces.MvpProfile
import com.facebook.AccessToken
import javax.inject.Inject
import timber.log.Timber

class LoginPresenter @Inject constructor(
    val view: LoginMvp.View,
    val loginInteractor: LoginMvp.Interactor,
    val userProfileInteractor: MvpProfile.UserProfileInteractor
) : LoginMvp.Presenter {

    override fun init() {
        view.initUI()
    }

    override fun onFacebookTokenObtained(accessToken: AccessToken?) {
        view.showLoading()
        // A null token yields params with a null token, and the request is still sent.
        val params = FacebookLoginParams(accessToken?.token)
        loginInteractor.loginWithFacebook(params, object : ResponseListener<Void> {
            override fun onSuccess(response: Void?) {
                // Loading stays visible across this second request and is hidden in its callbacks.
                getUserProfile()
            }

            override fun onFailure(message: String?) {
                view.hideLoading()
                view.onError(message)
            }
        })
    }

    private fun getUserProfile() {
        userProfileInteractor.getUserProfile(object : ResponseListener<UserProfile> {
            override fun onSuccess(response: UserProfile?) {
                try {
                    // A non-null profile whose trucks pass hasItems goes to the profile screen; a
                    // null profile, or one without trucks, goes to the add-truck flow.
                    if (response != null && response.trucks.hasItems()) {
                        view.gotoProfileScreen(response)
                    } else {
                        view.gotoTruckInfoScreen(response)
                    }
                } catch (ex: Exception) {
                    // A navigation exception is logged and not rethrown, and finally still hides
                    // the loading indicator.
                    Timber.e(ex, "Caught exception in %s.onSuccess()", javaClass.simpleName)
                } finally {
                    view.hideLoading()
                }
            }

            override fun onFailure(message: String?) {
                view.hideLoading()
                view.onError(message)
            }
        })
    }

    override fun onNoFacebookClick() {
        view.showNoFacebookInfo()
    }

    override fun onLoginClick() {
        view.loginWithFacebook()
    }

    override fun cancel() {
        // Only sets flags; nothing here interrupts a request already in flight.
        loginInteractor.isCanceled = true
        userProfileInteractor.isCanceled = true
    }
}
