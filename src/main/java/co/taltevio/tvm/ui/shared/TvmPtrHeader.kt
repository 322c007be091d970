/*
 * Pull-to-refresh header for PtrFrameLayout, built from a truck image and three lines. While the
 * user pulls, the truck slides from the left edge toward the center and straightens, and the lines
 * trail it and fade in near full pull. When refresh begins, the frame is disabled and looping
 * animations run on the truck and the lines. On completion the lines stop and both parts slide one
 * frame width to the right. On reset, the frame is enabled again and all animations are cleared.
 */
package co.taltevio.tvm.ui.shared

import android.content.Context
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import co.taltevio.tvm.R
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrUIHandler
import `in`.srain.cube.views.ptr.indicator.PtrIndicator

class TvmPtrHeader(val context: Context) : PtrUIHandler {
    /**
     * Milliseconds for one pass of each looping refresh animation.
     */
    private val rotateDuration: Long = 100
    private val line1Duration: Long = 400
    private val line2Duration: Long = 400
    private val line3Duration: Long = 350
    /**
     * Fractions of a view's own size: 0.5 marks its center as a pivot, line1 moves a quarter of
     * its width left, and line3 moves 0.67 of its width right.
     */
    private val pivotValue: Float = 0.5f
    private val translationOffset = pivotValue / 2
    private val translationFactor = 0.67f
    /**
     * The lines' resting opacities and the low ends of their fade loops; maxRotation is the
     * truck's tilt in degrees at the start of a pull.
     */
    private val dimmedAlpha = 0.3f
    private val fadedAlpha = 0.1f
    private val maxRotation = 7

    /**
     * Inflated once with no parent and reused on every pull.
     */
    private val headerView = LayoutInflater.from(context).inflate(R.layout.view_ptr_header, null)

    private val spacing = context.resources.getDimension(R.dimen.small_spacing)

    /**
     * Rocks the truck between -1 and 1 degrees about its center, reversing every 100 ms, until
     * cleared.
     */
    private val truckRotation = RotateAnimation(-1f, 1f,
            Animation.RELATIVE_TO_SELF, pivotValue, Animation.RELATIVE_TO_SELF, pivotValue).apply {
        duration = rotateDuration
        repeatCount = Animation.INFINITE
        repeatMode = Animation.REVERSE
        interpolator = LinearInterpolator()
    }

    /**
     * Each set applies its linear interpolator and duration to its children, and the children are
     * set to repeat in reverse indefinitely.
     */
    private  val line1Animation = AnimationSet(true).apply {
        val alpha: AlphaAnimation = AlphaAnimation(1f, fadedAlpha)
        alpha.repeatMode = AlphaAnimation.REVERSE
        alpha.repeatCount = AlphaAnimation.INFINITE

        val translation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -(translationOffset),
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f)

        translation.repeatMode = AlphaAnimation.REVERSE
        translation.repeatCount = AlphaAnimation.INFINITE

        interpolator = LinearInterpolator()
        duration = line1Duration
        addAnimation(alpha)
        addAnimation(translation)
    }

    /**
     * line2 stretches horizontally from 30% to full width, anchored at its right edge, while
     * brightening.
     */
    private  val line2Animation = AnimationSet(true).apply {
        val alpha: AlphaAnimation = AlphaAnimation(dimmedAlpha, 1f)
        alpha.repeatMode = AlphaAnimation.REVERSE
        alpha.repeatCount = AlphaAnimation.INFINITE

        val scale = ScaleAnimation(0.3f, 1.0f, 1.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, pivotValue)

        scale.repeatMode = AlphaAnimation.REVERSE
        scale.repeatCount = AlphaAnimation.INFINITE

        interpolator = LinearInterpolator()
        duration = line2Duration
        addAnimation(alpha)
        addAnimation(scale)
    }

    /**
     * line3 brightens like line2 while sliding right.
     */
    private  val line3Animation = AnimationSet(true).apply {
        val alpha: AlphaAnimation = AlphaAnimation(dimmedAlpha, 1f)
        alpha.repeatMode = AlphaAnimation.REVERSE
        alpha.repeatCount = AlphaAnimation.INFINITE

        val translation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, translationFactor,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f)

        translation.repeatMode = AlphaAnimation.REVERSE
        translation.repeatCount = AlphaAnimation.INFINITE

        interpolator = LinearInterpolator()
        duration = line3Duration
        addAnimation(alpha)
        addAnimation(translation)
    }

    override fun onUIRefreshPrepare(frame: PtrFrameLayout) {

        if (frame.headerView != headerView)
            frame.setHeaderView(headerView)

        // Restores the resting opacities that onUIRefreshBegin raised to 1.
        headerView.findViewById<View>(R.id.line1).alpha = fadedAlpha
        headerView.findViewById<View>(R.id.line2).alpha = dimmedAlpha
        headerView.findViewById<View>(R.id.line3).alpha = dimmedAlpha

        // A color resource loads here as a ColorDrawable, painting the frame green.
        frame.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.green))
    }

    private val scaleFactor = 1.25f
    private val alphaFactor = 5f
    override fun onUIPositionChange(frame: PtrFrameLayout, isUnderTouch: Boolean, status: Byte, ptrIndicator: PtrIndicator) {
        // Clamped to 1, so pulling past full changes nothing.
        val currentPercent = ptrIndicator.currentPercent.let { if ( it < 1.0f ) it else 1.0f }

        // Both curves stay at 0 early and reach 1 at full pull. scaleCurrent rises after 20%, for
        // example 1.25*0.6-0.25 = 0.5 at 60%. alphaCurrent rises only after 80%, for example
        // 5*0.9-4 = 0.5 at 90%.
        val scaleCurrent = (scaleFactor * currentPercent - (scaleFactor - 1)).let { if ( it > 0.0f ) it else 0.0f }
        val alphaCurrent = (alphaFactor * currentPercent - (alphaFactor - 1)).let { if ( it > 0.0f ) it else 0.0f }

        // Only status values 1 and 2 move the header; any other status keeps the last layout.
        when(status) {
            1.toByte(), 2.toByte() -> {
                // At 0 the truck's center sits on the left edge, half hidden. At 1 it is centered:
                // a 1000 px frame with a 100 px truck gives 500-50 = 450.
                headerView.findViewById<ImageView>(R.id.truck).x =
                        scaleCurrent * (frame.width / 2f) - headerView.findViewById<ImageView>(R.id.truck).width / 2f

                // The lines sit one small_spacing gap to the left of the truck, so they trail it.
                headerView.findViewById<LinearLayout>(R.id.linesContainer).x =
                        headerView.findViewById<ImageView>(R.id.truck).x -
                                headerView.findViewById<LinearLayout>(R.id.linesContainer).width - spacing

                headerView.findViewById<LinearLayout>(R.id.linesContainer).alpha =
                        alphaCurrent

                // Tilt goes from -7 degrees at the start of the pull to 0 at full pull; at
                // scaleCurrent 0.5 it is -3.5.
                headerView.findViewById<ImageView>(R.id.truck).rotation = -
                        maxRotation * (1 - scaleCurrent)
            }
        }
    }

    override fun onUIRefreshBegin(frame: PtrFrameLayout) {
        // Blocks new pulls during refresh; onUIReset turns both settings back on.
        frame.setEnabledNextPtrAtOnce(false)
        frame.setEnabled(false)

        // View alpha multiplies with animation alpha, so it is set to 1 to let the loops reach
        // full range.
        headerView.findViewById<View>(R.id.line1).alpha = 1.0f
        headerView.findViewById<View>(R.id.line2).alpha = 1.0f
        headerView.findViewById<View>(R.id.line3).alpha = 1.0f

        headerView.findViewById<ImageView>(R.id.truck).startAnimation(truckRotation)
        headerView.findViewById<View>(R.id.line1).startAnimation(line1Animation)
        headerView.findViewById<View>(R.id.line2).startAnimation(line2Animation)
        headerView.findViewById<View>(R.id.line3).startAnimation(line3Animation)
    }

    override fun onUIRefreshComplete(frame: PtrFrameLayout) {
        // The truck keeps rocking while it drives off, until onUIReset clears it.
        headerView.findViewById<View>(R.id.line1).clearAnimation()
        headerView.findViewById<View>(R.id.line2).clearAnimation()
        headerView.findViewById<View>(R.id.line3).clearAnimation()

        // Both parts slide over the frame's close duration. Setting x on the next update in status
        // 1 or 2 rewrites translationX, which replaces this offset.
        headerView.findViewById<ImageView>(R.id.truck).animate()
                .translationXBy(frame.width.toFloat())
                .setDuration(frame.durationToClose.toLong())

        headerView.findViewById<LinearLayout>(R.id.linesContainer).animate()
                .translationXBy(frame.width.toFloat())
                .setDuration(frame.durationToClose.toLong())
    }

    override fun onUIReset(frame: PtrFrameLayout) {
        frame.setEnabledNextPtrAtOnce(true)
        frame.setEnabled(true)

        headerView.findViewById<ImageView>(R.id.truck).clearAnimation()
        headerView.findViewById<View>(R.id.line1).clearAnimation()
        headerView.findViewById<View>(R.id.line2).clearAnimation()
        headerView.findViewById<View>(R.id.line3).clearAnimation()
    }
}
