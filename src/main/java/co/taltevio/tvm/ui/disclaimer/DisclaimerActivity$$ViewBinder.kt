/*
 * ButterKnife binder for DisclaimerActivity. On bind it looks up the accept button in the source
 * and sends debounced clicks to the target's onAcceptClick. Unbind releases nothing.
 */
package co.taltevio.tvm.ui.disclaimer

import android.view.View
import butterknife.ButterKnife
import butterknife.internal.DebouncingOnClickListener
import com.tamtam.trucker.R

class `DisclaimerActivity$$ViewBinder`<T : DisclaimerActivity> : ButterKnife.ViewBinder<T> {
    override fun bind(finder: ButterKnife.Finder, target: T, source: Any?) {
        // The button is required, so a layout without btnAccept fails at bind time, and the text
        // names the method in that error.
        finder.findRequiredView<View>(source,
                R.id.btnAccept, "method 'onAcceptClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View?) {
                target.onAcceptClick()
            }
        })
    }

    override fun unbind(target: T) {

    }
}
