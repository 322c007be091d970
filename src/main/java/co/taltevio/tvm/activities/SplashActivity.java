/*
 * Hosts the onboarding fragment in its container and tells it whether the screen was opened with
 * the FROM_ABOUT extra set.
 */
package co.taltevio.tvm.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import co.taltevio.tvm.R;
import co.taltevio.tvm.dagger.components.AppComponent;
import co.taltevio.tvm.fragments.onboarding.OnboardingWrapperFragment;

/**
 * Hosts the onboarding screen
 */
public class SplashActivity extends BaseActivity {

    public static final String FROM_ABOUT = "about";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        addOnboardingFragment();
    }

    private void addOnboardingFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The extra defaults to false when the launching intent lacks it, so a normal launch
        // passes false to the fragment.
        fragmentTransaction.replace(R.id.container, OnboardingWrapperFragment.newInstance(getIntent().getBooleanExtra(FROM_ABOUT, false)));
        fragmentTransaction.commit();
        // Running the pending transaction right away attaches the fragment before onCreate
        // returns, instead of later on the main thread.
        fragmentManager.executePendingTransactions();
    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        // no-op
    }
}
