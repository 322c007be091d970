// Stand-in for Google conversion tracking's InstallReceiver (an ad service): receives the install
// referrer broadcast and keeps its referrer (no ad service to report it to).
package com.google.ads.conversiontracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class InstallReceiver extends BroadcastReceiver {

    private static String lastReferrer;

    @Override
    public void onReceive(Context context, Intent intent) {
        lastReferrer = intent.getStringExtra("referrer");
    }

    /**
     * Test hook: the referrer of the last install broadcast received.
     */
    public static String getLastReferrer() {
        return lastReferrer;
    }
}
