/*
 * Draws a divider between neighbouring items of a RecyclerView that uses LinearLayoutManager. The
 * divider comes from the theme's listDivider attribute or is passed in. getItemOffsets reserves
 * the divider's intrinsic height (vertical) or width (horizontal) before every item except the
 * first. onDrawOver paints the divider into that gap above or left of each attached child after
 * the first. A null divider leaves both layout and drawing to the base class; once a divider
 * exists, any other layout manager makes both methods throw IllegalStateException.
 */
package co.taltevio.tvm.custom.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    public DividerItemDecoration(Context context, AttributeSet attrs) {
        // Index 0 in the TypedArray is the only requested attribute. The array is recycled as soon
        // as the drawable is read.
        final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.listDivider });
        divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
    }

    public DividerItemDecoration(Drawable divider) {
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (divider == null) {
            return;
        }

        // Position 0 and views with no adapter position (-1) get no gap, so there is none above
        // the list.
        if (parent.getChildPosition(view) < 1) {
            return;
        }

        if (getLayoutOrientation(parent) == LinearLayoutManager.VERTICAL) {
            outRect.top = divider.getIntrinsicHeight();
        } else {
            outRect.left = divider.getIntrinsicWidth();
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent) {
        if (divider == null) {
            super.onDrawOver(canvas, parent);
            return;
        }

        if (getLayoutOrientation(parent) == LinearLayoutManager.VERTICAL) {
            final int left = parent.getPaddingLeft();
            final int right = parent.getWidth() - parent.getPaddingRight();
            final int childCount = parent.getChildCount();
            // Starts at child index 1, the second attached view, and places each divider in the
            // gap just above that child's top margin. Example: top 200, topMargin 4 and height 2
            // give bounds 194 to 196.
            for (int i = 1; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int height = divider.getIntrinsicHeight();
                final int top = child.getTop() - params.topMargin - height;
                final int bottom = top + height;
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
        } else {
            final int top = parent.getPaddingTop();
            final int bottom = parent.getHeight() - parent.getPaddingBottom();
            final int childCount = parent.getChildCount();
            for (int i = 1; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int width = divider.getIntrinsicWidth();
                // Same as the vertical case, but on the x axis. Example: left 300, leftMargin 0
                // and width 2 put the divider at 298 to 300.
                final int left = child.getLeft() - params.leftMargin - width;
                final int right = left + width;
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
        }
    }

    /**
     * Returns HORIZONTAL or VERTICAL from the LinearLayoutManager; the -1 start value is never
     * returned, because any other manager throws.
     */
    private int getLayoutOrientation(RecyclerView parent) {
        int orientation = -1;
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
        } else {
            throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
        }
        return orientation;
    }
}
