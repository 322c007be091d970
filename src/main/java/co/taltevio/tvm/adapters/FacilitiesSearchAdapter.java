/*
 * Shows facilities in a search list with a selection highlight. Selection is a list of Facility
 * objects tested with contains, so it relies on Facility equality. getView reuses a ViewHolder
 * stored in the row's tag, loads the icon through the image loader and picks the selected or
 * deselected background. A tap only reports its position to the OnItemClickListener;
 * toggleSelection flips that item's membership and redraws.
 */
package co.taltevio.tvm.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.taltevio.tvm.R;
import co.taltevio.tvm.custom.listeners.OnItemClickListener;
import co.taltevio.tvm.custom.views.CustomFontTextView;
import co.taltevio.tvm.helpers.IconHelper;
import co.taltevio.tvm.helpers.ImageLoader;
import co.taltevio.tvm.models.Facility;

import java.util.ArrayList;
import java.util.List;

public class FacilitiesSearchAdapter extends ArrayAdapter<Facility> {

    private OnItemClickListener itemClickListener;
    private ImageLoader imageLoader;
    /**
     * Starts empty. setSelectedItems replaces it with the caller's list, which toggleSelection
     * then edits in place, so that list must be mutable.
     */
    private List<Facility> selectedItems = new ArrayList<>();

    public FacilitiesSearchAdapter(Context context, List<Facility> objects, ImageLoader imageLoader) {
        super(context, R.layout.list_item_search_facility, objects);

        this.imageLoader = imageLoader;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_search_facility, parent, false);
            holder = new ViewHolder(convertView, itemClickListener);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Facility facility = getItem(position);
        imageLoader.loadImage(IconHelper.getIconUrl(facility.getIcon(), true, false), holder.facilityImage);
        holder.facilityName.setText(facility.getName());

        if(selectedItems.contains(facility)) {
            holder.facilityImage.setBackgroundResource(R.drawable.facility_item_selected);
        } else {
            holder.facilityImage.setBackgroundResource(R.drawable.facility_item_deselected);
        }

        // The listener is reattached on every bind so the captured position matches the row this
        // recycled view now shows. itemClickListener is read at tap time, so setting it later
        // still takes effect.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null) {
                    itemClickListener.onClick(position);
                }
            }
        });

        return convertView;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setSelectedItems(List<Facility> selectedItems) {
        this.selectedItems = selectedItems;
        notifyDataSetChanged();
    }

    public void toggleSelection(int position) {
        Facility facility = getItem(position);

        // Membership is checked first, so a facility is never added twice by toggling.
        if(selectedItems.contains(facility)) {
            selectedItems.remove(facility);
        } else {
            selectedItems.add(facility);
        }

        notifyDataSetChanged();
    }

    public boolean isSelected(Facility facility) {
        return selectedItems.contains(facility);
    }

    static class ViewHolder {
        @Bind(R.id.root)
        View root;
        @Bind(R.id.facility_image)
        ImageView facilityImage;
        @Bind(R.id.facility_name)
        CustomFontTextView facilityName;

        ViewHolder(View convertView, final OnItemClickListener clickListener) {
            ButterKnife.bind(this, convertView);

            // Storing the holder in the view's tag lets getView skip the view lookups when the row
            // is recycled.
            convertView.setTag(this);
        }
    }
}
