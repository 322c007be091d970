/*
 * Sets point-of-interest display state on TextViews: an occupancy becomes a label on a rounded
 * background of matching color, and a review becomes its text with a thumbs icon on the left.
 */
package co.taltevio.tvm.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import co.taltevio.tvm.R;
import co.taltevio.tvm.enums.Occupancy;
import co.taltevio.tvm.models.Review;

public class PoiUtils {

    private PoiUtils() {

    }

    public static void setOccupancy(Context context, Occupancy occupancy, TextView view) {
        // A null occupancy throws NullPointerException from the switch; any value other than BUSY,
        // FULL or FREE gets the R.string.p label on black.
        switch (occupancy) {
            case BUSY:
                view.setText(context.getString(R.string.busy));
                view.setBackgroundResource(R.drawable.cornered_orange);
                break;
            case FULL:
                view.setText(context.getString(R.string.full));
                view.setBackgroundResource(R.drawable.cornered_red);
                break;
            case FREE:
                view.setText(context.getString(R.string.free));
                view.setBackgroundResource(R.drawable.cornered_green);
                break;
            default:
                view.setText(context.getString(R.string.p));
                view.setBackgroundResource(R.drawable.cornered_black);
                break;
        }
    }

    public static void setReview(Context context, Review review, TextView view) {
        view.setText(review.getText());

        // A tie counts as positive, so 3 positive and 3 negative shows thumbs up; only the left
        // drawable is set, which clears any other compound drawables.
        if (review.getPositive() >= review.getNegative()) {
            view.setCompoundDrawablesWithIntrinsicBounds(android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.ic_thumbs_up_small), null, null, null);
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.ic_thumbs_down_small), null, null, null);
        }
    }
}
