/*
 * Runs a paged onboarding flow and animates scene views layered over the pager as the user moves
 * between pages. onCreateView binds the layout, and setupPager wires the adapter and the page
 * indicator, makes this fragment the page-change listener and locks swiping on page 0, which acts
 * as a splash. The fragment leaves page 0 through advanceRunnable, which is posted one second
 * after a SplashFinished event. Pages 1 to 4 each have a scene that showPageContent reveals.
 * onPageScrolled scrubs those scenes by scroll offset, while forward page selections play full
 * timed animations through forceAnimation; forcingAnimation suppresses scrubbing until the pager
 * goes idle. finishOnboarding records completion unless fromAbout is set, then closes the
 * activity.
 */
package co.taltevio.tvm.fragments.onboarding;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.taltevio.tvm.R;
import co.taltevio.tvm.activities.MainActivity;
import co.taltevio.tvm.adapters.OnboardingPagerAdapter;
import co.taltevio.tvm.custom.listeners.AnimatorListener;
import co.taltevio.tvm.custom.listeners.OnTvmGlobalLayoutListener;
import co.taltevio.tvm.custom.views.CustomFontTextView;
import co.taltevio.tvm.custom.views.OnboardingPageIndicator;
import co.taltevio.tvm.custom.views.TvmViewPager;
import co.taltevio.tvm.dagger.components.AppComponent;
import co.taltevio.tvm.enums.GAAction;
import co.taltevio.tvm.enums.GACategory;
import co.taltevio.tvm.enums.GALabel;
import co.taltevio.tvm.enums.GAScreen;
import co.taltevio.tvm.fragments.base.BaseFragment;
import co.taltevio.tvm.helpers.Events;
import co.taltevio.tvm.helpers.GoogleAnalyticsHelper;
import co.taltevio.tvm.helpers.PreferenceHelper;

import de.greenrobot.event.EventBus;

import timber.log.Timber;

public class OnboardingWrapperFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    /**
     * Filled by ButterKnife.bind in onCreateView and nulled in onDestroyView, so none of these
     * fields may be used outside that window.
     */
    @Bind(R.id.view_pager) TvmViewPager viewPager;
    @Bind(R.id.left_arrow) ImageView leftArrow;
    @Bind(R.id.indicator) OnboardingPageIndicator indicator;
    @Bind(R.id.right_arrow) ImageView rightArrow;
    @Bind(R.id.indicator_wrapper) RelativeLayout indicatorWrapper;
    @Bind(R.id.ic_parking_background) ImageView circleBackground;
    @Bind(R.id.parking_sign_pole) ImageView parkingSignPole;
    @Bind(R.id.parking_sign) ImageView parkingSign;
    @Bind(R.id.root) RelativeLayout root;

    @Bind(R.id.camera) ImageView camera;
    @Bind(R.id.pipe) ImageView pipe;

    @Bind(R.id.bananas) ImageView bananas;
    @Bind(R.id.mask_round) ImageView mask;
    @Bind(R.id.coffee_cup) ImageView coffeeCup;
    @Bind(R.id.smoke) ImageView smoke;

    @Bind(R.id.orange_parking) ImageView orangeParking;
    @Bind(R.id.red_parking) ImageView redParking;
    @Bind(R.id.green_parking) ImageView greenParking;
    @Bind(R.id.path) ImageView path;

    @Bind(R.id.gray_circle) ImageView grayCircle;
    @Bind(R.id.dark_red_circle) ImageView darkRedCircle;
    @Bind(R.id.red_circle) ImageView redCircle;
    @Bind(R.id.sos_red) ImageView sosRed;

    /**
     * Shown on pages 1 to 3. Its scaleY is driven both by the parking-panel scrub and by the timed
     * parking animation, which stretches it to 2.
     */
    @Bind(com.tamtam.trucker.R.id.overlay) View overlay;

    @Bind(R.id.start_app) CustomFontTextView startApp;

    /**
     * Besides serving pages, it receives every scroll update through notifyPageScroller.
     */
    private OnboardingPagerAdapter pagerAdapter;
    /**
     * Stays true while the user is still on the splash page. Once it is false, any scroll callback
     * reporting position 0 steers the pager back to page 1, so the splash cannot be revisited.
     */
    private boolean autoAdvanceEnabled = true;
    /**
     * Created in setupPager. It only delays advanceRunnable, and onDestroyView removes that
     * pending callback.
     */
    private Handler handler;

    private boolean fromAbout;

    /**
     * Holds the last state from onPageScrollStateChanged; onPageScrolled only auto-completes a
     * swipe while this is SCROLL_STATE_DRAGGING.
     */
    private int scrollState;
    /**
     * Set by forceAnimation and cleared only when scrolling goes idle. While it is true,
     * onPageScrolled neither scrubs scenes nor changes the shown page, so the timed animations are
     * not overwritten by offset-driven values.
     */
    private boolean forcingAnimation;

    /**
     * Runs one second after the splash finishes. The isAdded check guards against the fragment
     * having left its activity during that delay.
     */
    private Runnable advanceRunnable = new Runnable() {
        @Override
        public void run() {
            if (isAdded()) {
                if (PreferenceHelper.getInstance().isUserFinishedOnboarding()) {
                    // A returning user skips the pages: the root fades out, and MainActivity opens
                    // with the what's-new flag only when that screen has not been seen yet.
                    root.animate().alpha(0).setListener(new AnimatorListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            if (!PreferenceHelper.getInstance().hasUserSeenWhatsNewScreen()) {
                                intent.putExtra("show_whats_new_screen", true);
                            }
                            startActivity(intent);
                            // Finishing after the start keeps back navigation from returning to
                            // onboarding.
                            getActivity().finish();
                        }
                    });
                } else {
                    // Only advances from page 0, so a user who is already further along is not
                    // moved.
                    if (viewPager.getCurrentItem() == 0) {
                        // Turned off before the move so that the scroll callbacks reporting
                        // position 0 during the smooth scroll keep pushing toward page 1 instead
                        // of letting page 0 settle.
                        autoAdvanceEnabled = false;
                        viewPager.setCurrentItem(1, true);
                        viewPager.setAllowedSwipeDirection(TvmViewPager.SwipeDirection.RIGHT);
                    }
                }
            }
        }
    };

    /**
     * currentPage is the page last reported by onPageSelected. lastShownPage is the page whose
     * views showPageContent last revealed; its starting value of -1 matches no page, so the first
     * call always applies.
     */
    private int currentPage = 0;
    private int lastShownPage = -1;

    /**
     * The flag is stored under "about" and read back in onCreate.
     */
    public static OnboardingWrapperFragment newInstance(boolean fromAbout) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("about", fromAbout);
        OnboardingWrapperFragment fragment = new OnboardingWrapperFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void injectDependencies(AppComponent appComponent) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, for example when the fragment is not created through newInstance,
        // fromAbout stays false and the splash flow runs.
        if (getArguments() != null) {
            fromAbout = getArguments().getBoolean("about");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding, container, false);
        // Binding has to happen before setupPager, because setupPager dereferences the bound
        // views.
        ButterKnife.bind(this, view);
        setupPager();
        return view;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setupPager() {
        pagerAdapter = new OnboardingPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count, so every page fragment stays alive and none
        // is recreated while the user swipes back and forth.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        indicator.setViewPager(viewPager);
        // The indicator is attached to the pager first; this fragment's page callbacks are then
        // registered through the indicator rather than directly on the pager.
        indicator.setOnPageChangeListener(this);

        // onPageSelected shows the left arrow only from page 2 on, so it starts hidden.
        leftArrow.setVisibility(View.INVISIBLE);
        handler = new Handler();

        // Skips the splash: auto-advance is disabled, the pager jumps to page 1 without animation,
        // and swiping gets the same RIGHT restriction that onPageSelected applies on page 1.
        if (fromAbout) {
            autoAdvanceEnabled = false;
            viewPager.setCurrentItem(1);
            viewPager.setAllowedSwipeDirection(TvmViewPager.SwipeDirection.RIGHT);
        } else {
            // With NONE the splash page cannot be swiped; only advanceRunnable moves it on.
            viewPager.setAllowedSwipeDirection(TvmViewPager.SwipeDirection.NONE);
        }

        // Pivots depend on measured geometry, so they are set in a global layout callback. The
        // sign's pivot Y comes from getBottom().
        parkingSign.getViewTreeObserver().addOnGlobalLayoutListener(new OnTvmGlobalLayoutListener(parkingSign) {
            @Override
            public void onLayout() {
                parkingSign.setPivotY(parkingSign.getBottom());
            }
        });

        camera.getViewTreeObserver().addOnGlobalLayoutListener(new OnTvmGlobalLayoutListener(camera) {
            @Override
            public void onLayout() {
                // The camera's pivot is its centre shifted 20 px left; for a view 100 px wide that
                // gives pivotX 30. Its pop-in rotation in startPipeAnimations turns around this
                // point.
                camera.setPivotY(camera.getHeight() / 2f);
                camera.setPivotX(camera.getWidth() / 2f - 20f);
            }
        });

        bananas.getViewTreeObserver().addOnGlobalLayoutListener(new OnTvmGlobalLayoutListener(bananas) {
            @Override
            public void onLayout() {
                // These pivots only last until startBananaAnimations replaces them with the view's
                // centre plus 10 px on X.
                bananas.setPivotY(bananas.getTop());
                bananas.setPivotX(bananas.getLeft());
            }
        });
    }

    /**
     * The start button ends onboarding directly, without the fade that the right arrow uses on the
     * last page.
     */
    @OnClick(R.id.start_app)
    public void startDashboard() {
        finishOnboarding();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means a SplashFinished event posted
        // while the fragment is stopped is never received.
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus calls this method on the main thread. It posts advanceRunnable with a 1000 ms delay
     * rather than running it at once.
     */
    public void onEventMainThread(Events.SplashFinished event) {
        if (isAdded()) {
            handler.postDelayed(advanceRunnable, 1000);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * position is the page at the left edge and positionOffset is the fraction scrolled toward the
     * next page. The method first limits swipe direction, then forwards the scroll to the adapter,
     * and finally either scrubs the scene of the page being left backward or handles the current
     * page.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Timber.d("Page scrolled " + position + " position offset " + positionOffset  + " current position " + currentPage);
        // On position 0 swiping is locked. Once auto-advance is off, the pager is also pushed on
        // to page 1.
        if (position == 0) {
            viewPager.setAllowedSwipeDirection(TvmViewPager.SwipeDirection.NONE);
            if (!autoAdvanceEnabled) {
                viewPager.setAllowedSwipeDirection(TvmViewPager.SwipeDirection.RIGHT);
                viewPager.setCurrentItem(1, true);
            }
        } else if (position == 1 && positionOffset < 0.3) {
            viewPager.setAllowedSwipeDirection(TvmViewPager.SwipeDirection.RIGHT);
        } else {
            viewPager.setAllowedSwipeDirection(TvmViewPager.SwipeDirection.ALL);
        }

        pagerAdapter.notifyPageScroller(position, positionOffset, positionOffsetPixels);

        // position differs from currentPage when the user drags backward, or during a forward
        // scroll after onPageSelected has already updated currentPage. For example, dragging back
        // from page 2 reports position 1 with an offset falling from 1 toward 0. In the forward
        // case forcingAnimation is already set, so nothing here runs.
        if (position != currentPage) {
            if (!forcingAnimation) {
                // The shown scene switches at the midpoint of the scroll: an offset of 0.7 at
                // position 1 shows page 2, while 0.3 shows page 1.
                if (positionOffset > 0.5f) {
                    showPageContent(position + 1);
                } else {
                    showPageContent(position);
                }
                // Switches on the page being left, position + 1, and drives that page's entry
                // animation backward using the offset.
                switch (position + 1) {
                    case 1:
                        // First animations to second page
                        fadeInCameraAndSign(positionOffset);
                        break;
                    case 2:
                        // First animations to third page
                        fadeInParkingSign(positionOffset);
                        animateCoffeeSceneReverse(positionOffset);
                        break;
                    case 3:
                        // First animations to fourth page
                        animateBananaScene(positionOffset);
                        animateParkingPanel(false, positionOffset);
                        break;
                    case 4:
                        // First animations to fifth page
                        scaleCircles(positionOffset);
                        runParkingPanel(true, positionOffset);
                        break;
                    default:
                        break;
                }
            }
        } else {
            // A forward drag past 30% of a page completes the move by itself and starts the next
            // page's timed animation. For example, an offset of 0.35 on page 1 jumps to page 2.
            // The forcingAnimation check keeps later callbacks from repeating this.
            if (scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
                if (positionOffset > 0.3 && !forcingAnimation) {
                    viewPager.setCurrentItem(position + 1, true);
                    forceAnimation(position + 1);
                }
            }
            // Scrubs the current page's scene as it is dragged toward the next page. On page 1 the
            // sign and camera fade out across the first half of the drag.
            if (!forcingAnimation) {
                showPageContent(position);
                switch (position) {
                    case 1:
                        fadeInParkingSign(positionOffset);
                        break;
                    case 2:
                        animateBananaScene(positionOffset);
                        break;
                    case 3:
                        runParkingPanel(true, positionOffset);
                        break;
                    case 4:
                        showSosRed(positionOffset);
                        break;
                }
            }
        }

        // The circle background is visible on every page except the splash page.
        if (position > 0) {
            circleBackground.setVisibility(View.VISIBLE);
        } else {
            circleBackground.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Hides every scene view, then reveals only the given page's views. Page 0, and any page above
     * 4, leaves everything hidden. The lastShownPage check turns repeated calls for the same page,
     * which happen on every scroll frame, into no-ops, so the smoke animation is not restarted
     * each frame.
     */
    private void showPageContent(int page) {
        if (lastShownPage != page) {
            lastShownPage = page;

            // Hide everything
            parkingSign.setVisibility(View.INVISIBLE);
            parkingSignPole.setVisibility(View.INVISIBLE);
            camera.setVisibility(View.INVISIBLE);
            pipe.setVisibility(View.INVISIBLE);

            bananas.setVisibility(View.INVISIBLE);
            coffeeCup.setVisibility(View.INVISIBLE);
            smoke.setVisibility(View.INVISIBLE);

            greenParking.setVisibility(View.INVISIBLE);
            orangeParking.setVisibility(View.INVISIBLE);
            redParking.setVisibility(View.INVISIBLE);
            path.setVisibility(View.INVISIBLE);

            sosRed.setVisibility(View.INVISIBLE);
            grayCircle.setVisibility(View.INVISIBLE);
            redCircle.setVisibility(View.INVISIBLE);
            darkRedCircle.setVisibility(View.INVISIBLE);

            overlay.setVisibility(View.INVISIBLE);


            switch (page) {
                case 1:
                    parkingSign.setVisibility(View.VISIBLE);
                    parkingSignPole.setVisibility(View.VISIBLE);
                    camera.setVisibility(View.VISIBLE);
                    pipe.setVisibility(View.VISIBLE);
                    overlay.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    overlay.setVisibility(View.VISIBLE);
                    bananas.setVisibility(View.VISIBLE);
                    coffeeCup.setVisibility(View.VISIBLE);
                    smoke.setVisibility(View.VISIBLE);
                    // The smoke animation starts only when the background is a frame animation.
                    // Posting the start runs it after the current frame, once the view has become
                    // visible.
                    if (smoke.getBackground() instanceof AnimationDrawable) {
                        final AnimationDrawable smokeAnimation = (AnimationDrawable) smoke.getBackground();
                        smoke.post(new Runnable() {
                            @Override
                            public void run() {
                                smokeAnimation.start();
                            }
                        });
                    }
                    break;
                case 3:
                    overlay.setVisibility(View.VISIBLE);
                    greenParking.setVisibility(View.VISIBLE);
                    orangeParking.setVisibility(View.VISIBLE);
                    redParking.setVisibility(View.VISIBLE);
                    path.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    sosRed.setVisibility(View.VISIBLE);
                    grayCircle.setVisibility(View.VISIBLE);
                    redCircle.setVisibility(View.VISIBLE);
                    darkRedCircle.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * The scale is |1 - 2p|: 1 at p = 0, 0.5 at p = 0.25, 0 at p = 0.5 and 1 at p = 1. It is
     * called while dragging back from page 4, where page 4 is shown only for offsets above 0.5, so
     * the visible circles shrink from 1 to 0 as the midpoint approaches. sosRed is hidden during
     * the scrub.
     */
    private void scaleCircles(float position) {
        float scale = (Math.abs((1 - position) / 0.5f - 1));
        sosRed.setAlpha(0f);
        grayCircle.setScaleX(scale);
        grayCircle.setScaleY(scale);
        redCircle.setScaleX(scale);
        redCircle.setScaleY(scale);
        darkRedCircle.setScaleX(scale);
        darkRedCircle.setScaleY(scale);
    }

    /**
     * Resets the path to its static drawable, which replaces any running path animation. Setting
     * each pivot three heights down makes the signs swing around a point below them. In the
     * forward case p = 0.75 gives a green scale of 0.75, a rotation of 5 (orange at -5°, red at
     * 5°) and an overlay scaleY of 1.75. Reversed, the same p gives a scale of 0.25, a rotation of
     * 15 and an overlay scaleY of 0.25.
     */
    private void animateParkingPanel(boolean reversed, float position) {
        path.setBackgroundResource(R.drawable.path_0);
        orangeParking.setPivotY(orangeParking.getHeight() * 3);
        redParking.setPivotY(redParking.getHeight() * 3);

        float scale = reversed ? (1 - position) : position;
        float rotation = reversed ? 20 * position : 20 * (1 - position);

        greenParking.setScaleX(scale);
        greenParking.setScaleY(scale);

        orangeParking.setRotation(-rotation);
        redParking.setRotation(rotation);

        float overlayScale = reversed ? (1 - position) : 1f + position;
        overlay.setScaleY(overlayScale);
    }

    private void animateCoffeeSceneReverse(float progress) {
        // Inverts the offset so that when page 2 is fully shown (offset 1) the coffee scene is at
        // rest (progress 0), and it spreads apart as the user drags back toward page 1.
        float percentage = 1 - progress;
        animateCoffeeScene(percentage);
    }

    private void fadeInCameraAndSign(float position) {
        // Alpha is 2(1 - p) - 1, clamped below at 0: 1 at p = 0, 0.5 at p = 0.25 and 0 from p =
        // 0.5 on. So the page-1 scene is fully faded by the midpoint of a scroll.
        float alpha = (1 - position) / 0.5f - 1;
        if (alpha < 0f) {
            alpha = 0f;
        }
        camera.setAlpha(alpha);
        pipe.setAlpha(alpha);
        pipe.setAlpha(alpha);
        parkingSign.setAlpha(alpha);
        parkingSignPole.setAlpha(alpha);
    }

    /**
     * Always restores full opacity. The offset does not affect the result.
     */
    private void showSosRed(float position) {
        sosRed.setAlpha(1f);
    }

    private void runParkingPanel(boolean reversed, float position) {
        animateParkingPanel(reversed, position);
    }

    private void animateBananaScene(float progress) {
        animateCoffeeScene(progress);
    }

    private void animateCoffeeScene(float progress) {
        // The cup pivots at its bottom centre, so its tilt looks like tipping over.
        coffeeCup.setPivotY(coffeeCup.getHeight());
        coffeeCup.setPivotX(coffeeCup.getWidth() / 2);

        // Bananas move left while the cup and smoke move right, each by twice the bananas' width
        // times progress. With bananas 100 px wide and progress 0.5, each moves 100 px and the cup
        // tilts 17.5°.
        float translation = bananas.getWidth() * 2 * progress;
        bananas.setTranslationX(-translation);
        coffeeCup.setTranslationX(translation);
        smoke.setTranslationX(translation);

        coffeeCup.setRotation(35 * progress);
    }

    private void fadeInParkingSign(float position) {
        fadeInCameraAndSign(position);
    }

    /**
     * Marks a forced animation so scrubbing stops, reveals the page's views immediately rather
     * than at the scroll midpoint, and starts that page's timed animation. The flag is cleared
     * only when onPageScrollStateChanged reports idle.
     */
    private void forceAnimation(int currentPosition) {
        Timber.d("Start forcing animation " + currentPosition);
        forcingAnimation = true;

        showPageContent(currentPosition);

        switch (currentPosition) {
            case 1:
                startParkingSignAnimations();
                break;
            case 2:
                startBananaAnimations();
                break;
            case 3:
                startParkingAnimations();
                break;
            case 4:
                startCircleAnimations();
                break;
        }
    }

    private void startCircleAnimations() {
        // Scrubbing may have left the circles at scale 0, and the ScaleAnimation below draws them
        // scaled without changing their scale properties, so the properties are reset to 1 first.
        grayCircle.setScaleX(1);
        grayCircle.setScaleY(1);
        darkRedCircle.setScaleX(1);
        darkRedCircle.setScaleY(1);
        redCircle.setScaleX(1);
        redCircle.setScaleY(1);

        sosRed.setAlpha(0f);

        // The circles start 0, 40 and 70 ms apart with decreasing overshoot; a tension of 0 keeps
        // the default interpolator. sosRed fades in after 400 ms, which matches the length of each
        // scale animation.
        grayCircle.startAnimation(createScaleAnimation(0, 3f));
        darkRedCircle.startAnimation(createScaleAnimation(40, 2f));
        redCircle.startAnimation(createScaleAnimation(70, 0f));
        sosRed.animate().alpha(1f).setStartDelay(400).start();
    }

    @NonNull
    private ScaleAnimation createScaleAnimation(long startOffset, float overshootTension) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(400);
        if (overshootTension > 0) {
            scaleAnimation.setInterpolator(new OvershootInterpolator(overshootTension));
        }
        if (startOffset > 0) {
            scaleAnimation.setStartOffset(startOffset);
        }
        return scaleAnimation;
    }

    private void startParkingAnimations() {
        // Sets the start pose: the three signs are invisible, raised by their own height and
        // tilted -10° about their bottom centre, and green is at half size. The overlay pivots at
        // its bottom, so it stretches upward.
        orangeParking.setAlpha(0f);
        greenParking.setAlpha(0f);
        redParking.setAlpha(0f);

        orangeParking.setTranslationY(-orangeParking.getHeight());
        greenParking.setTranslationY(-greenParking.getHeight());
        redParking.setTranslationY(-redParking.getHeight());

        greenParking.setScaleX(0.5f);
        greenParking.setScaleY(0.5f);

        orangeParking.setPivotX(orangeParking.getWidth() / 2);
        orangeParking.setPivotY(orangeParking.getHeight());
        greenParking.setPivotX(greenParking.getWidth() / 2);
        greenParking.setPivotY(greenParking.getHeight());
        redParking.setPivotX(redParking.getWidth() / 2);
        redParking.setPivotY(redParking.getHeight());

        overlay.setPivotX(overlay.getWidth() / 2);
        overlay.setPivotY(overlay.getHeight());

        orangeParking.setRotation(-10);
        greenParking.setRotation(-10);
        redParking.setRotation(-10);

        // Swaps in the animated path drawable, which animateParkingPanel replaces with the static
        // one during scrubbing. The start is posted so it runs after the current frame.
        path.setBackgroundResource(R.drawable.path_anim);
        if (path.getBackground() instanceof AnimationDrawable) {
            final AnimationDrawable pathAnimation = (AnimationDrawable) path.getBackground();
            path.post(new Runnable() {
                @Override
                public void run() {
                    pathAnimation.start();
                }
            });
        }

        // All animators start together, but fades and drops are staggered by start delay: red at 0
        // ms, orange at 120 ms and green at 240 ms. The animators without an explicit duration use
        // ValueAnimator's default. The overlay scaleY runs from its current value to 2.
        AnimatorSet animatorSet = new AnimatorSet();

        ValueAnimator orangeAlphaAnimator = ObjectAnimator.ofFloat(orangeParking, "alpha", 0f, 1f);
        orangeAlphaAnimator.setStartDelay(120);

        ValueAnimator greenAlphaAnimator = ObjectAnimator.ofFloat(greenParking, "alpha", 0f, 1f);
        greenAlphaAnimator.setStartDelay(240);

        ValueAnimator redAlphaAnimator = ObjectAnimator.ofFloat(redParking, "alpha", 0f, 1f);

        ValueAnimator overlayAnimator = ObjectAnimator.ofFloat(overlay, "scaleY", overlay.getScaleY(), 2f);

        final ValueAnimator orangeRotation = ObjectAnimator.ofFloat(orangeParking, "rotation", -10, 10, -10, 0);
        orangeRotation.setDuration(450);
        final ValueAnimator greenRotation = ObjectAnimator.ofFloat(greenParking, "rotation", -10, 10, -10, 0);
        greenRotation.setDuration(450);
        final ValueAnimator redRotation = ObjectAnimator.ofFloat(redParking, "rotation", -10, 10, -10, 0);
        redRotation.setDuration(450);

        ValueAnimator orangeAnimator = ObjectAnimator.ofFloat(orangeParking, "translationY", orangeParking.getTranslationY(), 0f);
        orangeAnimator.setStartDelay(120);

        final ValueAnimator greenAnimator = ObjectAnimator.ofFloat(greenParking, "translationY", greenParking.getTranslationY(), 0f);
        greenAnimator.setStartDelay(240);

        final ValueAnimator redAnimator = ObjectAnimator.ofFloat(redParking, "translationY", redParking.getTranslationY(), 0f);

        final ValueAnimator greenScaleXAnimator = ObjectAnimator.ofFloat(greenParking, "scaleX", greenParking.getScaleX(), 1f);
        greenScaleXAnimator.setStartDelay(120);

        final ValueAnimator greenScaleYAnimator = ObjectAnimator.ofFloat(greenParking, "scaleY", greenParking.getScaleY(), 1f);
        greenScaleYAnimator.setStartDelay(120);

        // Each sign wobbles -10, 10, -10, 0 over 450 ms only after its drop ends. Green also grows
        // to full size at that point, 120 ms later, because of the start delay on its scale
        // animators.
        orangeAnimator.addListener(new AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                orangeRotation.start();
            }
        });

        greenAnimator.addListener(new AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                greenRotation.start();
                greenScaleXAnimator.start();
                greenScaleYAnimator.start();
            }
        });

        redAnimator.addListener(new AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                redRotation.start();
            }
        });

        animatorSet.play(orangeAlphaAnimator)
                .with(greenAlphaAnimator)
                .with(redAlphaAnimator)
                .with(overlayAnimator)
                .with(greenAnimator)
                .with(redAnimator)
                .with(orangeAnimator);

        animatorSet.start();
    }

    private void startBananaAnimations() {
        // The width is read once; bananas start four widths to the left, rotated 75°, and
        // overshoot back into place over one second.
        int width = bananas.getWidth();
        bananas.setTranslationX(-(width * 4));
        bananas.setRotation(75);
        bananas.setPivotX(bananas.getWidth() / 2 + 10);
        bananas.setPivotY(bananas.getHeight() / 2);

        smoke.setAlpha(0f);

        // Clears any translation and rotation that scrubbing left on the cup and smoke. The smoke
        // is only faded, never moved.
        coffeeCup.setTranslationX(0);
        smoke.setTranslationX(0);
        smoke.setRotation(0);
        coffeeCup.setRotation(0);

        coffeeCup.setPivotY(coffeeCup.getHeight());
        coffeeCup.setPivotX(coffeeCup.getWidth() / 2);

        bananas.animate()
                .setInterpolator(new OvershootInterpolator(0.5f))
                .translationX(0)
                .rotation(0)
                .setDuration(1000)
                .start();

        ValueAnimator coffeeMovement = ObjectAnimator.ofFloat(coffeeCup, "translationX", width * 4, 0f);
        coffeeMovement.setDuration(1000);
        coffeeMovement.setInterpolator(new DecelerateInterpolator(2f));

        ValueAnimator coffeeRotation = ObjectAnimator.ofFloat(coffeeCup, "rotation", 60, -10);
        coffeeRotation.setDuration(1000);
        coffeeRotation.setInterpolator(new AccelerateDecelerateInterpolator());

        ValueAnimator coffeeRotationToZero = ObjectAnimator.ofFloat(coffeeCup, "rotation", -10, 0);
        coffeeRotationToZero.setDuration(500);
        coffeeRotationToZero.setInterpolator(new OvershootInterpolator(8));

        ValueAnimator smokeAlpha = ObjectAnimator.ofFloat(smoke, "alpha", 0f, 1f);
        smokeAlpha.setDuration(1000);
        smokeAlpha.setInterpolator(new AccelerateInterpolator());

        AnimatorSet coffeeSet = new AnimatorSet();
        // The cup slides in from four bananas-widths to the right while rotating from 60° to -10°.
        // Once that rotation ends, it snaps to 0° with a strong overshoot while the smoke fades
        // in.
        coffeeSet.play(coffeeMovement).with(coffeeRotation);
        coffeeSet.play(coffeeRotationToZero).with(smokeAlpha).after(coffeeRotation);
        coffeeSet.start();
    }

    private void startParkingSignAnimations() {
        // All four views are hidden first. Only the pole starts immediately; the sign, pipe and
        // camera follow from animation end callbacks.
        parkingSign.setAlpha(0f);
        parkingSignPole.setAlpha(0f);
        pipe.setAlpha(0f);
        camera.setAlpha(0f);
        if (isAdded()) {
            AnimatorSet poleSet = new AnimatorSet();
            ObjectAnimator poleAlpha = ObjectAnimator.ofFloat(parkingSignPole, "alpha", 0f, 1f);
            ValueAnimator heightAnimator = ObjectAnimator.ofFloat(parkingSignPole, "scaleY", 0f, 1f);
            heightAnimator.setInterpolator(new AccelerateInterpolator());
            heightAnimator.setDuration(450);

            poleSet.play(poleAlpha).with(heightAnimator);
            // When the pole has grown, the sign and pipe start together. The isAdded checks here
            // and in the later callbacks stop animations from starting after the fragment has left
            // its activity.
            poleSet.addListener(new AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (isAdded()) {
                        startSignAnimations();
                        startPipeAnimations();
                    }
                }
            });

            poleSet.start();
        }
    }

    private void startPipeAnimations() {
        AnimatorSet pipeSet = new AnimatorSet();
        ObjectAnimator pipeAlpha = ObjectAnimator.ofFloat(pipe, "alpha", 0f, 1f);

        // The pipe slides in from two of its widths to the right while fading in over 450 ms. When
        // it ends, the camera pops in over 350 ms: alpha and scale rise from 0.4 to 1, it rotates
        // from -45° to 0 with overshoot, and it moves from a third of its width left and half its
        // height up.
        ObjectAnimator pipeTranslation = ObjectAnimator.ofFloat(pipe, "translationX", pipe.getWidth() * 2, 0f);
        pipeSet.play(pipeAlpha).with(pipeTranslation);
        pipeSet.setDuration(450);
        pipeSet.addListener(new AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (isAdded()) {
                    AnimatorSet set = new AnimatorSet();
                    ObjectAnimator alpha = ObjectAnimator.ofFloat(camera, "alpha", 0.4f, 1f);

                    final ValueAnimator rotation = ObjectAnimator.ofFloat(camera, "rotation", -45, 0);
                    rotation.setInterpolator(new OvershootInterpolator(4));

                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(camera, "scaleX", 0.4f, 1f);
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(camera, "scaleY", 0.4f, 1f);

                    ObjectAnimator translationX = ObjectAnimator.ofFloat(camera, "translationX", -camera.getWidth() / 3f, 0);
                    ObjectAnimator translationY = ObjectAnimator.ofFloat(camera, "translationY", -camera.getHeight() / 2, 0);

                    set.play(alpha)
                            .with(rotation)
                            .with(scaleX)
                            .with(scaleY)
                            .with(translationX)
                            .with(translationY);

                    set.setDuration(350);
                    set.start();
                }
            }
        });
        pipeSet.start();
    }

    /**
     * setDuration on the set gives every animator 500 ms. The sign fades, grows, drops in from one
     * width left and one height up, and swings from -90° to 10°. A second rotation (10, -10, 0)
     * starts 450 ms in, near the end of the first swing, to settle it.
     */
    private void startSignAnimations() {
        AnimatorSet signSet = new AnimatorSet();
        ValueAnimator alpha = ObjectAnimator.ofFloat(parkingSign, "alpha", 0f, 1f);
        alpha.setInterpolator(new DecelerateInterpolator());

        ValueAnimator scaleX = ObjectAnimator.ofFloat(parkingSign, "scaleX", 0f, 1f);
        scaleX.setInterpolator(new AccelerateInterpolator());

        ValueAnimator scaleY = ObjectAnimator.ofFloat(parkingSign, "scaleY", 0f, 1f);
        scaleY.setInterpolator(new AccelerateInterpolator());

        ValueAnimator translationX = ObjectAnimator.ofFloat(parkingSign, "translationX", -parkingSign.getWidth(), 0);
        translationX.setInterpolator(new OvershootInterpolator());

        ValueAnimator translationY = ObjectAnimator.ofFloat(parkingSign, "translationY", -parkingSign.getHeight(), 0);
        translationY.setInterpolator(new AccelerateInterpolator());

        ValueAnimator rotation = ObjectAnimator.ofFloat(parkingSign, "rotation", -90, 10);
        rotation.setInterpolator(new OvershootInterpolator());

        ValueAnimator rotationToZero = ObjectAnimator.ofFloat(parkingSign, "rotation", 10, -10, 0);
        rotationToZero.setInterpolator(new DecelerateInterpolator());
        rotationToZero.setStartDelay(450);

        signSet.play(alpha)
                .with(scaleX)
                .with(scaleY)
                .with(translationX)
                .with(translationY)
                .with(rotation)
                .with(rotationToZero);

        signSet.setDuration(500);
        signSet.start();
    }

    @Override
    public void onPageSelected(int position) {
        Timber.d("onPageSelected: " + position);

        if (currentPage < position) {
            forceAnimation(position);
        }

        currentPage = position;
        // The left arrow appears from page 2 on, so the arrows can never lead back to the splash
        // page. The indicator is hidden only on page 0.
        leftArrow.setVisibility(position > 1 ? View.VISIBLE : View.INVISIBLE);
        indicatorWrapper.setVisibility(position >= 1 ? View.VISIBLE : View.INVISIBLE);
        if (position == 0) {
            viewPager.setAllowedSwipeDirection(TvmViewPager.SwipeDirection.NONE);
        } else if (position == 1) {
            viewPager.setAllowedSwipeDirection(TvmViewPager.SwipeDirection.RIGHT);
        } else {
            viewPager.setAllowedSwipeDirection(TvmViewPager.SwipeDirection.ALL);
        }

        // The start button appears only on the adapter's last page; for example, if getCount()
        // returned 5, only position 4 would show it.
        startApp.setVisibility(position < pagerAdapter.getCount() - 1 ? View.GONE : View.VISIBLE);

        switch (position) {
            case 1:
                GoogleAnalyticsHelper.getInstance().sendScreenView(GAScreen.ONBOARDING_FIRST);
                break;
            case 2:
                GoogleAnalyticsHelper.getInstance().sendScreenView(GAScreen.ONBOARDING_SECOND);
                break;
            case 3:
                GoogleAnalyticsHelper.getInstance().sendScreenView(GAScreen.ONBOARDING_THIRD);
                break;
            case 4:
                GoogleAnalyticsHelper.getInstance().sendScreenView(GAScreen.ONBOARDING_FOURTH);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        switch (state) {
            // Going idle ends a forced animation, so the next drag scrubs scenes again.
            case ViewPager.SCROLL_STATE_IDLE:
                forcingAnimation = false;
                break;
        }
    }

    @OnClick(R.id.left_arrow)
    public void onLeftArrowClicked() {
        GoogleAnalyticsHelper.getInstance().sendEvent(GAScreen.ONBOARDING, GACategory.ONBOARDING, GAAction.ARROW, GALabel.PREVIOUS);
        // Moves back one page. No forced animation plays, because onPageSelected animates only
        // forward moves.
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
    }

    @OnClick(R.id.right_arrow)
    public void onRightArrowClicked() {
        GoogleAnalyticsHelper.getInstance().sendEvent(GAScreen.ONBOARDING, GACategory.ONBOARDING, GAAction.ARROW, GALabel.NEXT);
        // On the last page the pager fades out before onboarding finishes. Otherwise the pager
        // moves forward, and onPageSelected plays the next page's timed animation.
        if (viewPager.getCurrentItem() == pagerAdapter.getCount() - 1) {
            viewPager.animate().alpha(0f).setListener(new AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    finishOnboarding();
                }
            });
        } else {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
        }
    }

    private void finishOnboarding() {
        // Only when fromAbout is unset does it record that onboarding and the what's-new screen
        // have been seen, then open MainActivity with a slide-in transition. In every case the
        // activity is finished, so when fromAbout is set it closes without starting anything.
        if (!fromAbout) {
            PreferenceHelper.getInstance().setUserFinishedOnboarding();
            PreferenceHelper.getInstance().setUserHasSeenWhatsNewScreen();
            startActivity(new Intent(getActivity(), MainActivity.class));
            getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.dummy_anim);
        }
        getActivity().finish();
    }

    @Override
    public String getFragmentName() {
        return "OnboardingWrapperFragment";
    }

    @Override
    public void onDestroyView() {
        // handler is always set, because setupPager ran in onCreateView. Removing the pending
        // runnable before unbinding keeps it from touching views after their fields are nulled.
        super.onDestroyView();
        handler.removeCallbacks(advanceRunnable);
        ButterKnife.unbind(this);
    }
}
