/*
 * Drives a swipeable list of POIs. Each row shows a title, town, facilities, distance from the
 * user, occupancy and an optional review, and behind it sits a panel for adding or removing the
 * POI as a favorite. Taps on the row front go to OnItemClickListener along with the row's title,
 * address and distance views. Taps on the panel go to OnFavoriteClickListener. The adapter works
 * on the caller's list and refreshes every row whenever that list, a favorite flag or the user's
 * location changes.
 */
package co.taltevio.tvm.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.taltevio.tvm.R;
import co.taltevio.tvm.custom.views.CustomFontTextView;
import co.taltevio.tvm.custom.views.FilterView;
import co.taltevio.tvm.helpers.ImageLoader;
import co.taltevio.tvm.helpers.LocationHelper;
import co.taltevio.tvm.models.Coordinate;
import co.taltevio.tvm.models.Poi;
import co.taltevio.tvm.utils.ListUtils;
import co.taltevio.tvm.utils.PoiUtils;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.List;

public class PoiListAdapter extends RecyclerSwipeAdapter<PoiListAdapter.ViewHolder> {

    /**
     * The caller's list object is used directly. addAll and clear change its contents in place,
     * and getItems hands back the same object.
     */
    private List<Poi> items;
    private Context context;
    private final OnItemClickListener itemClickListener;
    private final OnFavoriteClickListener favoriteClickListener;
    /**
     * Stays null until updateUserLocation accepts a location. onBindViewHolder passes it as is to
     * the distance formatter.
     */
    private Location userLocation;
    /**
     * Handed to every holder's FilterView when the holder is created.
     */
    private ImageLoader imageLoader;


    @Override
    public PoiListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.list_item_poi, viewGroup, false);
        return new PoiListAdapter.ViewHolder(v, itemClickListener, favoriteClickListener, imageLoader);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        // RecyclerView only binds positions below getItemCount, so getItem does not return null
        // here.
        final Poi poi = getItem(i);
        holder.parkingTitle.setText(poi.getTitle());
        // Visibility is set on both branches because holders are recycled. Otherwise a row reused
        // from a POI that had a town would keep showing it.
        if (TextUtils.isEmpty(poi.getTownName())) {
            holder.address.setVisibility(View.GONE);
        } else {
            holder.address.setVisibility(View.VISIBLE);
            holder.address.setText(poi.getTownName());
        }
        holder.filterView.setVisibility(View.VISIBLE);
        holder.filterView.setFacilities(poi.getIsFavorite(), poi.getFacilities());

        // The panel mirrors the current state. A favorite gets a red panel offering removal, and
        // any other POI gets a green one offering to add it.
        if (poi.getIsFavorite()) {
            Drawable imgDrawable = ContextCompat.getDrawable(context, R.drawable.ic_unfavorite_behind);
            // setCompoundDrawables draws with the drawable's own bounds, so without this call the
            // icon would have zero size.
            imgDrawable.setBounds(0, 0, imgDrawable.getIntrinsicWidth(), imgDrawable.getIntrinsicHeight());
            holder.viewBehind.setBackgroundResource(R.color.red);
            holder.favoriteLabel.setText(context.getString(R.string.delete_favorite));
            holder.favoriteLabel.setCompoundDrawables(null, imgDrawable, null, null);
        } else {
            Drawable imgDrawable = ContextCompat.getDrawable(context, R.drawable.ic_favorite_behind);
            imgDrawable.setBounds(0, 0, imgDrawable.getIntrinsicWidth(), imgDrawable.getIntrinsicHeight());
            holder.viewBehind.setBackgroundResource(R.color.green);
            holder.favoriteLabel.setText(context.getString(R.string.favorite));
            holder.favoriteLabel.setCompoundDrawables(null, imgDrawable, null, null);
        }

        // Distance is measured to the first coordinate only. A POI with no coordinates hides the
        // distance view.
        if (ListUtils.hasItems(poi.getCoordinates())) {
            holder.distance.setText(LocationHelper.getDistanceFormatted(
                            userLocation,
                            ((Coordinate) poi.getCoordinates().get(0)).getLocation()
                    )
            );
            holder.distance.setVisibility(View.VISIBLE);
        } else {
            holder.distance.setVisibility(View.GONE);
        }

        PoiUtils.setOccupancy(context, poi.getOccupancy(), holder.occupancyLabel);

        if (poi.getReview() != null && !TextUtils.isEmpty(poi.getReview().getText())) {
            holder.reviewText.setVisibility(View.VISIBLE);
            PoiUtils.setReview(context, poi.getReview(), holder.reviewText);
        } else {
            holder.reviewText.setVisibility(View.GONE);
        }
        // A closed POI gets the closed icon, a gray title and distance, and strike-through. OR
        // adds the strike flag, and AND with its complement removes it while keeping the other
        // paint flags, so a recycled row from a closed POI is fully reset.
        if (poi.isClosed()) {
            holder.parkingTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_poi_closed, 0, 0, 0);
            holder.parkingTitle.setTextColor(ContextCompat.getColor(context, R.color.subtitle_gray));
            holder.parkingTitle.setPaintFlags(holder.parkingTitle.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.distance.setTextColor(ContextCompat.getColor(context, R.color.subtitle_gray));
        } else {
            holder.parkingTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.parkingTitle.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.parkingTitle.setPaintFlags(holder.parkingTitle.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            holder.distance.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        // Re-enabled on every bind. After a favorite tap, the panel works again once setFavorite's
        // notifyDataSetChanged rebinds the row.
        holder.viewBehind.setEnabled(true);
        // Hands the row to the swipe adapter's item manager so the row's swipe state is tracked by
        // position i.
        mItemManger.bindView(holder.itemView, i);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe layout id, the root of list_item_poi.
        return R.id.swipe_layout;
    }

    /**
     * Empties the held list and copies data's elements into it, so data must not be null.
     */
    public void addAll(List<Poi> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Finds the first held item equal to poi, copies poi's favorite flag onto it and refreshes.
     * With no match, nothing changes and no refresh happens.
     */
    public void setFavorite(Poi poi) {
        if (items == null) return;
        for (Poi item : items) {
            if (item.equals(poi)) {
                item.setIsFavorite(poi.getIsFavorite());
                notifyDataSetChanged();
                return;
            }
        }
    }

    public interface OnItemClickListener {

        void onItemClick(int position, View parkingTitle, View address, View distance);
    }

    public interface OnFavoriteClickListener {
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.occupancy_label)
        CustomFontTextView occupancyLabel;
        @Bind(R.id.parking_title)
        CustomFontTextView parkingTitle;
        @Bind(R.id.address)
        CustomFontTextView address;
        @Bind(com.tamtam.trucker.R.id.distance)
        CustomFontTextView distance;
        @Bind(R.id.filter_view)
        FilterView filterView;
        @Bind(R.id.favorite_view_behind)
        RelativeLayout viewBehind;
        @Bind(R.id.removable_view)
        RelativeLayout removableView;
        @Bind(R.id.favorite_label)
        CustomFontTextView favoriteLabel;
        @Bind(R.id.review_text)
        TextView reviewText;

        private final OnItemClickListener itemClickListener;
        private final OnFavoriteClickListener favoriteClickListener;
        private View.OnClickListener removableClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(getAdapterPosition(), parkingTitle, address, distance);
                }
            }
        };
        private View.OnClickListener viewBehindClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (favoriteClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // Disabled before the callback so further taps are ignored until
                    // onBindViewHolder runs again.
                    viewBehind.setEnabled(false);
                    favoriteClickListener.onItemClick(getAdapterPosition());
                }
            }
        };

        /**
         * ButterKnife.bind must run first, because the listener and image loader calls below use
         * fields that stay null until it does.
         */
        public ViewHolder(View itemView, OnItemClickListener itemClickListener, OnFavoriteClickListener favoriteClickListener, ImageLoader imageLoader) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemClickListener = itemClickListener;
            this.favoriteClickListener = favoriteClickListener;
            removableView.setOnClickListener(removableClickListener);
            viewBehind.setOnClickListener(viewBehindClickListener);
            filterView.setImageLoader(imageLoader);
        }
    }

    public PoiListAdapter(Context context, List<Poi> items, OnItemClickListener itemClickListener, OnFavoriteClickListener favoriteClickListener, ImageLoader imageLoader) {
        this.items = items;
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.favoriteClickListener = favoriteClickListener;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public Poi getItem(int i) {
        // Returns null outside 0..size-1, for example for -1 (RecyclerView.NO_POSITION) or for
        // size itself.
        if (i > -1 && i < items.size()) {
            return items.get(i);
        }
        return null;
    }

    public void updateUserLocation(Location location) {
        // Ignores null and any location with a longitude or latitude of exactly 0, such as
        // latitude 12.5 with longitude 0. A rejected call keeps the previous location and triggers
        // no refresh.
        if (location != null && location.getLongitude() != 0 && location.getLatitude() != 0) {
            this.userLocation = location;
            notifyDataSetChanged();
        }
    }

    public Location getLastUserLocation() {
        // Null if no location has been accepted yet.
        return userLocation;
    }

    public List<Poi> getItems() {
        return items;
    }
}
