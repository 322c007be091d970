/*
 * Runs the driving-mode screen. It turns location and activity-recognition callbacks into driving
 * sessions, POI and route requests, day/night switching based on sunrise data, and review alarms,
 * and it pushes the results to the view. Location updates fetch POIs and the route again when the
 * user has moved far or turned. Activity updates move the screen between parked, paused and
 * driving through handleActivityChange, unless driving mode is forced on. Network replies return
 * through four listener fields, which update shared state such as poiList, stickyPoi and
 * nightMode. No callbacks arrive until subscribeToLocationUpdates is called, and init should run
 * first so the filter list exists before the first fetch.
 */
package co.taltevio.tvm.mvp.presenters.impl;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;

import co.taltevio.tvm.Constants;
import co.taltevio.tvm.R;
import co.taltevio.tvm.TvmApplication;
import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.enums.DrivingFilter;
import co.taltevio.tvm.enums.GAAction;
import co.taltevio.tvm.enums.GACategory;
import co.taltevio.tvm.enums.GAScreen;
import co.taltevio.tvm.enums.ParkingType;
import co.taltevio.tvm.helpers.ActivityRecognitionHelper;
import co.taltevio.tvm.helpers.GoogleAnalyticsHelper;
import co.taltevio.tvm.models.DrivingModeParams;
import co.taltevio.tvm.models.LocationParams;
import co.taltevio.tvm.models.Poi;
import co.taltevio.tvm.models.ReviewResponse;
import co.taltevio.tvm.models.RouteParams;
import co.taltevio.tvm.models.RouteResponse;
import co.taltevio.tvm.models.Settings;
import co.taltevio.tvm.models.SunriseRequest;
import co.taltevio.tvm.models.SunriseResponse;
import co.taltevio.tvm.mvp.interactors.DrivingModeInteractor;
import co.taltevio.tvm.mvp.interactors.GoogleApiClientInteractor;
import co.taltevio.tvm.mvp.interactors.RouteInteractor;
import co.taltevio.tvm.mvp.interactors.SunriseInteractor;
import co.taltevio.tvm.mvp.interfaces.MvpReview;
import co.taltevio.tvm.mvp.listeners.DetectedActivityListener;
import co.taltevio.tvm.mvp.listeners.DrivingModeResponseListener;
import co.taltevio.tvm.mvp.listeners.LocationChangedListener;
import co.taltevio.tvm.mvp.presenters.DrivingModePresenter;
import co.taltevio.tvm.mvp.views.DrivingModeView;
import co.taltevio.tvm.receivers.AlarmReceiver;

import com.google.android.gms.location.DetectedActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Minutes;

import timber.log.Timber;

public class DrivingModePresenterImpl implements DetectedActivityListener, LocationChangedListener, DrivingModePresenter {
    private DrivingModeView view;
    private DrivingModeInteractor drivingModeInteractor;
    private RouteInteractor routeInteractor;
    private SunriseInteractor sunriseInteractor;
    private MvpReview.GetReviewForLocationInteractor reviewInteractor;
    private GoogleApiClientInteractor googleApiClientInteractor;
    private Settings settings;

    /**
     * Position of the last POI fetch or parked check. Only getPois sets it, so the distance and
     * bearing checks measure from here. It also supplies the coordinates for sunrise and review
     * requests.
     */
    private Location lastLocation;
    /**
     * The sticky POI currently shown. It is kept so that the same sticky in a later list does not
     * replay the alert, and it is read for text-to-speech.
     */
    private Poi stickyPoi;
    private List<DrivingFilter> drivingFilters;
    /**
     * The latest POI list from the server, with the sticky entry removed. It is never null, so
     * getClosestParking can loop over it before any reply arrives.
     */
    private List<Poi> poiList = new ArrayList<>();

    /**
     * Start of the current driving session, or null while no session runs. Pauses shorter than the
     * threshold keep this value, so they count as driving time.
     */
    private DateTime drivingStartTime;
    /**
     * When the last change from vehicle to foot was seen. It is null when no pause is in progress.
     */
    private DateTime pauseStartTime;
    /**
     * Set at construction and again at the end of each session. startDrivingMode reports the
     * minutes elapsed since this time.
     */
    private DateTime parkedSince = DateTime.now();

    /**
     * The activity from the previous detection, which handleActivityChange compares with the new
     * one to find transitions. It is updated only after that handling.
     */
    private DetectedActivity lastActivity;

    /**
     * Result of the last sunrise check. It is used only when the colour scheme is AUTO.
     */
    private boolean nightMode;
    /**
     * Keeps the break alert to once per session. endDrivingMode resets it.
     */
    private boolean breakAlertShown = false;
    /**
     * True when the user forced driving mode. Activity changes can then start a session but never
     * end it, and closing needs no confirmation.
     */
    private boolean drivingModeEnabled;
    /**
     * Lets the first location update after construction request sunrise data, and no later update.
     */
    private boolean sunriseFetchPending = true;
    private boolean inDrivingMode;

    private Context context;

    /**
     * Movement in meters beyond which a location update triggers a new POI and route fetch.
     */
    public static final int DISTANCE_THRESHOLD = 500; // meters
    /**
     * A pause counts as expired once minutesSince exceeds this value. Because minutesSince adds
     * one, that means five full minutes have passed.
     */
    public static final int DRIVING_MODE_PAUSE_MINUTES_THRESHOLD = 5;

    /**
     * Only stores the collaborators. No work starts until init and subscribeToLocationUpdates are
     * called.
     */
    @Inject
    public DrivingModePresenterImpl(Settings settings, DrivingModeView view, DrivingModeInteractor drivingModeInteractor,
                                    Context context, RouteInteractor routeInteractor, SunriseInteractor sunriseInteractor,
                                    GoogleApiClientInteractor googleApiClientInteractor, MvpReview.GetReviewForLocationInteractor reviewInteractor) {
        this.settings = settings;
        this.view = view;
        this.drivingModeInteractor = drivingModeInteractor;
        this.context = context;
        this.routeInteractor = routeInteractor;
        this.sunriseInteractor = sunriseInteractor;
        this.googleApiClientInteractor = googleApiClientInteractor;
        this.reviewInteractor = reviewInteractor;
    }

    /**
     * Records whether driving mode is forced, builds the filter list once from the settings and
     * shows the parked background. If the Google API client already holds an activity, it is
     * replayed through onActivityDetected so the state is set before the next recognition update.
     * Without a cached activity the screen stays parked.
     */
    @Override
    public void init(boolean isDrivingModeEnabled) {
        drivingModeEnabled = isDrivingModeEnabled;
        drivingFilters = getDrivingFilters();
        view.initUI();
        view.setNotInDrivingModeBackground(true);
        if (googleApiClientInteractor.getLastActivity() != null) {
            onActivityDetected(googleApiClientInteractor.getLastActivity());
        }
    }

    /**
     * AUTO follows nightMode from the last sunrise check, NIGHT forces the night look, and any
     * other scheme gives the day look. updateNightMode calls this after every sunrise result.
     */
    @Override
    public void setColorScheme() {
        Settings.ColorScheme colorScheme = settings.getColorScheme();

        if (colorScheme == Settings.ColorScheme.AUTO) {
            if (nightMode) {
                view.activateNightMode();
            } else {
                view.activateDayMode();
            }
        } else if (colorScheme == Settings.ColorScheme.NIGHT) {
            view.activateNightMode();
        } else {
            view.activateDayMode();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Fetches again only on the first fix, after moving more than 500 m from lastLocation, or
        // when the bearing differs by more than 90 degrees. The raw subtraction means bearings 350
        // and 10 count as a 340 degree change.
        if (lastLocation == null || location.distanceTo(lastLocation) > DISTANCE_THRESHOLD
                || Math.abs(location.getBearing() - lastLocation.getBearing()) > 90) {
            getPois(location);
        }

        view.updateUserLocation(location);

        // The flag is cleared right after the call, so a failed request is not retried from here.
        // The failure path falls back to night mode based on the clock.
        if (sunriseFetchPending) {
            getSunrise();
            sunriseFetchPending = false;
        }

        // Refreshes the minutes shown while driving, so the counter also moves between activity
        // updates.
        if (drivingStartTime != null) {
            updateDrivingTime(drivingStartTime, DateTime.now());
        }
    }

    @Override
    public void onActivityDetected(DetectedActivity activity) {
        activityDetected(activity);
    }

    /**
     * Does nothing without a stored token, in which case lastLocation stays null and every fix
     * calls this again. While driving, the first fix is sent as a single point and later fixes as
     * a segment from lastLocation to the new fix, each with 50000 and false as the remaining
     * arguments. The route is requested for the same points. While parked, only the position is
     * recorded, so startDrivingMode can fetch for it later.
     */
    @Override
    public void getPois(Location location) {
        if (!TextUtils.isEmpty(TvmApplication.getInstance().getToken())) {
            if (inDrivingMode) {
                DrivingModeParams params;
                RouteParams routeParams;

                if (lastLocation == null) {
                    params = new DrivingModeParams(location.getLatitude(), location.getLongitude(), 50000, false);
                    routeParams = new RouteParams(location.getLatitude(), location.getLongitude());
                } else {
                    params = new DrivingModeParams(lastLocation.getLatitude(), lastLocation.getLongitude(), location.getLatitude(), location.getLongitude(), 50000, false);
                    routeParams = new RouteParams(lastLocation.getLatitude(), lastLocation.getLongitude(), location.getLatitude(), location.getLongitude());
                }

                params.setDrivingFilters(drivingFilters);
                // lastLocation must change only after the params are built, because the segment
                // form reads the previous position.
                lastLocation = location;
                drivingModeInteractor.getPois(params, poisListener);
                routeInteractor.getRoute(routeParams, routeListener);
            } else {
                view.setNotInDrivingModeBackground(true);
                lastLocation = location;
            }
        }
    }

    /**
     * Takes the first POI marked sticky and removes it from the given list. That list is the one
     * stored in poiList and passed to the view, so the sticky is shown separately. The alert plays
     * only when this sticky is not equal to the one shown before. A list with no sticky hides the
     * banner but keeps the old stickyPoi, so its return does not alert again.
     */
    public void setSticky(List<Poi> poiList) {
        Poi stickyPoi = null;
        for (Poi poi : poiList) {
            if (poi.isSticky()) {
                stickyPoi = poi;
                break;
            }
        }
        if (stickyPoi != null) {
            poiList.remove(stickyPoi);
            if (this.stickyPoi == null || !stickyPoi.equals(this.stickyPoi)) {
                view.setSticky(stickyPoi);
                this.stickyPoi = stickyPoi;
                playStickyAlert();
            }
        } else {
            view.hideSticky();
        }
    }

    /**
     * Plays the alert for any volume setting other than OFF, dividing the level by 100. For
     * example, a level of 75 becomes 0.75.
     */
    private void playStickyAlert() {
        if (settings.getVolume() != Settings.Volume.OFF) {
            float volume = ((float) settings.getVolumeLevel()) / 100;
            view.playStickyNotification(volume);
        }
    }

    /**
     * The view calls this when the alert sound ends. The sticky description is spoken only when
     * the volume is exactly ON, so other non-OFF settings get the sound without speech.
     */
    @Override
    public void stickyNotificationAlertFinished() {
        if (settings.getVolume() == Settings.Volume.ON) {
            view.textToSpeech(stickyPoi.getDescription(), ((float) settings.getVolumeLevel()) / 100);
        }
    }

    /**
     * Uses the last fetch position unless it is missing or exactly (0, 0), in which case it uses
     * the NETHERLANDS constant. The reply goes to sunriseListener.
     */
    @Override
    public void getSunrise() {
        double latitude = Constants.NETHERLANDS.latitude;
        double longitude = Constants.NETHERLANDS.longitude;

        if (lastLocation != null && (lastLocation.getLongitude() != 0 || lastLocation.getLatitude() != 0)) {
            latitude = lastLocation.getLatitude();
            longitude = lastLocation.getLongitude();
        }

        sunriseInteractor.getSunrise(new SunriseRequest(latitude, longitude), sunriseListener);
    }

    /**
     * Sets one alarm at whichever of the next sunrise or sunset comes first. Without usable data
     * it uses fixed hours: from 07:00 to 17:59 it aims at 18:00 today, from 18:00 at 07:00
     * tomorrow, otherwise at 07:00 today.
     */
    private void scheduleSunriseAlarm(SunriseResponse sunriseResponse) {
        DateTime now = DateTime.now();
        long alarmTime;

        if (!isSunDataValid(now, sunriseResponse)) {
            if (now.getHourOfDay() < 18 && now.getHourOfDay() >= 7) {
                alarmTime = now.withHourOfDay(18).withMinuteOfHour(0).withSecondOfMinute(0).getMillis();
            } else if (now.getHourOfDay() >= 18) {
                alarmTime = now.plusDays(1).withHourOfDay(7).withMinuteOfHour(0).withSecondOfMinute(0).getMillis();
            } else {
                alarmTime = now.withHourOfDay(7).withMinuteOfHour(0).withSecondOfMinute(0).getMillis();
            }
        } else {
            // Both times lie in the future here, so the earlier one is the next change between day
            // and night.
            if (sunriseResponse.getSunrise().isBefore(sunriseResponse.getSunset())) {
                alarmTime = sunriseResponse.getSunrise().getMillis();
            } else {
                alarmTime = sunriseResponse.getSunset().getMillis();
            }
        }

        AlarmManager alarmManager = (AlarmManager) TvmApplication.getInstance().getSystemService(Context.ALARM_SERVICE);
        Intent intent = AlarmReceiver.buildSunriseIntent(TvmApplication.getInstance());
        // The fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent, so
        // AlarmManager.set replaces any earlier sunrise alarm instead of adding another.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(TvmApplication.getInstance(), 7331, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // RTC does not wake the device, so the alarm fires at the first wake after alarmTime.
        alarmManager.set(AlarmManager.RTC, alarmTime, alarmIntent);
    }

    /**
     * With usable data, a sunrise that comes before the next sunset means it is night now. Without
     * usable data, hours 8 through 17 count as day and every other hour as night; for example,
     * 17:59 is day and 18:00 is night. It ends by applying the colour scheme again.
     */
    private void updateNightMode(SunriseResponse sunriseResponse) {
        DateTime now = DateTime.now();

        if (!isSunDataValid(now, sunriseResponse)) {
            if (now.getHourOfDay() < 18 && now.getHourOfDay() > 7) {
                nightMode = false;
            } else {
                nightMode = true;
            }
        } else {
            if (sunriseResponse.getSunrise().isBefore(sunriseResponse.getSunset())) {
                nightMode = true;
            } else {
                nightMode = false;
            }
        }

        setColorScheme();
    }

    /**
     * Data is usable only when the response and both times exist and neither time is earlier than
     * now. A stale reply for the previous day therefore falls back to fixed hours.
     */
    private boolean isSunDataValid(DateTime now, SunriseResponse sunriseResponse) {
        return !(sunriseResponse == null
                || sunriseResponse.getSunrise() == null
                || sunriseResponse.getSunset() == null
                || sunriseResponse.getSunrise().isBefore(now)
                || sunriseResponse.getSunrise().isBefore(now)
                || sunriseResponse.getSunset().isBefore(now));
    }

    /**
     * In forced mode the first detection starts a session and later activity changes are ignored;
     * otherwise handleActivityChange decides. The view then gets the session minutes, or 0 when no
     * session runs. lastActivity is stored last, so the next call compares against this activity.
     */
    @Override
    public void activityDetected(DetectedActivity currentActivity) {
        DateTime now = DateTime.now();

        if (drivingModeEnabled) {
            if (!inDrivingMode) {
                drivingStartTime = now;
                startDrivingMode();
            }
        } else {
            handleActivityChange(currentActivity, now);
        }

        if (drivingStartTime != null) {
            updateDrivingTime(drivingStartTime, now);
        } else {
            view.updateDrivingTime(0);
        }

        lastActivity = currentActivity;
    }

    /**
     * Acts on the previous and current activity. The first detection starts a session only if it
     * is in a vehicle. A change from foot to vehicle resumes or starts a session. Staying on foot
     * ends the session once the pause has expired. A change from vehicle to foot starts a pause
     * and asks for a review. Staying in the vehicle changes nothing.
     */
    private void handleActivityChange(DetectedActivity currentActivity, DateTime now) {
        // first activity create
        if (lastActivity == null) {
            if (ActivityRecognitionHelper.isInVehicle(currentActivity)) {
                drivingStartTime = now;
                startDrivingMode();
            }
        } else if (!ActivityRecognitionHelper.isInVehicle(lastActivity)) { // last activity was on foot
            /**
             * Detected activity is <b>not</b> in vehicle (on foot).
             * Pause must fall between the duration threshold to avoid detecting
             * normal stops as ending in driving mode.
             * If the pause falls out of duration interval, active route will be stopped and driver exited driving mode.
             */
            if (ActivityRecognitionHelper.isInVehicle(currentActivity)) {
                // A return within the threshold keeps drivingStartTime, so the pause counts toward
                // driving time and no second start is reported. For example, leaving at 10:00 and
                // returning at 10:03 gives minutesSince 4, which is not expired.
                if (pauseStartTime == null || isPauseExpired(pauseStartTime, now)) {
                    drivingStartTime = now;
                    startDrivingMode();
                }
                // Cleared on any return to the vehicle, so a later foot detection cannot end the
                // session using an old pause.
                pauseStartTime = null;
            } else if (pauseStartTime != null && isPauseExpired(pauseStartTime, now)) {
                // Reached only from a foot detection after the pause has expired. For example, a
                // pause started at 10:00 and checked at 10:05 gives 6 minutes.
                endDrivingMode(minutesSince(drivingStartTime, now));
                drivingStartTime = null;
                pauseStartTime = null;
            }
        } else if (!ActivityRecognitionHelper.isInVehicle(currentActivity)) {
            // driving stopped, request review
            pauseStartTime = now;
            requestReview();
        }
    }

    /**
     * The break alert appears once the count exceeds 270, which with the added one in minutesSince
     * means 270 full minutes (4.5 hours). It shows only once until the session ends.
     */
    private void updateDrivingTime(DateTime start, DateTime now) {
        int drivingTime = minutesSince(start, now);
        view.updateDrivingTime(drivingTime);

        if (drivingTime > 270 && !breakAlertShown) {
            view.showTimeForABreakAlert();
            breakAlertShown = true;
        }
    }

    /**
     * Skipped when no position is known. The reply goes to reviewListener, which may schedule a
     * review alarm.
     */
    private void requestReview() {
        if (lastLocation != null) {
            reviewInteractor.getReviewForLocation(new LocationParams(lastLocation.getLatitude(), lastLocation.getLongitude()), reviewListener);
        }
    }

    /**
     * Clears the session flags, restarts the parked clock and reports the driving minutes to
     * analytics. It then shows the parked background and leaves the screen.
     */
    private void endDrivingMode(int drivingTime) {
        inDrivingMode = false;
        breakAlertShown = false;
        parkedSince = DateTime.now();
        GoogleAnalyticsHelper.getInstance().sendEvent(GACategory.DRIVING_TIME, GAAction.DRIVING, String.valueOf(drivingTime));
        view.setNotInDrivingModeBackground(true);
        view.exitDrivingMode();
    }

    /**
     * inDrivingMode must be set before getPois, or the fetch would take the parked branch.
     * Analytics receive the closest parking title from the current list and the minutes parked
     * since parkedSince.
     */
    private void startDrivingMode() {
        inDrivingMode = true;
        if (lastLocation != null) {
            getPois(lastLocation);
        }
        view.setNotInDrivingModeBackground(false);
        GoogleAnalyticsHelper.getInstance().sendEvent(null, GACategory.DRIVING_TIME, getClosestParking(), String.valueOf(minutesSince(parkedSince, DateTime.now())));
    }

    private boolean isPauseExpired(DateTime pauseStartTime, DateTime now) {
        int pause = minutesSince(pauseStartTime, now);
        return pause > DRIVING_MODE_PAUSE_MINUTES_THRESHOLD;
    }

    /**
     * Joda gives the whole minutes between the two times, rounded down, and one is added so a
     * session in its first minute shows 1. For example, 10:00 to 10:02:30 gives 3.
     */
    private int minutesSince(DateTime dateTime, DateTime now) {
        return Minutes.minutesBetween(dateTime, now).getMinutes() + 1;
    }

    /**
     * Cancels the pending POI, route and sunrise requests.
     */
    @Override
    public void cancel() {
        drivingModeInteractor.cancel();
        routeInteractor.cancel();
        sunriseInteractor.cancel();
    }

    /**
     * The driving screen name depends on the night flag passed in. The parked screen name has the
     * closest parking title appended.
     */
    @Override
    public void sendGAScreenView(boolean isNightMode) {
        if (inDrivingMode) {
            if (isNightMode) {
                GoogleAnalyticsHelper.getInstance().sendScreenView(GAScreen.DRIVING_MODE_DRIVING_NIGHT);
            } else {
                GoogleAnalyticsHelper.getInstance().sendScreenView(GAScreen.DRIVING_MODE_DRIVING_DAY);
            }
        } else {
            GoogleAnalyticsHelper.getInstance().sendScreenView(GAScreen.DRIVING_MODE_PARKED.getKey() + getClosestParking());
        }
    }

    /**
     * Registers this object for both location and activity callbacks. Each subscribe needs a
     * matching unSubscribeFromLocationUpdates to stop those callbacks.
     */
    @Override
    public void subscribeToLocationUpdates() {
        googleApiClientInteractor.subscribeForLocation(this);
        googleApiClientInteractor.subscribeForActivity(this);
    }

    @Override
    public void unSubscribeFromLocationUpdates() {
        googleApiClientInteractor.unSubscribeForLocation(this);
        googleApiClientInteractor.unSubscribeForActivity(this);
    }

    /**
     * Asks for confirmation only during a detected session. In forced mode, or while parked, the
     * screen exits at once.
     */
    @Override
    public void onCloseClicked() {
        if (inDrivingMode && !drivingModeEnabled) {
            view.confirmExit();
        } else {
            view.exitDrivingMode();
        }
    }

    /**
     * Returns the title of the first truck parking facility in the latest list, in the order the
     * server sent it, or null when there is none.
     */
    public String getClosestParking() {
        for (Poi poi : poiList) {
            if (poi.getParkingType() == ParkingType.TRUCK_PARKING_FACILITY) {
                return poi.getTitle();
            }
        }
        return null;
    }

    /**
     * Maps each enabled setting to its filter. init reads this only once, so a later settings
     * change needs a new init.
     */
    private List<DrivingFilter> getDrivingFilters() {
        List<DrivingFilter> drivingFilters = new ArrayList<>();

        if (settings.isTrafficJams()) {
            drivingFilters.add(DrivingFilter.TRAFFIC_JAMS);
        }
        if (settings.isParkingLots()) {
            drivingFilters.add(DrivingFilter.PARKING_LOTS);
        }
        if (settings.isRoadworks()) {
            drivingFilters.add(DrivingFilter.ROADWORKS);
        }
        if (settings.isDangerousSituations()) {
            drivingFilters.add(DrivingFilter.DANGEROUS_SITUATIONS);
        }
        if (settings.isWindAlarm()) {
            drivingFilters.add(DrivingFilter.WIND_ALARM);
        }
        if (settings.isSteepCliff()) {
            drivingFilters.add(DrivingFilter.STEEP_CLIFF);
        }

        return drivingFilters;
    }

    /**
     * On success the field falls back to an empty list, so later loops never see null, and
     * setSticky runs only on a non-null list. Any exception while updating the view is logged and
     * swallowed. A no-content reply clears the POIs on screen.
     */
    private DrivingModeResponseListener<List<Poi>> poisListener = new DrivingModeResponseListener<List<Poi>>() {
        @Override
        public void onSuccess(List<Poi> poiList) {
            try {
                DrivingModePresenterImpl.this.poiList = poiList != null ? poiList : new ArrayList<Poi>();
                if (poiList != null) {
                    setSticky(poiList);
                }
                view.setPois(poiList, lastLocation);
            } catch (Exception exception) {
                Timber.e(exception, "Caught exception in %s.onSuccess()", getClass().getSimpleName());
            }
        }

        @Override
        public void onFailure(String message) {
            view.onError(message);
        }

        @Override
        public void onNoContent() {
            view.clearPoiList();
        }
    };

    /**
     * A reply without a route name or colour counts as not yet known: the label shows the
     * detecting-road text and loading is shown. Otherwise the route is shown with its colours, the
     * label switches to the driving text and loading is hidden.
     */
    private ResponseListener<RouteResponse> routeListener = new ResponseListener<RouteResponse>() {
        @Override
        public void onSuccess(RouteResponse response) {
            try {
                String name = response.getRouteName();
                String color = response.getColor();
                String fontColor = response.getFontColor();

                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(color)) {
                    view.updateDrivingStatusLabel(context.getString(R.string.detecting_road));
                    view.showLoading();
                } else {
                    view.setRouteName(name, color, fontColor);
                    view.updateDrivingStatusLabel(context.getString(R.string.driving));
                    view.hideLoading();
                }
            } catch (Exception exception) {
                Timber.e(exception, "Caught exception in %s.onSuccess()", getClass().getSimpleName());
            }
        }

        @Override
        public void onFailure(String message) {
            view.onError(message);
        }
    };

    /**
     * Success schedules the next alarm and then updates night mode. Failure passes null, so
     * updateNightMode uses fixed hours and no alarm is set.
     */
    private ResponseListener<SunriseResponse> sunriseListener = new ResponseListener<SunriseResponse>() {
        @Override
        public void onSuccess(SunriseResponse sunriseResponse) {
            scheduleSunriseAlarm(sunriseResponse);
            updateNightMode(sunriseResponse);
        }

        @Override
        public void onFailure(String message) {
            updateNightMode(null);
        }
    };

    /**
     * When the reply asks for a review, getTimeToReview is treated as seconds and converted to
     * milliseconds from now; for example, 600 gives an alarm ten minutes later. The shared request
     * code with FLAG_UPDATE_CURRENT replaces any pending review alarm.
     */
    private ResponseListener<ReviewResponse> reviewListener = new ResponseListener<ReviewResponse>() {
        @Override
        public void onSuccess(ReviewResponse response) {
            try {
                if (response != null && response.shouldReview()) {
                    int triggerAfter = response.getTimeToReview() * 1000;

                    AlarmManager alarmManager = (AlarmManager) TvmApplication.getInstance().getSystemService(Context.ALARM_SERVICE);
                    Intent intent = AlarmReceiver.buildReviewIntent(TvmApplication.getInstance(), response);
                    PendingIntent alarmIntent = PendingIntent.getBroadcast(TvmApplication.getInstance(), ReviewResponse.RESPONSE_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + triggerAfter, alarmIntent);
                }
            } catch (Exception exception) {
                Timber.e(exception, "Caught exception in %s.onSuccess()", getClass().getSimpleName());
            }
        }

        @Override
        public void onFailure(String message) {
            // do nothing
        }
    };
}
