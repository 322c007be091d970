/*
 * Runs the main dashboard screen: a three-page pager of map, list and driving-mode fragments, a
 * search view with an expandable search panel, a navigation drawer, and a banner shown when the
 * connection drops. onCreate binds the views, sets up the drawer and the pages, and then hands the
 * launch intent's review extras to the injected presenter. Search, location, review and navigation
 * logic sits in the presenter, which reports back through the MainActivityView methods here. The
 * search state lives in the presenter, and each page also keeps its own copy of the selected place
 * and facilities. onStart and onStop register and unregister the event bus, the presenter's
 * subscriptions and the connectivity listener as matched pairs. Location permission and settings
 * screens come back through onRequestPermissionsResult and onActivityResult (request codes 100 and
 * 200).
 */
package co.taltevio.tvm.activities;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.taltevio.tvm.R;
import co.taltevio.tvm.adapters.DashboardPagerAdapter;
import co.taltevio.tvm.custom.listeners.AnimatorListener;
import co.taltevio.tvm.custom.listeners.OnSimplePageChangeListener;
import co.taltevio.tvm.custom.listeners.OnTvmGlobalLayoutListener;
import co.taltevio.tvm.custom.views.CustomFontTextView;
import co.taltevio.tvm.custom.views.MagicTabLayout;
import co.taltevio.tvm.custom.views.NonScrollableViewPager;
import co.taltevio.tvm.custom.views.SearchPanel;
import co.taltevio.tvm.custom.views.SearchView;
import co.taltevio.tvm.dagger.components.AppComponent;
import co.taltevio.tvm.dagger.modules.MainActivityModule;
import co.taltevio.tvm.enums.GAAction;
import co.taltevio.tvm.enums.GACategory;
import co.taltevio.tvm.enums.GALabel;
import co.taltevio.tvm.enums.GAScreen;
import co.taltevio.tvm.feature.profile.MyProfileActivity;
import co.taltevio.tvm.feature.review.activities.ReviewIntroActivity;
import co.taltevio.tvm.fragments.DashboardDrivingModeFragment;
import co.taltevio.tvm.fragments.DashboardListFragment;
import co.taltevio.tvm.fragments.DashboardMapFragment;
import co.taltevio.tvm.fragments.NavigationDrawerFragment;
import co.taltevio.tvm.fragments.StartDrivingModeConfirmationFragment;
import co.taltevio.tvm.fragments.base.BaseDashboardFragment;
import co.taltevio.tvm.helpers.Events;
import co.taltevio.tvm.helpers.GoogleAnalyticsHelper;
import co.taltevio.tvm.helpers.ImageLoader;
import co.taltevio.tvm.helpers.LocationHelper;
import co.taltevio.tvm.models.Facility;
import co.taltevio.tvm.models.Poi;
import co.taltevio.tvm.models.Prediction;
import co.taltevio.tvm.models.ReviewResponse;
import co.taltevio.tvm.mvp.listeners.OnCloseListener;
import co.taltevio.tvm.mvp.presenters.MainActivityPresenter;
import co.taltevio.tvm.mvp.views.MainActivityView;
import co.taltevio.tvm.ui.disclaimer.DisclaimerActivity;
import co.taltevio.tvm.ui.login.LoginActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.balysv.materialmenu.MaterialMenuDrawable;
import com.zplesac.connectionbuddy.ConnectionBuddy;
import com.zplesac.connectionbuddy.cache.ConnectionBuddyCache;
import com.zplesac.connectionbuddy.interfaces.ConnectivityChangeListener;
import com.zplesac.connectionbuddy.models.ConnectivityEvent;
import com.zplesac.connectionbuddy.models.ConnectivityState;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainActivity extends BaseActivity implements SearchPanel.Events,
        SearchView.OnActionListener,
        NavigationDrawerFragment.NavigationDrawerCallbacks, MainActivityView, ConnectivityChangeListener {

    /**
     * These three extra keys are read both in onCreate and in onNewIntent, and their values are
     * passed on to the presenter as one set.
     */
    public static final String EXTRA_SHOW_REVIEW = "EXTRA_SHOW_REVIEW";
    public static final String EXTRA_POI_REVIEW = "EXTRA_POI_REVIEW";
    public static final String EXTRA_REVIEW_RESPONSE = "EXTRA_REVIEW_RESPONSE";

    /**
     * The delay is in milliseconds and only used by the pre-Lollipop scale-out in hideAnimView;
     * the circular reveal starts with no delay.
     */
    public static final int START_DELAY_ANIMATION = 1500;

    /**
     * Intent boolean extra; when true, setupViews also starts the what's-new screen on top of this
     * one.
     */
    public static final String SHOW_WHATS_NEW_SCREEN = "show_whats_new_screen";

    @Inject ImageLoader imageLoader;

    /**
     * Used from onCreate onward, so it has to be injected through injectDependencies before
     * onCreate reaches presenter.init.
     */
    @Inject MainActivityPresenter presenter;

    /**
     * Navigation drawer.
     */
    @Bind(R.id.drawer_layout) public DrawerLayout drawerLayout;

    /**
     * Drawer toggle fragment.
     */
    private NavigationDrawerFragment navigationDrawerFragment;

    /**
     * Material menu drawable.
     */
    private MaterialMenuDrawable menuDrawable;

    /**
     * Dashboard pager adapter.
     */
    private volatile DashboardPagerAdapter pagerAdapter;

    @Bind(R.id.anim_view) View animView;
    @Bind(R.id.root) LinearLayout root;
    @Bind(R.id.search_view) SearchView searchView;
    @Bind(R.id.view_pager) NonScrollableViewPager viewPager;
    @Bind(R.id.tab_layout) MagicTabLayout tabLayout;
    @Bind(R.id.search_panel) SearchPanel searchPanel;
    @Bind(R.id.main_content) RelativeLayout mainContent;
    @Bind(R.id.error_state) CustomFontTextView errorState;
    @Bind(com.tamtam.trucker.R.id.toolbarTop) public Toolbar toolbar;

    /**
     * Set the first time requestLocation runs. From then on onStart restarts location updates on
     * every later start of the activity.
     */
    private boolean locationRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only when the activity is rebuilt from saved state does it clear the connectivity
        // library's stored last network state for this context.
        if (savedInstanceState != null) {
            ConnectionBuddyCache.clearLastNetworkState(this);
        }
        setContentView(R.layout.activity_main);

        // Must come before setupNavigationDrawer and setupViews, because both dereference bound
        // views such as toolbar and viewPager.
        ButterKnife.bind(this);

        setupNavigationDrawer();
        setupViews();

        boolean showReview = getIntent().getBooleanExtra(EXTRA_SHOW_REVIEW, false);
        Poi poi = getIntent().getParcelableExtra(EXTRA_POI_REVIEW);
        ReviewResponse reviewResponse = getIntent().getParcelableExtra(EXTRA_REVIEW_RESPONSE);

        // Runs only after the views are bound and set up, so any view callback the presenter makes
        // from here finds them ready.
        presenter.init(showReview, poi, reviewResponse);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        presenter.onConfigurationChanged();
    }

    @Override
    public void restartActivity() {
        // The fresh instance is started with a bare intent, so the current intent's extras
        // (review, what's-new) are not carried over.
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        // Builds a subcomponent around a module that holds this activity and fills the @Inject
        // fields imageLoader and presenter.
        appComponent.plus(new MainActivityModule(this)).inject(this);
    }

    /**
     * Initializes NavigationDrawer.
     */
    private void setupNavigationDrawer() {
        // The drawer fragment is declared in the layout and found by id, so the layout must
        // contain it or the calls below fail.
        navigationDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        menuDrawable = new MaterialMenuDrawable(this, Color.WHITE, MaterialMenuDrawable.Stroke.THIN);

        toolbar.setNavigationIcon(menuDrawable);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigationDrawerFragment.toggleDrawer();
            }
        });

        // Hands the fragment its container view and the DrawerLayout; onDrawerSlide and
        // onNavigationDrawerItemSelected are called back on this activity as its
        // NavigationDrawerCallbacks.
        navigationDrawerFragment.setUp(findViewById(R.id.navigation_drawer), drawerLayout);
    }

    /**
     * Picks the icon and the click handler from the back stack depth. With two or more entries it
     * shows an arrow that goes back; with zero or one it shows the burger, which toggles the
     * drawer. Every branch replaces the toolbar listener, which is how search mode's X handler is
     * undone.
     */
    private void updateNavigationIcon() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            menuDrawable.animateIconState(MaterialMenuDrawable.IconState.ARROW);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                    menuDrawable.animateIconState(MaterialMenuDrawable.IconState.BURGER);
                }
            });
        } else {
            // Resyncs the drawer toggle with the drawer's actual open or closed state before the
            // burger is shown again.
            navigationDrawerFragment.getDrawerToggle().syncState();
            menuDrawable.animateIconState(MaterialMenuDrawable.IconState.BURGER);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    navigationDrawerFragment.toggleDrawer();
                }
            });

        }
    }

    private void setupViews() {
        viewPager.setAdapter(null);
        GoogleAnalyticsHelper.getInstance().sendScreenView(GAScreen.DASHBOARD_LIST);
        // Create dashboard fragments
        List<BaseDashboardFragment> viewScreens = new ArrayList<>();
        // The rest of the class finds pages through pagerAdapter.getItemPosition with a title
        // string id, not by fixed index.
        viewScreens.add(DashboardMapFragment.newInstance());
        viewScreens.add(DashboardListFragment.newInstance());
        viewScreens.add(DashboardDrivingModeFragment.newInstance());

        pagerAdapter = new DashboardPagerAdapter(this,
                getSupportFragmentManager(), viewScreens);

        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(pagerAdapter.getItemPosition(R.string.poi_list));
        // With three pages, a limit of 2 puts every page within reach of any other, so all three
        // fragments stay alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new OnSimplePageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Each page keeps its own search selection. On a switch, the new page reports its
                // screen view, is told it is visible, and its place and facilities are pushed back
                // into the presenter and the search view.
                BaseDashboardFragment fragment = pagerAdapter.getItem(position);
                fragment.sendGAScreenView();
                fragment.onVisible();
                updateSearchState(fragment.getCurrentSearchPrediction(), fragment.getCurrentSearchFacilities());
            }
        });
        tabLayout.setupWithViewPager(viewPager);

        searchPanel.setOnEventListener(this);
        searchPanel.setImageLoader(imageLoader);
        // Waits for a layout pass so animView has a real height; hideAnimView derives the reveal
        // radius from it.
        animView.getViewTreeObserver().addOnGlobalLayoutListener(new OnTvmGlobalLayoutListener(animView) {
            @Override
            public void onLayout() {
                hideAnimView();
            }
        });
        searchView.setOnActionListener(this);

        // The location flow starts during setup, so permission prompts and the location-services
        // dialog can appear on first launch.
        checkLocationPermissions();

        if (getIntent().getBooleanExtra(SHOW_WHATS_NEW_SCREEN, false)) {
            startActivity(FragmentWrapperActivity.buildIntent(this, FragmentWrapperActivity.FragmentType.WHATS_NEW));
        }
    }

    @Override
    public void onVoiceRecognitionStarted() {
        // Launches the speech recogniser; its text arrives in onActivityResult under code 200 and
        // is put into the search view.
        startVoiceSearch();
        enterSearchMode();
        searchPanel.expand();
    }

    @Override
    public void onClearData() {
        // The presenter and panel are cleared only when search parameters exist. The search view
        // and the current page's place and facilities are always reset, and its POIs are always
        // reloaded.
        if (presenter.hasSearchParametersEntered()) {
            presenter.clearSearchSelection();
            presenter.clearFacilitySelection();
            setSelectedFacilities(new ArrayList<Facility>());
            searchPanel.clearSearch();
        }

        searchView.clearQueries();
        BaseDashboardFragment baseDashboardFragment = pagerAdapter.getItem(viewPager.getCurrentItem());
        baseDashboardFragment.setCurrentSearchPrediction(null);
        baseDashboardFragment.setCurrentSearchFacilities(new ArrayList<Facility>());
        baseDashboardFragment.reloadPois();
    }

    @Override
    public void onClearText() {
        searchPanel.clearSearch();
    }

    @Override
    public void onOpen() {
        // Opening search while the driving-mode page is shown first switches to the list page.
        if (viewPager.getCurrentItem() == pagerAdapter.getItemPosition(R.string.poi_driving_mode)) {
            viewPager.setCurrentItem(pagerAdapter.getItemPosition(R.string.poi_list));
        }

        enterSearchMode();
        searchPanel.expand();
    }

    private void enterSearchMode() {
        // Shows an X icon and makes the toolbar button leave search mode: it restores the normal
        // icon and handler, collapses the panel and disables text input.
        menuDrawable.animateIconState(MaterialMenuDrawable.IconState.X);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuDrawable.animateIconState(MaterialMenuDrawable.IconState.BURGER);
                updateNavigationIcon();
                searchPanel.collapse();
                searchView.disableInput();
            }
        });
    }

    @Override
    public void onSearchEntered(String query) {
        presenter.queryPlaces(query);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkLocationPermissions() {
        // Before Android M, location permissions are granted at install time, so location is
        // requested directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            requestLocation();
        } else {
            //Show Alert Dialog to enable runtime request for LocationService
            if ((checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                // Asks for both permissions whenever either one is missing; request code 0 is not
                // checked in onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION}, 0);
            } else {
                requestLocation();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Proceeds if either permission was granted. For example, coarse granted and fine denied
        // gives [GRANTED, DENIED] and still requests location. A result with fewer than two
        // entries, such as an empty array from a cancelled request, does nothing.
        if (grantResults.length > 1 && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
            requestLocation();
        }
    }

    /**
     * Request Location from Location Service
     *
     */
    private void requestLocation() {
        // Set before the enabled check, so onStart restarts updates even when the user is sent off
        // to the settings screen.
        locationRequested = true;
        // code for checking if location is enabled
        if (LocationHelper.isLocationEnabled(this)) {
            presenter.startLocationUpdates();
        } else {
            // Shown when location services are off. The first callback opens the location settings
            // screen, or the main settings if nothing handles that intent, and its return under
            // code 100 starts updates. The second callback dismisses the dialog and starts updates
            // anyway.
            confirm(getString(R.string.location_services),
                    getString(R.string.location_services_off),
                    getString(R.string.settings),
                    new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog,
                                            @NonNull DialogAction which) {
                            Intent locationIntent = new Intent(android.provider
                                    .Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            if (locationIntent
                                    .resolveActivity(getPackageManager()) != null) {
                                startActivityForResult(locationIntent,
                                        100);
                            } else {
                                //location settings screen not found, open the main system Settings
                                startActivityForResult(new Intent(android.provider
                                                .Settings.ACTION_SETTINGS),
                                        100);
                            }
                        }
                    },
                    new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog,
                                            @NonNull DialogAction which) {
                            dialog.dismiss();
                            presenter.startLocationUpdates();
                        }
                    });
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void hideAnimView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Shrinks a circle centred on the view's top-left corner from half its height down to
            // zero; for example, height 800 gives radius 400 to 0. The view is left INVISIBLE at
            // the end.
            Animator va = ViewAnimationUtils.createCircularReveal(animView, 0, 0, animView.getHeight() / 2, 0);
            va.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    animView.setVisibility(View.INVISIBLE);
                }
            });
            va.start();
        } else {
            // Pivot 0 makes the scale collapse toward the top edge. The animation waits
            // START_DELAY_ANIMATION ms, shrinks scaleY to 0 and then sets the view to GONE.
            animView.setPivotY(0);
            animView.animate().setInterpolator(new AccelerateDecelerateInterpolator()).scaleY(0).setListener(new AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    animView.setVisibility(View.GONE);
                }
            }).setStartDelay(START_DELAY_ANIMATION);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sticky registration also delivers the last posted sticky events at once, for example to
        // onEventMainThread. Undone in onStop.
        EventBus.getDefault().registerSticky(this);
        presenter.subscribeToActivityUpdates();
        // Connectivity changes arrive in onConnectionChange until onStop unregisters.
        ConnectionBuddy.getInstance().registerForConnectivityEvents(this, this);
        // Restarts updates on each start after the first request; onStop here does not stop them
        // itself.
        if (locationRequested) {
            presenter.startLocationUpdates();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent != null) {
            boolean showReview = intent.getBooleanExtra(EXTRA_SHOW_REVIEW, false);
            Poi poi = intent.getParcelableExtra(EXTRA_POI_REVIEW);
            ReviewResponse reviewResponse = intent.getParcelableExtra(EXTRA_REVIEW_RESPONSE);

            // For an intent delivered to the running instance, only the review parameters are
            // refreshed and the review screen is shown if the presenter decides to; the rest of
            // the setup does not run again.
            presenter.setReviewParams(showReview, poi, reviewResponse);
            presenter.showReviewIfNeeded();
        }
    }

    /**
     * The event bus calls this method by its name and parameter type, on the main thread, whenever
     * a CollapseSearch event is posted while registered.
     */
    public void onEventMainThread(Events.CollapseSearch event) {
        updateNavigationIcon();
        searchPanel.clearSearch();
        searchPanel.collapse();
    }

    private void startVoiceSearch() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Request code 200 is matched in onActivityResult.
        startActivityForResult(intent, 200);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including return from other screens such as review or settings.
        presenter.checkForCachedResponses();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the sticky registration in onStart, so no events are delivered while the
        // activity is stopped.
        EventBus.getDefault().unregister(this);
        presenter.unSubscribeFromActivityUpdates();
        ConnectionBuddy.getInstance().unregisterFromConnectivityEvents(this);
    }

    @Override
    public void onNavigationDrawerItemSelected(int position) {
        presenter.onNavigationItemSelected(position);
    }

    @Override
    public void onDrawerSlide(float slideOffset) {
        // While the drawer opens, the offset runs from 0 to 1. Once it is open, closing maps
        // slideOffset 1 to 0 onto 2 - slideOffset, that is 1 to 2, so the animation moves forward
        // instead of reversing.
        menuDrawable.setTransformationOffset(MaterialMenuDrawable.AnimationState.BURGER_ARROW,
                drawerLayout.isDrawerOpen(Gravity.LEFT) ? 2 - slideOffset : slideOffset);
    }

    @Override
    public void onEmergencyCall() {
        startActivity(new Intent(this, EmergencyActivity.class));
    }

    @Override
    public void openDashboard() {
        // Selects the list page by its title string id.
        viewPager.setCurrentItem(pagerAdapter.getItemPosition(R.string.poi_list));
    }

    @Override
    public void openReportDamage() {
        openFragment(FragmentWrapperActivity.FragmentType.REPORT_DAMAGE);
    }

    @Override
    public void openFavorites() {
        openFragment(FragmentWrapperActivity.FragmentType.FAVOURITES);
    }

    @Override
    public void openAbout() {
        openFragment(FragmentWrapperActivity.FragmentType.ABOUT);
    }

    @Override
    public void openSettings() {
        // Does not start the screen here: the Runnable is handed to the drawer fragment, which
        // decides when to run it.
        navigationDrawerFragment.setPendingRunnable(new Runnable() {
            @Override
            public void run() {
                GoogleAnalyticsHelper.getInstance().sendEvent(GACategory.SETTINGS, GAAction.OPEN, GALabel.MENU.getKey());
                startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                overridePendingTransition(R.anim.slide_up, R.anim.dummy_anim);
            }
        });
    }

    @Override
    public void openDrivingMode() {
        navigationDrawerFragment.setPendingRunnable(new Runnable() {
            @Override
            public void run() {
                // Passing true starts driving mode directly, unlike the confirmation close path,
                // which passes false.
                startDrivingMode(true);
            }
        });
    }

    @Override
    public void openLogin() {
        navigationDrawerFragment.setPendingRunnable(new Runnable() {
            @Override
            public void run() {
                startActivity(LoginActivity.buildIntent(MainActivity.this));
                overridePendingTransition(R.anim.slide_up, R.anim.dummy_anim);
            }
        });
    }

    @Override
    public void openMyProfile() {
        navigationDrawerFragment.setPendingRunnable(new Runnable() {
            @Override
            public void run() {
                startActivity(MyProfileActivity.buildIntent(MainActivity.this,
                        MyProfileActivity.ScreenType.MY_PROFILE, null, MyProfileActivity.Action.AUTO_LOGIN));
                overridePendingTransition(R.anim.slide_up, R.anim.dummy_anim);
            }
        });
    }

    /**
     * Opens new fragment from FragmentWrapperActivity.
     *
     * @param fragmentType Type of fragment to create {@link
     *                     co.taltevio.tvm.activities.FragmentWrapperActivity.FragmentType}
     */
    private void openFragment(final FragmentWrapperActivity.FragmentType fragmentType) {
        navigationDrawerFragment.setPendingRunnable(new Runnable() {
            @Override
            public void run() {
                Intent intent = FragmentWrapperActivity.buildIntent(MainActivity.this,
                        fragmentType);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_up, R.anim.dummy_anim);
            }
        });
    }

    /**
     * Starts DrivingModeActivity.
     *
     * @param startDrivingMode Indicates if starting driving mode is enabled.
     */
    private void startDrivingMode(boolean startDrivingMode) {
        startActivity(DrivingModeActivity.buildIntent(this, startDrivingMode));
        overridePendingTransition(R.anim.slide_from_right, R.anim.dummy_anim);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 200: voice search result, 100: back from location settings
        if (requestCode == 200 && resultCode == RESULT_OK) {
            // Only a successful voice result is read; the first match, being the recogniser's top
            // result, becomes the query, and an empty one is ignored.
            ArrayList<String> matches = data
                    .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            String query = matches.get(0);
            if (!TextUtils.isEmpty(query)) {
                searchView.setQuery(query);
            }
        } else if (requestCode == 100) {
            presenter.startLocationUpdates();
        }
        // Called last so that other handlers of these results still receive them after this
        // activity's checks.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Both callbacks are left empty, so this screen takes no action on these presenter events.
     */
    @Override
    public void onTokenRequestError(String message) {
    }

    @Override
    public void onUserNotExists() {
    }

    @Override
    public void onSearchLoadingStarted() {
        searchView.setSearching(true);
    }

    @Override
    public void onSearchLoadingStopped() {
        searchView.setSearching(false);
    }

    @Override
    public void onPlacesReceived(List<Prediction> predictions) {
        searchPanel.showPlaces(predictions);
    }

    @Override
    public void setSelectedFacilities(List<Facility> selectedFacilities) {
        searchPanel.setSelectedFacilities(selectedFacilities);
    }

    @Override
    public void getPoisForQuery(Location location) {
        // Only the visible page reloads for the given location.
        pagerAdapter.getItem(viewPager.getCurrentItem()).reloadPois(location);
    }

    @Override
    public void onPlaceDetailsNotFound() {
        showMessage(getString(R.string.google_place_details_error));
    }

    @Override
    public void setFacilities(List<Facility> facilities) {
        searchPanel.setFacilities(facilities);
    }

    @Override
    public void onPlaceSelected(Prediction place) {
        // The place is stored in the presenter first, so the facilities read back and shown
        // together with it are current. It is also saved on the visible page so that switching
        // pages restores it.
        presenter.setSelection(place);
        List<Facility> selectedFacilities = presenter.getCurrentFacilities();

        searchView.setQueries(selectedFacilities, place);

        BaseDashboardFragment baseDashboardFragment = pagerAdapter.getItem(viewPager.getCurrentItem());
        baseDashboardFragment.setCurrentSearchPrediction(place);
    }

    /**
     * Rebuilds the search view and the nav icon from the presenter's stored place and facilities,
     * not from the arguments of the caller.
     */
    private void refreshSearchViews() {
        Prediction selectedPlace = presenter.getCurrentSearchQuery();
        List<Facility> selectedFacilities = presenter.getCurrentFacilities();
        updateNavigationIcon();
        searchView.setQueries(selectedFacilities, selectedPlace);
    }

    @Override
    public void onFacilitySelected(Facility facility) {
        // Store, then refresh, then collapse: the search view must show the updated facility list
        // before the panel closes.
        presenter.storeSearchFacility(facility);
        refreshSearchViews();
        searchPanel.collapse();
    }

    @Override
    public void onFacilityDeselected(Facility facility) {
        presenter.removeSearchFacility(facility);
        refreshSearchViews();
        searchPanel.collapse();
    }

    private void updateSearchState(Prediction selectedPlace, List<Facility> selectedFacilities) {
        // Loads the page's saved selection into the presenter before the refresh reads it back.
        presenter.updateSearchState(selectedPlace, selectedFacilities);
        refreshSearchViews();
    }

    @Override
    public void hideLoading() {
        // Loading is shown only as the search view's searching state; showLoading does the same
        // through onSearchLoadingStarted.
        onSearchLoadingStopped();
    }

    @Override
    public void onTokenObtained() {
        // Every page is told about the token, not just the visible one, because all three are kept
        // alive by the offscreen limit.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            pagerAdapter.getItem(i).onTokenObtained();
        }
    }

    @Override
    public void onFacilitiesChanged() {
        // Only the visible page gets the new facilities and reloads; a list page also has its
        // current items cleared.
        BaseDashboardFragment baseDashboardFragment = pagerAdapter.getItem(viewPager.getCurrentItem());
        baseDashboardFragment.setCurrentSearchFacilities(presenter.getCurrentFacilities());
        baseDashboardFragment.reloadPois();
        if(baseDashboardFragment instanceof DashboardListFragment){
            ((DashboardListFragment) baseDashboardFragment).clearList();
        }
    }

    /**
     * Runs when the driving-mode confirmation fragment closes and starts driving mode with false.
     */
    private OnCloseListener closeListener = new OnCloseListener() {
        @Override
        public void onClose() {
            startDrivingMode(false);
        }

    };

    @Override
    public void showDrivingModeAlert() {
        StartDrivingModeConfirmationFragment startDrivingModeConfirmationFragment = StartDrivingModeConfirmationFragment
                .newInstance(closeListener);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(startDrivingModeConfirmationFragment, null);
        // Allowing state loss lets the dialog be added even after the state has been saved,
        // without an exception; such a transaction can be dropped if the activity is restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void showGeneralTerms() {
        startActivity(DisclaimerActivity.buildIntent(this, true));
    }

    @Override
    public void showReview(Poi poi, ReviewResponse reviewResponse) {
        startActivity(ReviewIntroActivity.buildIntent(this, poi, reviewResponse));
    }

    @Override
    public void showLoading() {
        onSearchLoadingStarted();
    }

    @Override
    public void onConnectionChange(ConnectivityEvent event) {
        // Any state other than CONNECTED shows the no-internet banner; reconnecting hides it.
        if (event.getState() == ConnectivityState.CONNECTED) {
            errorState.setVisibility(View.GONE);
        } else {
            errorState.setText(getString(R.string.no_internet_connection));
            errorState.setVisibility(View.VISIBLE);
        }

    }
}
