/*
 * Shows the help onboarding page and slides its title and text sideways in step with pager
 * scrolling. onCreate reads the page position from the arguments. onCreateView binds the views and
 * pushes them to the right. onPageScrolled moves them in proportion to the scroll offset, with the
 * text going three times as far as the title. Unlike the other pager pages here, it does not call
 * init() and does not pass scroll events to the base class.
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
import co.taltevio.tvm.dagger.components.AppComponent;
import co.taltevio.tvm.fragments.base.BasePagerFragment;

import com.facebook.R;

public class HelpOnboardingFragment extends BasePagerFragment {

    /**
     * The text travels TEXT_MULTIPLIER / 2 = 3 times as far as the title, whose distance uses a
     * factor of 2.
     */
    public static final int TEXT_MULTIPLIER = 6;

    protected static final int MAX_TRANSLATE_VALUE = 90;
    /**
     * Page index of this fragment, compared with the scrolled position in onPageScrolled; stays 0
     * when no arguments were set.
     */
    private int position;

    public static HelpOnboardingFragment newInstance(int position) {
        Bundle b = new Bundle();
        b.putInt("position", position);
        HelpOnboardingFragment fragment = new HelpOnboardingFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            this.position = getArguments().getInt("position");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(co.taltevio.tvm.R.layout.fragment_onboarding_help, container, false);
        ButterKnife.bind(this, root);
        setInitialTranslations();
        return root;
    }

    @Bind(co.taltevio.tvm.R.id.title)
    CustomFontTextView title;
    @Bind(R.id.text)
    CustomFontTextView text;

    @Override
    public void injectDependencies(AppComponent appComponent) {

    }

    /**
     * Puts the title at 90 * 2 = 180 px and the text at 90 * 6 = 540 px, the same values the
     * incoming-page branch of onPageScrolled gives at offset 0, so the first scroll frame does not
     * jump.
     */
    private void setInitialTranslations() {
        this.title.setTranslationX(MAX_TRANSLATE_VALUE * 2);
        this.text.setTranslationX(MAX_TRANSLATE_VALUE * TEXT_MULTIPLIER);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // title is null before binding and after onDestroyView unbinds, so scroll events arriving
        // then are ignored; text is bound and unbound together with title.
        if (this.title != null) {
            // This page is on the left and being scrolled away: as the offset goes 0 to 1, the
            // title moves from 0 to -180 and the text from 0 to -540, so offset 0.5 gives -90 and
            // -270.
            if (position == this.position) {
                this.title.setTranslationX(-MAX_TRANSLATE_VALUE * 2 * positionOffset);
                this.text.setTranslationX(-MAX_TRANSLATE_VALUE * TEXT_MULTIPLIER * positionOffset);
            } else if (position == this.position - 1) {
                this.title.setTranslationX((MAX_TRANSLATE_VALUE * 2 - MAX_TRANSLATE_VALUE * 2 * positionOffset));
                this.text.setTranslationX(MAX_TRANSLATE_VALUE * TEXT_MULTIPLIER - MAX_TRANSLATE_VALUE * TEXT_MULTIPLIER * positionOffset);
            }
        }
    }

    @Override
    protected CustomFontTextView getTitle() {
        return title;
    }

    @Override
    protected CustomFontTextView getText() {
        return text;
    }

    @Override
    public String getFragmentName() {
        return "HelpOnboardingFragment";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the null check in onPageScrolled stops any further moves.
        ButterKnife.unbind(this);
    }
}
