/*
 * Serves a fixed list of dashboard fragments to a ViewPager through FragmentStatePagerAdapter.
 * Each fragment's string-resource title is both its tab title and the key callers use to find the
 * fragment or its page index.
 */
package co.taltevio.tvm.adapters;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import co.taltevio.tvm.fragments.base.BaseDashboardFragment;

import java.util.List;

public class DashboardPagerAdapter extends FragmentStatePagerAdapter {

    private final List<BaseDashboardFragment> fragments;
    private Context context;

    public DashboardPagerAdapter(Context context, FragmentManager fm, List<BaseDashboardFragment> fragments) {
        super(fm);

        this.context = context;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public BaseDashboardFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(fragments.get(position).getTitle());
    }

    /**
     * Returns the first fragment whose title id matches. Returns null when none matches.
     */
    public BaseDashboardFragment getItemWithTitle(@StringRes int titleResId) {
        for (BaseDashboardFragment fragment : fragments) {
            if (fragment.getTitle() == titleResId) {
                return fragment;
            }
        }

        return null;
    }

    /**
     * Falls back to 0 when no fragment has this title, so an unknown id selects the first page
     * instead of failing.
     */
    public int getItemPosition(@StringRes int titleResId) {
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i).getTitle() == titleResId) {
                return i;
            }
        }

        return 0;
    }
}
