/*
 * Implements all three animation callbacks as no-ops, so subclasses override only the ones they
 * need.
 */
package co.taltevio.tvm.ui.shared.anim

import android.view.animation.Animation

open class TvmAnimationListener: Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
    }

    override fun onAnimationStart(animation: Animation?) {
    }
}
