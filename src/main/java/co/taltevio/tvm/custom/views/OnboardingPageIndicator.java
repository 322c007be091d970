/*
 * Shows a horizontal row of tab views, one for each pager page after the first, and keeps the
 * highlighted tab in step with a ViewPager. setViewPager registers this view as the pager's
 * page-change listener and builds the tabs. From then on, page selections move the highlight and
 * are passed on to the optional listener, while tab clicks report the tab index and move the
 * pager. Tab index i stands for page i + 1, so page 0 leaves every tab unselected.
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

public class OnboardingPageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    /**
     * Count of placeholder tabs, built only when the layout editor renders the view.
     */
    public static final int NUMBER_OF_ITEMS = 5;
    private ViewPager viewPager;
    private View[] tabs;
    private OnTabClickListener tabClickListener;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public OnboardingPageIndicator(Context context) {
        super(context);
        init();
    }

    public OnboardingPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OnboardingPageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public OnboardingPageIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        if(isInEditMode()) {
            setNumberOfItems(NUMBER_OF_ITEMS);
        }
    }

    /**
     * The pager must already have an adapter. A pager with N pages gets N - 1 tabs, e.g. 6 pages
     * give 5 tabs for pages 1 to 5.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(this);
        setNumberOfItems(viewPager.getAdapter().getCount() - 1);
    }

    /**
     * Creates the tabs and adds them as children. A count of zero or less adds nothing and leaves
     * tabs null, which updateSelection tolerates.
     */
    private void setNumberOfItems(int numberOfItems) {
        if(numberOfItems > 0) {
            this.tabs = new View[numberOfItems];

            for(int i = 0; i < numberOfItems; i++) {
                final View item = createTab(LayoutInflater.from(getContext()));
                // Copy of the loop index for the click handler, which reports it to the listener
                // as is and moves the pager to position + 1.
                final int position = i;
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(tabClickListener != null) {
                            tabClickListener.onClick(position);
                        }

                        if(viewPager != null) {
                            viewPager.setCurrentItem(position + 1);
                            updateSelection(position);
                        }
                    }
                });

                tabs[i] = item;

                addView(item);
            }

            // The first tab starts highlighted, matching page 1; the pager itself is not moved
            // here.
            tabs[0].setSelected(true);
        }
    }

    @NonNull
    private View createTab(LayoutInflater inflater) {
        View item = inflater.inflate(R.layout.view_tab_text_item, this, false);
        // Copies the inflated params so a tab_padding margin can be set on the left and right with
        // none above or below.
        LayoutParams params = new LayoutParams(item.getLayoutParams());
        params.setMargins(getResources().getDimensionPixelOffset(R.dimen.tab_padding), 0,
                getResources().getDimensionPixelOffset(R.dimen.tab_padding), 0);
        item.setLayoutParams(params);
        return item;
    }

    public void setOnTabClickListener(OnTabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    /**
     * Clears every tab first, so an out-of-range position, such as -1 from page 0, leaves none
     * selected.
     */
    private void updateSelection(int position) {
        if(tabs != null && tabs.length > 0) {
            for(View item : tabs) {
                item.setSelected(false);
            }
            if(!(tabs.length <= position || position < 0)) {
                tabs[position].setSelected(true);
            }

        }
    }

    public void setSelection(int position) {
        updateSelection(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if(pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Shifts the page index to the tab index, e.g. page 3 highlights tab 2; the external
        // listener still gets the raw page index.
        setSelection(position - 1);
        if(pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if(pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    public interface OnTabClickListener {
        void onClick(int position);
    }
}
