/*
 * Runs the driving-mode screen as the view of a presenter. The presenter pushes points of
 * interest, a sticky banner, a route tag, a driving status, alerts, sounds and speech, and the
 * activity renders them into a reversed list, a footer and a banner. Clicks and confirmations go
 * back through the presenter or straight to finish. onStart registers for sticky bus events and
 * location updates, and onStop undoes both, cancels the presenter and clears every pending handler
 * message. The adapter and road drawable exist only after initUI, so the view calls that use them
 * depend on it having run first.
 */
package co.taltevio.tvm.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.taltevio.tvm.R;
import co.taltevio.tvm.adapters.DrivingModeAdapter;
import co.taltevio.tvm.custom.drawable.RoadDrawable;
import co.taltevio.tvm.dagger.components.AppComponent;
import co.taltevio.tvm.dagger.modules.DrivingModeModule;
import co.taltevio.tvm.enums.GAAction;
import co.taltevio.tvm.enums.GACategory;
import co.taltevio.tvm.enums.GALabel;
import co.taltevio.tvm.enums.ParkingType;
import co.taltevio.tvm.fragments.AlertFragment;
import co.taltevio.tvm.fragments.ExitDrivingModeConfirmationFragment;
import co.taltevio.tvm.fragments.ParkingAlertFragment;
import co.taltevio.tvm.fragments.TimeForABreakFragment;
import co.taltevio.tvm.helpers.Events;
import co.taltevio.tvm.helpers.GoogleAnalyticsHelper;
import co.taltevio.tvm.helpers.IconHelper;
import co.taltevio.tvm.helpers.ImageLoader;
import co.taltevio.tvm.models.Poi;
import co.taltevio.tvm.models.Settings;
import co.taltevio.tvm.mvp.listeners.OnCloseListener;
import co.taltevio.tvm.mvp.presenters.DrivingModePresenter;
import co.taltevio.tvm.mvp.views.DrivingModeView;
import co.taltevio.tvm.ui.shared.views.DrivingModeLoadingView;
import co.taltevio.tvm.utils.ListUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class DrivingModeActivity extends BaseActivity implements DrivingModeAdapter.OnPoiClickListener, DrivingModeView {

    public static final int DISTANCE_THRESHOLD = 2000;

    @Inject
    Settings settings;

    @Inject
    DrivingModePresenter presenter;

    @Inject
    ImageLoader imageLoader;

    @Bind(R.id.rv_items)
    RecyclerView rvItems;

    @Bind(R.id.iv_street)
    ImageView ivStreet;

    @Bind(R.id.fl_street_wrapper)
    FrameLayout flStreetWrapper;

    @Bind(com.tamtam.trucker.R.id.footer)
    View footerBackground;

    @Bind(R.id.btn_back_to_current_location)
    View btnBackToCurrentLocation;

    @Bind(R.id.footer_title)
    TextView footerTitle;

    @Bind(R.id.footer_subtitle)
    TextView footerSubtitle;

    @Bind(R.id.background)
    View background;

    @Bind(R.id.sticky)
    View sticky;

    @Bind(R.id.iv_sticky_icon)
    ImageView stickyIcon;

    @Bind(R.id.tv_sticky_title)
    TextView stickyTitle;

    @Bind(R.id.tv_sticky_subtitle)
    TextView stickySubtitle;

    @Bind(R.id.tv_not_driving)
    TextView notDrivingMessage;

    @Bind(R.id.tv_driving_status)
    TextView drivingStatus;

    @Bind(R.id.road_tag)
    TextView roadTag;

    @Bind(com.tamtam.trucker.R.id.progress)
    ProgressBar progress;

    @Bind(R.id.notDrivingAnimation)
    DrivingModeLoadingView notDrivingAnimation;

    private Drawable roadDrawable;

    private DrivingModeAdapter poiAdapter;

    private LinearLayoutManager layoutManager;

    /**
     * Rotated through in order by messageRotator, with messageIndex pointing at the next one to
     * show.
     */
    private int[] messageIds = new int[] {
            R.string.dm_message_1, R.string.dm_message_2, R.string.dm_message_3
    };

    private int messageIndex = 0;

    /**
     * Shows the back-to-current-location button once the user has scrolled away from the first
     * items. For example, a first visible position of 3 shows it, and 2 or less hides it.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            final int position = layoutManager.findFirstVisibleItemPosition();
            if (position > 2) {
                btnBackToCurrentLocation.setVisibility(View.VISIBLE);
            } else {
                btnBackToCurrentLocation.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Created in onCreate and shut down in onDestroy, so speech is available for the whole life of
     * the activity.
     */
    private TextToSpeech speechEngine;

    /**
     * Handed to the exit confirmation dialog, so a confirmed exit ends in finish.
     */
    private OnCloseListener closeListener = new OnCloseListener() {
        @Override
        public void onClose() {
            exitDrivingMode();
        }
    };

    /**
     * Shared by the message rotation and by lifecycle cleanup. Any
     * removeCallbacksAndMessages(null) call stops the rotation.
     */
    private Handler handler = new Handler();

    /**
     * Shows the current message, then wraps the index and reposts itself every 3000 ms. Trace:
     * index 2 shows message 3, becomes 3, and 3 % 3 resets it to 0, so message 1 follows.
     */
    private Runnable messageRotator = new Runnable() {
        @Override
        public void run() {
            notDrivingMessage.setText(messageIds[messageIndex++]);
            messageIndex = messageIndex % messageIds.length;
            handler.postDelayed(messageRotator, 3000);
        }
    };

    /**
     * The extra key must match the one read in onCreate. There the value defaults to false when
     * the extra is missing.
     */
    public static Intent buildIntent(Context context, boolean forceStartDrivingMode) {
        final Intent intent = new Intent(context, DrivingModeActivity.class);
        intent.putExtra("EXTRA_FORCED_START_DRIVING_MODE", forceStartDrivingMode);
        return intent;
    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        appComponent.plus(new DrivingModeModule(this)).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driving_mode);
        // Views are bound before presenter.init so that any view method reached from it finds its
        // fields set.
        ButterKnife.bind(this);

        speechEngine = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {

            }
        });

        presenter.init(getIntent().getBooleanExtra("EXTRA_FORCED_START_DRIVING_MODE", false));
    }

    @Override
    public void onStart() {
        super.onStart();

        // A sticky registration delivers the last posted sticky event at once, so a sunrise alarm
        // posted while stopped still reaches onEventMainThread.
        EventBus.getDefault().registerSticky(this);
        presenter.subscribeToLocationUpdates();

        // The keep-screen-on flag is added only when the setting asks for it, but onStop clears it
        // unconditionally.
        if (settings.isPreventAutoLock()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The exit animation is overridden only when the activity is really closing, not when
        // another screen covers it.
        if (isFinishing()) {
            overridePendingTransition(0, R.anim.slide_to_right);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
        presenter.unSubscribeFromLocationUpdates();
        presenter.cancel();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // This also stops messageRotator. It restarts only when
        // setNotInDrivingModeBackground(true) posts it again.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unbinding nulls the view fields, so no view method may run after this.
        ButterKnife.unbind(this);
        speechEngine.stop();
        speechEngine.shutdown();
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.setColorScheme();

        // poiAdapter is null until initUI runs, so the screen view is reported only once it
        // exists, and it carries the adapter's night-mode state.
        if (poiAdapter != null) {
            presenter.sendGAScreenView(poiAdapter.isNightMode());
        }
    }

    @Override
    public void initUI() {
        poiAdapter = new DrivingModeAdapter(this, new ArrayList<Poi>(), this, imageLoader);
        // The third argument reverses the layout, so position 0 sits at the bottom of the list,
        // and scrolling to it returns to the start.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        layoutManager.setStackFromEnd(false);
        rvItems.setLayoutManager(layoutManager);
        rvItems.setAdapter(poiAdapter);
        rvItems.addOnScrollListener(scrollListener);

        roadDrawable = new RoadDrawable();

        // Shows "0 min" until the presenter reports a real driving time.
        updateDrivingTime(0);
    }

    @Override
    public void setPois(final List<Poi> pois, final Location location) {
        // The location is updated even when no points arrive, so the adapter can update distances
        // for the items it already holds.
        poiAdapter.updateUserLocation(location);
        if (ListUtils.hasItems(pois)) {
            poiAdapter.addAll(pois);

            notDrivingAnimation.stopAnimation();
            notDrivingAnimation.setVisibility(View.GONE);
            notDrivingMessage.setVisibility(View.GONE);

            // Removing all callbacks stops the not-driving message rotation now that items are
            // shown.
            handler.removeCallbacksAndMessages(null);

            // The road animation starts only if it is not already running, so repeated updates do
            // not restart it.
            if (!((Animatable) roadDrawable).isRunning()) {
                flStreetWrapper.setForeground(roadDrawable);
                ((Animatable) roadDrawable).start();
            }

            // Passing false only switches the status label to driving; the not-driving views were
            // hidden just above.
            setNotInDrivingModeBackground(false);
        }
    }

    @Override
    public void setSticky(Poi stickyPoi) {
        stickyTitle.setText(stickyPoi.getTitle());

        // The subtitle is made visible here only for a non-empty description and hidden only in
        // hideSticky.
        if (!TextUtils.isEmpty(stickyPoi.getDescription())) {
            stickySubtitle.setText(stickyPoi.getDescription());
            stickySubtitle.setVisibility(View.VISIBLE);
        }

        imageLoader.loadImage(IconHelper.getIconUrl(stickyPoi.getIcons().getTimelineIcon(), false, false), stickyIcon);
        sticky.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSticky() {
        stickySubtitle.setVisibility(View.GONE);
        sticky.setVisibility(View.GONE);
    }

    @Override
    public void setRouteName(String routeName, String backgroundColor, String textColor) {
        roadTag.setVisibility(View.VISIBLE);
        roadTag.setText(routeName);
        roadTag.setBackgroundResource(R.drawable.cornered_black);
        // Color.parseColor throws on a malformed string. The catch then skips the remaining steps,
        // so a bad background colour also leaves the text colour unchanged.
        try {
            // mutate gives this view its own drawable state, so setting the colour does not change
            // other users of the same drawable resource.
            final Drawable background = roadTag.getBackground().mutate();
            if (background instanceof GradientDrawable) {
                // An empty background colour gives a transparent tag, and an empty text colour
                // gives white text.
                if (TextUtils.isEmpty(backgroundColor)) {
                    ((GradientDrawable) background).setColor(ContextCompat.getColor(DrivingModeActivity.this, android.R.color.transparent));
                } else {
                    ((GradientDrawable) background).setColor(Color.parseColor(backgroundColor));
                }
                if (!TextUtils.isEmpty(textColor)) {
                    roadTag.setTextColor(Color.parseColor(textColor));
                } else {
                    roadTag.setTextColor(ContextCompat.getColor(DrivingModeActivity.this, R.color.white));
                }
            }
        } catch (Exception e) {
            Timber.e(e, "Caught exception when trying to call Color.parseColor", getClass().getSimpleName());
        }
    }

    @Override
    public void playStickyNotification(float userVolume) {
        // A new player is created for each notification and released in its completion callback.
        // The presenter is told the alert finished before the release.
        final MediaPlayer alarm = MediaPlayer.create(this, R.raw.driving_alert);
        alarm.setVolume(userVolume, userVolume);
        alarm.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                presenter.stickyNotificationAlertFinished();
                mediaPlayer.release();
            }
        });
        alarm.start();
    }

    @Override
    public void textToSpeech(String textToSpeech, float userVolume) {
        final HashMap<String, String> props = new HashMap<>();
        props.put("volume", String.valueOf(userVolume));
        // QUEUE_FLUSH drops whatever is being spoken or queued, so only the latest text is heard.
        // The "volume" parameter takes a value from 0 to 1.
        speechEngine.speak(textToSpeech, TextToSpeech.QUEUE_FLUSH, props);
    }

    @Override
    public void showTimeForABreakAlert() {
        final android.support.v4.app.DialogFragment fragment = new TimeForABreakFragment();
        fragment.show(getSupportFragmentManager(), null);
    }

    @Override
    public void clearPoiList() {
        poiAdapter.clear();
    }

    @Override
    public void updateUserLocation(Location location) {
        poiAdapter.updateUserLocation(location);
    }

    @Override
    public void exitDrivingMode() {
        finish();
    }

    @Override
    public void updateDrivingStatusLabel(String drivingModeLabel) {
        drivingStatus.setText(drivingModeLabel);
    }

    @Override
    public void confirmExit() {
        ExitDrivingModeConfirmationFragment.newInstance(closeListener).show(getSupportFragmentManager(), null);
    }

    @Override
    public void setNotInDrivingModeBackground(boolean notDriving) {
        // Entering the not-driving state starts the loading animation and the message rotation,
        // empties the list, and removes and stops the road animation if it is running.
        if (notDriving) {
            notDrivingAnimation.setVisibility(View.VISIBLE);
            notDrivingAnimation.startAnimation();

            notDrivingMessage.setVisibility(View.VISIBLE);

            // A zero delay shows the first message on the next pass of the main loop; the rotator
            // then reschedules itself.
            handler.postDelayed(messageRotator, 0);

            poiAdapter.clear();
            updateDrivingStatusLabel(getString(R.string.parked));
            if (((Animatable) roadDrawable).isRunning()) {
                flStreetWrapper.setForeground(null);
                ((Animatable) roadDrawable).stop();
            }
        } else {
            updateDrivingStatusLabel(getString(R.string.driving));
        }
    }

    @Override
    public void updateDrivingTime(int minutes) {
        // Uses the default locale for the number. For example, 42 becomes "42 min".
        footerTitle.setText(String.format("%d min", minutes));
    }

    /**
     * Restyles the same views as activateNightMode with day colours. A view added to one of the
     * two methods needs a counterpart in the other.
     */
    @Override
    public void activateDayMode() {
        sticky.setBackgroundColor(ContextCompat.getColor(DrivingModeActivity.this, R.color.white));
        stickyTitle.setTextColor(ContextCompat.getColor(DrivingModeActivity.this, R.color.black));
        ivStreet.setImageResource(R.drawable.ic_street);
        background.setBackgroundColor(ContextCompat.getColor(DrivingModeActivity.this, R.color.driving_mode_background));
        notDrivingAnimation.setOverlayColor(R.color.driving_mode_background);
        footerTitle.setTextColor(ContextCompat.getColor(DrivingModeActivity.this, R.color.black));
        footerBackground.setBackgroundColor(ContextCompat.getColor(DrivingModeActivity.this, R.color.white));

        poiAdapter.setDayMode();
    }

    @Override
    public void activateNightMode() {
        sticky.setBackgroundColor(ContextCompat.getColor(DrivingModeActivity.this, R.color.primary_dark));
        stickyTitle.setTextColor(ContextCompat.getColor(DrivingModeActivity.this, R.color.white));
        ivStreet.setImageResource(R.drawable.ic_street_night);
        background.setBackgroundColor(ContextCompat.getColor(DrivingModeActivity.this, R.color.dark_gray));
        notDrivingAnimation.setOverlayColor(R.color.dark_gray);
        footerTitle.setTextColor(ContextCompat.getColor(DrivingModeActivity.this, R.color.white));
        footerBackground.setBackgroundColor(ContextCompat.getColor(DrivingModeActivity.this, R.color.primary_dark));

        poiAdapter.setNightMode();
    }

    @Override
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progress.setVisibility(View.GONE);
    }

    /**
     * By the bus naming convention this runs on the main thread. Removing the sticky event stops
     * it from being delivered again at the next registerSticky in onStart.
     */
    public void onEventMainThread(Events.SunriseAlarm sunriseEvent) {
        EventBus.getDefault().removeStickyEvent(sunriseEvent);

        presenter.getSunrise();
    }

    @Override
    public void onPoiClicked(Poi poi, String distance, int x, int y) {
        // Only truck parking facilities open the parking dialog; every other type opens the
        // generic alert. Each case sends its own analytics action.
        final boolean hasFreeSpaces = poi.getParkingType() == ParkingType.TRUCK_PARKING_FACILITY;

        if (hasFreeSpaces) {
            ParkingAlertFragment.newInstance(poi, distance, x, y).show(getSupportFragmentManager(), "ParkingAlertFragment");
            GoogleAnalyticsHelper.getInstance().sendEvent(GACategory.DRIVING_MODE, GAAction.PARKING_PLACE, GALabel.OPEN.getKey());
        } else {
            AlertFragment.newInstance(poi, distance, x, y).show(getSupportFragmentManager(), "AlertFragment");
            GoogleAnalyticsHelper.getInstance().sendEvent(GACategory.DRIVING_MODE, GAAction.NOTIFICATION, GALabel.OPEN.getKey());
        }
    }

    @Override
    public void onMyLocationClicked() {

    }

    @OnClick(R.id.sos_emergency)
    public void onSosClicked() {
        GoogleAnalyticsHelper.getInstance().sendEvent(GACategory.DRIVING_MODE, GAAction.SOS, GALabel.OPEN.getKey());
        startActivity(new Intent(DrivingModeActivity.this, EmergencyActivity.class));
    }

    @OnClick(R.id.btn_back_to_current_location)
    public void onBackToCurrentLocation() {
        // Position 0 is the bottom item of the reversed list. Once the first visible position
        // falls to 2 or less, the scroll listener hides this button.
        rvItems.smoothScrollToPosition(0);
    }

    @OnClick(com.tamtam.trucker.R.id.close)
    public void onCloseClicked() {
        presenter.onCloseClicked();
    }
}
