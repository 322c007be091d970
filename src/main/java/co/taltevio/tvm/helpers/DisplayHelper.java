/*
 * Builds Google Maps marker options for points of interest, clusters and friends, and wraps a few
 * keyboard and display system calls. Point markers pick a prebuilt bitmap from a fixed table
 * indexed by occupancy and by unfocused, focused or faded state. Cluster and friend markers render
 * an inflated layout through one shared static IconGenerator, and cluster bitmaps are cached by
 * count. Because the generator is shared, each builder sets its content view and background
 * immediately before makeIcon, so calls must not interleave across threads.
 */
package co.taltevio.tvm.helpers;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.taltevio.tvm.R;
import co.taltevio.tvm.TvmApplication;
import co.taltevio.tvm.enums.Occupancy;
import co.taltevio.tvm.models.Cluster;
import co.taltevio.tvm.models.Poi;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.ui.IconGenerator;

public class DisplayHelper {

    public static final float ANCHOR_MID_BOTTOM_X = 0.5f;
    public static final float ANCHOR_MID_BOTTOM_Y = 1f;

    public static final float ANCHOR_CENTER_X = 0.5f;
    public static final float ANCHOR_CENTER_Y = 0.5f;

    /**
     * Cache of rendered cluster icons keyed by cluster amount; it gains one entry per distinct
     * amount and nothing in this class clears it.
     */
    private static SparseArray<BitmapDescriptor> clusterIcons = new SparseArray<>();

    /**
     * Created from the application instance when the class loads, so TvmApplication.getInstance()
     * must already be set before any DisplayHelper member is used.
     */
    private static final IconGenerator iconGenerator = new IconGenerator(TvmApplication.getInstance());

    private DisplayHelper() {
    }

    /**
     * Layout of the table: indexes 0-2 are unfocused, 3-5 focused and 6-8 faded, each block
     * ordered FREE, BUSY, FULL; 9-11 are the unknown-occupancy pins for unfocused, focused and
     * faded. Every lookup below depends on this order. The descriptors are built at class load, so
     * the Maps SDK must be initialised before this class is first touched.
     */
    private static final BitmapDescriptor[] markerIcons = {BitmapDescriptorFactory.fromResource(R.drawable.ic_free_pin_unfocused),
            BitmapDescriptorFactory.fromResource(R.drawable.ic_busy_pin_unfocused),
            BitmapDescriptorFactory.fromResource(R.drawable.ic_full_pin_unfocused),
            BitmapDescriptorFactory.fromResource(R.drawable.ic_free_pin_focused),
            BitmapDescriptorFactory.fromResource(R.drawable.ic_busy_pin_focused),
            BitmapDescriptorFactory.fromResource(R.drawable.ic_full_pin_focused),
            BitmapDescriptorFactory.fromResource(R.drawable.ic_free_pin_faded),
            BitmapDescriptorFactory.fromResource(R.drawable.ic_busy_pin_faded),
            BitmapDescriptorFactory.fromResource(R.drawable.ic_full_pin_faded),
            BitmapDescriptorFactory.fromResource(R.drawable.ic_unknown_pin_unfocused),
            BitmapDescriptorFactory.fromResource(R.drawable.ic_unknown_pin_focused),
            BitmapDescriptorFactory.fromResource(R.drawable.ic_unknown_pin_faded)
    };

    /**
     * Faded block: FULL gives 8, BUSY 7, FREE 6, and any other occupancy the unknown faded pin at
     * 11. A null occupancy throws at the switch.
     */
    public static BitmapDescriptor getFadedMarkerIcon(final Occupancy occupancy) {
        switch (occupancy) {

            case FULL:
                return markerIcons[8];
            case BUSY:
                return markerIcons[7];
            case FREE:
                return markerIcons[6];
            default:
                return markerIcons[11];
        }
    }

    /**
     * Unfocused block: FREE 0, BUSY 1, FULL 2, with 9 for any other value.
     */
    public static BitmapDescriptor getRegularMarkerIcon(final Occupancy occupancy) {
        switch (occupancy) {

            case FULL:
                return markerIcons[2];
            case BUSY:
                return markerIcons[1];
            case FREE:
                return markerIcons[0];
            default:
                return markerIcons[9];
        }
    }

    /**
     * Focused block: FREE 3, BUSY 4, FULL 5, with 10 for any other value.
     */
    public static BitmapDescriptor getFocusedMarkerIcon(final Occupancy occupancy) {
        switch (occupancy) {

            case FULL:
                return markerIcons[5];
            case BUSY:
                return markerIcons[4];
            case FREE:
                return markerIcons[3];
            default:
                return markerIcons[10];
        }
    }

    /**
     * Picks the same icons as getFocusedMarkerIcon or getRegularMarkerIcon depending on
     * poi.isFocused(), e.g. a focused BUSY poi gets index 4 and an unfocused one index 1. Faded
     * icons are never chosen here. Every branch anchors at the bottom centre so the pin's tip sits
     * on the position.
     */
    public static MarkerOptions getPoiMarkerOptions(final Poi poi) {
        final MarkerOptions marker = new MarkerOptions();

        switch (poi.getOccupancy()) {
            case FULL:
                if (poi.isFocused()) {
                    marker.icon(markerIcons[5])
                            .anchor(DisplayHelper.ANCHOR_MID_BOTTOM_X, DisplayHelper.ANCHOR_MID_BOTTOM_Y)
                            .position(poi.getPosition());
                } else {
                    marker.icon(markerIcons[2])
                            .anchor(DisplayHelper.ANCHOR_MID_BOTTOM_X, DisplayHelper.ANCHOR_MID_BOTTOM_Y)
                            .position(poi.getPosition());
                }
                break;
            case BUSY:
                if (poi.isFocused()) {
                    marker.icon(markerIcons[4])
                            .anchor(DisplayHelper.ANCHOR_MID_BOTTOM_X, DisplayHelper.ANCHOR_MID_BOTTOM_Y)
                            .position(poi.getPosition());
                } else {
                    marker.icon(markerIcons[1])
                            .anchor(DisplayHelper.ANCHOR_MID_BOTTOM_X, DisplayHelper.ANCHOR_MID_BOTTOM_Y)
                            .position(poi.getPosition());
                }
                break;
            case FREE:
                if (poi.isFocused()) {
                    marker.icon(markerIcons[3])
                            .anchor(DisplayHelper.ANCHOR_MID_BOTTOM_X, DisplayHelper.ANCHOR_MID_BOTTOM_Y)
                            .position(poi.getPosition());
                } else {
                    marker.icon(markerIcons[0])
                            .anchor(DisplayHelper.ANCHOR_MID_BOTTOM_X, DisplayHelper.ANCHOR_MID_BOTTOM_Y)
                            .position(poi.getPosition());
                }
                break;
            // Any occupancy other than FULL, BUSY or FREE uses the unknown pins: 10 when focused,
            // 9 otherwise.
            default:
                if (poi.isFocused()) {
                    marker.icon(markerIcons[10])
                            .anchor(DisplayHelper.ANCHOR_MID_BOTTOM_X, DisplayHelper.ANCHOR_MID_BOTTOM_Y)
                            .position(poi.getPosition());
                } else {
                    marker.icon(markerIcons[9])
                            .anchor(DisplayHelper.ANCHOR_MID_BOTTOM_X, DisplayHelper.ANCHOR_MID_BOTTOM_Y)
                            .position(poi.getPosition());
                }
                break;
        }
        return marker;
    }

    /**
     * Renders the cluster count into the cluster_marker layout and centres the resulting icon on
     * the cluster's current coordinates.
     */
    public static MarkerOptions getClusterMarkerOptions(final Cluster cluster) {

        // Inflated with a null parent, so layout params on the XML root are not applied; the view
        // exists only to be drawn into a bitmap.
        final View clusterItem = LayoutInflater.from(TvmApplication.getInstance()).inflate(R.layout.cluster_marker, null);
        final TextView clusterItemNumber = ButterKnife.findById(clusterItem, R.id.cluster_item_number);
        iconGenerator.setContentView(clusterItem);
        // A transparent background replaces the generator's default bubble so only the layout
        // itself is drawn.
        iconGenerator.setBackground(ContextCompat.getDrawable(TvmApplication.getInstance(), android.R.color.transparent));
        clusterItemNumber.setText(String.valueOf(cluster.getAmount()));
        // Counts of 1000 and up get 22sp text, smaller counts 25sp.
        if (cluster.getAmount() >= 1000) {
            clusterItemNumber.setTextSize(22f);
        } else { //< 1000
            clusterItemNumber.setTextSize(25f);
        }

        // The layout is inflated and configured on every call, but makeIcon runs only on a cache
        // miss; a second cluster of 12 reuses the bitmap drawn for the first. Because the key is
        // only the amount, a change to the layout or text sizes shows only for amounts not yet
        // cached in this process.
        BitmapDescriptor clusterIcon = clusterIcons.get(cluster.getAmount());
        if (clusterIcon == null) {
            clusterIcon = BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon());
            clusterIcons.append(cluster.getAmount(), clusterIcon);
        }

        final MarkerOptions options = new MarkerOptions();
        options.position(new LatLng(cluster.getCurrentLatitude(), cluster.getCurrentLongitude()));
        options.icon(clusterIcon);
        // Centre anchor puts the middle of the icon on the cluster position, unlike the
        // bottom-anchored pins.
        options.anchor(ANCHOR_CENTER_X, ANCHOR_CENTER_Y);

        return options;
    }


    /**
     * Draws the given drawable into the friend_marker layout and returns a centred marker; unlike
     * cluster icons the bitmap is rendered afresh on every call and not cached.
     */
    public static MarkerOptions getFriendMarkerOptions(final Context context, final Drawable drawable, final LatLng position) {
        final View friend = LayoutInflater.from(context).inflate(R.layout.friend_marker, null);
        final ImageView friendImage = ButterKnife.findById(friend, R.id.image);
        friendImage.setImageDrawable(drawable);
        // Content view and background must be set right before makeIcon below, since the same
        // generator also serves getClusterMarkerOptions.
        iconGenerator.setContentView(friend);
        iconGenerator.setBackground(ContextCompat.getDrawable(context, android.R.color.transparent));

        final MarkerOptions options = new MarkerOptions();
        options.position(position);
        options.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()));
        options.anchor(ANCHOR_CENTER_X, ANCHOR_CENTER_Y);

        return options;
    }

    public static void hideKeyboard(final Context context, final View view) {
        final InputMethodManager immService = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hide the keyboard unconditionally; the view supplies only the window token, and
        // a view not attached to a window has none.
        immService.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(final Context context, final View view) {
        final InputMethodManager immService = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, for example with
        // hideKeyboard.
        immService.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    public static int getScreenHeight(final Context context) {
        final Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        final Point size = new Point();
        display.getSize(size);
        // Height in pixels of the default display as reported by Display.getSize, which can
        // exclude system decorations such as the navigation bar.
        return size.y;
    }

}
