/*
 * Wraps a single EditText and a label that floats above it, showing the label while the field
 * holds text and hiding it while the field is empty. The constructor creates the label first, so
 * any EditText added afterward, for example by XML inflation, passes through addView, which moves
 * it to the bottom and hooks listeners onto it. The text watcher drives the show and hide
 * animations. The hidingLabel flag, shared with the hide animation's end callback, decides whether
 * the label actually ends up invisible.
 */
package co.taltevio.tvm.custom.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import co.taltevio.tvm.R;

/**
 * A Layout that contains a floating label above the {@link android.widget.EditText}. Show and hide animations are automatically triggered
 * when the text of {@link #getEditText()} becomes non-empty or empty.
 */
public final class FloatLabelLayout extends FrameLayout {

    private EditText editText;
    private CustomFontTextView label;
    private boolean hidingLabel;


    public FloatLabelLayout(Context context) {
        this(context, null);
    }

    public FloatLabelLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public FloatLabelLayout(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);

        // Styled attributes are read before the label is built, and the array is recycled once
        // both values have been taken.
        final TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.FloatLabelLayout);
        // index 1: bottom padding of the label
        final int labelPaddingBottom = array.getDimensionPixelSize(1, dpToPx(24));

        // noinspection deprecation
        label = new CustomFontTextView(context);
        label.setPadding(0, 0, 0, labelPaddingBottom);
        label.setVisibility(View.INVISIBLE);

        // index 0: text appearance of the label
        label.setTextAppearance(context, array.getResourceId(0, android.R.style.TextAppearance_Small));
        label.setFont("ubuntu-regular.ttf");
        addView(label, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        array.recycle();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Only EditText children are rearranged; the label and any other child are added
        // unchanged, and a second EditText throws. The top margin equals the label's text size in
        // pixels, which reserves room above the field for the label.
        if (child instanceof EditText) {
            if (editText != null) {
                throw new IllegalArgumentException("We already have an EditText, can only have one");
            }

            final LayoutParams flp = new FrameLayout.LayoutParams(params);
            flp.gravity = Gravity.BOTTOM;
            flp.topMargin = (int) label.getTextSize();
            params = flp;

            setEditText((EditText) child);
        }

        super.addView(child, index, params);
    }

    private void setEditText(EditText editText) {
        this.editText = editText;

        this.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field hides a visible label. A non-empty field shows the label when it
                // is not visible or is mid-hide. During the hide animation the label is still
                // VISIBLE, so the hidingLabel check is what lets new text interrupt the fade-out.
                if (TextUtils.isEmpty(editable)) {
                    if (label.getVisibility() == View.VISIBLE) {
                        hideLabel();
                    }
                } else {
                    if (label.getVisibility() != View.VISIBLE || hidingLabel) {
                        showLabel();
                    }
                }
            }
        });

        this.editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The label's activated state follows the field's focus, so a state-based text
                // colour on the label can mark the focused field.
                label.setActivated(hasFocus);
            }
        });

        // The label starts with the field's hint, and a later setHint call replaces that text.
        label.setText(this.editText.getHint());
    }

    /**
     * Set the Label text.
     *
     * @param text Hint text
     */
    public void setHint(String text) {
        label.setText(text);
    }

    public EditText getEditText() {
        return editText;
    }

    public TextView getLabel() {
        return label;
    }

    /**
     * Clearing hidingLabel first stops a still-running hide from making the label invisible when
     * its end callback fires. The label starts transparent and shifted down by its own height,
     * then slides up while fading in over 150 ms.
     */
    private void showLabel() {
        hidingLabel = false;
        label.setVisibility(View.VISIBLE);
        label.setAlpha(0f);
        label.setTranslationY(label.getHeight());
        label.animate().alpha(1.0f).translationY(0).setDuration(150).setListener(null).start();
    }

    public void setLabelColor(int color) {
        label.setTextColor(color);
    }

    private void hideLabel() {
        hidingLabel = true;
        label.setAlpha(1.0f);
        label.setTranslationY(0);
        label.animate().alpha(0.0f).translationY(label.getHeight()).setDuration(150).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // This check skips the hide if showLabel ran after this animation began.
                if (hidingLabel) {
                    label.setVisibility(View.INVISIBLE);
                }
            }
        }).start();
    }

    private int dpToPx(float dp) {
        // For example, 24 dp at a display density of 2.0 gives 48 px; the cast truncates any
        // fraction toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
