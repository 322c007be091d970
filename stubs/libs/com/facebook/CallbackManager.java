// Stand-in for the Facebook SDK's CallbackManager: the per-screen holder that LoginManager
// delivers login results to.
package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

public interface CallbackManager {

    /**
     * Logins here complete without another activity, so no result is ever waiting. Returns
     * whether the result was handled, which is always false.
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {

        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
