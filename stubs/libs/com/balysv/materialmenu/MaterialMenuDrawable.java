// Stand-in for material-menu's MaterialMenuDrawable: a toolbar icon of three plain lines that
// moves between a burger, a back arrow and an X.
package com.balysv.materialmenu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class MaterialMenuDrawable extends Drawable {

    public enum IconState {
        BURGER, ARROW, X
    }

    /**
     * BURGER_ARROW offsets run from 0 (burger) through 1 (arrow) back to 2 (burger).
     */
    public enum AnimationState {
        BURGER_ARROW
    }

    public enum Stroke {
        THIN(2);

        private final int widthDp;

        Stroke(int widthDp) {
            this.widthDp = widthDp;
        }
    }

    /**
     * Shapes are drawn in a square box of this many units, scaled to the bounds.
     */
    private static final float BOX = 24;

    private static final int SIZE_DP = 24;

    private static final long ANIMATION_MILLIS = 250;

    // Three lines per shape, each {x1, y1, x2, y2} in box units. The X shrinks its middle line to
    // a point, which draws nothing with butt caps.
    private static final float[][] BURGER = {{3, 6, 21, 6}, {3, 12, 21, 12}, {3, 18, 21, 18}};
    private static final float[][] ARROW = {{4, 12, 11, 5}, {4, 12, 20, 12}, {4, 12, 11, 19}};
    private static final float[][] X = {{5, 5, 19, 19}, {12, 12, 12, 12}, {5, 19, 19, 5}};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;

    private float[][] from = BURGER;
    private float[][] to = BURGER;
    private float fraction = 1;
    private ValueAnimator animator;

    public MaterialMenuDrawable(Context context, int color, Stroke stroke) {
        float density = context.getResources().getDisplayMetrics().density;
        size = Math.round(SIZE_DP * density);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setStrokeWidth(stroke.widthDp * density);
    }

    /**
     * Moves from what is drawn now to state over a short animation.
     */
    public void animateIconState(IconState state) {
        stopAnimation();
        from = currentLines();
        to = shapeOf(state);
        fraction = 0;
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(ANIMATION_MILLIS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (Float) animation.getAnimatedValue();
                invalidateSelf();
            }
        });
        animator.start();
    }

    /**
     * Draws the shape at offset along animationState at once, stopping any animation.
     */
    public void setTransformationOffset(AnimationState animationState, float offset) {
        stopAnimation();
        offset = Math.max(0, Math.min(2, offset));
        if (offset <= 1) {
            from = BURGER;
            to = ARROW;
            fraction = offset;
        } else {
            from = ARROW;
            to = BURGER;
            fraction = offset - 1;
        }
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float scale = Math.min(bounds.width(), bounds.height()) / BOX;
        float left = bounds.left + (bounds.width() - BOX * scale) / 2;
        float top = bounds.top + (bounds.height() - BOX * scale) / 2;
        for (float[] line : currentLines()) {
            canvas.drawLine(left + line[0] * scale, top + line[1] * scale,
                    left + line[2] * scale, top + line[3] * scale, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private float[][] currentLines() {
        float[][] lines = new float[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                lines[i][j] = from[i][j] + (to[i][j] - from[i][j]) * fraction;
            }
        }
        return lines;
    }

    private static float[][] shapeOf(IconState state) {
        return state == IconState.X ? X : state == IconState.ARROW ? ARROW : BURGER;
    }
}
