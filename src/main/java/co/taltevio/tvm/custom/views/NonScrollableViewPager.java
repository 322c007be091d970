package co.taltevio.tvm.custom.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * TvmViewPager that never pages by swiping; pages change only through setCurrentItem.
 */
public class NonScrollableViewPager extends TvmViewPager {

    public NonScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAllowedSwipeDirection(SwipeDirection.NONE);
    }
}
