/*
 * Restricts ViewPager paging by the direction of the finger's horizontal movement. Both touch
 * handling and interception call isSwipeAllowed first and pass the event to the standard pager
 * only when it returns true. The direction set through setAllowedSwipeDirection is read on every
 * event. The x position recorded at the down event is the reference for every later move.
 */
package co.taltevio.tvm.custom.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import timber.log.Timber;

public class TvmViewPager extends ViewPager {

    private float touchStartX;

    /**
     * Defaults to ALL, so the pager behaves like a plain ViewPager until another direction is set.
     */
    private SwipeDirection allowedSwipeDirection = SwipeDirection.ALL;

    public TvmViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isSwipeAllowed(event) && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return isSwipeAllowed(event) && super.onInterceptTouchEvent(event);
    }

    private boolean isSwipeAllowed(MotionEvent event) {
        if (allowedSwipeDirection == SwipeDirection.ALL) {
            return true;
        }

        if (allowedSwipeDirection == SwipeDirection.NONE) {
            return false;
        }

        // Stores the start position that later move events measure from, and always lets the down
        // event itself through.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchStartX = event.getX();
            return true;
        }

        // Example: start x 100 and current x 140 give dX 40, which is rejected under RIGHT;
        // current x 60 gives dX -40, which is rejected under LEFT. A dX of zero, and any action
        // other than down or move, falls through to true.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float dX = 0;
            try {
                dX = event.getX() - touchStartX;
                if (dX > 0 && allowedSwipeDirection == SwipeDirection.RIGHT) {
                    return false;
                } else if (dX <0 && allowedSwipeDirection == SwipeDirection.LEFT) {
                    return false;
                }
            } catch (Exception e) {
                Timber.e(e, "Exception caught in " + getClass().getSimpleName() + ".isSwipeAllowed(MotionEvent event)");
            }
        }

        return true;
    }

    public void setAllowedSwipeDirection(SwipeDirection direction) {
        allowedSwipeDirection = direction;
    }

    public enum SwipeDirection {
        ALL, LEFT, RIGHT, NONE;
    }
}
