/*
 * Shows a closing screen with two exits: the close button just finishes, and the other-feedback
 * button opens a prefilled email and then finishes. The companion's startActivity is how another
 * activity launches this screen.
 */
package co.taltevio.tvm.ui.addPoi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import co.taltevio.tvm.R
import co.taltevio.tvm.activities.BaseActivity
import co.taltevio.tvm.dagger.components.AppComponent
import co.taltevio.tvm.ui.shared.utils.IntentUtils

import com.mcxiaoke.koi.ext.onClick

import kotlinx.android.synthetic.main.activity_finish_add_poi.*

import org.joda.time.DateTime

class FinishAddPoiActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_finish_add_poi)

        initUI()
    }

    private fun initUI() {
        close.onClick {
            finish()
        }

        otherFeedback.onClick {
            val subject = getString(R.string.data_feedback_subject, getString(R.string.app_name));
            // The body is built from a format string with the app name, a null slot, a fixed
            // category word and the current time in ISO form.
            val body = getString(R.string.data_feedback_body, getString(R.string.app_name), null, "faciliteiten", DateTime.now().toDateTimeISO())

            val intent = IntentUtils.buildEmailIntent("contact@mail.example", subject, body);
            startActivity(intent)

            // Finishing right after starting the email intent means that returning from the mail
            // app does not land on this screen again.
            finish()
        }
    }

    override fun injectDependencies(appComponent: AppComponent) {
    }

    companion object {
        @JvmStatic
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, FinishAddPoiActivity::class.java))
        }
    }
}
