package co.taltevio.tvm.services;

import android.app.IntentService;
import android.content.Intent;

import co.taltevio.tvm.helpers.Events;

import com.google.android.gms.location.ActivityRecognitionResult;

import de.greenrobot.event.EventBus;

/**
 * Receives the activity recognition updates that GoogleApiClientInteractorImpl requests and posts
 * the most probable activity on EventBus. Intents without a result are ignored.
 */
public class ActivityRecognitionIntentService extends IntentService {

    public ActivityRecognitionIntentService() {
        super("ActivityRecognitionIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (ActivityRecognitionResult.hasResult(intent)) {
            ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);
            EventBus.getDefault().post(new Events.DetectedActivityEvent(result.getMostProbableActivity()));
        }
    }
}
