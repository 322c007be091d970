/*
 * Runs the Facebook login screen as the View half of the login MVP and forwards its button taps to
 * the injected presenter. When the presenter asks for login, Facebook SDK login starts, and its
 * result comes back through onActivityResult into callbackManager and then to facebookCallback. A
 * successful login hands the access token to the presenter, which later calls one of the two goto
 * methods to open MyProfileActivity and close this screen. The presenter must already be injected
 * when onCreate calls init, because init calls back into initUI.
 */
package co.taltevio.tvm.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import co.taltevio.tvm.R
import co.taltevio.tvm.activities.BaseActivity
import co.taltevio.tvm.dagger.components.AppComponent
import co.taltevio.tvm.feature.profile.MyProfileActivity
import co.taltevio.tvm.feature.profile.fragments.ShowMessageFragment
import co.taltevio.tvm.models.UserProfile
import co.taltevio.tvm.ui.login.di.LoginModule
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.mcxiaoke.koi.ext.onClick
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_login.*
import timber.log.Timber

class LoginActivity : BaseActivity(), LoginMvp.View {

    /**
     * Stays null until initFacebook runs from initUI, so onActivityResult's safe call skips
     * forwarding before then.
     */
    private var callbackManager: CallbackManager? = null

    @Inject
    lateinit var presenter: LoginMvp.Presenter

    /**
     * Only onSuccess moves the flow forward; cancel and error are only logged and leave the screen
     * as it is.
     */
    private val facebookCallback = object : FacebookCallback<LoginResult> {
        override fun onSuccess(loginResult: LoginResult) {
            Timber.d("FB onSuccess")
            presenter.onFacebookTokenObtained(loginResult.accessToken)
        }

        override fun onCancel() {
            Timber.d("FB onCancel")
        }

        override fun onError(exception: FacebookException) {
            Timber.e(exception, "FB onError")
        }
    }

    /**
     * Both goto methods open MyProfileActivity in MY_PROFILE mode and differ only in the Action
     * passed; finishing means Back does not return to login.
     */
    override fun gotoProfileScreen(arg: UserProfile) {
        startActivity(MyProfileActivity
                .buildIntent(
                        this,
                        MyProfileActivity.ScreenType.MY_PROFILE,
                        arg,
                        MyProfileActivity.Action.NO_ACTION
                )
        )
        finish()
    }

    /**
     * The presenter can pass a null profile here, so arg is nullable, unlike in gotoProfileScreen.
     */
    override fun gotoTruckInfoScreen(arg: UserProfile?) {
        startActivity(MyProfileActivity
                .buildIntent(
                        this,
                        MyProfileActivity.ScreenType.MY_PROFILE,
                        arg,
                        MyProfileActivity.Action.GOTO_ADD_TRUCK
                )
        )
        finish()
    }

    companion object {
        @JvmStatic
        fun buildIntent(context: Context): Intent {
            return Intent(context, LoginActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // init calls back initUI, which touches layout views, so this has to come after
        // setContentView.
        presenter.init()
    }

    override fun injectDependencies(appComponent: AppComponent) {
        // LoginModule gets this activity, which becomes the View the presenter talks to.
        appComponent.plus(LoginModule(this)).inject(this)
    }

    override fun initUI() {
        initFacebook()
        setSupportActionBar(toolbarTop)
        supportActionBar?.run {
            title = ""
        }

        // Finishing here also triggers the slide-down exit set in onPause.
        close.onClick {
            finish()
        }
        customToolbarTitle.text = getString(R.string.my_profile)
        text.text = getString(R.string.create_profile_text)
        setClickListeners()
    }

    private fun setClickListeners() {
        btnLogin.onClick {
            presenter.onLoginClick()
        }
        btnNoFacebook.onClick {
            presenter.onNoFacebookClick()
        }
    }

    override fun showNoFacebookInfo() {
        ShowMessageFragment
                .newInstance(
                        getString(R.string.no_facebook),
                        getString(R.string.no_facebook_info)
                )
                .show(supportFragmentManager, "ShowMessageFragment")
    }

    /**
     * The result does not come back here; it comes through onActivityResult, callbackManager and
     * then facebookCallback.
     */
    override fun loginWithFacebook() {
        LoginManager.getInstance()
                .logInWithReadPermissions(this, listOf("email", "public_profile", "user_friends"))
    }

    private fun initFacebook() {
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager, facebookCallback)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without this forwarding, facebookCallback never receives the login result.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPause() {
        super.onPause()
        // Only when the activity is really closing, the exit animation becomes a slide down with
        // no enter animation; ordinary pauses keep the default.
        if (isFinishing) {
            overridePendingTransition(0, R.anim.slide_down)
        }
    }

    override fun onStop() {
        super.onStop()
        // Marks both interactors as canceled whenever the screen stops being visible.
        presenter.cancel()
    }
}
