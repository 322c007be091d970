/*
 * Sets up process-wide state once: logging, the DBFlow database, the Facebook SDK, connectivity
 * tracking and the Dagger component that BaseActivity and the base fragments read through
 * getInstance. It also holds the current access token and its type, counts started activities to
 * tell whether any screen is visible, and lazily creates one background looper that callers can
 * build handlers on.
 */
package co.taltevio.tvm;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;

import co.taltevio.tvm.dagger.components.AppComponent;
import co.taltevio.tvm.dagger.components.DaggerAppComponent;
import co.taltevio.tvm.models.AuthTokenResponse;

import com.facebook.FacebookSdk;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.zplesac.connectionbuddy.ConnectionBuddy;
import com.zplesac.connectionbuddy.ConnectionBuddyConfiguration;

import timber.log.Timber;

/**
 * The application: holds the app token and the Dagger component that the base activities and
 * fragments inject from, and knows whether any screen is in the foreground.
 */
public class TvmApplication extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Assigned in onCreate; until then getInstance returns null.
     */
    public static TvmApplication instance;

    private AppComponent appComponent;
    private HandlerThread backgroundThread;
    private String token;
    private String tokenType;
    /**
     * Number of onActivityStarted calls minus onActivityStopped calls, so it is 0 when no activity
     * is started.
     */
    private int startedActivities;

    public static TvmApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so getInstance returns this app for the rest of onCreate and afterwards.
        instance = this;
        Timber.plant(new Timber.DebugTree());
        FlowManager.init(this);
        FacebookSdk.sdkInitialize(this);
        ConnectionBuddy.getInstance().init(new ConnectionBuddyConfiguration(this));
        // Registered before any activity can start, so every start is counted and matched by its
        // stop.
        registerActivityLifecycleCallbacks(this);
        // Built here because the application is created before any activity, and BaseActivity and
        // the base fragments fetch this component through getInstance when they inject.
        appComponent = DaggerAppComponent.create();
        appComponent.inject(this);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public String getToken() {
        return token;
    }

    public String getTokenType() {
        return tokenType;
    }

    /**
     * Only the token and its type are kept; the response's expiry values are not stored here.
     */
    public void setToken(AuthTokenResponse response) {
        token = response.getAccessToken();
        tokenType = response.getTokenType();
    }

    /**
     * True while at least one activity is started, i.e. the app is in the foreground.
     */
    public boolean isActive() {
        return startedActivities > 0;
    }

    /**
     * synchronized so that two first calls cannot both start a thread; every later call reuses the
     * same thread.
     */
    public synchronized Looper getBackgroundThreadLooper() {
        if (backgroundThread == null) {
            backgroundThread = new HandlerThread("TvmBackground");
            backgroundThread.start();
        }
        // getLooper blocks until the started thread has prepared its looper, so the result is
        // never null here.
        return backgroundThread.getLooper();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
