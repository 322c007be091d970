/*
 * Shows the app's About screen. When the view is created, it binds the views, reports the ABOUT
 * screen to Google Analytics, and writes the installed version name into the version label. Taps
 * open SplashActivity with an about extra, or the DisclaimerActivity intent. The drawer title
 * comes from a string resource.
 */
package co.taltevio.tvm.fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.taltevio.tvm.R;
import co.taltevio.tvm.TvmApplication;
import co.taltevio.tvm.activities.SplashActivity;
import co.taltevio.tvm.custom.views.CustomFontTextView;
import co.taltevio.tvm.dagger.components.AppComponent;
import co.taltevio.tvm.enums.GAScreen;
import co.taltevio.tvm.fragments.base.BaseFragment;
import co.taltevio.tvm.helpers.GoogleAnalyticsHelper;
import co.taltevio.tvm.ui.disclaimer.DisclaimerActivity;

import timber.log.Timber;

public class AboutFragment extends BaseFragment {

    @Bind(R.id.version)
    CustomFontTextView version;

    @Bind(R.id.general_conditions)
    CustomFontTextView generalConditions;

    @Bind(R.id.onboarding)
    CustomFontTextView onboarding;

    @Bind(R.id.links_container)
    LinearLayout linksContainer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_about, container, false);
        ButterKnife.bind(this, rootView);

        // Sent from onCreateView, so the screen view is reported again each time the view is
        // rebuilt.
        GoogleAnalyticsHelper.getInstance().sendScreenView(GAScreen.ABOUT);

        showAppVersion();

        return rootView;
    }

    private void showAppVersion() {
        try {
            // Reads versionName from this app's own package with flags 0, then formats it through
            // the version string resource.
            String versionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
            version.setText(getString(R.string.version, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            // On failure the label keeps its layout text, and the error is only logged.
            Timber.e(e, e.getMessage());

        }
    }

    @OnClick(R.id.onboarding)
    public void showOnboarding() {
        Intent openOnboarding = new Intent(getActivity(), SplashActivity.class);
        // SplashActivity is reused for the onboarding, and the boolean about extra marks launches
        // from this screen.
        openOnboarding.putExtra("about", true);
        startActivity(openOnboarding);
    }

    @OnClick(R.id.general_conditions)
    public void showGeneralConditions() {
        startActivity(DisclaimerActivity.buildIntent(getActivity(), false));
    }

    @Override
    public void injectDependencies(AppComponent component) {
    }

    @Override
    public String getFragmentName() {
        // Resolved through the application instance, so the name is available even when the
        // fragment has no activity.
        return TvmApplication.getInstance().getString(R.string.drawer_about_the_app);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields so the fragment does not keep the destroyed view hierarchy.
        ButterKnife.unbind(this);
    }
}
