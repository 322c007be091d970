/*
 * Keeps one Google Play services client that delivers fused location fixes and recognized
 * activities to subscribed listeners. start builds the location request, the activity
 * PendingIntent and the client, starts an asynchronous connect, and registers with EventBus. When
 * the client connects, onConnected asks for both kinds of updates. Locations come straight into
 * onLocationChanged; activities come from a DetectedActivityEvent on the EventBus. stop undoes all
 * of this, so start and stop are meant to be called in pairs. The most recent fix and activity are
 * cached for the getters.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import co.taltevio.tvm.TvmApplication;
import co.taltevio.tvm.helpers.Events;
import co.taltevio.tvm.models.Settings;
import co.taltevio.tvm.mvp.interactors.GoogleApiClientInteractor;
import co.taltevio.tvm.mvp.listeners.DetectedActivityListener;
import co.taltevio.tvm.mvp.listeners.LocationChangedListener;
import co.taltevio.tvm.services.ActivityRecognitionIntentService;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class GoogleApiClientInteractorImpl
        implements GoogleApiClientInteractor, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    public static final String TAG = "ActivityRecognitionIntentService";

    /**
     * Both intervals are in milliseconds, so 5000 means 5 seconds. Because the fastest interval
     * equals the interval, fixes arrive no more often than the requested rate.
     */
    public static final int LOCATION_UPDATE_INTERVAL = 5000;
    public static final int LOCATION_UPDATE_FASTEST_INTERVAL = 5000;
    /**
     * The fused provider also holds back a fix until the device has moved at least this many
     * meters from the previous one.
     */
    public static final int SMALLEST_DISPLACEMENT_METERS = 10;

    private GoogleApiClient googleApiClient;
    private Settings settings;

    private LocationRequest locationRequest;
    /**
     * Fed by subscribeForLocation, which skips duplicates. onLocationChanged walks the list for
     * each fix.
     */
    private List<LocationChangedListener> locationListeners = new ArrayList<>();
    private List<DetectedActivityListener> activityListeners = new ArrayList<>();
    private Context context;

    /**
     * Public, but also exposed through isLocationProvided. It becomes true on the first non-null
     * fix, and nothing in this class sets it back to false.
     */
    public boolean isLocationProvided;
    public boolean isServiceRunning;

    /**
     * Both caches stay null until the first fix or activity arrives.
     */
    private Location lastLocation;
    private DetectedActivity lastActivity;

    /**
     * Built in initClient and used both to request and to remove activity updates, so removal
     * targets the same PendingIntent.
     */
    private PendingIntent activityIntent;

    /**
     * Nothing connects here; start must be called before any updates arrive.
     */
    public GoogleApiClientInteractorImpl(Context context, Settings settings) {
        this.settings = settings;
        this.context = context;
    }

    @Override
    public void start() {
        // connect() is asynchronous, so updates are requested only later, in onConnected.
        initClient();
        setServiceRunning(true);
        // greenrobot EventBus refuses to register a subscriber that is already registered, so
        // calling start twice without stop fails here.
        EventBus.getDefault().register(this);
    }

    /**
     * Updates are removed only while the client is connected; the client is disconnected either
     * way. The running flag and the EventBus registration are cleared either way.
     */
    @Override
    public void stop() {

        if (googleApiClient != null) {
            if (googleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);

                ActivityRecognition.ActivityRecognitionApi.removeActivityUpdates(googleApiClient, activityIntent);
            }
            googleApiClient.unregisterConnectionCallbacks(this);
            googleApiClient.disconnect();
        }

        setServiceRunning(false);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each call replaces the request, the PendingIntent and the client, so any earlier client is
     * no longer referenced here.
     */
    private void initClient() {
        locationRequest = new LocationRequest();
        locationRequest.setSmallestDisplacement(SMALLEST_DISPLACEMENT_METERS);
        locationRequest.setInterval(LOCATION_UPDATE_INTERVAL);
        locationRequest.setFastestInterval(LOCATION_UPDATE_FASTEST_INTERVAL);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        Intent intent = new Intent(TvmApplication.getInstance(), ActivityRecognitionIntentService.class);
        // Request code 0 with FLAG_UPDATE_CURRENT returns an equal PendingIntent on every start,
        // with its extras updated. That lets the remove in stop match it.
        activityIntent = PendingIntent.getService(TvmApplication.getInstance(), 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        googleApiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .addApi(ActivityRecognition.API)
                .build();

        // The result arrives as onConnected or onConnectionFailed.
        googleApiClient.connect();
    }

    @Override
    public void onConnected(Bundle bundle) {
        requestUpdates();
    }

    /**
     * Skips the requests if the client is gone or not connected.
     */
    private void requestUpdates() {
        if (googleApiClient != null && googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);

            // The second argument is the detection interval in milliseconds: 10 * 1000 = 10
            // seconds.
            ActivityRecognition.ActivityRecognitionApi.requestActivityUpdates(
                    googleApiClient,
                    10 * 1000,
                    activityIntent);
        }
    }

    /**
     * Updates are not requested again here; if the client reconnects, onConnected runs and
     * requests them again.
     */
    @Override
    public void onConnectionSuspended(int i) {
        // Do nothing
    }

    /**
     * A null fix is ignored. Listeners are notified before lastLocation is updated, so a listener
     * that calls getLastLocation still sees the previous fix.
     */
    @Override
    public void onLocationChanged(final Location location) {
        Timber.d("New location obtained: " + location);
        if (location != null) {
            setLocationProvided(true);
            for (LocationChangedListener listener : locationListeners) {
                listener.onLocationChanged(location);
            }
            lastLocation = location;
        }
    }

    private void setLocationProvided(boolean locationProvided) {
        this.isLocationProvided = locationProvided;
    }

    @Override
    public boolean isLocationProvided() {
        return isLocationProvided;
    }

    private void setServiceRunning(boolean serviceRunning) {
        isServiceRunning = serviceRunning;
    }

    @Override
    public boolean isServiceRunning() {
        return isServiceRunning;
    }

    /**
     * A failed connect is dropped silently: no updates are requested, and the flags keep their
     * values.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    /**
     * contains uses equals, so subscribing the same listener twice keeps one entry. The activity
     * list follows the same rule.
     */
    @Override
    public void subscribeForLocation(LocationChangedListener listener) {
        if (!locationListeners.contains(listener)) {
            locationListeners.add(listener);
        }
    }

    @Override
    public void unSubscribeForLocation(LocationChangedListener listener) {
        locationListeners.remove(listener);
    }

    @Override
    public void subscribeForActivity(DetectedActivityListener listener) {
        if (!activityListeners.contains(listener)) {
            activityListeners.add(listener);
        }
    }

    @Override
    public void unSubscribeForActivity(DetectedActivityListener listener) {
        activityListeners.remove(listener);
    }

    @Override
    public Location getLastLocation() {
        return lastLocation;
    }

    @Override
    public DetectedActivity getLastActivity() {
        return lastActivity;
    }

    /**
     * EventBus calls methods with this name on the main thread. Unlike locations, lastActivity is
     * updated before the listeners run.
     */
    public void onEventMainThread(Events.DetectedActivityEvent detectedActivityEvent) {

        DetectedActivity detectedActivity = detectedActivityEvent.getDetectedActivity();
        lastActivity = detectedActivity;
        for (DetectedActivityListener listener : activityListeners) {
            listener.onActivityDetected(detectedActivity);
        }

        Timber.d("New activity obtained: " + detectedActivity);
    }
}
