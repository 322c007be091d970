/*
 * Draws an occupancy bar chart with one bar per value, plus ticks and time labels under selected
 * bars. init inflates the layout that holds the bar row and the two label rows. setOccupancy then
 * adds spaces and bars, and schedules a tick and a label for each marked bar once that bar is laid
 * out. Bars start collapsed and grow only when raiseItUp animates them.
 */
package co.taltevio.tvm.custom.views;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.Space;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.taltevio.tvm.R;
import co.taltevio.tvm.custom.listeners.OnTvmGlobalLayoutListener;

import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;

public class OccupancyGraphView extends LinearLayout {

    /**
     * Twenty-four sample values used to preview the chart in the layout editor.
     */
    public static final float[] TEST_DATA = new float[]{12, 12, 14, 11, 13, 17, 22, 24, 30, 40, 48, 54, 57, 56, 55, 57, 56,
            55, 50, 42, 26, 16, 11, 10};

    /**
     * Bar indices that receive a tick and a time label; index i is labelled as i hours from now.
     */
    private static final List<Integer> hourOffsets = Arrays.asList(0, 4, 8, 12, 16, 20);
    private LinearLayout content;
    private RelativeLayout timeContent;
    private RelativeLayout hoursContent;
    GraphBar[] bars;

    public OccupancyGraphView(Context context) {
        super(context);
        init(null);
    }

    public OccupancyGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public OccupancyGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public OccupancyGraphView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setOrientation(VERTICAL);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_occupancy, this, true);
        content = (LinearLayout) view.findViewById(R.id.content);
        timeContent = (RelativeLayout) view.findViewById(R.id.time_content);
        hoursContent = (RelativeLayout) view.findViewById(R.id.hours_content);

        if (isInEditMode()) {
            setOccupancy(TEST_DATA);
        }
    }

    public void setOccupancy(float[] occupancyVector) {
        if (occupancyVector != null) {
            // Each value gets a leading space of weight 1 and a bar of weight 2, and one trailing
            // space of weight 1 closes the row. The weights therefore add up to length * 3 + 1, so
            // 24 values give 73.
            setWeightSum(occupancyVector.length * 3 + 1);
            bars = new GraphBar[occupancyVector.length];
            for (int i = 0; i < occupancyVector.length; i++) {
                Space space = new Space(getContext());
                space.setLayoutParams(new LayoutParams(0, 1, 1f));
                content.addView(space);
                // Bar heights scale so that a value of 95 fills this view's measured height; at
                // 200 px, a value of 57 gives a 120 px fill. The measured height is read at this
                // moment, so before the first measure every fill is 0 px tall.
                GraphBar bar = new GraphBar(getContext(), occupancyVector[i], getMeasuredHeight() * (occupancyVector[i] / 95f));
                bar.setLayoutParams(new LayoutParams(0, -1, 2f));
                bars[i] = bar;
                content.addView(bar);
                if (hourOffsets.contains(i) && !isInEditMode()) {
                    addHourLabel(bar, i);
                }

                if (i == occupancyVector.length - 1) {
                    Space space2 = new Space(getContext());
                    space2.setLayoutParams(new LayoutParams(0, 1, 1f));
                    content.addView(space2);
                }
            }
        }
    }

    private void addHourLabel(final GraphBar bar, final int hourOffset) {
        // Tick and label positions depend on the bar's laid-out x and width, so the work waits for
        // a global layout pass.
        bar.getViewTreeObserver().addOnGlobalLayoutListener(new OnTvmGlobalLayoutListener(bar) {
            @Override
            public void onLayout() {
                float x = bar.getX();
                int width = bar.getWidth();

                final View separator = new View(getContext());
                separator.setLayoutParams(new LayoutParams(1, (int) getResources().getDimension(R.dimen.medium_small_spacing)));
                separator.setBackgroundResource(R.color.gray);
                timeContent.addView(separator);
                // The 1 px tick sits at the bar's horizontal centre; width / 2 is integer
                // division, so odd widths round down.
                separator.setX(x + width / 2);

                final TextView hourLabel = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_occupancy_hour,
                        hoursContent, false);
                if (hourOffset == 0) {
                    hourLabel.setText(getResources().getString(R.string.now));
                } else {
                    // Later labels show the current time plus the offset, rounded to the nearest
                    // half hour. For example, 18:10 becomes 18:00, 18:20 becomes 18:30, and 18:50
                    // becomes 19:00.
                    DateTime time = DateTime.now().plusHours(hourOffset);
                    int minute = time.minuteOfHour().get();
                    if (minute < 15) {
                        time = time.withMinuteOfHour(0);
                    } else if (minute >= 15 && minute < 45) {
                        time = time.withMinuteOfHour(30);
                    } else {
                        time = time.plusHours(1).withMinuteOfHour(0);
                    }
                    hourLabel.setText(time.toString("HH:mm"));
                }
                hoursContent.addView(hourLabel);

                // Centring the label needs its own width, which is known only after its layout
                // pass. The first label is kept from sliding past the left edge, and later ones
                // past the right edge of hoursContent. For example, a 40 px "now" label over a
                // tick at x 10 would start at -10 and is moved to 0.
                hourLabel.getViewTreeObserver().addOnGlobalLayoutListener(new OnTvmGlobalLayoutListener(hourLabel) {
                    @Override
                    public void onLayout() {
                        if (hourOffset == 0) {
                            hourLabel.setX(Math.max(separator.getX() - hourLabel.getWidth() / 2, 0));
                        } else {
                            float newX = separator.getX() - hourLabel.getWidth() / 2;
                            newX = Math.min(newX, hoursContent.getWidth() - hourLabel.getWidth());
                            hourLabel.setX(newX);
                        }
                    }
                });
            }
        });
    }

    /**
     * Does nothing until setOccupancy has created bars; then every bar starts its own animation at
     * the same moment.
     */
    public void raiseItUp() {
        if (bars != null && bars.length > 0) {
            for (GraphBar bar : bars) {
                bar.animateIn();
            }
        }
    }

    static class GraphBar extends RelativeLayout {
        private float value;
        private View fill;

        public GraphBar(Context context, float value, float height) {
            super(context);
            // Bottom gravity keeps the fill anchored to the base of the bar.
            setGravity(Gravity.BOTTOM);
            this.value = value;
            createFill(height);
        }

        private void createFill(float height) {
            fill = new LinearLayout(getContext());
            fill.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) height));
            // The fill starts at scale 0, so bars stay invisible until animateIn runs. The default
            // pivot is the centre, which is why the bottom pivot is set below.
            fill.setScaleY(0);
            fill.setBackgroundResource(R.color.green);

            fill.getViewTreeObserver().addOnGlobalLayoutListener(new OnTvmGlobalLayoutListener(fill) {
                @Override
                public void onLayout() {
                    // the pivot needs the laid-out height, so it is set once layout is done
                    fill.setPivotY(fill.getHeight());
                }
            });
            addView(fill);
        }

        public void animateIn() {
            // Grows the fill from 0 to full height after a 400 ms delay, over 400 ms. The
            // interpolator dips below 0 first and overshoots past full height before settling.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(fill, SCALE_Y, 0, 1);
            objectAnimator.setStartDelay(400);
            objectAnimator.setDuration(400);
            objectAnimator.setInterpolator(new AnticipateOvershootInterpolator());

            // Values of 80 and above also change colour on the same timing: from 80 up to but not
            // including 95 the fill goes green to orange, and from 95 it continues on to red.
            // Lower values stay green.
            if (value >= 80) {
                // we need to animate color as well
                ValueAnimator valueAnimator = new ValueAnimator();

                int greenColor = ContextCompat.getColor(getContext(), R.color.green);
                int orangeColor = ContextCompat.getColor(getContext(), R.color.orange);

                if (value >= 95) {
                    // animate green -> orange -> red
                    int redColor = ContextCompat.getColor(getContext(), R.color.red);
                    valueAnimator.setIntValues(greenColor, orangeColor, redColor);
                } else {
                    // animate green -> orange
                    valueAnimator.setIntValues(greenColor, orangeColor);
                }

                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                    int animatedValue = (int) animation.getAnimatedValue();
                    fill.setBackgroundColor(animatedValue);
                    }
                });
                // ArgbEvaluator blends each colour channel separately; plain integer interpolation
                // of packed colours would pass through unrelated hues.
                valueAnimator.setEvaluator(new ArgbEvaluator());
                valueAnimator.setStartDelay(400);
                valueAnimator.setDuration(400);
                valueAnimator.start();

            }

            objectAnimator.start();
        }
    }
}
