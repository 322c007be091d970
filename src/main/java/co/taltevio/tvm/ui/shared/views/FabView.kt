/*
 * Provides a floating action button that toggles a menu of three actions and a full-screen
 * overlay. init inflates the layout, can move the button and menu to the start side from an XML
 * attribute, and wires the click handlers. The button toggles according to the visibility of the
 * actions container, the overlay closes the menu, and each action calls the optional listener.
 * showActions reveals the container and animates each child up and in with staggered delays,
 * bottom child first, while hideActions hides both at once. Clicking an action does not close the
 * menu by itself.
 */
package co.taltevio.tvm.ui.shared.views

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import co.taltevio.tvm.R
import co.taltevio.tvm.custom.views.CustomFontTextView
import com.mcxiaoke.koi.ext.onClick

class FabView : RelativeLayout {

    companion object {
        /**
         * Length in milliseconds of each child's fade-and-rise.
         */
        val ANIMATION_DURATION = 100L
        /**
         * Pixels each action starts below its resting place before rising.
         */
        val ANIMATION_TRANSLATION = 50f
        /**
         * Extra start delay in milliseconds for each step up from the bottom child.
         */
        val ANIMATION_DELAY_MULTIPLIER = 50L
    }

    /**
     * When null, clicks on the actions are ignored.
     */
    var listener: OnActionClickListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(attrs)
    }

    /**
     * Called from the constructors, and inflation has to come before the findViewById calls below.
     */
    fun init(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.view_fab, this, true)

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FabView)
            // Reads index 0 of the FabView styleable, where any value above 0 moves the button to
            // the start side and 0 or a missing value keeps the default placement.
            val align = typedArray.getInt(0, 0)
            if (align > 0) {
                alignToStart()
            }
            // Gives the TypedArray back to the system, so it must not be read after this line.
            typedArray.recycle()
        }

        findViewById<ImageView>(R.id.fab).onClick {
            // The container's visibility is the only record of whether the menu is open.
            if (findViewById<LinearLayout>(R.id.fabActionsContainer).visibility == View.VISIBLE) {
                hideActions()
            } else {
                showActions()
            }
        }

        findViewById<View>(R.id.fabOverlay).onClick {
            hideActions()
        }

        findViewById<CustomFontTextView>(R.id.actionParking).onClick {
            listener?.onAddParkingClick()
        }

        findViewById<CustomFontTextView>(R.id.actionRestaurant).onClick {
            listener?.onAddRestaurantClick()
        }

        findViewById<CustomFontTextView>(R.id.actionPetrolstation).onClick {
            listener?.onAddPetrolStationClick()
        }
    }

    private fun alignToStart() {
        // Uses Gravity.LEFT rather than START, so the actions line up on the left in right-to-left
        // layouts too.
        findViewById<LinearLayout>(R.id.fabActionsContainer).gravity = Gravity.LEFT

        val params = findViewById<ImageView>(R.id.fab).layoutParams as RelativeLayout.LayoutParams
        // Passing 0 removes the ALIGN_PARENT_RIGHT rule from the button.
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0)
        findViewById<ImageView>(R.id.fab).layoutParams = params
    }

    private fun showActions() {
        findViewById<View>(R.id.fabOverlay).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.fabActionsContainer).visibility = View.VISIBLE

        // Walks the children from last to first. With three children, i=2 gets no delay, i=1 waits
        // 50 ms and i=0 waits 100 ms.
        for (i in (findViewById<LinearLayout>(R.id.fabActionsContainer).childCount - 1) downTo 0) {
            val child = findViewById<LinearLayout>(R.id.fabActionsContainer).getChildAt(i)
            val delayMultiplier = findViewById<LinearLayout>(R.id.fabActionsContainer).childCount - 1 - i
            // Resets to transparent and 50 px low on every open, so translationYBy(-50) always
            // ends at translation 0.
            child.alpha = 0f
            child.translationY = ANIMATION_TRANSLATION
            child.animate()
                    .alpha(1f)
                    .translationYBy(-ANIMATION_TRANSLATION)
                    .setDuration(ANIMATION_DURATION)
                    .setInterpolator(OvershootInterpolator())
                    .setStartDelay(delayMultiplier * ANIMATION_DELAY_MULTIPLIER)
        }
    }

    /**
     * Hides without a reverse animation, and the next showActions resets alpha and translation
     * anyway.
     */
    private fun hideActions() {
        findViewById<View>(R.id.fabOverlay).visibility = View.GONE
        findViewById<LinearLayout>(R.id.fabActionsContainer).visibility = View.GONE
    }

    interface OnActionClickListener {
        fun onAddParkingClick()
        fun onAddRestaurantClick()
        fun onAddPetrolStationClick()
    }
}
