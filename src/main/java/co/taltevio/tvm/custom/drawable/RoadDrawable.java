/*
 * Animated road: a column of street-line tiles scrolls downward and wraps around. Tile positions
 * are fractions of the canvas size. Each frame, updateOffset advances a pixel offset by speed
 * times elapsed time. The tiles are drawn twice, once at the offset and once a full height higher,
 * so the strip leaves no gap as it wraps.
 */
package co.taltevio.tvm.custom.drawable;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;

import co.taltevio.tvm.R;
import co.taltevio.tvm.TvmApplication;

public class RoadDrawable extends AnimatedDrawable {

    public static final int SPEED_FACTOR = 1000;

    /**
     * Thirteen tiles centred horizontally (50/100 = 0.5), with y running from 120/130 of the
     * height down to 0 in steps of 10/130.
     */
    private static final PointF[] points = {
            toPoint(50, 100, 120, 130),
            toPoint(50, 100, 110, 130),
            toPoint(50, 100, 100, 130),
            toPoint(50, 100, 90, 130),
            toPoint(50, 100, 80, 130),
            toPoint(50, 100, 70, 130),
            toPoint(50, 100, 60, 130),
            toPoint(50, 100, 50, 130),
            toPoint(50, 100, 40, 130),
            toPoint(50, 100, 30, 130),
            toPoint(50, 100, 20, 130),
            toPoint(50, 100, 10, 130),
            toPoint(50, 100, 0, 130),
    };

    private int offset;
    private int speed;
    private float fraction;

    /**
     * Subtracted from each tile's x so the tile is centred on its position rather than starting
     * there.
     */
    private float halfWidth;

    private Drawable roadDrawable;

    private static PointF toPoint(float x, float xFactor, float y, float yFactor) {
        return new PointF(x / xFactor, y / yFactor);
    }

    /**
     * Loads the tile through the application singleton, using the deprecated Resources call below
     * Lollipop.
     */
    public RoadDrawable() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            //noinspection deprecation
            roadDrawable = TvmApplication.getInstance().getResources().getDrawable(R.drawable.ic_street_line);
        } else {
            roadDrawable = TvmApplication.getInstance().getDrawable(R.drawable.ic_street_line);
        }

        halfWidth = roadDrawable.getIntrinsicWidth() / 2f;
        offset = 0;
    }

    private void updateOffset(long diff, int height) {
        // A zero height skips the update; this also avoids the modulo by zero below.
        if (height == 0) return;

        if (speed == 0) {
            // Speed is fixed once, from the first non-zero height, at 10% of it per second: height
            // 800 gives 80 px/s.
            speed = Math.round(.1f * height);
        }

        // SPEED_FACTOR turns ms into seconds, so 100 ms at 50 px/s adds 5. The fraction left after
        // truncating to int is carried into the next frame.
        float step = (float) diff * speed / SPEED_FACTOR + fraction;
        fraction = step - (int) step;
        offset += (int) step;
        // Example: an offset of 805 with height 800 wraps to 5. An offset equal to the height is
        // kept, which puts the second pass at 0.
        if (offset > height) offset = offset % height;
    }

    private void drawTiles(Canvas canvas, Drawable dr, PointF[] positions, int offset) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        for (PointF position : positions) {
            // Example: x 0.5, canvas width 400 and half width 6 give left 194.
            int left = Math.round(position.x * width - halfWidth);
            int top = Math.round(position.y * height) + offset;
            dr.setBounds(left, top, left + dr.getIntrinsicWidth(), top + dr.getIntrinsicHeight());
            dr.draw(canvas);
        }
    }

    @Override
    protected void draw(Canvas canvas, long diff) {
        updateOffset(diff, getBounds().height());

        Rect bounds = getBounds();

        drawTiles(canvas, roadDrawable, points, offset);
        // The second pass sits one height above the first and fills the space the first has
        // scrolled out of.
        drawTiles(canvas, roadDrawable, points, offset - bounds.height());
    }
}
