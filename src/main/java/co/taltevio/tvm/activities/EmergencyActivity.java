/*
 * Shows a three-second countdown and then places a phone call, unless the user cancels or leaves
 * first. onCreate inflates and binds the views, then startCountdown either schedules the first
 * tick or asks for the call permission. The permission result either schedules that tick or closes
 * the screen. Each run of countdownTask lowers secondsLeft and reposts itself on the shared
 * handler until the next step would reach zero, at which point it dials. Cancelling and onStop
 * both remove the pending tick and finish.
 */
package co.taltevio.tvm.activities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.taltevio.tvm.R;
import co.taltevio.tvm.custom.views.CustomFontTextView;
import co.taltevio.tvm.dagger.components.AppComponent;
import co.taltevio.tvm.enums.GAAction;
import co.taltevio.tvm.enums.GACategory;
import co.taltevio.tvm.enums.GALabel;
import co.taltevio.tvm.enums.GAScreen;
import co.taltevio.tvm.helpers.GoogleAnalyticsHelper;

import timber.log.Timber;

public class EmergencyActivity extends BaseActivity {

    @Bind(R.id.calling_text) ImageView callingText;
    @Bind(R.id.sos_emergency) CustomFontTextView sosEmergency;
    @Bind(R.id.countdown) CustomFontTextView countdown;
    @Bind(R.id.cancel_call) CustomFontTextView cancelCall;
    private Handler handler;
    /**
     * The task decrements before displaying. Starting from 3, the view reads 2 after one second
     * and 1 after two, and the third tick, at three seconds, starts the call.
     */
    private int secondsLeft = 3;

    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // The check comes before the decrement, so secondsLeft is still 1 when the call
            // starts. Dialing ends the chain because nothing is posted again.
            if (secondsLeft - 1 == 0) {
                makeEmergencyCall();
            } else {
                countdown.setText(String.valueOf(--secondsLeft));
                handler.postDelayed(countdownTask, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency);
        ButterKnife.bind(this);

        startCountdown();
    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        // no dependencies
    }

    private void startCountdown() {
        GoogleAnalyticsHelper.getInstance().sendScreenView(GAScreen.SOS);
        // The handler has to exist before any path posts or removes countdownTask, because
        // cancelCall, onStop and the permission callback all use it.
        handler = new Handler();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            handler.postDelayed(countdownTask, 1000);
        } else {
            // The answer arrives in onRequestPermissionsResult, which does not look at the request
            // code 0 given here.
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.CALL_PHONE}, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, which Android returns when the request is interrupted, is handled
        // like a denial and closes the screen.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            handler.postDelayed(countdownTask, 1000);
        } else {
            finish();
        }
    }

    private void makeEmergencyCall() {
        try {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:0100000000"));
            startActivity(callIntent);
            // finish runs only if startActivity did not throw. On ActivityNotFoundException the
            // error is logged and the screen stays open with the countdown stopped.
            finish();
        } catch (android.content.ActivityNotFoundException e) {
            Timber.e(e, e.getMessage());
        }
    }


    @OnClick(R.id.cancel_call)
    public void cancelCall() {
        // The label is the text currently in the countdown view, which is the seconds shown when
        // the user cancelled, followed by the SECONDS key.
        GoogleAnalyticsHelper.getInstance().sendEvent(GAScreen.SOS, GACategory.EMERGENCY, GAAction.CANCEL, countdown.getText().toString() + GALabel.SECONDS.getKey());
        handler.removeCallbacks(countdownTask);
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen for any reason stops the pending tick and closes the activity, so the
        // countdown can never resume later.
        handler.removeCallbacks(countdownTask);
        finish();
    }
}
