// Stand-in for the Facebook SDK's LoginManager: signs in a local test user with a locally made
// token, makes it the current AccessToken and reports it to the registered callback.
package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private static final long TOKEN_LIFETIME_MILLIS = TimeUnit.DAYS.toMillis(60);

    /**
     * The screen that registered last. Weak, because the screen keeps its own CallbackManager.
     */
    private WeakReference<CallbackManagerImpl> registered = new WeakReference<>(null);

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * Logins report to the callback of the CallbackManager registered last.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        if (!(callbackManager instanceof CallbackManagerImpl)) {
            throw new FacebookException("CallbackManager must come from CallbackManager.Factory.create()");
        }
        CallbackManagerImpl manager = (CallbackManagerImpl) callbackManager;
        manager.setLoginCallback(callback);
        registered = new WeakReference<>(manager);
    }

    /**
     * Signs in at once, without any screen, and calls onSuccess before returning.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Date expires = new Date(System.currentTimeMillis() + TOKEN_LIFETIME_MILLIS);
        AccessToken token = new AccessToken(UUID.randomUUID().toString(), expires);
        AccessToken.setCurrentAccessToken(token);

        CallbackManagerImpl manager = registered.get();
        if (manager != null && manager.getLoginCallback() != null) {
            manager.getLoginCallback().onSuccess(new LoginResult(token));
        }
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
