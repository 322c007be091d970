/*
 * Shows truck brands as a list of images and reports the tapped brand to a
 * SelectTruckBrandListener. onBindViewHolder loads each brand's icon URL from IconHelper into the
 * row's ImageView through the ImageLoader. The inner holder's click handler reads the same brands
 * list by adapter position. addAll swaps the list and refreshes every row.
 */
package co.taltevio.tvm.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.taltevio.tvm.R;
import co.taltevio.tvm.helpers.IconHelper;
import co.taltevio.tvm.helpers.ImageLoader;
import co.taltevio.tvm.models.TruckBrand;

import java.util.List;

public class TruckBrandsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final SelectTruckBrandListener selectListener;
    private List<TruckBrand> brands;
    private ImageLoader imageLoader;

    public TruckBrandsAdapter(Context context, List<TruckBrand> brands, SelectTruckBrandListener listener, ImageLoader imageLoader) {
        this.context = context;
        this.brands = brands;
        this.selectListener = listener;
        this.imageLoader = imageLoader;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderTruckBrand(LayoutInflater.from(context).inflate(R.layout.list_item_truck_brand, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TruckBrand brand = brands.get(position);

        // Safe cast: onCreateViewHolder only ever creates ViewHolderTruckBrand, since there is one
        // view type.
        ViewHolderTruckBrand viewHolder = (ViewHolderTruckBrand)holder;

        imageLoader.loadImage(IconHelper.getIconUrl(brand.getImage(), false, false), viewHolder.brand);
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    /**
     * Replaces rather than appends; a null list is ignored and the current rows stay.
     */
    public void addAll(List<TruckBrand> brands) {
        if(brands != null) {
            this.brands = brands;
            notifyDataSetChanged();
        }
    }

    public interface SelectTruckBrandListener {
        void onTruckBrandSelected(TruckBrand brand);
    }

    /**
     * The whole row is the click target. The class is non-static because onClick reads the
     * adapter's brands and selectListener.
     */
    class ViewHolderTruckBrand extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.brand)
        ImageView brand;

        public ViewHolderTruckBrand(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Guards against NO_POSITION, which is -1 while the item is being removed or the
            // holder is detached.
            int position = getAdapterPosition();
            if(selectListener != null && position != RecyclerView.NO_POSITION) {
                selectListener.onTruckBrandSelected(brands.get(position));
            }
        }
    }
}
