/*
 * Presenter for the disclaimer screen. init stores the accept flag and the version, shows loading,
 * sets up the view and requests the terms. The listener shows the fetched text, or the bundled
 * text on failure, and hides loading in both cases. Accepting records the stored version and
 * closes the screen. Back either asks for confirmation or closes, based on the same flag. cancel
 * stops the pending request.
 */
package co.taltevio.tvm.ui.disclaimer

import android.content.res.Resources
import co.taltevio.tvm.R
import co.taltevio.tvm.data.interactors.TermsInteractor
import co.taltevio.tvm.data.models.TermsResponse
import co.taltevio.tvm.data.networking.ResponseListener
import co.taltevio.tvm.helpers.PreferenceHelper
import javax.inject.Inject

class DisclaimerPresenter @Inject constructor(
        val view: DisclaimerMvp.View,
        val interactor: TermsInteractor,
        val resources: Resources) : DisclaimerMvp.Presenter {

    private var showAcceptButton = false
    private var currentVersion = ""

    /**
     * If the response or its terms is null, the text stays unchanged, but loading is still hidden.
     */
    val termsListener = object : ResponseListener<TermsResponse> {
        override fun onSuccess(response: TermsResponse?) {
            response?.run {
                terms?.let { view.setDisclaimerText(it) }
            }
            view.hideLoading()
        }

        override fun onFailure(message: String?) {
            view.setDisclaimerText(resources.getString(R.string.disclaimer_text))
            view.hideLoading()
        }
    }

    override fun init(showAcceptButton: Boolean, currentVersion: String) {
        this.showAcceptButton = showAcceptButton
        this.currentVersion = currentVersion

        // Loading is shown before the request starts, so each listener path can hide it.
        view.showLoading()
        view.initUI(showAcceptButton)
        interactor.getTerms(termsListener)
    }

    override fun onAcceptClick() {
        // This saves the version passed to init, or an empty string if init never ran.
        PreferenceHelper.getInstance().setLastAcceptedTcVersion(currentVersion)
        view.exitScreen()
    }

    override fun onBackPressed() {
        // In accept mode, back asks for confirmation instead of leaving without accepting.
        if (showAcceptButton) {
            view.showConfirmationDialog()
        } else {
            view.exitScreen()
        }
    }

    override fun cancel() {
        interactor.cancel()
    }
}
