/*
 * Reports whether any installed activity can handle the speech-recognition intent by asking the
 * PackageManager to resolve it.
 */
package co.taltevio.tvm.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.speech.RecognizerIntent;

import java.util.List;

import timber.log.Timber;

public class VoiceRecognizerHelper {

    private VoiceRecognizerHelper() {
    }

    public static boolean hasVoiceRecognition(Context context) {
        boolean isVoiceRecognitionAvailable;
        try {
            Intent speech = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> activities = pm.queryIntentActivities(speech, 0);
            // A null or empty result means no recognizer is installed.
            isVoiceRecognitionAvailable = activities != null && activities.size() != 0;
        } catch (Exception e) {
            // Any failure during the lookup is logged and treated as unavailable, so callers
            // always get a plain boolean.
            isVoiceRecognitionAvailable = false;
            Timber.e(e, e.getMessage());
        }

        return isVoiceRecognitionAvailable;
    }
}
