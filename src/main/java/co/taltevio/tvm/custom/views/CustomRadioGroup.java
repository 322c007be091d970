/*
 * Draws a three-option segmented choice in which a selector frame slides under the chosen text
 * view. Each click handler starts the slide, records selectedIndex and passes the option's text to
 * the listener; the selected state of the options changes only when the slide ends.
 * setRadioButton1..3 give each option its text, icon and a tag holding the string resource id, and
 * getSelectedStringId and setSelectedString compare against that tag.
 */
package co.taltevio.tvm.custom.views;

import android.animation.Animator;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.taltevio.tvm.R;
import co.taltevio.tvm.custom.listeners.AnimatorListener;
import co.taltevio.tvm.custom.listeners.OnTvmGlobalLayoutListener;

public class CustomRadioGroup extends RelativeLayout {

    @Bind(R.id.tv_1)
    TextView tv1;

    @Bind(R.id.tv_2)
    TextView tv2;

    @Bind(R.id.tv_3)
    TextView tv3;

    @Bind(R.id.selector)
    FrameLayout selector;

    private int buttonWidth;
    /**
     * 1-based index of the current option, 1 to 3; it starts at 1 to match tv1 being marked
     * selected in initViews.
     */
    private int selectedIndex = 1;

    private CustomRadioGroup.OnClickListener listener;

    public CustomRadioGroup(Context context) {
        this(context, null);
    }

    public CustomRadioGroup(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRadioGroup(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // In the layout editor nothing is inflated, so the bound fields stay null there.
        if (!isInEditMode()) {
            initViews();
        }
    }

    private void initViews() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_custom_radio_group, this, true);
        ButterKnife.bind(this, v);


        // Widths are only known after layout, so the selector is sized to tv1 here and then placed
        // for selectedIndex; a choice made before layout is drawn once sizes exist.
        tv1.getViewTreeObserver().addOnGlobalLayoutListener(new OnTvmGlobalLayoutListener(tv1) {
            @Override
            public void onLayout() {
                buttonWidth = tv1.getWidth();
                RelativeLayout.LayoutParams params = new LayoutParams(buttonWidth, tv1.getHeight());
                selector.setLayoutParams(params);

                moveSelector(selectedIndex);
            }
        });

        tv1.setSelected(true);
    }

    @OnClick(R.id.tv_1)
    public void onFirstRadioButtonClick() {
        moveSelector(1);
        selectedIndex = 1;
        if (listener != null)
            listener.onClick(tv1.getText().toString());
    }

    @OnClick(R.id.tv_2)
    public void onSecondRadioButtonClick() {
        moveSelector(2);
        selectedIndex = 2;
        if (listener != null)
            listener.onClick(tv2.getText().toString());
    }

    @OnClick(R.id.tv_3)
    public void onThirdRadioButtonClick() {
        moveSelector(3);
        selectedIndex = 3;
        if (listener != null)
            listener.onClick(tv3.getText().toString());
    }

    /**
     * Offsets assume three equally wide options side by side: with buttonWidth 120, position 3
     * gives x = 240, and position 1 or any other value gives 0.
     */
    private void moveSelector(final int position) {
        float x = 0;
        if (position == 2)
            x += buttonWidth;
        else if (position == 3)
            x += buttonWidth * 2;

        // alpha(1) makes the selector visible if it was hidden; setSelected runs only when the 200
        // ms slide ends.
        selector.animate()
                .alpha(1)
                .translationX(x)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(200)
                .setListener(new AnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        setSelected(position);
                    }
                });
    }

    /**
     * Any value other than 1 or 2 selects tv3.
     */
    private void setSelected(final int i) {
        if (i == 1) {
            tv1.setSelected(true);
            tv2.setSelected(false);
            tv3.setSelected(false);
        }
        else if (i == 2) {
            tv1.setSelected(false);
            tv2.setSelected(true);
            tv3.setSelected(false);
        }
        else {
            tv1.setSelected(false);
            tv2.setSelected(false);
            tv3.setSelected(true);
        }
    }

    public void setRadioButton1(@StringRes final int text, @DrawableRes final int compound) {
        configureRadioButton(tv1, text, compound);
    }

    public void setRadioButton2(@StringRes final int text, @DrawableRes final int compound) {
        configureRadioButton(tv2, text, compound);
    }

    public void setRadioButton3(@StringRes final int text, @DrawableRes final int compound) {
        configureRadioButton(tv3, text, compound);
    }

    private void configureRadioButton(final TextView tv, @StringRes final int text, @DrawableRes final int compoundResId) {
        tv.setText(text);
        // The tag holds the string resource id, read back as an int by getSelectedStringId and
        // setSelectedString; a compound of 0 leaves no left drawable.
        tv.setTag(text);
        tv.setCompoundDrawablesWithIntrinsicBounds(compoundResId, 0, 0, 0);
    }

    /**
     * The parameter type is the nested CustomRadioGroup.OnClickListener, so this overloads View's
     * setOnClickListener rather than replacing it; the listener receives the option text on each
     * option click.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Unboxes the selected option's tag, so the matching setRadioButtonN must have been called
     * before this is read.
     */
    @StringRes
    public int getSelectedStringId() {
        if (selectedIndex == 1)
            return (int) tv1.getTag();
        if (selectedIndex == 2)
            return (int) tv2.getTag();
        else
            return (int) tv3.getTag();
    }

    /**
     * Goes through the click handlers, so the selector animates and the listener fires; an id
     * matching neither tv1 nor tv2 selects the third option.
     */
    public void setSelectedString(@StringRes final int resId) {
        if (resId == (int) tv1.getTag())
            onFirstRadioButtonClick();
        else if (resId == (int) tv2.getTag())
            onSecondRadioButtonClick();
        else
            onThirdRadioButtonClick();
    }

    public interface OnClickListener {
        void onClick(String text);
    }

}
