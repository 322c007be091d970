/*
 * ViewPager page-change listener with empty scroll callbacks, so subclasses need implement only
 * onPageSelected.
 */
package co.taltevio.tvm.custom.listeners;

import android.support.v4.view.ViewPager;

public abstract class OnSimplePageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
