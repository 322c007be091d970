/*
 * Shows a horizontal row of round badge icons for a list of facilities, optionally led by a
 * favorite badge. setFacilities clears the row and rebuilds it each time it is called, adding one
 * inner FilterItem per badge. Each item sizes, pads and fills itself as soon as it is constructed.
 * Facility icons are requested from the ImageLoader inside that constructor, so setImageLoader has
 * to be called before setFacilities; otherwise the load fails and is only logged.
 */
package co.taltevio.tvm.custom.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import co.taltevio.tvm.R;
import co.taltevio.tvm.helpers.IconHelper;
import co.taltevio.tvm.helpers.ImageLoader;
import co.taltevio.tvm.models.Facility;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class FilterView extends LinearLayout {

    private ImageLoader imageLoader;

    public FilterView(Context context) {
        super(context);
        init();
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FilterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * Because super is not called, the pressed flag is neither stored nor dispatched to the
     * badges, so a press on this row or on a pressed parent never changes how the icons look.
     */
    @Override
    public void setPressed(boolean pressed) {
        // Pressed state is ignored
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.TRANSPARENT);
        setFocusableInTouchMode(false);
        // In the layout editor the row previews as a favorite badge followed by the placeholder
        // badge.
        if (isInEditMode()) {
            setFacilities(true, new ArrayList<Facility>());
        }
    }

    /**
     * With no facilities the row shows a single placeholder parking badge. Otherwise index counts
     * badges including the favorite, so the facility read is at index - 1 when the favorite is
     * used, and only the badge at index size - 1 drops its right margin. At index 5, if there are
     * more than six facilities, a "more" badge ends the row. For example, 8 facilities without the
     * favorite show 6 plus "more", and with the favorite they show 1 + 5 + "more". In every case
     * the row holds at most seven badges.
     */
    public void setFacilities(boolean shouldUseFavoriteItem, List<Facility> facilities) {
        boolean hasFacilities = facilities != null && !facilities.isEmpty();
        removeAllViews();
        int offset = 0;

        if (shouldUseFavoriteItem) {
            addFavoriteItem(!hasFacilities);
            offset = 1;
        }

        if (!hasFacilities) {
            addView(new FilterItem(getContext(), null, R.drawable.facility_parking_detail_i, true));
        } else {
            int size = shouldUseFavoriteItem ? facilities.size() + 1 : facilities.size();
            int index = offset;
            while (shouldUseFavoriteItem ? index - 1 < facilities.size() : index < facilities.size()) {
                Facility facility = facilities.get(shouldUseFavoriteItem ? index - 1 : index);
                addView(new FilterItem(getContext(), facility, 0, index == size - 1));
                if (index == 5) {
                    if (size > 6 + (shouldUseFavoriteItem ? 1 : 0)) {
                        addMoreItem();
                        return;
                    }
                }
                index++;
            }
        }
    }

    private void addMoreItem() {
        addView(new FilterItem(getContext(), null, R.drawable.facilities_more_i, true));
    }

    private void addFavoriteItem(boolean lastItem) {
        FilterItem view = new FilterItem(getContext(), null, R.drawable.ic_favorite_selected, lastItem);
        // Zero padding is applied after the constructor has set the standard padding, so the
        // favorite icon fills its whole circle.
        view.setPadding(0, 0, 0, 0);
        addView(view);
    }

    class FilterItem extends ImageView {

        private final Facility facility;
        @DrawableRes
        private int drawableRes;
        private boolean lastItem;

        public FilterItem(Context context, Facility facility, @DrawableRes int drawableRes, boolean lastItem) {
            super(context);

            this.facility = facility;
            this.lastItem = lastItem;
            this.drawableRes = drawableRes;

            configure();
        }

        private void configure() {
            LayoutParams params = new LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.list_item_facility_badge_size),
                    getResources().getDimensionPixelSize(R.dimen.list_item_facility_badge_size)
            );
            int padding = getResources().getDimensionPixelSize(R.dimen.smallest_spacing);
            setPadding(padding, padding, padding, padding);
            // Every badge except the last keeps a right margin that spaces it from the next one,
            // so the row ends flush.
            params.setMargins(0, 0, lastItem ? 0 : getResources().getDimensionPixelSize(R.dimen.smaller_spacing), 0);
            this.setLayoutParams(params);

            // A positive drawable resource takes precedence over the facility. Facility items are
            // built with 0, so they take the loader path. Loader failures, including an unset
            // loader, are caught and logged rather than thrown.
            if (drawableRes > 0) {
                this.setImageResource(drawableRes);
            } else if (this.facility != null) {
                try {
                    imageLoader.loadImage(IconHelper.getIconUrl(this.facility.getIcon(), false, true), this);
                } catch (Exception e) {
                    Timber.e(e, "Have you forgotten to set imageLoader to this view?");
                }
            }

            setBackgroundResource(R.drawable.grey_circle_background);
        }
    }
}
