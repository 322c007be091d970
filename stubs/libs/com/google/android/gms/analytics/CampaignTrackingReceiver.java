// Stand-in for Google Analytics' CampaignTrackingReceiver (Play services): receives the install
// referrer broadcast; with no analytics service there is nothing to record.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CampaignTrackingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
