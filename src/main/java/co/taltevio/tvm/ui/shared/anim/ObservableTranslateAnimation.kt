/*
 * A translate animation that reports, on every frame, the X and Y offsets it has just applied. The
 * superclass first writes the frame's matrix into the Transformation, and then the translation
 * entries are read out of it and passed to the listener.
 */
package co.taltevio.tvm.ui.shared.anim

import android.graphics.Matrix
import android.view.animation.Transformation
import android.view.animation.TranslateAnimation

class ObservableTranslateAnimation(fromXType: Int, fromXValue: Float, toXType: Int, toXValue: Float,
                                   fromYType: Int, fromYValue: Float, toYType: Int, toYValue: Float)
    : TranslateAnimation(fromXType, fromXValue, toXType, toXValue, fromYType, fromYValue, toYType, toYValue) {

    /**
     * A reused buffer for the nine values of a 3x3 matrix, so no array is allocated per frame.
     */
    private val matrixValues: FloatArray = FloatArray(9)
    var onUpdateListener: AnimationUpdateListener? = null

    interface AnimationUpdateListener {
        fun onAnimationUpdate(translateX: Float, translateY: Float)
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        super.applyTransformation(interpolatedTime, t)

        // The matrix read is skipped when no listener is set.
        if (onUpdateListener != null) {
            t.matrix.getValues(matrixValues)
            val translateX = matrixValues[Matrix.MTRANS_X]
            val translateY = matrixValues[Matrix.MTRANS_Y]

            onUpdateListener?.onAnimationUpdate(translateX = translateX, translateY = translateY)
        }
    }

}
