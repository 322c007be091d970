// Stand-in for Google conversion tracking's InstallReceiver (an ad service): receives the install
// referrer broadcast and does nothing else.
package com.google.ads.conversiontracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class InstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
