/*
 * Feeds a RecyclerView whose row 0 is a fixed "my location" entry and whose later rows each show
 * one Poi from the held list, offset by one. Binding chooses the icon and parking tag from the
 * parking type and occupancy, and tints a road label with the route colour. Once a user location
 * is known, it also shows the distance; only row 1 can reveal tags, and within
 * DrivingModeActivity.DISTANCE_THRESHOLD it can show extra icons or facilities. updateUserLocation
 * stores the fix, may drop the first Poi once it lies behind the user's heading, and schedules a
 * full refresh. Taps leave through OnPoiClickListener.
 */
package co.taltevio.tvm.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.taltevio.tvm.R;
import co.taltevio.tvm.activities.DrivingModeActivity;
import co.taltevio.tvm.custom.views.FacilitiesView;
import co.taltevio.tvm.enums.ParkingType;
import co.taltevio.tvm.helpers.IconHelper;
import co.taltevio.tvm.helpers.ImageLoader;
import co.taltevio.tvm.helpers.LocationHelper;
import co.taltevio.tvm.models.Poi;
import co.taltevio.tvm.utils.ListUtils;

import java.util.List;

import timber.log.Timber;

public class DrivingModeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * onPoiClicked receives the tapped Poi and the distance text exactly as the row shows it,
     * which is empty without a location. It also receives the window x of the row icon's
     * horizontal centre and the window y of its top edge.
     */
    public interface OnPoiClickListener {
        void onMyLocationClicked();

        void onPoiClicked(Poi poi, String distance, int x, int y);
    }

    private final Context context;
    /**
     * The caller's list is stored as is, not copied. addAll, clear and updateUserLocation change
     * it in place, so it must be mutable and is shared with the caller.
     */
    private final List<Poi> pois;
    private final OnPoiClickListener poiClickListener;
    private ImageLoader imageLoader;

    /**
     * Only changes the title and distance text colours. It is flipped by setDayMode and
     * setNightMode, each of which redraws all rows.
     */
    private boolean nightMode = false;
    private static final int ITEM_TYPE_MY_LOCATION = 0;
    private static final int ITEM_TYPE_LIST_ITEM = 1;

    /**
     * Stays null until updateUserLocation receives a fix with non-zero latitude and longitude.
     * While it is null, rows show no distance, no extra icon and no tags.
     */
    private Location userLocation;

    public DrivingModeAdapter(Context context, List<Poi> pois, OnPoiClickListener poiClickListener, ImageLoader imageLoader) {
        this.context = context;
        this.pois = pois;
        this.poiClickListener = poiClickListener;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the my-location row. So adapter position p shows pois.get(p - 1).
        if (position == 0) {
            return ITEM_TYPE_MY_LOCATION;
        } else {
            return ITEM_TYPE_LIST_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type other than the two constants would leave this null. getItemViewType only
        // ever yields those two.
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case ITEM_TYPE_MY_LOCATION:
                holder = new ViewHolderMyLocation(LayoutInflater.from(context).inflate(R.layout.list_item_driving_mode_my_location, parent, false));
                break;
            case ITEM_TYPE_LIST_ITEM:
                holder = new ViewHolderListItem(LayoutInflater.from(context).inflate(R.layout.list_item_driving_mode, parent, false));
                ((ViewHolderListItem) holder).facilitiesView.setItemsTransparent(true);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder genericHolder, int position) {

        if (getItemViewType(position) == ITEM_TYPE_MY_LOCATION) {
            // handled via custom OnClickListener for background on
            // ViewHolderMyLocation.onClick()

        } else {
            // Shifted by one for the my-location row: row 1 shows pois[0], row 2 shows pois[1].
            final Poi poi = pois.get(position - 1);
            final ViewHolderListItem holder = (ViewHolderListItem) genericHolder;

            // set text
            holder.tvTitle.setText(poi.getTitle());
            holder.tvSubtitle.setText(poi.getDescription());

            //set default view states
            holder.roadTag.setVisibility(View.GONE);
            // Defaults are reset on each bind because holders are recycled. Without this, a tag or
            // hidden subtitle from an earlier row 1 would stay on whatever row that holder binds
            // next.
            holder.parkingTag.setVisibility(View.GONE);
            holder.reviewTag.setVisibility(View.GONE);
            holder.tvSubtitle.setVisibility(View.VISIBLE);

            // set icon
            if (poi.getParkingType() == ParkingType.TRUCK_PARKING_FACILITY) {
                // Parking facilities use a bare local icon. The padding and orange circle that the
                // other branch may have left on a recycled holder must be undone here.
                holder.ivIcon.setPadding(0, 0, 0, 0);
                holder.ivIcon.setBackgroundResource(android.R.color.transparent);
                // An occupancy other than BUSY, FULL or FREE falls through to the default "p" tag
                // with the generic icon.
                switch (poi.getOccupancy()) {
                    case BUSY:
                        holder.parkingTag.setText(context.getString(R.string.busy));
                        holder.parkingTag.setBackgroundResource(R.drawable.cornered_black);
                        holder.ivIcon.setImageResource(R.drawable.ic_driving_mode_poi);
                        break;
                    case FULL:
                        holder.parkingTag.setText(context.getString(R.string.full));
                        holder.parkingTag.setBackgroundResource(R.drawable.cornered_red);
                        holder.ivIcon.setImageResource(R.drawable.ic_driving_mode_parking_full);
                        break;
                    case FREE:
                        holder.parkingTag.setText(context.getString(R.string.free));
                        holder.parkingTag.setBackgroundResource(R.drawable.cornered_green);
                        holder.ivIcon.setImageResource(R.drawable.ic_driving_mode_parking_free);
                        break;
                    default:
                        holder.parkingTag.setText(context.getString(R.string.p));
                        holder.parkingTag.setBackgroundResource(R.drawable.cornered_black);
                        holder.ivIcon.setImageResource(R.drawable.ic_driving_mode_poi);
                        break;
                }
            } else {
                // Every other Poi gets a padded orange circle with its timeline icon loaded from a
                // URL.
                int padding = context.getResources().getDimensionPixelSize(R.dimen.smaller_spacing);
                holder.ivIcon.setPadding(padding, padding, padding, padding);
                holder.ivIcon.setBackgroundResource(R.drawable.orange_circle_background);
                imageLoader.loadImage(IconHelper.getIconUrl(poi.getIcons().getTimelineIcon(), false, false), holder.ivIcon);
            }

            // set road tag
            if (poi.getRouteLabel() != null) {
                // Text and colour are prepared even though the tag is still hidden. Only the row-1
                // logic below can make it visible.
                holder.roadTag.setText(poi.getRouteLabel().getRouteName());
                holder.roadTag.setBackgroundResource(R.drawable.cornered_black);
                // mutate() gives this row its own background instance, so the tint does not reach
                // other views that use the same drawable. Color.parseColor throws on an
                // unparseable string; the catch logs it and leaves the black background.
                try {
                    Drawable mutable = holder.roadTag.getBackground().mutate();

                    if (mutable instanceof GradientDrawable) {
                        ((GradientDrawable) mutable).setColor(Color.parseColor(poi.getRouteLabel().getColor()));
                    }
                } catch (Exception e) {
                    Timber.e(e, "Caught exception when trying to call Color.parseColor", getClass().getSimpleName());
                }
            }

            // set distance
            if (userLocation != null && poi.getCoordinates().size() > 0) {
                float distance = LocationHelper.getDistance(userLocation, poi.getCoordinates());
                String formattedDistance = LocationHelper.getDistanceFormatted(distance);
                holder.tvDistance.setText(formattedDistance);

                // tags are shown only for the first item
                if (position == 1) {

                    //show parking tag if location is parking type
                    if (poi.getParkingType() == ParkingType.TRUCK_PARKING_FACILITY) {
                        holder.parkingTag.setVisibility(View.VISIBLE);
                    }

                    if (null != poi.getReview() && !TextUtils.isEmpty(poi.getReview().getText())) {
                        holder.tvSubtitle.setVisibility(View.GONE);
                        holder.reviewTag.setVisibility(View.VISIBLE);

                        holder.reviewTag.setText(poi.getReview().getText());

                        // Ties count as positive. A review with 3 positive and 3 negative votes
                        // gets the thumbs-up icon.
                        if (poi.getReview().getPositive() >= poi.getReview().getNegative()) {
                            holder.reviewTag.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_thumbs_up_small), null, null, null);
                        } else {
                            holder.reviewTag.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_thumbs_down_small), null, null, null);
                        }
                    } else if (poi.getRouteLabel() != null) {
                        holder.roadTag.setVisibility(View.VISIBLE);
                    }
                }

                // show icon if user is in range
                if (distance < DrivingModeActivity.DISTANCE_THRESHOLD && position == 1) {

                    if(poi.getParkingType() == ParkingType.TRUCK_PARKING_FACILITY) {
                        holder.ivExtra.setVisibility(View.GONE);
                        holder.facilitiesView.setVisibility(View.VISIBLE);

                        holder.facilitiesView.setFacilities(poi.getFacilities(), false, 4, 2, true, false);
                    } else {
                        holder.facilitiesView.setVisibility(View.GONE);
                        holder.ivExtra.setVisibility(View.VISIBLE);
                        imageLoader.loadImage(IconHelper.getIconUrl(poi.getIcons().getDetailIcon(), true, false), holder.ivExtra);
                    }


                } else {
                    // hide icon if user not in range
                    holder.ivExtra.setVisibility(View.GONE);
                    holder.facilitiesView.setVisibility(View.GONE);
                }
            } else {
                // Clearing is needed because a recycled holder may still carry a previous row's
                // distance and extra views.
                holder.tvDistance.setText("");
                holder.ivExtra.setVisibility(View.GONE);
                holder.facilitiesView.setVisibility(View.GONE);
            }

            // setup colors
            if (nightMode) {
                holder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.tvDistance.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                holder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.tvDistance.setTextColor(ContextCompat.getColor(context, R.color.black));
            }
        }
    }

    @Override
    public int getItemCount() {
        // One more than the list for the my-location row, so an empty list still yields one row.
        return pois.size() + 1;
    }

    public void addAll(List<Poi> pois) {
        // Replaces the held list's contents in place rather than swapping the reference, so the
        // caller's list changes too.
        this.pois.clear();
        this.pois.addAll(pois);
        notifyDataSetChanged();
    }

    public void clear() {
        this.pois.clear();
        notifyDataSetChanged();
    }

    public void setDayMode() {
        nightMode = false;
        notifyDataSetChanged();
    }

    public void setNightMode() {
        nightMode = true;
        notifyDataSetChanged();
    }

    public boolean isNightMode() {
        return nightMode;
    }

    class ViewHolderMyLocation extends RecyclerView.ViewHolder implements View.OnClickListener {

        private View rootView;

        public ViewHolderMyLocation(View itemView) {
            super(itemView);
            this.rootView = itemView;

            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A null listener makes taps do nothing.
            if (poiClickListener != null) {
                poiClickListener.onMyLocationClicked();
            }
        }
    }

    class ViewHolderListItem extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_distance)
        TextView tvDistance;
        @Bind(R.id.road_tag)
        TextView roadTag;
        @Bind(R.id.parking_tag)
        TextView parkingTag;
        @Bind(R.id.tv_subtitle)
        TextView tvSubtitle;
        @Bind(R.id.iv_extra)
        ImageView ivExtra;
        @Bind(R.id.facilities_view)
        FacilitiesView facilitiesView;
        @Bind(R.id.review_tag)
        TextView reviewTag;

        private View rootView;

        public ViewHolderListItem(View itemView) {
            super(itemView);
            this.rootView = itemView;

            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

            // Hands the adapter's image loader to the row's facilities view. This must come after
            // ButterKnife.bind, which assigns facilitiesView.
            facilitiesView.setImageLoader(imageLoader);
        }

        @Override
        public void onClick(View v) {
            if (poiClickListener != null) {
                // Reports the icon's top-left corner in window coordinates, with x moved to its
                // centre. For example, left 40 with width 48 gives x = 64.
                int[] viewLocation = new int[2];
                ivIcon.getLocationInWindow(viewLocation);
                viewLocation[0] += ivIcon.getWidth() / 2;

                // getAdapterPosition is -1 while the position is unknown, and 0 is the my-location
                // row. This range check skips both cases, as well as positions past the current
                // list.
                if(getAdapterPosition() > 0 && getAdapterPosition() < getItemCount()) {
                    poiClickListener.onPoiClicked(pois.get(getAdapterPosition() - 1), tvDistance.getText().toString(), viewLocation[0], viewLocation[1]);
                }
            }
        }
    }

    public void updateUserLocation(Location userLocation) {
        // only update the user location if it is valid
        if (userLocation != null && userLocation.getLongitude() != 0 && userLocation.getLatitude() != 0) {

            this.userLocation = userLocation;

            try {
                // Only the first Poi is tested for removal, and only when it has exactly one
                // coordinate to aim at.
                if (ListUtils.hasItems(pois) && pois.get(0).getCoordinates().size() == 1) {
                    Location forwardLocation = new Location("");
                    forwardLocation.setLatitude(pois.get(0).getCoordinates().get(0).getLatitude());
                    forwardLocation.setLongitude(pois.get(0).getCoordinates().get(0).getLongitude());

                    float userBearing = userLocation.getBearing();

                    // in case gps doesn't provide user bearing, don't bother with the math
                    if (userBearing != 0.0f) {
                        // if we're in the 2KM range, we need to see if user is already there
                        if (LocationHelper.getDistance(userLocation, forwardLocation) < DrivingModeActivity.DISTANCE_THRESHOLD) {
                            // bearingTo returns values in (-180, 180]. Adding
                            // LocationHelper.CIRCLE_OFFSET moves negative bearings into the same
                            // range as getBearing.
                            float entryPointBearing = userLocation.bearingTo(forwardLocation);
                            // normalize bearing [0, 360) because we can get values which are < 0 from bearingTo
                            entryPointBearing = entryPointBearing < 0 ? entryPointBearing + LocationHelper.CIRCLE_OFFSET : entryPointBearing;
                            // remove the first item once the angle between the user's bearing and
                            // the direction to it exceeds 90 degrees (it is behind the user)
                            int amplitude = 90;
                            // Folds the difference into [-180, 180). Heading 10 toward 200: |10 -
                            // 200| = 190, +180 = 370, %360 = 10, -180 = -170, and 170 > 90 removes
                            // the Poi. Heading 350 toward 10: 340 + 180 = 520, %360 = 160, -180 =
                            // -20, so the Poi is kept.
                            float counterDegree = (((Math.abs(userBearing - entryPointBearing) + 180) % 360) - 180);
                            if (Math.abs(counterDegree) > amplitude) {
                                pois.remove(0);
                                // Position 1 is the removed Poi's row because of the my-location
                                // offset.
                                DrivingModeAdapter.this.notifyItemRemoved(1);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure is logged and swallowed, so a bad coordinate never stops the refresh
                // below.
                Timber.e(e, "Caught exception in %s.updateUserLocation(Location location)", getClass().getSimpleName());
            }
        }

        // wait some time for new data to come and get calculated so we could bind to them
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DrivingModeAdapter.this.notifyDataSetChanged();
            }
        }, 500);
    }

}
