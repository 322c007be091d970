/*
 * Contract between the disclaimer activity and its presenter. The presenter drives the view
 * through setup, text and exit calls, and the view reports accept and back events back to it.
 */
package co.taltevio.tvm.ui.disclaimer

import co.taltevio.tvm.mvp.presenters.BasePresenter
import co.taltevio.tvm.mvp.views.BaseView

interface DisclaimerMvp {
    interface View : BaseView {
        fun initUI(showAcceptButton: Boolean)
        fun setDisclaimerText(text: String)
        fun exitScreen()
        fun showConfirmationDialog()
    }

    interface Presenter : BasePresenter {
        fun init(showAcceptButton: Boolean, currentVersion: String)
        fun onAcceptClick()
        fun onBackPressed()
    }
}
