/*
 * Plays the splash animation and announces its end over EventBus. onResume resets the views,
 * scales the truck in and fades the trucker text in after a 600 ms delay, then shows the
 * powered-by caption. A chain of listener fields then fades in the logo, fades the texts and logo
 * out, zooms and fades the truck, and finally posts SplashFinished. Each step checks isAdded, so a
 * fragment that is no longer added stops the chain.
 */
package co.taltevio.tvm.fragments.onboarding;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.taltevio.tvm.R;
import co.taltevio.tvm.custom.listeners.AnimatorListener;
import co.taltevio.tvm.custom.views.CustomFontTextView;
import co.taltevio.tvm.custom.views.FadingTextView;
import co.taltevio.tvm.dagger.components.AppComponent;
import co.taltevio.tvm.fragments.base.BaseFragment;
import co.taltevio.tvm.helpers.Events;

import de.greenrobot.event.EventBus;

public class SplashFragment extends BaseFragment {

    /**
     * Example timing: the truck and text animations start 600 ms after onResume and end at 900 ms,
     * and the caption's show() also fires at 600 ms.
     */
    public static final int START_DELAY = 600;
    public static final int ANIM_DURATION = 300;
    public static final String ALPHA = "alpha";
    /**
     * Final scale of the truck in its exit zoom, ten times normal size, while it fades to alpha 0.
     */
    public static final int SCALE_SIZE = 10;

    @Bind(com.tamtam.trucker.R.id.truck)
    ImageView truck;
    @Bind(R.id.trucker_text)
    CustomFontTextView truckerText;
    @Bind(R.id.powered_by_text)
    FadingTextView poweredByText;
    @Bind(R.id.powered_by)
    ImageView poweredBy;

    /**
     * Attached to poweredByText in resetAnimationState. When that listener's animation ends, it
     * fades the logo to alpha 1 with the default ViewPropertyAnimator duration and passes on to
     * fadeOutListener.
     */
    private AnimatorListener poweredByFadeListener = new AnimatorListener() {

        @Override
        public void onAnimationEnd(Animator animation) {
            if (isAdded()) {
                poweredBy.animate().alpha(1).setListener(fadeOutListener);
            }
        }
    };

    /**
     * Second step: after a 300 ms wait, fades truckerText, poweredByText and poweredBy to 0
     * together over 300 ms, then starts the truck's exit.
     */
    private AnimatorListener fadeOutListener = new AnimatorListener() {

        @Override
        public void onAnimationEnd(Animator animation) {
            if (isAdded()) {
                AnimatorSet set = new AnimatorSet();

                set.playTogether(
                        ObjectAnimator.ofFloat(truckerText, ALPHA, 0),
                        ObjectAnimator.ofFloat(poweredByText, ALPHA, 0),
                        ObjectAnimator.ofFloat(poweredBy, ALPHA, 0)
                );

                // Start delay and duration both use ANIM_DURATION, so the fade-out ends 600 ms
                // after the logo has appeared.
                set.setStartDelay(ANIM_DURATION);
                set.setDuration(ANIM_DURATION);
                set.addListener(new AnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (isAdded()) {
                            // The truck grows to scale 10 while fading out, and finishListener
                            // runs when that ends.
                            truck.animate()
                                    .scaleX(SCALE_SIZE)
                                    .scaleY(SCALE_SIZE)
                                    .alpha(0)
                                    .setListener(finishListener).start();
                        }
                    }
                });
                set.start();
            }
        }
    };

    /**
     * Last step: posts SplashFinished on the default EventBus only if the fragment is still added,
     * so a splash that is left early never sends it.
     */
    private AnimatorListener finishListener = new AnimatorListener() {

        @Override
        public void onAnimationEnd(Animator animation) {
            if (isAdded()) {
                EventBus.getDefault().post(new Events.SplashFinished());
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_splash, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void injectDependencies(AppComponent appComponent) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The about extra defaults to false, so a plain launch plays the animation. When it is
        // true, nothing starts, the views keep their layout state, and no SplashFinished is posted
        // from here.
        if (!getActivity().getIntent().getBooleanExtra("about", false)) {
            // Reset comes first so each resume replays from truck scale 0 with every text hidden,
            // and so the caption's listener is in place before show() runs.
            resetAnimationState();

            // No start() call is needed, because a ViewPropertyAnimator starts by itself on the
            // next frame once it is configured.
            truck.animate().scaleX(1.0f).scaleY(1.0f)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setStartDelay(START_DELAY)
                    .setDuration(ANIM_DURATION);

            truckerText.animate().alpha(1)
                    .setStartDelay(START_DELAY)
                    .setDuration(ANIM_DURATION);

            // The Handler is created on the main thread here, so the delayed show() runs there;
            // isAdded skips it if the fragment was removed within 600 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        poweredByText.show();
                    }
                }
            }, START_DELAY);
        }
    }

    @TargetApi(16)
    private void resetAnimationState() {
        truck.setScaleX(0);
        truck.setScaleY(0);
        truckerText.setAlpha(0);
        poweredByText.setIsVisible(false);
        poweredBy.setAlpha(0);
        // Hands poweredByFadeListener, the head of the listener chain, to the caption.
        poweredByText.setListener(poweredByFadeListener);
    }

    @Override
    public String getFragmentName() {
        return "SplashFragment";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
