/*
 * Stores the current user as Gson JSON in the app's default shared preferences, under a single
 * key. getUser reports the result through the listener, calling success or fail instead of
 * returning a value.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import co.taltevio.tvm.models.User;
import co.taltevio.tvm.mvp.interactors.PreferenceInteractor;
import co.taltevio.tvm.mvp.listeners.UserListener;

import com.google.gson.Gson;

import javax.inject.Inject;

public class PreferenceInteractorImpl implements PreferenceInteractor {

    public static final String USER = "prefs_user";

    private Gson gson;
    private SharedPreferences preferences;

    @Inject
    public PreferenceInteractorImpl(Context context, Gson gson) {
        this.gson = gson;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public void getUser(UserListener listener) {
        // A missing key gives the null default, so both "never saved" and an empty string lead to
        // fail.
        String userJson = preferences.getString(USER, null);
        if (!TextUtils.isEmpty(userJson)) {
            // Gson throws on malformed JSON. After setUser(null) the stored text is "null", which
            // parses to null, so success is called with null.
            listener.success(gson.fromJson(userJson, User.class));
        } else {
            listener.fail();
        }
    }

    @Override
    public void setUser(User user) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getUser right after this sees the new value.
        preferences.edit().putString(USER, gson.toJson(user)).apply();
    }
}
