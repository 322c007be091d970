/*
 * Shows the safe-stops onboarding page. newInstance puts the page index in the arguments, onCreate
 * copies it into the inherited position field, and onCreateView binds title and description before
 * calling the base class's init(). The description view is what the base class gets as getText,
 * and scroll events go straight to the base class.
 */
package co.taltevio.tvm.fragments.onboarding;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.taltevio.tvm.R;
import co.taltevio.tvm.custom.views.CustomFontTextView;
import co.taltevio.tvm.fragments.base.BasePagerFragment;

public class SafeStopsOnboardingFragment extends BasePagerFragment {

    public static SafeStopsOnboardingFragment newInstance(int position) {
        Bundle b = new Bundle();
        b.putInt("position", position);
        SafeStopsOnboardingFragment fragment = new SafeStopsOnboardingFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // position is left untouched when there are no arguments, as for an instance not created
        // through newInstance.
        if (getArguments() != null)
            this.position = getArguments().getInt("position");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_onboarding_safe_stops, container, false);
        ButterKnife.bind(this, root);
        // init() runs after binding, so getTitle and getText already return the bound views.
        init();
        return root;
    }

    @Bind(R.id.onboarding_title_safe_stops)
    CustomFontTextView title;
    @Bind(R.id.onboarding_body_safe_stops)
    CustomFontTextView description;

    @Override
    protected CustomFontTextView getTitle() {
        return title;
    }

    @Override
    protected CustomFontTextView getText() {
        // The body view fills the text role that the base class expects.
        return description;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public String getFragmentName() {
        return "SafeStopsOnboardingFragment";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Fields are nulled only after the base class has finished its own teardown.
        ButterKnife.unbind(this);
    }
}
