/*
 * Shows a dialog that offers Facebook login or an explanation for users without Facebook, and
 * reports the choice to the LoginFacebookListener passed to newInstance. On start, a posted
 * runnable fades in the overlay after a short delay, and onStop removes anything still pending.
 * Tapping login notifies the listener and then dismisses the dialog. Tapping the overlay only
 * dismisses it.
 */
package co.taltevio.tvm.ui.login

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.taltevio.tvm.R
import co.taltevio.tvm.dagger.components.AppComponent
import co.taltevio.tvm.fragments.base.BaseDialogFragment
import com.mcxiaoke.koi.ext.onClick
import kotlinx.android.synthetic.main.fragement_login.*

class LoginFacebookFragment : BaseDialogFragment() {

    // Set only by newInstance; if the fragment is created any other way, the first click reads it
    // uninitialized and throws UninitializedPropertyAccessException.
    private lateinit var listener: LoginFacebookListener
    private val animationDuration = 1000L
    private val animationDelay = 300L

    // onStop clears everything posted here, so a delayed fade does not run after the fragment has
    // stopped.
    private var handler = Handler()


    companion object {

        @JvmStatic
        fun newInstance(listener: LoginFacebookListener): LoginFacebookFragment {
            val fragment = LoginFacebookFragment()
            fragment.listener = listener
            return fragment
        }
    }

    override fun injectDependencies(component: AppComponent) {
        // EMPTY
    }


    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater?.inflate(R.layout.fragement_login, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Gives the dialog window the DialogAnimation style for its enter and exit.
        dialog.window.attributes.windowAnimations = R.style.DialogAnimation
    }

    // The overlay starts fading at 300 ms and reaches full alpha at 1300 ms after onStart.
    override fun onStart() {
        super.onStart()
        // Fade the overlay in after a short delay
        handler.postDelayed({
            overlay.animate()
                    .run {
                        alpha(1f)
                        duration = animationDuration
                    }
        }, animationDelay)
    }

    override fun onStop() {
        super.onStop()
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
    }

    private fun setupClickListeners() {
        tvNoFacebook.onClick {
            listener.showFacebookInfo()
        }
        tvLogin.onClick {
            // The listener is called before dismissing; dismissAllowingStateLoss avoids the
            // exception a plain dismiss throws after state has been saved.
            listener.loginWithFacebookClick()
            dismissAllowingStateLoss()
        }

        overlay.onClick {
            dismissAllowingStateLoss()
        }
    }

    interface LoginFacebookListener {
        fun showFacebookInfo()
        fun loginWithFacebookClick()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
