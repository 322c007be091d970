/*
 * Hosts one of several screens chosen by the caller, showing it in a single container under a
 * toolbar with a custom title. buildIntent packs a FragmentType into the intent. On first creation
 * showFragment reads it back, adds the matching fragment and shows that fragment's name as the
 * title. After recreation it reuses the fragment the fragment manager restored instead of adding a
 * new one. Closing goes through the back-press path, and finishing plays a slide-down exit
 * animation.
 */
package co.taltevio.tvm.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.taltevio.tvm.custom.views.CustomFontTextView;
import co.taltevio.tvm.dagger.components.AppComponent;
import co.taltevio.tvm.fragments.AboutFragment;
import co.taltevio.tvm.fragments.FavouritesFragment;
import co.taltevio.tvm.fragments.ReportDamageIntroFragment;
import co.taltevio.tvm.fragments.WhatsNewFragment;
import co.taltevio.tvm.fragments.base.BaseFragment;

import com.tamtam.trucker.R;

public class FragmentWrapperActivity extends BaseActivity {

    /**
     * Assigned only on first creation. After recreation it stays null because the extra is not
     * read again.
     */
    private FragmentType fragmentType;

    @Bind(R.id.close) View close;
    @Bind(R.id.toolbarTop) Toolbar toolbar;
    @Bind(R.id.customToolbarTitle) CustomFontTextView customToolbarTitle;

    public enum FragmentType {
        ABOUT, REPORT_DAMAGE, WHATS_NEW, FAVOURITES
    }

    public static final Intent buildIntent(final Context context, FragmentType fragmentType) {
        Intent intent = new Intent(context, FragmentWrapperActivity.class);
        // The enum travels as a Serializable under this key, and showFragment must read the same
        // key.
        intent.putExtra("fragment_tag", fragmentType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(co.taltevio.tvm.R.layout.activity_fragment);
        ButterKnife.bind(this);

        showFragment(savedInstanceState);
    }

    private void showFragment(Bundle savedInstanceState) {
        BaseFragment fragment;
        if (savedInstanceState == null) {
            fragmentType = (FragmentType) getIntent().getSerializableExtra("fragment_tag");
            // Requires the extra: a null fragmentType makes the switch throw NullPointerException.
            // REPORT_DAMAGE has no case of its own and reaches the default branch.
            switch (fragmentType) {
                case ABOUT: fragment = new AboutFragment();
                    break;
                case WHATS_NEW: fragment = new WhatsNewFragment();
                    toolbar.setBackgroundColor(ContextCompat.getColor(this, co.taltevio.tvm.R.color.primary_background));
                    break;
                case FAVOURITES:
                    fragment = FavouritesFragment.newInstance();
                    break;
                default: fragment = new ReportDamageIntroFragment();
                    break;
            }
            getSupportFragmentManager().beginTransaction().replace(co.taltevio.tvm.R.id.container, fragment).commit();
            // Applies the replace immediately rather than leaving it queued for later on the main
            // thread.
            getSupportFragmentManager().executePendingTransactions();
        } else {
            // The fragment manager restores the previous fragment by itself, so only the toolbar
            // colour set in code is reapplied, for a WhatsNewFragment, matching the first-creation
            // branch.
            fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(co.taltevio.tvm.R.id.container);
            if (fragment instanceof WhatsNewFragment) {
                toolbar.setBackgroundColor(ContextCompat.getColor(this, co.taltevio.tvm.R.color.primary_background));
            }
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The built-in title is blanked so that only customToolbarTitle shows text.
            getSupportActionBar().setTitle("");
        }
        customToolbarTitle.setText(fragment.getFragmentName());
    }


    @OnClick(R.id.close)
    public void onCloseClicked() {
        onBackPressed();
    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only when the activity is really closing, not merely covered, does it swap in the
        // slide-down exit animation. The 0 means no enter animation for the screen underneath.
        if (isFinishing()) {
            overridePendingTransition(0, co.taltevio.tvm.R.anim.slide_down);
        }
    }

}
