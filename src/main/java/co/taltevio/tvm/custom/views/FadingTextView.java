/*
 * Fades text in or out one character at a time. Each character gets its own color span and a
 * random offset, and a 0-to-2 animation shifts all offsets together, so characters cross from
 * transparent to opaque at different moments. Every text change rebuilds the spans and offsets and
 * redraws at the current visible state, while show, hide and toggle run the animation forward or
 * backward. Only alpha is animated; red, green and blue come from the current text color.
 */
package co.taltevio.tvm.custom.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.widget.TextView;

import co.taltevio.tvm.custom.listeners.AnimatorListener;

public class FadingTextView extends CustomFontTextView {

	private String text;
	private SpannableString spannable;
	private MutableForegroundColorSpan[] spans;
	private double[] alphas;
	private boolean visible;
	/**
	 * Set while updateColors writes the spannable back with setText, so the resulting splitText
	 * call returns at once instead of rebuilding spans and offsets.
	 */
	private boolean updating = false;
	private int duration = 2500;
	public static final int MAX_COLOR_HEX_VALUE = 255;

	public FadingTextView(Context context) {
		super(context);
		initAnimator();
	}

	public FadingTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAnimator();
	}

	public FadingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initAnimator();
	}

	ValueAnimator.AnimatorUpdateListener updateListener =
			new ValueAnimator.AnimatorUpdateListener() {

				@Override
				public void onAnimationUpdate(ValueAnimator valueAnimator) {
					Float value = (Float) valueAnimator.getAnimatedValue();
					// Showing uses value 0 to 2 directly; hiding uses 2 minus value, so the same
					// animator runs the levels back from 2 to 0.
					updateColors(visible ? value : 2 - value);
				}
			};

	ValueAnimator animator;

	private void initAnimator() {
		// hiding by default
		visible = false;
		// The range is 2 because offsets lie in [-1, 0): at level 0 every character is clamped
		// transparent, and at level 2 every one is fully opaque.
		animator = ValueAnimator.ofFloat(0, 2);
		animator.addUpdateListener(updateListener);
		animator.setDuration(duration);
	}

	public void toggle() {
		if (visible) hide();
		else show();
	}

	public void show() {
		visible = true;
		animator.start();
	}

	public void hide() {
		visible = false;
		animator.start();
	}

	public void setListener(final AnimatorListener listener) {
		animator.addListener(listener);
	}

	public void setIsVisible(boolean visible) {
		this.visible = visible;
		updateColors(visible ? 2.0 : 0.0);
	}

	public boolean getIsVisible() {
		return this.visible;
	}

	private void updateColors(double moveLevel) {
		updating = true;
		int currentColor = this.getCurrentTextColor();
		for (int i = 0; i < text.length(); i++) {
			// Example: an offset of -0.4 at level 0.9 gives 0.5, which toAlpha turns into 127.
			double alpha = alphas[i] + moveLevel;
			spans[i].setColor(Color.argb(toAlpha(alpha),
					Color.red(currentColor),
					Color.green(currentColor),
					Color.blue(currentColor)));
		}
		setText(spannable);
		updating = false;
	}

	// random per-character offsets so characters fade at different moments
	private void initAlphas(int length) {
		alphas = new double[length];
		for (int i = 0; i < alphas.length; i++) {
			// Math.random() is in [0, 1), so offsets lie in [-1, 0).
			alphas[i] = Math.random() - 1;
		}
	}

	private void splitText() {
		if (updating) return;
		text = getText().toString();
		spannable = new SpannableString(text);
		spans = new MutableForegroundColorSpan[text.length()];
		for (int i = 0; i < text.length(); i++) {
			MutableForegroundColorSpan span = new MutableForegroundColorSpan();
			spannable.setSpan(span, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spans[i] = span;
		}
		initAlphas(text.length());
		// New text appears at once in the current state, without animating.
		updateColors(visible ? 2.0 : 0.0);
	}

	public void setText(String text) {
		super.setText(text);
		splitText();
	}

	@Override
	public void setText(CharSequence text, TextView.BufferType type) {
		super.setText(text, type);
		splitText();
	}

	private int toAlpha(double color) {
		// Clamps to [0, 1] and scales to 0 to 255, truncating.
		return (int) (MAX_COLOR_HEX_VALUE * Math.min(Math.max(color, 0), 1));
	}

	public void setDuration(int duration) {
		this.duration = duration;
		animator.setDuration(duration);
	}
}
