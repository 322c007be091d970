/*
 * Shows place predictions as a clickable list, with each row displaying the prediction's city and
 * country. A tap reports the row's adapter position to the listener given at construction, and
 * callers map that position back to a Prediction through getItem. The list starts empty. setData
 * replaces it whole and clear empties it, and each is followed by a full refresh.
 */
package co.taltevio.tvm.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.taltevio.tvm.R;
import co.taltevio.tvm.custom.listeners.OnItemClickListener;
import co.taltevio.tvm.custom.views.CustomFontTextView;
import co.taltevio.tvm.models.Prediction;

import java.util.ArrayList;
import java.util.List;

public class PlacesAdapter extends RecyclerView.Adapter<PlacesAdapter.ViewHolder> {
    private final OnItemClickListener itemClickListener;
    private List<Prediction> predictions;
    private final Context context;

    public PlacesAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.itemClickListener = listener;
        predictions = new ArrayList<>();
    }


    @Override
    public PlacesAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false, so RecyclerView adds the row itself while the parent still
        // supplies layout params.
        View v = LayoutInflater.from(context).inflate(R.layout.list_item_place, viewGroup, false);
        return new PlacesAdapter.ViewHolder(v, itemClickListener);
    }

    @Override
    public void onBindViewHolder(PlacesAdapter.ViewHolder holder, int i) {
        final Prediction place = predictions.get(i);
        holder.placeCity.setText(place.getCity());
        holder.placeCountry.setText(place.getCountry());
        // Only the last row hides its separator. With 3 items, i == 2 gives INVISIBLE, which keeps
        // the row height, while rows 0 and 1 get VISIBLE back even if they were recycled from a
        // last row.
        holder.separator.setVisibility(i == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    public Prediction getItem(int i) {
        return predictions.get(i);
    }

    @Override
    public int getItemCount() {
        return predictions.size();
    }

    /**
     * Keeps the caller's list object rather than a copy, so a later clear empties that same list.
     * items must not be null, because getItemCount calls size on it.
     */
    public void setData(List<Prediction> items) {
        this.predictions = items;
        notifyDataSetChanged();
    }

    public void clear() {
        predictions.clear();
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.place_city)
        CustomFontTextView placeCity;
        @Bind(R.id.place_country)
        CustomFontTextView placeCountry;
        @Bind(com.tamtam.trucker.R.id.distance)
        CustomFontTextView distance;
        @Bind(R.id.separator)
        View separator;

        private OnItemClickListener itemClickListener;

        ViewHolder(View view, OnItemClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            itemClickListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is RecyclerView.NO_POSITION (-1) if the item was removed or the
            // data changed before layout. Such a tap is ignored.
            if (itemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                itemClickListener.onClick(getAdapterPosition());
            }
        }
    }
}
