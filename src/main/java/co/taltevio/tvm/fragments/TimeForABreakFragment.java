/*
 * Break reminder dialog that reports a screen view, fills a progress bar over a five-second
 * countdown and closes itself when the timer ends or close is tapped. The timer is kept in a field
 * so that onDestroy can cancel it.
 */
package co.taltevio.tvm.fragments;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.taltevio.tvm.dagger.components.AppComponent;
import co.taltevio.tvm.enums.GAScreen;
import co.taltevio.tvm.fragments.base.BaseDialogFragment;
import co.taltevio.tvm.helpers.GoogleAnalyticsHelper;

import com.tamtam.trucker.R;

public class TimeForABreakFragment extends BaseDialogFragment {

    /**
     * This is the total count down time in milliseconds.
     */
    protected static final int TIMER_MILLIS = 5000;

    /**
     * Interval in milliseconds between {@link CountDownTimer#onTick(long)} calls.
     */
    protected static final int TIMER_INTERVAL = 25;

    protected CountDownTimer countDownTimer;

    @Bind(R.id.progress)
    protected ProgressBar progress;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(co.taltevio.tvm.R.layout.fragment_time_for_a_break, container, false);

        ButterKnife.bind(this, view);

        GoogleAnalyticsHelper.getInstance().sendScreenView(GAScreen.DRIVING_MODE_TIME_FOR_A_BREAK);

        // The countdown starts as soon as the view exists, so the bar begins filling the moment
        // the dialog appears.
        startCountDown();
        return view;
    }

    private void startCountDown() {
        countDownTimer = new CountDownTimer(TIMER_MILLIS, TIMER_INTERVAL) {
            @Override
            public void onTick(long leftToFinish) {
                // Progress is the elapsed milliseconds. With 5000 in total and 3200 left, it
                // becomes 1800, which matches the time passed when the bar's maximum equals
                // TIMER_MILLIS.
                progress.setProgress((int) (TIMER_MILLIS - leftToFinish));
            }

            @Override
            public void onFinish() {
                // The last tick can come before the end, so the bar is set to full explicitly
                // before the dialog closes.
                progress.setProgress(TIMER_MILLIS);
                dismissAllowingStateLoss();
            }
        }.start();
    }

    @OnClick(co.taltevio.tvm.R.id.btn_close)
    public void onButtonCloseClicked() {
        dismissAllowingStateLoss();
    }

    @Override
    public void injectDependencies(AppComponent applicationComponent) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (countDownTimer != null) {
            // Cancelling stops further ticks and the finish callback from touching the bar or
            // dismissing after destruction.
            countDownTimer.cancel();
        }
    }
}
