/*
 * Lazy singleton wrapping the app's default SharedPreferences, which hold onboarding, what's-new
 * and add-POI flags, the device UUID and the last accepted Tc version. Setters write with apply(),
 * which updates the in-memory preferences at once and persists to disk in the background.
 */
package co.taltevio.tvm.helpers;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import co.taltevio.tvm.TvmApplication;

public class PreferenceHelper {

    private static PreferenceHelper instance;

    private PreferenceHelper() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized PreferenceHelper getInstance() {
        if (instance == null) {
            instance = new PreferenceHelper();
        }

        return instance;
    }

    /**
     * Looked up on every call through TvmApplication.getInstance(), so the application must exist
     * before any preference is read or written.
     */
    public SharedPreferences getSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(TvmApplication.getInstance());
    }

    public void setUserFinishedOnboarding() {
        getSharedPreferences().edit().putBoolean("is_onboarding_finished", true).apply();
    }

    /**
     * Boolean flags default to false until their setter runs once; nothing in this class resets
     * them.
     */
    public boolean isUserFinishedOnboarding() {
        return getSharedPreferences().getBoolean("is_onboarding_finished", false);
    }

    public void setUserHasSeenWhatsNewScreen() {
        getSharedPreferences().edit().putBoolean("has_user_seen_whats_new_screen", true).apply();
    }

    public boolean hasUserSeenWhatsNewScreen() {
        return getSharedPreferences().getBoolean("has_user_seen_whats_new_screen", false);
    }

    /**
     * Returns null until setDeviceUUID has been called; UUIDHelper relies on that null to decide
     * when to generate a new UUID.
     */
    public String getDeviceUUID() {
        return getSharedPreferences().getString("device_uuid", null);
    }

    public void setDeviceUUID(String uuid) {
        getSharedPreferences().edit().putString("device_uuid", uuid).apply();
    }

    public String getLastAcceptedTcVersion() {
        return getSharedPreferences().getString("last_accepted_tc_version", "");
    }

    public void setLastAcceptedTcVersion(String version) {
        getSharedPreferences().edit().putString("last_accepted_tc_version", version).apply();
    }

    public void setCompletedAddPoiFlow() {
        getSharedPreferences().edit().putBoolean("completed_add_poi_flow", true).apply();
    }

    public boolean isCompletedAddPoiFlow() {
        return getSharedPreferences().getBoolean("completed_add_poi_flow", false);
    }
}
