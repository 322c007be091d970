/*
 * Shows a dialog with a title, message, image and two action buttons, all taken from resource ids
 * that newInstance stores as ints in the arguments Bundle. After the view is created, initUi fills
 * the views and wires the clicks: each action button notifies the listener and then dismisses,
 * while tapping the overlay only dismisses. onStart posts a delayed fade-in of the overlay on a
 * shared Handler, and onStop clears whatever is still pending. The listener lives only in a field,
 * so it is not restored along with the arguments.
 */
package co.taltevio.tvm.ui.shared

import android.os.Bundle
import android.os.Handler
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.taltevio.tvm.R
import co.taltevio.tvm.dagger.components.AppComponent
import co.taltevio.tvm.fragments.base.BaseDialogFragment

import com.mcxiaoke.koi.ext.onClick

import kotlinx.android.synthetic.main.fragement_dialog_two_actions.*

class TwoActionDialogFragment : BaseDialogFragment() {

    // Assigned only in newInstance; while null, the action buttons still dismiss the dialog but
    // nobody is notified.
    var listener: OnActionListener? = null
    // Read from the arguments Bundle set by newInstance, which a recreated fragment gets back.
    private val titleStringId: Int get() = arguments.getInt("titleStringId")
    private val messageStringId: Int get() = arguments.getInt("messageStringId")
    private val firstBtnStringId: Int get() = arguments.getInt("firstBtnStringId")
    private val secondBtnStringId: Int get() = arguments.getInt("secondBtnStringId")
    private val imageResId: Int get() = arguments.getInt("imageResId")
    // The overlay fades in over this many milliseconds, starting startDelay milliseconds after
    // onStart, so it finishes about 1300 ms after onStart.
    private val animationDuration = 1000L
    private val startDelay = 300L
    // onStart and onStop share this Handler, which lets onStop cancel a fade that has not started
    // yet.
    private val handler = Handler()

    interface OnActionListener {
        fun onFirstActionClicked()
        fun onSecondActionClicked()
    }

    override fun injectDependencies(component: AppComponent) {
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View?
            = inflater?.inflate(R.layout.fragement_dialog_two_actions, container, false)

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUi()
    }

    private fun initUi() {
        tvTitle.text = getString(titleStringId)
        tvMessage.text = getString(messageStringId)
        tvFirstAction.text = getString(firstBtnStringId)
        tvSecondAction.text = getString(secondBtnStringId)
        image.setBackgroundDrawable(ContextCompat.getDrawable(context, imageResId))

        overlay.onClick {
            dismissAllowingStateLoss()
        }
        // The listener is called before the dismissal, so it runs while the dialog is still
        // attached.
        tvFirstAction.onClick {
            listener?.onFirstActionClicked()
            dismissAllowingStateLoss()
        }

        tvSecondAction.onClick {
            listener?.onSecondActionClicked()
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        // The alpha animation starts only after the delay and ends at fully opaque.
        handler.postDelayed({
            overlay.animate().alpha(1f).duration = animationDuration
        }, startDelay)
    }

    override fun onStop() {
        super.onStop()
        // A null token removes every pending callback, so a posted fade cannot touch the overlay
        // after the dialog stops.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Sets the enter and exit window animations from a style once the dialog's window exists.
        dialog.window.attributes.windowAnimations = R.style.DialogAnimation
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(@StringRes titleStringId: Int, @StringRes messageStringId: Int, @StringRes firstBtnStringId: Int,
                        @StringRes secondBtnStringId: Int, @DrawableRes imageResId: Int, listener: OnActionListener): TwoActionDialogFragment = TwoActionDialogFragment().apply {
            // This is kept on the instance rather than in the Bundle.
            this.listener = listener
            arguments = Bundle().apply {
                putInt("titleStringId", titleStringId)
                putInt("messageStringId", messageStringId)
                putInt("firstBtnStringId", firstBtnStringId)
                putInt("secondBtnStringId", secondBtnStringId)
                putInt("imageResId", imageResId)
            }
        }
    }
}
