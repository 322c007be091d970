/*
 * Shows the details of one parking POI in a collapsible header and a content area. The header
 * holds a Street View panorama, or a static map when no panorama is found; below it are the title,
 * distance, occupancy graph, facilities, reviews, tags and friends. The activity acts as the
 * presenter's view: onCreate passes the Poi extra to presenter.init, the view methods it
 * implements fill the screen, and click handlers forward to presenter actions. An offset listener
 * tracks how much of the app bar is visible and restarts a 300 ms timer, whose task snaps the bar
 * open or shut on the UI thread unless a finger is on the content. Facebook login and the review
 * screen report back through onActivityResult, and the two Google map views get their lifecycle
 * callbacks forwarded by hand.
 */
package co.taltevio.tvm.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.taltevio.tvm.R;
import co.taltevio.tvm.adapters.PoiFriendsAdapter;
import co.taltevio.tvm.custom.behaviors.ParkingDetailsSnappingBehavior;
import co.taltevio.tvm.custom.listeners.OnTvmGlobalLayoutListener;
import co.taltevio.tvm.custom.views.CustomFontTextView;
import co.taltevio.tvm.custom.views.FacilitiesView;
import co.taltevio.tvm.custom.views.OccupancyGraphView;
import co.taltevio.tvm.dagger.components.AppComponent;
import co.taltevio.tvm.dagger.modules.PoiDetailsModule;
import co.taltevio.tvm.enums.GAAction;
import co.taltevio.tvm.enums.GACategory;
import co.taltevio.tvm.enums.GALabel;
import co.taltevio.tvm.enums.GAScreen;
import co.taltevio.tvm.feature.profile.fragments.ShowMessageFragment;
import co.taltevio.tvm.feature.review.activities.ReviewActivity;
import co.taltevio.tvm.feature.review.activities.ReviewIntroActivity;
import co.taltevio.tvm.feature.review.fragments.RateParkingIntroFragment;
import co.taltevio.tvm.fragments.DashboardMapFragment;
import co.taltevio.tvm.fragments.OccupancyGraphInfoDialogFragment;
import co.taltevio.tvm.helpers.DisplayHelper;
import co.taltevio.tvm.helpers.GoogleAnalyticsHelper;
import co.taltevio.tvm.helpers.ImageLoader;
import co.taltevio.tvm.helpers.LocationHelper;
import co.taltevio.tvm.models.Poi;
import co.taltevio.tvm.models.Review;
import co.taltevio.tvm.models.ReviewResponse;
import co.taltevio.tvm.models.UserProfile;
import co.taltevio.tvm.mvp.listeners.OnCloseListener;
import co.taltevio.tvm.mvp.presenters.PoiDetailsPresenter;
import co.taltevio.tvm.mvp.views.PoiDetailsView;
import co.taltevio.tvm.ui.comments.CommentsActivity;
import co.taltevio.tvm.ui.login.LoginFacebookFragment;
import co.taltevio.tvm.ui.shared.SingleActionDialogFragment;
import co.taltevio.tvm.ui.shared.utils.IntentUtils;
import co.taltevio.tvm.utils.ListUtils;
import co.taltevio.tvm.utils.ThreadUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.StreetViewPanoramaView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import timber.log.Timber;

@SuppressWarnings("all")
public class PoiDetailsActivity extends BaseActivity implements PoiDetailsView, LoginFacebookFragment.LoginFacebookListener, GoogleMap.OnMapClickListener {

    /**
     * Bound fields are filled by ButterKnife.bind in onCreate and set back to null by
     * ButterKnife.unbind in onDestroy.
     */
    @Bind(R.id.street_view)
    StreetViewPanoramaView streetView;

    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @Bind(R.id.title)
    CustomFontTextView poiTitle;

    @Bind(R.id.back)
    ImageView back;

    @Bind(R.id.favorite)
    TextView favorite;

    @Bind(R.id.town)
    CustomFontTextView town;

    @Bind(com.tamtam.trucker.R.id.distance)
    CustomFontTextView distance;

    @Bind(R.id.availability)
    CustomFontTextView availability;

    @Bind(R.id.occupancy_view)
    OccupancyGraphView occupancyView;

    @Bind(R.id.facilities_view)
    FacilitiesView facilitiesView;

    @Bind(R.id.content_scroll_view)
    NestedScrollView contentScrollView;

    @Bind(R.id.details_root_layout)
    LinearLayout detailsRootLayout;

    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;

    @Bind(R.id.maps_view)
    MapView mapsView;

    @Bind(R.id.coordinator)
    CoordinatorLayout coordinator;

    @Bind(R.id.occupancy_view_container)
    View occupancyViewContainer;

    @Bind(R.id.expand_street_view_btn)
    View expandStreetView;

    @Bind(R.id.review_text)
    TextView reviewText;

    @Bind(R.id.review_count)
    TextView reviewCount;

    @Bind(R.id.no_reviews_label)
    TextView noReviewsLabel;

    @Bind(R.id.ic_no_reviews)
    ImageView icNoReviews;

    @Bind(R.id.rate_parking)
    TextView rateParkingText;

    @Bind(R.id.send_occupation_feedback)
    TextView sendOccupationFeedback;

    @Bind(R.id.ll_friends_container)
    LinearLayout llFriendsContainer;

    @Bind(R.id.rv_friends)
    RecyclerView rvFriends;

    @Bind(R.id.review)
    TextView actionBarReview;

    @Bind(R.id.comment)
    TextView actionBarComment;

    @Bind(R.id.closeParking)
    TextView closeParking;

    @Bind(R.id.editParking)
    View editParking;

    @Bind(R.id.content)
    View content;

    @Bind(R.id.actionButtons)
    View actionButtons;

    @Bind(R.id.tags_container)
    FlexboxLayout tagsContainer;

    /**
     * Intent extra keys. POI holds the Poi given to the presenter, LOCATION holds the Location
     * used for the distance text, and REFERRER holds a caller's simple class name, which onPause
     * compares to choose the exit animation.
     */
    public static final String POI = "poi";
    public static final String LOCATION = "location";
    public static final String REFERRER = "referrer";

    /**
     * Request code for ReviewActivity; onActivityResult calls presenter.onReviewSent only when
     * this code comes back with RESULT_OK.
     */
    public static final int REQUEST_REVIEW = 0;

    /**
     * Set by initUI and replaced by updatePoi. The layout, street view and map callbacks read it
     * only when they fire, so they use the latest value.
     */
    private Poi poi;

    /**
     * Null when the starting intent has no LOCATION extra, in which case the distance text is
     * never set.
     */
    private Location location;

    /**
     * True only when the app bar is scrolled by its full height; onInfoClicked then opens the
     * graph info at once instead of collapsing first.
     */
    private boolean collapsed;

    private LinearLayoutManager friendsLayoutManager;
    private PoiFriendsAdapter friendsAdapter;

    @Inject
    PoiDetailsPresenter presenter;

    @Inject
    ImageLoader imageLoader;

    /**
     * A cancelled Timer cannot schedule again, so every offset change cancels this one and stores
     * a fresh instance. The snap therefore runs only after the header has been still for 300 ms.
     */
    private Timer snapTimer = new Timer();

    /**
     * Created in initUI and used by onActivityResult, so it stays null until initUI has run.
     */
    private CallbackManager callbackManager;

    /**
     * True from touch down until touch up or cancel on the content scroll. While it is set, snapping is
     * skipped so the header never jumps under the finger.
     */
    private boolean touching;

    /**
     * Visible height of the app bar in pixels: its height plus the non-positive vertical offset.
     * It is 0 when the bar is fully collapsed and the full height when fully expanded.
     */
    private int appBarOffset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before any of them is used. The map views get null instead of
        // savedInstanceState, and presenter.init runs last, after the views exist.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poi_details);
        ButterKnife.bind(this);
        streetView.onCreate(null);
        mapsView.onCreate(null);
        presenter.init((Poi) getIntent().getParcelableExtra(POI));
    }

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Every event except ACTION_UP and ACTION_CANCEL counts as touching. Returning false
            // leaves the event to the scroll view, so scrolling still works.
            touching = event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL;
            // Lifting or cancelling the touch snaps right away instead of waiting for the timer.
            if (!touching) snapAppBar();
            return false;
        }
    };

    private AppBarLayout.OnOffsetChangedListener offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(final AppBarLayout appBarLayout, int verticalOffset) {
            // Cancelling first means only the last offset change in a burst leads to a snap, and
            // an activity that is finishing leaves no timer scheduled.
            snapTimer.cancel();
            if (!isFinishing()) {
                // Example: with height 900 and verticalOffset -700, appBarOffset is 200. collapsed
                // becomes true only at verticalOffset -900.
                appBarOffset = appBarLayout.getHeight() + verticalOffset;
                collapsed = -verticalOffset == appBarLayout.getHeight();
                snapTimer = new Timer();
                snapTimer.schedule(getSnapTask(), 300);
                // The expand button shows while more than a quarter of the bar is visible; with
                // height 900 that needs appBarOffset above 225.
                if (appBarOffset > appBarLayout.getHeight() / 4) expandStreetView.setVisibility(View.VISIBLE);
                else expandStreetView.setVisibility(View.GONE);
            }
        }
    };

    /**
     * A TimerTask can be scheduled only once, so each schedule call gets a new one.
     */
    private TimerTask getSnapTask() {
        return new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer's background thread; snapAppBar moves the actual work onto the
                // UI thread.
                snapAppBar();
            }
        };
    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        // Builds a sub-component around PoiDetailsModule for this activity, which fills presenter
        // and imageLoader.
        appComponent.plus(new PoiDetailsModule(this)).inject(this);
    }

    /**
     * Posts to the UI thread because it is called both from the timer thread and from the touch
     * listener.
     */
    private void snapAppBar() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // touching is read when the posted work runs, so a finger that came down after the
                // post was queued still blocks the snap. appBarLayout is null after
                // ButterKnife.unbind, which a late timer task can meet.
                if (!touching) {
                    if (appBarLayout != null) {
                        // Thirds of the bar height split it into collapse, hold and expand zones.
                        // With height 900, an offset below 300 collapses, above 600 expands, and
                        // 300 to 600 stays put.
                        int snapThreshold = (int) (appBarLayout.getHeight() / 3f);
                        if (appBarOffset < snapThreshold) {
                            appBarLayout.setExpanded(false, true);
                        } else if (appBarOffset > snapThreshold * 2) {
                            appBarLayout.setExpanded(true, true);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // The finishing check keeps a second map tap from calling onBackPressed again while the
        // activity is already closing.
        if (!isFinishing()) onBackPressed();
    }

    @OnClick(R.id.back)
    protected void onBackClicked() {
        GoogleAnalyticsHelper.getInstance().sendEvent(GAScreen.PARKING_DETAILS, GACategory.PARKING_DETAILS, GAAction.SWIPE, GALabel.BACK);
        onBackPressed();
    }

    @OnClick(R.id.favorite)
    protected void onActionBarFavouriteClick() {
        // The label reflects the state before the toggle, because toggleFavorite runs afterwards;
        // a current favourite logs OFF_NL. This reads poi, which initUI sets.
        GoogleAnalyticsHelper.getInstance().sendEvent(GAScreen.PARKING_DETAILS, GACategory.PARKING_DETAILS, GAAction.FAVORITE, poi.getIsFavorite() ? GALabel.OFF_NL : GALabel.ON_NL);
        presenter.toggleFavorite();
    }

    @OnClick(R.id.review)
    protected void onActionBarReviewClick() {
        // Uses the same presenter entry as the rate_parking button, so the action bar review icon
        // and that button behave alike.
        presenter.onRateParkingClick();
    }

    @OnClick(R.id.comment)
    protected void onActionBarTipClick() {
        presenter.onTipClick();
    }

    @OnClick(R.id.navigation)
    protected void onActionBarNavigationClick() {
        presenter.onNavigationClick();
    }

    // region Overriden methods

    @Override
    public void initUI(Poi poi) {
        // The Facebook callback is registered here rather than in onCreate, so callbackManager
        // exists only from this point on.
        registerFacebookCallback();
        ViewGroup.LayoutParams layoutParams = appBarLayout.getLayoutParams();
        // Below Lollipop, the default_spacing dimension is also subtracted from the header height;
        // from Lollipop on, nothing extra is subtracted.
        int statusBarHeight = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? getResources().getDimensionPixelSize(R.dimen.default_spacing) : 0;
        // The header fills the screen minus the detail_layout_height strip. For example, a 1920 px
        // screen with a 600 px strip gives a 1320 px app bar on Lollipop and later.
        layoutParams.height = DisplayHelper.getScreenHeight(this) - getResources().getDimensionPixelSize(R.dimen.detail_layout_height) - statusBarHeight;
        appBarLayout.setLayoutParams(layoutParams);
        // This listener keeps the touching flag that snapAppBar checks up to date.
        contentScrollView.setOnTouchListener(touchListener);
        facilitiesView.setImageLoader(imageLoader);
        this.poi = poi;
        this.location = getIntent().getParcelableExtra(LOCATION);
        // Distance is measured to the first coordinate only, and only when a location exists and
        // the coordinate list has at least one item.
        if (location != null && ListUtils.hasItems(poi.getCoordinates())) {
            distance.setText(LocationHelper.getDistanceFormatted(location, poi.getCoordinates().get(0)));
        }


        // The screen name is the PARKING_DETAILS key followed by the parking id, so each parking
        // is logged as a separate screen view.
        GoogleAnalyticsHelper.getInstance().sendScreenView(GAScreen.PARKING_DETAILS.getKey() + poi.getParkingId());
    }

    @Override
    public void setValues() {
        poiTitle.setText(poi.getTitle());
        town.setText(poi.getTownName());
        facilitiesView.setFacilities(poi.getFacilities());
    }

    @Override
    public void showReviews(Review review) {
        // A null review shows the empty-state label and icon. A non-null review hides them and
        // then fills in the text, count and tags, each independently of the others.
        if (review != null) {
            noReviewsLabel.setVisibility(View.GONE);
            icNoReviews.setVisibility(View.GONE);

            // Empty text leaves reviewText untouched, so it keeps whatever visibility and content
            // it already had.
            if (!TextUtils.isEmpty(review.getText())) {
                reviewText.setVisibility(View.VISIBLE);
                reviewText.setText(review.getText());
                // Ties count as positive: 3 positive and 3 negative votes get the thumbs-up icon
                // and the green background.
                if (review.getPositive() >= review.getNegative()) {
                    reviewText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_thumbs_up_small), null, null, null);
                    reviewText.setBackgroundResource(R.drawable.cornered_green);
                } else {
                    reviewText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_thumbs_down_small), null, null, null);
                    reviewText.setBackgroundResource(R.drawable.cornered_orange);
                }
            }
            // Any count from 0 up is shown, so 0 renders as zero reviews; a negative count leaves
            // reviewCount as it was.
            if (review.getCount() > -1) {
                reviewCount.setVisibility(View.VISIBLE);
                reviewCount.setText(getString(R.string.number_of_reviews, String.valueOf(review.getCount())));
            }
            // Tags are read from the review on the current poi, not from the argument. The
            // container is cleared first, so repeated calls do not pile up duplicate tags.
            if (ListUtils.hasItems(poi.getReview().getTags())) {
                tagsContainer.removeAllViews();
                tagsContainer.setVisibility(View.VISIBLE);
                for (String tag : poi.getReview().getTags()) {
                    addTag(tag);
                }
            }
        } else {
            noReviewsLabel.setVisibility(View.VISIBLE);
            icNoReviews.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setFavorite(boolean isFavorite) {
        // Only the top drawable changes, switching between the selected and the plain favourite
        // icon.
        if (isFavorite) {
            favorite.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_action_bar_favorite_selected, 0, 0);
        } else {
            favorite.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_action_bar_favorite, 0, 0);
        }
    }

    @Override
    public void setListeners() {
        // Registers the snap logic. Without it, appBarOffset stays 0 and neither the snap timer
        // nor the expand button visibility is ever updated.
        appBarLayout.addOnOffsetChangedListener(offsetChangedListener);

        // The graph gets its values in a global layout callback, after the view has been laid out,
        // and reads poi at that moment.
        occupancyView.getViewTreeObserver().addOnGlobalLayoutListener(new OnTvmGlobalLayoutListener(occupancyView) {
            @Override
            public void onLayout() {
                occupancyView.setOccupancy(poi.getOccupancyPredictionValues());
                occupancyView.raiseItUp();
            }
        });


        appBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new OnTvmGlobalLayoutListener(appBarLayout) {
            @Override
            public void onLayout() {
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                ParkingDetailsSnappingBehavior behavior = (ParkingDetailsSnappingBehavior) layoutParams.getBehavior();

                if (behavior != null) {
                    // Starts the bar shifted up by two thirds of its scroll range; for example, a
                    // range of 900 gives 300 - 900 = -600.
                    behavior.setTopAndBottomOffset((int) (appBarLayout.getTotalScrollRange() / 3f) - appBarLayout.getTotalScrollRange());
                }
            }
        });
    }

    @Override
    public void onNoOccupancyData() {
        // Hides the graph and its feedback button, and replaces the availability text with the
        // not-available string.
        occupancyViewContainer.setVisibility(View.GONE);
        availability.setText(getString(R.string.availability_indicator_not_available));
        sendOccupationFeedback.setVisibility(View.GONE);
    }


    @Override
    public void setRateParkingButtonText(String text) {
        rateParkingText.setText(text);
    }

    @Override
    public void initStreetView() {
        // The panorama arrives asynchronously, and only its change events decide which of the
        // street view and the map is shown.
        streetView.getStreetViewPanoramaAsync(new OnStreetViewPanoramaReadyCallback() {
            @Override
            public void onStreetViewPanoramaReady(StreetViewPanorama streetViewPanorama) {
                streetViewPanorama.setPosition(poi.getPosition());
                streetViewPanorama.setUserNavigationEnabled(true);
                streetViewPanorama.setStreetNamesEnabled(true);
                streetViewPanorama.setOnStreetViewPanoramaChangeListener(new StreetViewPanorama.OnStreetViewPanoramaChangeListener() {
                    @Override
                    public void onStreetViewPanoramaChange(StreetViewPanoramaLocation streetViewPanoramaLocation) {
                        // A null location or null links is treated as no panorama at this
                        // position, so the map takes over. This check runs again on every panorama
                        // change.
                        if (streetViewPanoramaLocation == null || streetViewPanoramaLocation.links == null) {
                            streetView.setVisibility(View.GONE);
                            mapsView.setVisibility(View.VISIBLE);
                            initMaps();
                        } else streetView.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    @Override
    public void initMaps() {
        mapsView.setVisibility(View.VISIBLE);
        mapsView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(final GoogleMap googleMap) {
                // The map is a static preview: gestures are off, marker clicks are consumed and a
                // tap on the map goes back.
                googleMap.getUiSettings().setAllGesturesEnabled(false);
                googleMap.setOnMapClickListener(PoiDetailsActivity.this);
                // The marker icon follows the poi's occupancy value.
                googleMap.addMarker(new MarkerOptions()
                        .position(poi.getPosition())
                        .icon(DisplayHelper.getFocusedMarkerIcon(poi.getOccupancy())));

                // Centres on the poi at zoom level 17 without animation.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(poi.getPosition(), 17));

                googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        // Returning true consumes the tap, so the map's default marker handling
                        // (info window and camera move) does not run.
                        return true;
                    }
                });
            }
        });
    }

    private void registerFacebookCallback() {
        // This manager is the one that receives results in onActivityResult; without that,
        // facebookCallback would never fire.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, facebookCallback);
    }

    @Override
    public void loginWithFacebookClick() {
        requestFacebookPermissions();
    }

    @Override
    public void showFacebookInfo() {
        ShowMessageFragment
                .newInstance(getString(R.string.no_facebook),
                        getString(R.string.no_facebook_info))
                .show(getSupportFragmentManager(), "ShowMessageFragment");
    }

    private FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            Timber.d("FB onSuccess");
            // Only success reaches the presenter, with the access token; cancel and error are only
            // logged.
            presenter.onFacebookTokenObtained(loginResult.getAccessToken());
        }

        @Override
        public void onCancel() {
            Timber.d("FB onCancel");
        }

        @Override
        public void onError(FacebookException error) {
            Timber.e(error, "FB onError");
        }
    };

    /**
     * Asks for the email, public_profile and user_friends read permissions. The outcome returns
     * through onActivityResult and callbackManager to facebookCallback.
     */
    private void requestFacebookPermissions() {
        List<String> permissions = new ArrayList<>();
        permissions.add("email");
        permissions.add("public_profile");
        permissions.add("user_friends");

        LoginManager.getInstance().logInWithReadPermissions(this, permissions);
    }

    @Override
    public void showLoginWithFacebookFragment() {
        LoginFacebookFragment.newInstance(this).show(getSupportFragmentManager(), null);
    }

    @Override
    public void showCloseParkingMessage() {
        SingleActionDialogFragment.newInstance(R.string.got_it, R.string.parking_closed_thank_you, R.string.close, R.drawable.ic_parking_closed, null).show(getSupportFragmentManager(), null);
    }

    @Override
    public void setPoiClosed() {
        // Turns the close button into a reopen button and marks the title as closed with an icon,
        // grey colour and strike-through.
        closeParking.setText(getString(R.string.parking_lot_is_open));
        closeParking.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_btn_blue_rounded));
        poiTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_poi_closed, 0, 0, 0);
        poiTitle.setTextColor(ContextCompat.getColor(this, R.color.subtitle_gray));
        // The bitwise OR keeps the existing paint flags and only adds strike-through.
        poiTitle.setPaintFlags(poiTitle.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The edit button, the content area and the action buttons are all hidden for a closed
        // parking.
        editParking.setVisibility(View.GONE);
        content.setVisibility(View.GONE);
        actionButtons.setVisibility(View.GONE);
    }

    @Override
    public void addTag(String text) {
        // Inflated with the container as parent, so it gets the right layout params, but not
        // attached; it is then added explicitly. The text is also stored as the view's tag.
        CustomFontTextView tag = (CustomFontTextView) LayoutInflater.from(this).inflate(R.layout.item_review_tag, tagsContainer, false);
        tag.setText(text);
        tag.setTag(text);
        tagsContainer.addView(tag);
    }

    @Override
    public void confirmCloseParking() {
        MaterialDialog.SingleButtonCallback onPositive =
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Only the positive button reaches the presenter; the negative one just
                        // dismisses the dialog.
                        presenter.closeParking();
                    }
                };
        MaterialDialog.SingleButtonCallback onNegative =
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                };
        confirm(getString(R.string.app_name), getString(R.string.are_you_sure), getString(R.string.yes), onPositive, onNegative);
    }

    // endregion

    // region Item click listeners

    @OnClick(R.id.occupancy_view)
    public void onInfoClicked() {
        GoogleAnalyticsHelper.getInstance().sendEvent(GAScreen.PARKING_DETAILS, GACategory.PARKING_DETAILS, GAAction.OCCUPANCY, GALabel.OPEN);
        // When the bar is not collapsed, it collapses first and the info dialog opens 500 ms
        // later, leaving time for the collapse animation.
        if (collapsed) showOccupancyGraphInfo();
        else {
            appBarLayout.setExpanded(false, true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showOccupancyGraphInfo();
                }
            }, 500);
        }
    }

    @OnClick(R.id.expand_street_view_btn)
    public void onExpandClick() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Half the bar height decides the direction: with height 900, an offset below 450
                // expands the bar and anything else collapses it.
                int snapThreshold = appBarLayout.getHeight() / 2;
                if (appBarOffset < snapThreshold) {
                    appBarLayout.setExpanded(true, true);
                } else {
                    appBarLayout.setExpanded(false, true);
                }
            }
        });
    }

    @OnClick(R.id.rate_parking)
    public void onRateParkingClick() {
        presenter.onRateParkingClick();
    }

    @OnClick(R.id.send_occupation_feedback)
    public void onSendOccupationFeedbackClick() {
        presenter.sendOccupationFeedback();
    }

    @OnClick(R.id.send_facilities_feedback)
    public void onSendFacilitiesFeedbackClick() {
        presenter.sendFacilitiesFeedback();
    }

    @OnClick(R.id.editParking)
    public void onEditParkingClick() {
        presenter.editParking();
    }

    @OnClick(R.id.closeParking)
    public void onCloseParkingClick() {
        presenter.onCloseParkingClick();
    }
    // endregion

    @Override
    public void sendEmail(String email, String subject, String body) {
        startActivity(IntentUtils.buildEmailIntent(email, subject, body));
    }

    @Override
    public void addUserFriends(List<UserProfile> userProfileList) {
        // Each call builds a new adapter and a horizontal layout manager, so the list shows only
        // the latest userProfileList.
        friendsAdapter = new PoiFriendsAdapter(this, new ArrayList<UserProfile>(), imageLoader);
        friendsLayoutManager = new LinearLayoutManager(this);
        friendsLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        rvFriends.setLayoutManager(friendsLayoutManager);
        rvFriends.setAdapter(friendsAdapter);
        friendsAdapter.addAll(userProfileList);

        // The friends area becomes visible only once this runs.
        llFriendsContainer.setVisibility(View.VISIBLE);
    }


    @Override
    public void setReviewActionBarIcon(@DrawableRes int icon) {
        actionBarReview.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
    }

    @Override
    public void updatePoi(Poi poi) {
        // Only the field is replaced; the text already on screen is not refreshed here.
        this.poi = poi;
    }

    @Override
    public void gotoCommentsActivity(Poi poi) {
        CommentsActivity.startActivity(this, poi);
    }

    @Override
    public void setCommentsIcon(boolean hasComment) {
        if (hasComment) {
            actionBarComment.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_action_bar_tip_selected, 0, 0);
        } else {
            actionBarComment.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_action_bar_tip, 0, 0);
        }
    }

    @Override
    public void startMapsNavigation(Uri gmmIntentUri) {
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // Restricting the intent to the Google Maps package means nothing happens when that app is
        // missing, because resolveActivity then returns null.
        mapIntent.setPackage("com.google.android.apps.maps");
        if (mapIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(mapIntent);
        }
    }

    @Override
    public void openRateParkingIntroScreen(Poi poi, ReviewResponse reviewResponse) {
        startActivity(ReviewIntroActivity.buildIntent(this, poi, reviewResponse));
    }

    @Override
    public void openRateParkingScreen(Poi poi, ReviewResponse reviewResponse) {
        // Started with REQUEST_REVIEW so that onActivityResult can tell the presenter when a
        // review was sent.
        startActivityForResult(ReviewActivity.buildIntent(this, poi, reviewResponse), REQUEST_REVIEW);
    }

    @Override
    public void openRateParkingModal(final Poi poi, final ReviewResponse reviewResponse) {
        RateParkingIntroFragment fragment = RateParkingIntroFragment.newInstance(poi);
        fragment.setListener(new OnCloseListener() {
            @Override
            public void onClose() {
                // The dialog can close after the activity has started finishing; in that case the
                // rating screen is not opened.
                if(!isFinishing()) {
                    openRateParkingScreen(poi, reviewResponse);
                    // Called right after startActivity, so the slide animations apply to that
                    // transition.
                    overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
                }
            }
        });
        fragment.show(getSupportFragmentManager(), null);
    }

    // region Private methods

    private void showOccupancyGraphInfo() {
        // The static isShowing check keeps a second tap from adding another dialog. The dialog
        // receives the measured width of the details layout.
        if (!OccupancyGraphInfoDialogFragment.isShowing()) {
            final OccupancyGraphInfoDialogFragment infoDialog = OccupancyGraphInfoDialogFragment.newInstance(detailsRootLayout.getMeasuredWidth());
            infoDialog.setListener(new OccupancyGraphInfoDialogFragment.GraphInfoClickListener() {
                @Override
                public void onClick() {
                    // A tap on the dialog dismisses it, opens an external web page and logs the
                    // exit event.
                    infoDialog.dismiss();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://www.parckr.com"));
                    startActivity(intent);
                    GoogleAnalyticsHelper.getInstance().sendEvent(GACategory.INTERACTION, GAAction.PARCKR, GALabel.EXIT.getKey());
                }
            });
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(infoDialog, null);
            // State loss is allowed because this can run from the delayed handler in onInfoClicked
            // after the activity state has already been saved.
            ft.commitAllowingStateLoss();
        }
    }

    // endregion

    // region Android lifecycle methods

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the Facebook manager first. REQUEST_REVIEW acts only on RESULT_OK,
        // and REQUEST_COMMENTS reloads the Poi. Neither of them reaches super; other codes do.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_REVIEW) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.onReviewSent();
            }
        } else if (requestCode == CommentsActivity.REQUEST_COMMENTS) {
            presenter.reloadPoi();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map views need the activity lifecycle forwarded by hand; resume and pause are passed
        // on after super.
        streetView.onResume();
        mapsView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        streetView.onPause();
        mapsView.onPause();
        // Applies only when the activity is really leaving: callers other than
        // DashboardMapFragment get a slide-to-right exit, while that one keeps the default
        // animation.
        if (isFinishing()) {
            if (!DashboardMapFragment.class.getSimpleName().equals(getIntent().getStringExtra(REFERRER))) {
                overridePendingTransition(0, R.anim.slide_to_right);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The presenter is told to cancel on every stop, not only when the activity finishes.
        presenter.cancel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map views write their own state into the same bundle; onCreate passes null to them
        // rather than this bundle.
        streetView.onSaveInstanceState(outState);
        mapsView.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        streetView.onLowMemory();
        mapsView.onLowMemory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        streetView.onDestroy();
        mapsView.onDestroy();
        // Unbinding last sets the bound fields to null, which is why snapAppBar checks
        // appBarLayout for null when a timer task fires afterwards.
        ButterKnife.unbind(this);
    }
    // endregion
}
