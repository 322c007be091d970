// Stand-in for the Facebook SDK's FacebookSdk: start-up, which restores the saved access token.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    /**
     * Call once from Application.onCreate, before any AccessToken or LoginManager use.
     */
    public static void sdkInitialize(Context context) {
        AccessToken.load(context.getApplicationContext());
    }
}
