/*
 * Turns scheduled alarm broadcasts into app actions: the static builders tag an Intent aimed at
 * this receiver with a source extra, and for reviews a parcelled ReviewResponse, which onReceive
 * reads back. A sunrise alarm becomes a sticky EventBus event. A review alarm opens ReviewActivity
 * directly when the application reports itself active; otherwise it posts a notification whose tap
 * opens MainActivity with the review data.
 */
package co.taltevio.tvm.receivers;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import co.taltevio.tvm.R;
import co.taltevio.tvm.TvmApplication;
import co.taltevio.tvm.activities.MainActivity;
import co.taltevio.tvm.feature.review.activities.ReviewActivity;
import co.taltevio.tvm.helpers.Events;
import co.taltevio.tvm.models.ReviewResponse;

import de.greenrobot.event.EventBus;

/**
 * Receives alarms for sunrise and review notification
 */
public class AlarmReceiver extends BroadcastReceiver {
    /**
     * Key of the extra that tells onReceive which alarm fired; its value is SUNRISE or REVIEW.
     */
    private static final String EXTRA_SOURCE = "EXTRA_SOURCE";
    private static final String SUNRISE = "SUNRISE";
    private static final String REVIEW = "REVIEW";
    private static final String EXTRA_RESPONSE = "EXTRA_RESPONSE";

    public static Intent buildSunriseIntent(Context context) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra(EXTRA_SOURCE, SUNRISE);
        return intent;
    }

    /**
     * The response is stored as a Parcelable extra, and onReceive later reads both the POI and the
     * response from it.
     */
    public static Intent buildReviewIntent(Context context, ReviewResponse response) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra(EXTRA_SOURCE, REVIEW);
        intent.putExtra(EXTRA_RESPONSE, response);
        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String extra = intent.getStringExtra(EXTRA_SOURCE);
        // A missing or unrecognised source matches neither branch, so the broadcast is ignored.
        if (!TextUtils.isEmpty(extra) && extra.equals(SUNRISE)) {
            // Posting sticky keeps the event on the bus, so a subscriber that registers after the
            // alarm still receives it.
            EventBus.getDefault().postSticky(new Events.SunriseAlarm());
        } else if (!TextUtils.isEmpty(extra) && extra.equals(REVIEW)) {
            if (TvmApplication.getInstance().isActive()) {
                Intent i = ReviewActivity.buildIntent(context, ((ReviewResponse) intent.getParcelableExtra(EXTRA_RESPONSE)).getPoi(), (ReviewResponse) intent.getParcelableExtra(EXTRA_RESPONSE));
                // Starting an activity from a receiver's non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            } else {
                showReviewNotification(context, (ReviewResponse) intent.getParcelableExtra(EXTRA_RESPONSE));
            }
        }
    }

    private void showReviewNotification(Context context, ReviewResponse response) {
        NotificationCompat.Builder mBuilder;
        // From Lollipop on, a separate notification icon is used and the app icon is added as the
        // large image; older versions show icon_small alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_small));
        } else {
            mBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.icon_small);
        }

        mBuilder.setContentTitle(context.getString(R.string.app_name));

        mBuilder.setContentText(context.getString(R.string.notification_text));

        mBuilder.setAutoCancel(true);

        Intent resultIntent = new Intent(context, MainActivity.class);
        resultIntent.putExtra("EXTRA_SHOW_REVIEW", true);
        resultIntent.putExtra("EXTRA_POI_REVIEW", response.getPoi());
        resultIntent.putExtra("EXTRA_REVIEW_RESPONSE", response);
        // SINGLE_TOP with CLEAR_TOP reuses a running MainActivity, removes activities above it and
        // delivers these extras to it.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // with the latest review.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(resultPendingIntent);
        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 1 means a new review notification replaces any earlier one still shown.
        mNotifyMgr.notify(1, mBuilder.build());
    }
}
