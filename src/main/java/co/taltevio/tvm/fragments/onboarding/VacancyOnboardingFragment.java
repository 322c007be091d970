/*
 * Shows the vacancy onboarding page in a pager. newInstance stores the page position in the
 * arguments. onCreateView inflates the layout, binds title and text, and then calls the base
 * class's init(), which reaches the views through getTitle and getText. Scroll events pass
 * unchanged to the base class, and onDestroyView unbinds after the base teardown.
 */
package co.taltevio.tvm.fragments.onboarding;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.taltevio.tvm.custom.views.CustomFontTextView;
import co.taltevio.tvm.fragments.base.BasePagerFragment;

import com.facebook.R;

public class VacancyOnboardingFragment extends BasePagerFragment {

    public static final int GREEN_PARKING_TRANSLATION_MULTIPLIER = 4;

    public static VacancyOnboardingFragment newInstance(int position) {
        Bundle b = new Bundle();
        // The position stored here is not read by this class; it is kept in the arguments Bundle
        // across fragment recreation.
        b.putInt("position", position);
        VacancyOnboardingFragment fragment = new VacancyOnboardingFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(co.taltevio.tvm.R.layout.fragment_onboarding_vacancy, container, false);
        ButterKnife.bind(this, root);
        // init() runs only after ButterKnife.bind, so the getters return bound views rather than
        // null.
        init();
        return root;
    }

    @Bind(co.taltevio.tvm.R.id.title)
    CustomFontTextView title;
    @Bind(R.id.text)
    CustomFontTextView text;

    @Override
    protected CustomFontTextView getTitle() {
        return title;
    }

    @Override
    protected CustomFontTextView getText() {
        return text;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public String getFragmentName() {
        return "VacancyOnboardingFragment";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, getTitle and getText return null until the view is created again.
        ButterKnife.unbind(this);
    }
}
