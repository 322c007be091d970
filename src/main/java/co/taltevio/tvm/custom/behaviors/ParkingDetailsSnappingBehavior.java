/*
 * Keeps an AppBarLayout from stopping partway through its collapse by animating it to a fixed
 * middle position. onStartNestedScroll records whether the scroll was accepted and cancels any
 * snap already running. onStopNestedScroll snaps only if the offset ended in the middle third.
 * animateToMiddlePosition lets callers start the same animation directly. The behavior never
 * intercepts touch events, so only nested scrolling and these animations move the bar.
 */
package co.taltevio.tvm.custom.behaviors;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class ParkingDetailsSnappingBehavior extends AppBarLayout.Behavior {

    /**
     * Set only when the superclass accepts a nested scroll, and cleared once it is handled. A stop
     * without an accepted start therefore never snaps.
     */
    private boolean nestedScrollStarted = false;

    private ValueAnimator valueAnimator;

    public ParkingDetailsSnappingBehavior() {
        super();
    }

    public ParkingDetailsSnappingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes) {
        nestedScrollStarted = super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes);
        if (nestedScrollStarted && valueAnimator != null) {
            valueAnimator.cancel();
        }
        return nestedScrollStarted;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target) {
        super.onStopNestedScroll(coordinatorLayout, child, target);

        if (nestedScrollStarted) {
            nestedScrollStarted = false;

            // Example: height 300, scroll range 240 and current offset -150 give 150, which lies
            // in the band from 80 to 160, so the bar snaps to 80 - 240 = -160.
            int offset = getTopAndBottomOffset() + child.getHeight();
            int oneThirdOffset = child.getTotalScrollRange() / 3;
            if (offset < oneThirdOffset || offset > oneThirdOffset * 2) return;

            int targetOffsetPx = oneThirdOffset - child.getTotalScrollRange();
            animateToOffset(targetOffsetPx);

        }
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        return false;
    }

    /**
     * Creates the animator once and reuses it; each update writes the animated value as the new
     * offset. A repeat call cancels the running animation first.
     */
    private void animateToOffset(int targetOffsetPx) {
        if (valueAnimator == null) {
            valueAnimator = new ValueAnimator();
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setTopAndBottomOffset((Integer) animation.getAnimatedValue());
                }
            });
        } else {
            valueAnimator.cancel();
        }

        // The start value is read at each call, so a cancelled animation continues from wherever
        // it stopped.
        valueAnimator.setIntValues(getTopAndBottomOffset(), targetOffsetPx);
        valueAnimator.start();
    }

    /**
     * Uses the same target as the snap, e.g. a scroll range of 240 gives -160.
     */
    public void animateToMiddlePosition(AppBarLayout child) {
        int targetOffsetPx = child.getTotalScrollRange() / 3 - child.getTotalScrollRange();
        animateToOffset(targetOffsetPx);
    }
}
