/*
 * Sends screen views and events to Google Analytics through one lazily created Tracker held by a
 * process-wide singleton. The enum overloads convert GAScreen, GACategory, GAAction and GALabel to
 * their keys and all funnel into the string-based sendEvent or sendScreenView. Screen views also
 * attach the app name, package name and version name as extra hit parameters. Both senders reset
 * the tracker's screen name to an empty string after each hit.
 */
package co.taltevio.tvm.helpers;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import co.taltevio.tvm.R;
import co.taltevio.tvm.TvmApplication;
import co.taltevio.tvm.enums.GAAction;
import co.taltevio.tvm.enums.GACategory;
import co.taltevio.tvm.enums.GALabel;
import co.taltevio.tvm.enums.GAScreen;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class GoogleAnalyticsHelper {

    public static final String APP_NAME = "appName";
    public static final String APP_ID = "appId";
    public static final String APP_VERSION = "appVersion";

    public static final String TRACKING_ID = "UA-00000000-0";

    private static GoogleAnalyticsHelper instance;

    private Tracker tracker;

    private GoogleAnalyticsHelper() {
    }

    /**
     * Synchronized so concurrent first calls still produce a single instance.
     */
    public static synchronized GoogleAnalyticsHelper getInstance() {
        if (instance == null) {
            instance = new GoogleAnalyticsHelper();
        }
        return instance;
    }

    /**
     * Synchronized on the instance so the tracker is built once; advertising-ID collection is
     * switched on at creation and applies to every hit sent through it.
     */
    synchronized public Tracker getDefaultTracker() {
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(TvmApplication.getInstance()).newTracker(TRACKING_ID);
            tracker.enableAdvertisingIdCollection(true);
        }
        return tracker;
    }

    public void sendScreenView(final GAScreen gaScreen) {
        sendScreenView(gaScreen.getKey());
    }

    /**
     * The params map adds the keys appName, appId and appVersion to the screen-view hit through
     * setAll.
     */
    public void sendScreenView(final String screenName) {
        final Tracker tracker = getDefaultTracker();
        tracker.setScreenName(screenName);

        final HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();

        final Map<String, String> params = new HashMap<>();

        params.put(APP_NAME, getAppName());
        params.put(APP_ID, getAppId());
        params.put(APP_VERSION, getAppVersion());

        builder.setAll(params);

        tracker.send(builder.build());
        // The Tracker keeps set values for later sends, so clearing the screen name stops it
        // leaking into the next hit on the shared tracker.
        tracker.setScreenName("");
    }

    /**
     * Resolves the label enum to its key, so a null gaLabel throws here rather than sending
     * without a label.
     */
    public void sendEvent(final GAScreen gaScreen, final GACategory gaCategory, final GAAction gaAction, final GALabel gaLabel) {
        sendEvent(gaScreen, gaCategory, gaAction, gaLabel.getKey());
    }

    public void sendEvent(final GAScreen gaScreen, final GACategory gaCategory, final GAAction gaAction, final String label) {
        sendEvent(gaScreen, gaCategory, gaAction.getKey(), label);
    }

    public void sendEvent(final GACategory gaCategory, final GAAction gaAction) {
        sendEvent(gaCategory, gaAction, null);
    }

    public void sendEvent(final GACategory gaCategory, final GAAction gaAction, final String label) {
        sendEvent(null, gaCategory, gaAction, label);
    }

    /**
     * Every other sendEvent overload ends here. A null gaScreen leaves the tracker's current
     * screen name in place, and a null label sends the event unlabelled; gaCategory must not be
     * null since getKey is called on it.
     */
    public void sendEvent(final GAScreen gaScreen, final GACategory gaCategory, final String action, final String label) {
        final Tracker tracker = getDefaultTracker();

        if (gaScreen != null) {
            tracker.setScreenName(gaScreen.getKey());
        }

        final HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                .setCategory(gaCategory.getKey())
                .setAction(action);

        if (label != null) {
            builder.setLabel(label);
        }

        tracker.send(builder.build());
        tracker.setScreenName("");
    }

    private String getAppName() {
        return TvmApplication.getInstance().getString(R.string.app_name);
    }

    /**
     * Falls back to an empty string when package info cannot be read, so the screen-view hit still
     * carries the appId key.
     */
    private String getAppId() {
        final PackageInfo packageInfo = getPackageInfo();

        if (packageInfo != null) {
            return packageInfo.packageName;
        }

        return "";
    }

    /**
     * Same fallback as getAppId, returning the version name or an empty string.
     */
    private String getAppVersion() {
        final PackageInfo packageInfo = getPackageInfo();

        if (packageInfo != null) {
            return packageInfo.versionName;
        }

        return "";
    }

    /**
     * Looks up this app's own package with no extra flags; NameNotFoundException is logged and
     * turned into null, which both getters above map to an empty string.
     */
    private PackageInfo getPackageInfo() {
        final PackageManager packageManager = TvmApplication.getInstance().getPackageManager();

        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(TvmApplication.getInstance().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            Timber.e(e, e.getMessage());
        }

        return packageInfo;
    }
}
