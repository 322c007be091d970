/*
 * Activity that shows the general-conditions text and can ask the user to accept it. buildIntent
 * sets whether the accept button appears. onCreate passes that flag and the app's version name to
 * the presenter. The presenter then drives the screen through initUI, setDisclaimerText,
 * showConfirmationDialog and exitScreen. The presenter field must be injected through
 * injectDependencies before onCreate calls init, because a lateinit field that was never set
 * throws when read.
 */
package co.taltevio.tvm.ui.disclaimer

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Html
import android.view.MenuItem
import android.view.View
import butterknife.ButterKnife
import butterknife.OnClick
import co.taltevio.tvm.R
import co.taltevio.tvm.activities.BaseActivity
import co.taltevio.tvm.dagger.components.AppComponent
import co.taltevio.tvm.enums.GAScreen
import co.taltevio.tvm.helpers.GoogleAnalyticsHelper
import co.taltevio.tvm.ui.disclaimer.di.DisclaimerModule
import com.afollestad.materialdialogs.MaterialDialog
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_disclaimer.*
import timber.log.Timber

class DisclaimerActivity : BaseActivity(), DisclaimerMvp.View {

    companion object {
        private val EXTRA_SHOW_ACCEPT_BUTTON = "EXTRA_SHOW_ACCEPT_BUTTON"

        /**
         * JvmStatic lets Java callers call DisclaimerActivity.buildIntent without going through
         * Companion.
         */
        @JvmStatic
        fun buildIntent(context: Context, showAcceptButton: Boolean): Intent {
            return Intent(context, DisclaimerActivity::class.java).apply {
                putExtra(EXTRA_SHOW_ACCEPT_BUTTON, showAcceptButton)
            }
        }
    }

    @Inject
    lateinit var presenter: DisclaimerMvp.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_disclaimer)
        ButterKnife.bind(this)
        // A missing extra reads as false, so the accept button is hidden and back simply closes
        // the screen.
        presenter.init(intent.getBooleanExtra(EXTRA_SHOW_ACCEPT_BUTTON, false), getCurrentVersion())
    }

    /**
     * Gives the installed versionName. If the package lookup fails, it logs the error and returns
     * an empty string, which the presenter then stores as the accepted version.
     */
    private fun getCurrentVersion(): String {
        return try {
            packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e, e.message)
            ""
        }
    }

    override fun initUI(showAcceptButton: Boolean) {
        setSupportActionBar(toolbarTop)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The built-in title is blanked because customToolbarTitle shows the heading.
        supportActionBar?.setTitle("")

        GoogleAnalyticsHelper.getInstance().sendScreenView(GAScreen.GENERAL_CONDITIONS)
        customToolbarTitle.setText(getString(R.string.general_conditions))

        // In accept mode the up arrow becomes a close icon. Otherwise the accept button is removed
        // from the layout.
        if (showAcceptButton) {
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_indicator)
        } else {
            btnAccept.setVisibility(View.GONE)
        }
        close.setVisibility(View.GONE)
    }

    override fun setDisclaimerText(text: String) {
        disclaimer.text = Html.fromHtml(text)
    }

    override fun injectDependencies(appComponent: AppComponent) {
        appComponent.plus(DisclaimerModule(this)).inject(this)
    }

    /**
     * The toolbar home button goes through onBackPressed, so the presenter decides whether to ask
     * for confirmation or leave.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    @OnClick(R.id.btnAccept)
    fun onAcceptClick() {
        presenter.onAcceptClick()
    }

    override fun exitScreen() {
        finish()
    }

    /**
     * super is not called. The screen closes only when the presenter calls exitScreen, which calls
     * finish.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    /**
     * The positive button reuses onAcceptClick, so confirming saves the version and exits. The
     * negative button only dismisses the dialog and keeps the screen open.
     */
    override fun showConfirmationDialog() {
        confirmCustomText(
                getString(R.string.general_conditions),
                getString(R.string.message_pop_up_terms_and_conditions),
                getString(R.string.accept_terms_and_conditions),
                getString(R.string.decline_terms_and_conditions),
                MaterialDialog.SingleButtonCallback { dialog, which -> onAcceptClick() },
                MaterialDialog.SingleButtonCallback { dialog, which -> dialog.dismiss() }
        )
    }
}
