/*
 * Shows a looping loading scene in which a truck image slides across the parent while a bigger
 * tree image slides left, and on some cycles the tree view follows it at a fixed pixel offset. The
 * constructors inflate the layout and configure both animations once. startAnimation attaches the
 * animations to the truck and biggerTree views, and stopAnimation clears them. A repeat listener
 * steps currentFrame through 0 to frameCount - 1, and the update listener reads it to decide
 * whether to move the tree view. setOverlayColor passes a colour resource on to the
 * OverlayWithHoleView in the layout.
 */
package co.taltevio.tvm.ui.shared.views

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.support.annotation.ColorRes
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import co.taltevio.tvm.R
import co.taltevio.tvm.ui.shared.anim.ObservableTranslateAnimation

class DrivingModeLoadingView : RelativeLayout {

    /**
     * Durations are in milliseconds, so the truck finishes a pass every 1.5 s and the bigger tree
     * every 2 s, and the two drift out of step.
     */
    private val truckAnimationDuration = 1500L
    private val biggerTreeAnimationDuration = 2000L
    private val frameCount = 3

    /**
     * Starts at 0, so the tree view is not moved during the first pass of biggerTreeAnimation.
     */
    private var currentFrame = 0
    /**
     * Holds the pixel value of R.dimen.large_spacing, filled in by setupAnimations and subtracted
     * from the bigger tree's X translation.
     */
    private var smallerTreeOffset = 0

    /**
     * X runs from one own width to the left, fully off its start, to one parent width to the
     * right, and Y stays fixed.
     */
    private val truckAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f)
    /**
     * Moves from its laid-out position to one parent width to the left, with no vertical movement.
     */
    private val biggerTreeAnimation = ObservableTranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setupAnimations()
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        setupAnimations()
    }

    private fun setupAnimations() {
        // Inflation has to come before every findViewById in this class, and attachToRoot true
        // makes this view the parent of the layout.
        LayoutInflater.from(context).inflate(R.layout.view_driving_mode_loading, this, true)

        smallerTreeOffset = resources.getDimensionPixelOffset(R.dimen.large_spacing)

        truckAnimation.duration = truckAnimationDuration
        truckAnimation.repeatCount = Animation.INFINITE
        truckAnimation.repeatMode = Animation.RESTART
        truckAnimation.interpolator = LinearInterpolator()

        biggerTreeAnimation.duration = biggerTreeAnimationDuration
        biggerTreeAnimation.repeatCount = Animation.INFINITE
        biggerTreeAnimation.repeatMode = Animation.INFINITE
        biggerTreeAnimation.interpolator = LinearInterpolator()

        biggerTreeAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {

            }

            override fun onAnimationRepeat(animation: Animation) {
                // Advances once per repeat and wraps with the modulo: 2 becomes 3, which becomes
                // 0, so the values cycle 0, 1, 2.
                currentFrame++
                currentFrame %= frameCount
            }
        })

        biggerTreeAnimation.onUpdateListener = object : ObservableTranslateAnimation.AnimationUpdateListener {
            override fun onAnimationUpdate(translateX: Float, translateY: Float) {
                // With frameCount 3, frames 1 and 2 move the tree view and frame 0 leaves it at
                // its last translation. For example, translateX -300 with an offset of 48 gives
                // -348.
                if (currentFrame % frameCount != 0) {
                    findViewById<ImageView>(R.id.tree).translationX = translateX - smallerTreeOffset
                }
            }
        }
    }

    fun startAnimation() {
        // The two animations start together but repeat on their own durations.
        findViewById<ImageView>(R.id.truck).startAnimation(truckAnimation)
        findViewById<ImageView>(R.id.biggerTree).startAnimation(biggerTreeAnimation)
    }

    fun stopAnimation() {
        findViewById<ImageView>(R.id.truck).clearAnimation()
        findViewById<ImageView>(R.id.biggerTree).clearAnimation()
    }

    fun setOverlayColor(@ColorRes colorResId: Int) {
        findViewById<OverlayWithHoleView>(R.id.overlayHole).setOverlayColor(colorResId)
    }
}
