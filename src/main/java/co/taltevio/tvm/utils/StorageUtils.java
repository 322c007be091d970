/*
 * Stores one Settings object as JSON in the app's default SharedPreferences under the key
 * "Settings", using the shared Gson from GsonUtils to write and read it.
 */
package co.taltevio.tvm.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import co.taltevio.tvm.TvmApplication;
import co.taltevio.tvm.models.Settings;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class StorageUtils {
    private StorageUtils() {

    }

    private static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(TvmApplication.getInstance());
    }


    private static final String SETTINGS = "Settings";
    public static void saveSettings(Settings settings) {
        String toJson = GsonUtils.getGson().toJson(settings);

        // apply writes to disk in the background, but getSettings sees the new value at once.
        getPreferences()
                .edit()
                .putString(SETTINGS, toJson)
                .apply();
    }

    public static Settings getSettings() {
        String jsonString = getPreferences().getString(SETTINGS, null);
        Type settings = new TypeToken<Settings>() {}.getType();

        // With nothing stored, the JSON string is null and Gson returns null, so a default
        // Settings is returned instead.
        Settings settingsObj = GsonUtils.getGson().fromJson(jsonString, settings);

        if (settingsObj == null) {
            settingsObj = new Settings();
        }

        return settingsObj;
    }

    public static void removeSettings() {
        // commit writes synchronously on the calling thread, unlike saveSettings.
        getPreferences()
                .edit()
                .remove(SETTINGS)
                .commit();
    }
}
