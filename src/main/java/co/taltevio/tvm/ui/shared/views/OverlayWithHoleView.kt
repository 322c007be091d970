/*
 * Fills the whole view with a colour and then clears a circle at its centre, leaving a transparent
 * hole. The colour and radius come from XML attributes at construction. A negative radius means
 * the first onDraw sets it to half the view height. A software layer is set so the CLEAR circle
 * erases within this view's own layer. setOverlayColor replaces the paint colour from a colour
 * resource.
 */
package co.taltevio.tvm.ui.shared.views

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.support.annotation.ColorRes
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import co.taltevio.tvm.R

class OverlayWithHoleView : View {

    /**
     * -1 means no radius has been set yet, and onDraw replaces it lazily.
     */
    private var holeRadius = -1f

    private val overlayPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val holePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context, attrs, defStyleAttr) {

        initFromAttributes(attrs)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int,
                defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {

        initFromAttributes(attrs)
    }

    private fun initFromAttributes(set: AttributeSet?) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null) // disables hardware acceleration

        overlayPaint.style = Paint.Style.FILL

        // CLEAR ignores the paint colour and sets the pixels it covers to fully transparent.
        holePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

        if (set != null) {
            val typedArray = context.obtainStyledAttributes(set, R.styleable.OverlayWithHoleView)

            // Index 1 holds the radius and index 0 the colour. A missing radius gives -1f and a
            // missing colour gives transparent.
            holeRadius = typedArray.getDimensionPixelSize(1, -1).toFloat()
            overlayPaint.color = typedArray.getColor(0, Color.TRANSPARENT)

            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawPaint(overlayPaint)

        val centerX = width / 2f
        val centerY = height / 2f
        // Runs only once, so holeRadius keeps this value if the view is resized later. For
        // example, a height of 200 gives a radius of 100, and the hole touches the top and bottom
        // edges.
        if (holeRadius < 0) {
            holeRadius = height / 2f
        }
        canvas.drawCircle(centerX, centerY, holeRadius, holePaint)
    }

    fun setOverlayColor(@ColorRes colorResId: Int) {
        // Does not call invalidate, so the new colour shows at the next redraw.
        overlayPaint.color = ContextCompat.getColor(context, colorResId)
    }
}
