/*
 * Shows trucks as swipeable rows with brand, model, picture and logo, and passes row taps for
 * delete and add-photo to a TruckItemListener. The trucks list is shared between onBindViewHolder
 * and the inner ViewHolder's click handlers, which index it by adapter position. addAll swaps that
 * list wholesale. Pictures and logos are loaded by the injected ImageLoader from asset URLs built
 * by IconHelper. Swipe open or closed state is handed to the inherited item manager on every bind.
 */
package co.taltevio.tvm.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.taltevio.tvm.R;
import co.taltevio.tvm.custom.views.CustomFontTextView;
import co.taltevio.tvm.helpers.IconHelper;
import co.taltevio.tvm.helpers.ImageLoader;
import co.taltevio.tvm.models.Truck;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.List;

public class TruckAdapter extends RecyclerSwipeAdapter<TruckAdapter.ViewHolder> {

    private Context context;
    /**
     * Read by the inner ViewHolder at click time, so it must stay in step with what the
     * RecyclerView shows.
     */
    private List<Truck> trucks;
    private TruckItemListener itemListener;
    private ImageLoader imageLoader;

    public TruckAdapter(Context context, List<Truck> trucks, TruckItemListener itemListener, ImageLoader imageLoader) {
        this.context = context;
        this.trucks = trucks;
        this.itemListener = itemListener;
        this.imageLoader = imageLoader;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_truck, parent, false));
    }

    @Override
    public int getItemCount() {
        return trucks.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Truck truck = trucks.get(position);
        // Binding by position lets the swipe library restore this row's open or closed state when
        // the view is recycled for another truck.
        mItemManger.bindView(holder.itemView, position);

        holder.truckBrand.setText(truck.getBrand());
        holder.truckModel.setText(truck.getModel());
        // Null or empty image: show the add-photo prompt and clear the picture with resource 0.
        // Without the clear, a recycled row would keep the previous truck's picture.
        if(TextUtils.isEmpty(truck.getImage())) {
            holder.addTruckPhoto.setVisibility(View.VISIBLE);
            holder.ivTruckPicture.setImageResource(0);
        } else {
            // Hidden whenever there is an image to load, so the prompt never overlaps a real
            // picture.
            holder.addTruckPhoto.setVisibility(View.GONE);
            imageLoader.loadImage(IconHelper.getAssetUrl(truck.getImage()), holder.ivTruckPicture);
        }

        // Same clearing rule for the logo, for the same recycling reason.
        if(TextUtils.isEmpty(truck.getLogo())) {
            holder.ivLogo.setImageResource(0);
        } else {
            imageLoader.loadImage(IconHelper.getAssetUrl(truck.getLogo()), holder.ivLogo);
        }
    }

    /**
     * Replaces the list rather than appending, and keeps a reference to the caller's list. A null
     * argument is ignored, leaving the current rows unchanged.
     */
    public void addAll(List<Truck> trucks) {
        if(trucks != null) {
            this.trucks = trucks;
            notifyDataSetChanged();
        }
    }

    /**
     * Every position uses the same swipe layout, the root of list_item_truck.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe_layout;
    }

    public interface TruckItemListener {
        void onDeleteTruckClick(Truck truck);
        void onAddPhotoClicked(Truck truck);
    }

    /**
     * Non-static so it can read trucks and itemListener and call the enclosing adapter's notify
     * methods.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivLogo)
        ImageView ivLogo;
        @Bind(R.id.iv_truck_picture)
        ImageView ivTruckPicture;
        @Bind(R.id.truck_brand)
        CustomFontTextView truckBrand;
        @Bind(R.id.truck_model)
        CustomFontTextView truckModel;
        @Bind(R.id.removable_view)
        RelativeLayout removableView;
        @Bind(R.id.add_truck_photo)
        TextView addTruckPhoto;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.view_behind)
        public void onDeleteTruckClick() {
            // NO_POSITION comes back while the holder is detached or its item is pending removal;
            // the guard avoids calling trucks.get with -1.
            int position = getAdapterPosition();
            if(itemListener != null && position != RecyclerView.NO_POSITION) {
                itemListener.onDeleteTruckClick(trucks.get(position));
                // Only signals the removal; this adapter never removes the truck from trucks. The
                // list must already be one shorter when this runs, or getItemCount will disagree
                // with the animation.
                notifyItemRemoved(position);
            }
        }

        @OnClick(R.id.add_truck_photo)
        public void onAddTruckPhotoClick() {
            // Same position guard as delete; the truck is passed to the listener and the list is
            // left unchanged.
            int position = getAdapterPosition();
            if(itemListener != null && position != RecyclerView.NO_POSITION) {
                itemListener.onAddPhotoClicked(trucks.get(position));
            }
        }
    }
}
