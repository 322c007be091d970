/*
 * Abstract base for a confirmation dialog with a five-second countdown. onCreateView inflates and
 * binds the layout, starts the timer, then calls initUI. Each 10 ms tick updates the donut
 * progress and a seconds label. When time runs out it takes the same path as tapping start,
 * calling onConfirmClick. The close button calls onDismissClick, and subclasses define both
 * actions.
 */
package co.taltevio.tvm.fragments.base;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.taltevio.tvm.R;
import co.taltevio.tvm.dagger.components.AppComponent;

import com.github.lzyzsd.circleprogress.DonutProgress;

public abstract class BaseDrivingModeConfirmationFragment extends BaseDialogFragment {

    @Bind(R.id.timer_progress)
    protected DonutProgress timerProgress;

    @Bind(R.id.tv_time_left)
    protected TextView      tvTimeLeft;

    @Bind(R.id.tvStartDrivingMode)
    public TextView tvStartDrivingMode;

    private CountDownTimer countDownTimer;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_driving_mode_alert, container, false);
        ButterKnife.bind(this, view);

        // The timer starts before initUI, so subclasses set up their UI while the countdown is
        // already running.
        startCountDown();
        initUI();

        return view;
    }

    protected abstract void initUI();

    private void startCountDown(){
        countDownTimer = new CountDownTimer(5000, 10) {
            public void onTick(final long millisUntilFinished) {
                // Remaining seconds are rounded: 4499 ms shows "4s" and 4500 ms shows "5s".
                final long timeLeft = Math.round(millisUntilFinished/1000f);
                // Elapsed milliseconds become progress, for example 1500 with 3500 left. The donut
                // reaches full only if its maximum is 5000.
                timerProgress.setProgress((int) (5000 - millisUntilFinished));
                tvTimeLeft.setText(String.format("%ss", timeLeft));
            }

            public void onFinish() {
                onStartDrivingModeClicked();
            }
        };
        countDownTimer.start();
    }

    @Override
    public void injectDependencies(final AppComponent appComponent) {

    }

    @OnClick(R.id.btn_start_driving_mode)
    public void onStartDrivingModeClicked() {
        onConfirmClick();
    }

    protected abstract void onConfirmClick();

    @OnClick(R.id.btn_close)
    public void onCloseClicked() {
        onDismissClick();
    }

    protected abstract void onDismissClick();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further ticks and the automatic confirm once the fragment is destroyed.
        countDownTimer.cancel();
    }
}
