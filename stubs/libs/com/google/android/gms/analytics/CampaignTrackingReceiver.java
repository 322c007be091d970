// Stand-in for Google Analytics' CampaignTrackingReceiver (Play services): receives the install
// referrer broadcast and keeps its referrer (no analytics service to hand it to).
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CampaignTrackingReceiver extends BroadcastReceiver {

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
