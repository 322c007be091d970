/*
 * Shows an animated screen. When the view is created, it records in preferences that the user has
 * seen the screen and waits for the first draw. It then hides three parking icons above their
 * spots and drops, fades and wobbles them into place, while an overlay stretches and a path frame
 * animation plays. markSeenAndStart must run after ButterKnife.bind because it uses overlay.
 * startEntranceAnimations reads view sizes, so it runs only from the pre-draw callback.
 * onDestroyView unbinds the fields.
 */
package co.taltevio.tvm.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.taltevio.tvm.R;
import co.taltevio.tvm.custom.listeners.AnimatorListener;
import co.taltevio.tvm.dagger.components.AppComponent;
import co.taltevio.tvm.fragments.base.BaseFragment;
import co.taltevio.tvm.helpers.PreferenceHelper;

public class WhatsNewFragment extends BaseFragment {
	@Bind(R.id.orange_parking)
	ImageView  orangeParking;
	@Bind(R.id.red_parking)
	ImageView  redParking;
	@Bind(R.id.green_parking)
	ImageView  greenParking;
	@Bind(R.id.path)
	ImageView  path;
	@Bind(com.tamtam.trucker.R.id.overlay)
	View       overlay;


	@Nullable
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// The view is inflated without attaching it to container, because the fragment framework
		// adds the returned view itself.
		final View inflate = inflater.inflate(R.layout.fragment_whats_new, container, false);
		ButterKnife.bind(this, inflate);

		// The seen flag is written each time the view is created, before any animation runs, so it
		// is set even if the screen is left early.
		markSeenAndStart();

		return inflate;
	}

	private void markSeenAndStart() {
		PreferenceHelper.getInstance().setUserHasSeenWhatsNewScreen();
		// View sizes are zero until layout, so the animation waits for the first pre-draw, when
		// overlay and its sibling views have been measured.
		overlay.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				// The listener removes itself first so the animation starts only once rather than
				// on every later frame. Returning true lets this frame draw.
				overlay.getViewTreeObserver().removeOnPreDrawListener(this);
				startEntranceAnimations();
				return true;
			}
		});
	}

	@Override
	public String getFragmentName() {
		return getString(R.string.whats_new_toolbar_title);
	}

	@Override
	public void injectDependencies(final AppComponent appComponent) {
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}


	private void startEntranceAnimations() {

		// Each icon starts invisible and shifted up by its own height. For example, a 60 px tall
		// icon sits at translationY -60 and later moves back to 0.
		orangeParking.setAlpha(0);
		greenParking.setAlpha(0);
		redParking.setAlpha(0);

		orangeParking.setTranslationY(-orangeParking.getHeight());
		greenParking.setTranslationY(-greenParking.getHeight());
		redParking.setTranslationY(-redParking.getHeight());

		// Green starts at half size and grows back to 1 after its drop.
		greenParking.setScaleX(.5f);
		greenParking.setScaleY(.5f);

		// Pivots sit at bottom centre, so the icons wobble around their base and overlay's scaleY
		// stretches it upward from its bottom edge.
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

		// The frame animation starts only if the background resolves to an AnimationDrawable. It
		// is started from a posted runnable, so it runs after the current callback returns.
		path.setBackgroundResource(R.drawable.path_anim);
		if (path.getBackground() instanceof AnimationDrawable) {
			final AnimationDrawable animationDrawable = (AnimationDrawable) path.getBackground();
			path.post(new Runnable() {
				@Override
				public void run() {
					animationDrawable.start();
				}
			});
		}

		AnimatorSet set = new AnimatorSet();

		// Red has no delay, orange waits 120 ms and green 240 ms, so they fade in red, orange,
		// green. Durations are left at the animator default.
		final ValueAnimator orangeAlpha = ObjectAnimator.ofFloat(orangeParking, "alpha", 0f, 1f);
		orangeAlpha.setStartDelay(120L);

		final ValueAnimator greenAlpha = ObjectAnimator.ofFloat(greenParking, "alpha", 0f, 1f);
		greenAlpha.setStartDelay(120L * 2L);

		final ObjectAnimator redAlpha = ObjectAnimator.ofFloat(redParking, "alpha", 0f, 1f);

		// Stretches overlay from its current vertical scale to twice its height.
		final ObjectAnimator overlayScaleY = ObjectAnimator.ofFloat(overlay, "scaleY", overlay.getScaleY(), 2f);

		// Keyframes -10, 10, -10, 0 over 450 ms give a wobble that ends upright. These animators
		// are started by the drop listeners below, not by the set.
		final ValueAnimator orangeRotate = ObjectAnimator.ofFloat(orangeParking, "rotation", -10, 10, -10, 0);
		orangeRotate.setDuration(150 * 3);

		final ValueAnimator greenRotate = ObjectAnimator.ofFloat(greenParking, "rotation", -10, 10, -10, 0);
		greenRotate.setDuration(150 * 3);

		final ValueAnimator redRotate = ObjectAnimator.ofFloat(redParking, "rotation", -10, 10, -10, 0);
		redRotate.setDuration(150 * 3);

		// Each drop takes its start value from the translation set above, so it must be created
		// after those setTranslationY calls.
		final ValueAnimator orangeMoveDown = ObjectAnimator.ofFloat(orangeParking, "translationY", orangeParking.getTranslationY(), 0);
		orangeMoveDown.setStartDelay(120);

		final ValueAnimator greenMoveDown = ObjectAnimator.ofFloat(greenParking, "translationY", greenParking.getTranslationY(), 0);
		greenMoveDown.setStartDelay(120 * 2);

		final ValueAnimator redMoveDown = ObjectAnimator.ofFloat(redParking, "translationY", redParking.getTranslationY(), 0);

		// The green scale animators carry a 120 ms delay but are started from greenMoveDown's end
		// listener, so they begin 120 ms after green lands.
		final ValueAnimator greenScaleX = ObjectAnimator.ofFloat(greenParking, "scaleX", greenParking.getScaleX(), 1);
		greenScaleX.setStartDelay(120);

		final ValueAnimator greenScaleY = ObjectAnimator.ofFloat(greenParking, "scaleY", greenParking.getScaleY(), 1);
		greenScaleY.setStartDelay(120);


		// Chains each icon's wobble to the end of its own drop. Green's listener also starts the
		// grow back to full size.
		orangeMoveDown.addListener(new AnimatorListener() {
			@Override
			public void onAnimationEnd(final Animator animation) {
				orangeRotate.start();
			}
		});

		greenMoveDown.addListener(new AnimatorListener() {
			@Override
			public void onAnimationEnd(final Animator animation) {
				greenRotate.start();
				greenScaleX.start();
				greenScaleY.start();

			}
		});

		redMoveDown.addListener(new AnimatorListener() {
			@Override
			public void onAnimationEnd(final Animator animation) {
				redRotate.start();
			}
		});

		// The set starts all seven animators together; only the per-animator delays stagger them.
		set.play(orangeAlpha).with(greenAlpha).with(redAlpha).with(overlayScaleY).with(greenMoveDown).with(redMoveDown).with(orangeMoveDown);
		set.start();

	}

}
