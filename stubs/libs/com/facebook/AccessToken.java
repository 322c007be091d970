// Stand-in for the Facebook SDK's AccessToken: the signed-in user's token string and expiry.
// The current token is kept in SharedPreferences once FacebookSdk.sdkInitialize has run.
package com.facebook;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

public final class AccessToken {

    private static final String PREFS = "com.facebook.AccessToken";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_EXPIRES = "expires";

    private static AccessToken current;
    private static SharedPreferences preferences;

    private final String token;
    private final Date expires;

    public AccessToken(String token, Date expires) {
        this.token = token;
        this.expires = new Date(expires.getTime());
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return current;
    }

    /**
     * null signs the user out.
     */
    public static synchronized void setCurrentAccessToken(AccessToken token) {
        current = token;
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit().clear();
            if (token != null) {
                editor.putString(KEY_TOKEN, token.token).putLong(KEY_EXPIRES, token.expires.getTime());
            }
            editor.apply();
        }
    }

    /**
     * Makes the stored token, or none, the current one.
     */
    static synchronized void load(Context context) {
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = preferences.getString(KEY_TOKEN, null);
        current = token == null ? null : new AccessToken(token, new Date(preferences.getLong(KEY_EXPIRES, 0)));
    }

    public String getToken() {
        return token;
    }

    public Date getExpires() {
        return new Date(expires.getTime());
    }

    public boolean isExpired() {
        return new Date().after(expires);
    }
}
