/*
 * Abstract base for a driving-mode alert dialog. After layout it circle-reveals the root from the
 * icon position and slides the content up. It then runs a five-second progress countdown and
 * dismisses itself with a slide-down when the bar fills or close is pressed.
 * setOnGlobalLayoutListener needs rootView bound before it is called, and iconPositionX and
 * iconPositionY must be set before the reveal because they are its centre. The reveal starts the
 * timer 100 ms in, and onDestroy cancels it.
 */
package co.taltevio.tvm.fragments.base;

import android.animation.Animator;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.OnClick;

import co.taltevio.tvm.R;
import co.taltevio.tvm.custom.listeners.OnTvmGlobalLayoutListener;
import co.taltevio.tvm.dagger.components.AppComponent;
import co.taltevio.tvm.dagger.modules.DrivingModeAlertModule;
import co.taltevio.tvm.enums.GAAction;
import co.taltevio.tvm.enums.GACategory;
import co.taltevio.tvm.enums.GALabel;
import co.taltevio.tvm.helpers.GoogleAnalyticsHelper;
import co.taltevio.tvm.helpers.ImageLoader;
import co.taltevio.tvm.models.Poi;
import co.taltevio.tvm.mvp.views.DrivingModeAlertView;

import javax.inject.Inject;

public abstract class BaseDrivingModeAlertFragment extends BaseDialogFragment implements DrivingModeAlertView {

    protected static final int ANIMATION_DURATION = 200;
    protected static final float ANIMATION_ALPHA_START = .1f;
    protected static final float ANIMATION_ALPHA_FINISH = 1f;
    protected static final float ANIMATION_INTERPOLATION = 1.8f;
    /**
     * 150 ms, computed as three quarters of the 200 ms base duration in integer arithmetic.
     */
    protected static final int ANIMATION_TRANSLATION_DURATION = ANIMATION_DURATION * 3 / 4;
    protected static final int ANIMATION_TRANSLATION_VALUE = 100;
    protected static final int ANIMATION_START_RADIUS = 0;
    /**
     * Progress is set in elapsed milliseconds, so the bar fills completely only if its maximum is
     * 5000.
     */
    protected static final int TIMER_MILLIS = 5000;
    protected static final int TIMER_INTERVAL = 25;
    protected static final String EXTRA_POI = "EXTRA_POI";
    protected static final String EXTRA_ICON_POSITION_X = "EXTRA_ICON_POSITION_X";
    protected static final String EXTRA_ICON_POSITION_Y = "EXTRA_ICON_POSITION_Y";
    protected static final String EXTRA_DISTANCE = "EXTRA_DISTANCE";
    @Bind(R.id.root)
    public View rootView;
    public Poi poi;
    public int iconPositionX;
    public int iconPositionY;
    public String distance;
    @Bind(R.id.ll_content)
    protected LinearLayout llContent;
    @Bind(R.id.btn_close)
    protected View btnClose;
    @Bind(com.tamtam.trucker.R.id.progress)
    protected ProgressBar progress;
    @Inject
    public ImageLoader imageLoader;

    protected CountDownTimer countDownTimer;

    @Override
    public void injectDependencies(final AppComponent appComponent) {
        // Builds a subcomponent from a module wrapping this view and injects imageLoader into this
        // fragment.
        appComponent.plus(new DrivingModeAlertModule(this))
                    .inject(this);
    }

    public void setOnGlobalLayoutListener() {
        // The reveal waits for layout because it needs rootView's measured width.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new OnTvmGlobalLayoutListener(rootView) {
            @Override
            public void onLayout() {
                startRevealAnimations();
            }
        });
    }

    protected void startTimer() {
        countDownTimer = new CountDownTimer(TIMER_MILLIS, TIMER_INTERVAL) {
            public void onTick(final long millisUntilFinished) {
                // Progress shows elapsed time; for example, with 3000 ms left it shows 2000.
                progress.setProgress((int) (TIMER_MILLIS - millisUntilFinished));
            }

            public void onFinish() {
                // Full progress is set explicitly because the last tick can stop short of 5000.
                progress.setProgress(TIMER_MILLIS);
                animateDismiss();
            }
        }.start();
    }

    protected void startRevealAnimations() {
        llContent.setTranslationY(ANIMATION_TRANSLATION_VALUE);
        llContent.setAlpha(ANIMATION_ALPHA_START);
        // Circular reveal runs only on Lollipop and later; older versions get only the fade below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The final radius is twice the root width, for example 2160 for a 1080-wide root.
            final int finalRadius = rootView.getWidth() * 2;
            Animator anim = ViewAnimationUtils.createCircularReveal(rootView, iconPositionX, iconPositionY, ANIMATION_START_RADIUS, finalRadius);
            anim.setInterpolator(new AccelerateInterpolator(ANIMATION_INTERPOLATION));
            anim.setDuration(ANIMATION_DURATION);
            anim.start();
        }
        Animation animation = new AlphaAnimation(ANIMATION_ALPHA_START, ANIMATION_ALPHA_FINISH);
        animation.setDuration(ANIMATION_DURATION);
        // fillAfter keeps the root at full alpha once the view animation ends.
        animation.setFillAfter(true);
        rootView.startAnimation(animation);

        // Halfway through the reveal, after 100 ms, the content slides in over 150 ms and the
        // countdown begins.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // translationYBy moves relative to the current value, undoing the +100 offset set
                // at the start.
                llContent.animate()
                         .translationYBy(-ANIMATION_TRANSLATION_VALUE)
                         .alpha(ANIMATION_ALPHA_FINISH)
                         .setDuration(ANIMATION_TRANSLATION_DURATION);
                startTimer();
            }

        }, ANIMATION_DURATION / 2);

    }

    @OnClick(R.id.btn_close)
    public void onButtonCloseClicked() {

        GoogleAnalyticsHelper.getInstance()
                             .sendEvent(GACategory.DRIVING_MODE, GAAction.NOTIFICATION, GALabel.CLOSE.getKey());
        animateDismiss();
    }

    /**
     * The dialog is dismissed 200 ms later, after the 150 ms slide-out has finished.
     * dismissAllowingStateLoss also works when instance state has already been saved.
     */
    protected void animateDismiss() {
        animateViewDismiss(llContent);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissAllowingStateLoss();
            }

        }, ANIMATION_DURATION);

    }

    protected void animateViewDismiss(View view) {
        // Moves the view down by 100 and fades it to 0.1, the reverse of the entrance.
        view.animate()
            .translationYBy(ANIMATION_TRANSLATION_VALUE)
            .alpha(ANIMATION_ALPHA_START)
            .setDuration(ANIMATION_TRANSLATION_DURATION);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer exists only once the reveal has reached startTimer, so it may still be null
        // here.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
