/*
 * Supplies the onboarding pager with a fixed sequence of five pages, all built once in the
 * constructor, and getItem hands back the same fragment instance on every call for a position.
 * notifyPageScroller relays scroll callbacks to every page that is a BasePagerFragment, whether or
 * not that page is on screen.
 */
package co.taltevio.tvm.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import co.taltevio.tvm.fragments.base.BasePagerFragment;
import co.taltevio.tvm.fragments.onboarding.FoodProviderOnboardingFragment;
import co.taltevio.tvm.fragments.onboarding.HelpOnboardingFragment;
import co.taltevio.tvm.fragments.onboarding.SafeStopsOnboardingFragment;
import co.taltevio.tvm.fragments.onboarding.SplashFragment;
import co.taltevio.tvm.fragments.onboarding.VacancyOnboardingFragment;

import java.util.ArrayList;
import java.util.List;

public class OnboardingPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    public OnboardingPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        // List index equals pager position, so the splash page is position 0. Each newInstance
        // call below gets the same number as its index; for example, the vacancy page is at index
        // 3.
        fragments.add(new SplashFragment());
        fragments.add(SafeStopsOnboardingFragment.newInstance(1));
        fragments.add(FoodProviderOnboardingFragment.newInstance(2));
        fragments.add(VacancyOnboardingFragment.newInstance(3));
        fragments.add(HelpOnboardingFragment.newInstance(4));
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Passes i, v and i1 unchanged to the pages in list order. A page that is not a
     * BasePagerFragment is skipped.
     */
    public void notifyPageScroller(int i, float v, int i1) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof BasePagerFragment) {
                ((BasePagerFragment) fragment).onPageScrolled(i, v, i1);
            }
        }
    }
}
