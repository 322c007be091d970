/*
 * Builds an ACTION_SENDTO intent with a mailto URI for the address, with the subject and body as
 * extras, so only apps that handle mailto are offered.
 */
package co.taltevio.tvm.ui.shared.utils

import android.content.Intent
import android.net.Uri

class IntentUtils {

    companion object {

        @JvmStatic
        fun buildEmailIntent(address: String, subject: String, message: String): Intent {
            return Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", address, null)).apply {
                putExtra(Intent.EXTRA_SUBJECT, subject)
                putExtra(Intent.EXTRA_TEXT, message)
            }
        }
    }
}
