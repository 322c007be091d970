/*
 * Draws one tab view per ViewPager page and keeps the selected tab in step with the pager in both
 * directions. setViewPager registers this view as a page-change listener on the pager and builds
 * the tabs from the adapter count, so the pager needs its adapter set first. Tapping a tab moves
 * the pager. Pager page changes select the matching tab and are also passed on to any listener
 * given through setOnPageChangeListener.
 */
package co.taltevio.tvm.custom.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import co.taltevio.tvm.R;

public class FutureReleasesPageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    /**
     * This tab count is used only for the layout editor preview.
     */
    public static final int NUMBER_OF_ITEMS = 5;
    private ViewPager viewPager;
    private OnTabClickListener tabClickListener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private View[] tabs;

    public FutureReleasesPageIndicator(Context context) {
        super(context);
        init();
    }

    public FutureReleasesPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FutureReleasesPageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FutureReleasesPageIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        if (isInEditMode()) {
            setNumberOfItems(NUMBER_OF_ITEMS);
        }
    }

    public void setViewPager(final ViewPager viewPager) {
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(this);
        setNumberOfItems(viewPager.getAdapter().getCount());
    }

    private void setNumberOfItems(int number) {
        // A count of zero or less adds nothing, which also avoids selecting tab 0 in an empty
        // array.
        if (number > 0) {
            this.tabs = new View[number];
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (int i = 0; i < number; ++i) {
                View tabView = createTabView(inflater);
                // Each click listener captures its own final copy of the loop index.
                final int position = i;
                tabView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The outside listener hears of the tap first. Selecting the tab directly
                        // covers a tap on the page already shown, where setCurrentItem fires no
                        // onPageSelected. For any other page, onPageSelected selects the same tab
                        // again.
                        if (tabClickListener != null) {
                            tabClickListener.onClick(position);
                        }
                        if (viewPager != null) {
                            viewPager.setCurrentItem(position);
                            selectTab(position);
                        }
                    }
                });
                tabs[i] = tabView;
                addView(tabView);
            }
            tabs[0].setSelected(true);
        }
    }

    @NonNull
    private View createTabView(LayoutInflater inflater) {
        // Inflating against this view without attaching gives the XML size as LinearLayout params.
        // The new params keep only that width and height and add tab_padding on the left and
        // right.
        View tabView = inflater.inflate(R.layout.view_tab_text_item, this, false);
        LayoutParams layoutParams = new LayoutParams(tabView.getLayoutParams());
        layoutParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.tab_padding), 0, getResources().getDimensionPixelOffset(R.dimen.tab_padding), 0);
        tabView.setLayoutParams(layoutParams);
        return tabView;
    }

    public void setOnTabClickListener(OnTabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    /**
     * Clears every tab, then selects one. The position must lie between 0 and the tab count minus
     * one, or the array access throws. Before any tabs exist, nothing happens.
     */
    private void selectTab(int position) {
        if (this.tabs != null) {
            for (View tab : this.tabs) {
                tab.setSelected(false);
            }
            this.tabs[position].setSelected(true);
        }
    }

    public void setSelection(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (this.pageChangeListener != null) {
            this.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (this.pageChangeListener != null) {
            this.pageChangeListener.onPageSelected(position);
        }
        setSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (this.pageChangeListener != null) {
            this.pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    public interface OnTabClickListener {
        void onClick(int position);
    }
}
