package co.taltevio.tvm.data

import android.annotation.TargetApi
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View

/**
 * Simple check that can be performed on any collection of objects.
 *
 * @return Boolean Will return true if the collection is non-null and not empty
 */
fun <E> Collection<E>?.hasItems() = this != null && this.isNotEmpty()

/**
 * Sets the background of the [View] in a backward compatible way.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
fun View.setBackgroundCompat(drawable: Drawable) {
    // The background property setter calls setBackground, which API 16 (JELLY_BEAN) added. Older
    // versions only have setBackgroundDrawable.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        background = drawable
    } else {
        setBackgroundDrawable(drawable)
    }
}
