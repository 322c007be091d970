package co.taltevio.tvm.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.ads.conversiontracking.InstallReceiver;
import com.google.android.gms.analytics.CampaignTrackingReceiver;

public class CustomGoogleTrackingReceiver extends BroadcastReceiver {

    // Forwards the install broadcast to both the conversion tracking and the analytics receivers
    @Override
    public void onReceive(Context context, Intent intent) {
        // Both library receivers get the same context and intent, conversion tracking first, each
        // as a fresh instance per broadcast.
        new InstallReceiver().onReceive(context, intent);
        new CampaignTrackingReceiver().onReceive(context, intent);
    }
}
