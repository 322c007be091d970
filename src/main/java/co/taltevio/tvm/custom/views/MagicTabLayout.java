/*
 * A TabLayout that builds its tabs from a pager adapter's titles and restyles each tab's text with
 * the regular font and without forced capitals.
 */
package co.taltevio.tvm.custom.views;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import co.taltevio.tvm.enums.FontType;

import com.ivankocijan.magicviews.utils.FontUtils;

public class MagicTabLayout extends TabLayout {

    public MagicTabLayout(Context context) {
        super(context);
    }

    public MagicTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MagicTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setTabsFromPagerAdapter(PagerAdapter adapter) {
        removeAllTabs();

        Tab tab;
        // Tab views are reached through TabLayout's own child hierarchy: child 0 is taken as the
        // strip of tab views, and child 1 of each tab view as its text view. If that hierarchy
        // differs, the casts throw.
        ViewGroup slidingTabStrip = (ViewGroup) getChildAt(0);

        for (int i = 0, count = adapter.getCount(); i < count; i++) {
            tab = newTab();
            tab.setText(adapter.getPageTitle(i));
            // The tab must be added before its view can be fetched from the strip at index i.
            addTab(tab);

            ViewGroup tabView = (ViewGroup) slidingTabStrip.getChildAt(i);
            AppCompatTextView textView = (AppCompatTextView) tabView.getChildAt(1);
            FontUtils.setTypeface(getContext(), FontType.REGULAR.getValue(), textView);
            textView.setAllCaps(false);
        }
    }
}
