/*
 * Shows one onboarding page inside a pager. newInstance stores the page position in the arguments.
 * onCreateView inflates the layout, binds title and text, then hands over to the base class
 * through init(). The base class reaches the views through getTitle and getText, scroll callbacks
 * pass straight to it, and the views are unbound only after the base class has torn down its view.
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

public class FoodProviderOnboardingFragment extends BasePagerFragment {

    public static final int BANANA_PIVOT_X_OFFSET = 3;
    public static final int BANANA_TRANSLATE_MULTIPLIER = 3;

    /**
     * The position goes into the arguments Bundle, which the framework keeps when it recreates the
     * fragment; this class never reads it back itself.
     */
    public static FoodProviderOnboardingFragment newInstance(int position) {
        FoodProviderOnboardingFragment fragment = new FoodProviderOnboardingFragment();

        Bundle data = new Bundle();
        data.putInt("position", position);
        fragment.setArguments(data);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(co.taltevio.tvm.R.layout.fragment_onboarding_food_provider, container, false);
        // Binding comes before init(), so getTitle and getText already return the bound views when
        // the base class runs.
        ButterKnife.bind(this, root);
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
        return "FoodProviderOnboardingFragment";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls title and text, so getTitle and getText return null from here until the
        // next onCreateView.
        ButterKnife.unbind(this);
    }
}
