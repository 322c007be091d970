/*
 * Dialog fragment showing a title, message, image and one close button, all given as resource ids.
 * newInstance stores the ids in the arguments Bundle, and the getters read them back, while the
 * close listener is kept only in a field. After the view is created, the ids are resolved into the
 * inflated layout. A tap on the button calls the listener, if set, and then dismisses the dialog.
 */
package co.taltevio.tvm.ui.shared

import android.os.Bundle
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.taltevio.tvm.R
import co.taltevio.tvm.dagger.components.AppComponent
import co.taltevio.tvm.fragments.base.BaseDialogFragment
import co.taltevio.tvm.mvp.listeners.OnCloseListener
import com.mcxiaoke.koi.ext.onClick
import kotlinx.android.synthetic.main.fragement_single_action.*

class SingleActionDialogFragment : BaseDialogFragment() {

    // Read from the arguments Bundle set by newInstance, which a recreated fragment gets back.
    val titleStringId: Int get() = arguments.getInt("titleStringId")
    private val messageStringId: Int get() = arguments.getInt("messageStringId")
    private val imageResId: Int get() = arguments.getInt("imageResId")
    private val btnStringId: Int get() = arguments.getInt("btnStringId")
    // Not kept in the arguments, so when the system recreates the fragment this is null and the
    // button only dismisses.
    var listener: OnCloseListener? = null

    companion object {
        @JvmStatic
        fun newInstance(@StringRes titleStringId: Int,
                        @StringRes messageStringId: Int,
                        @StringRes btnStringId: Int,
                        @DrawableRes imageResId: Int,
                        listener: OnCloseListener?): SingleActionDialogFragment {

            return SingleActionDialogFragment().apply {
                this.listener = listener
                arguments = Bundle().apply {
                    putInt("titleStringId", titleStringId)
                    putInt("messageStringId", messageStringId)
                    putInt("btnStringId", btnStringId)
                    putInt("imageResId", imageResId)
                }
            }
        }
    }

    // Nothing to inject; the empty override satisfies the base class.
    override fun injectDependencies(component: AppComponent) {}

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater?.inflate(R.layout.fragement_single_action, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateViews()
    }

    private fun populateViews() {
        this.tvTitle.text = getString(titleStringId)
        this.tvMessage.text = getString(messageStringId)
        this.close.text = getString(btnStringId)
        // The drawable goes in as the view's background, not as its image source.
        this.image.setBackgroundDrawable(ContextCompat.getDrawable(context, imageResId))

        this.close.onClick {
            listener?.onClose()
            // Allowing state loss lets the tap dismiss even after the host's state has been saved,
            // though that dismissal is then not recorded.
            dismissAllowingStateLoss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The dialog already exists at this stage, so its window can take the enter and exit
        // animation style.
        dialog.window.attributes.windowAnimations = R.style.DialogAnimation
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
