/*
 * Lists truck model names as plain text rows and reports the tapped name to a
 * SelectTruckModelListener. Rows are filled straight from the models list. The inner holder reads
 * that list again on click by adapter position, so both paths depend on it being current. addAll
 * swaps in a new list and refreshes all rows.
 */
package co.taltevio.tvm.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.taltevio.tvm.R;

import java.util.List;

public class TruckModelsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final SelectTruckModelListener selectListener;
    private List<String> models;

    public TruckModelsAdapter(Context context, List<String> models, SelectTruckModelListener listener) {
        this.context = context;
        this.models = models;
        this.selectListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderTruckModel(LayoutInflater.from(context).inflate(R.layout.list_item_truck_model, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe cast: onCreateViewHolder only creates ViewHolderTruckModel.
        ViewHolderTruckModel viewHolder = (ViewHolderTruckModel) holder;
        viewHolder.name.setText(models.get(position));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * A null list is ignored; otherwise the caller's list replaces the old one and every row
     * rebinds.
     */
    public void addAll(List<String> models) {
        if(models != null) {
            this.models = models;
            notifyDataSetChanged();
        }
    }

    public interface SelectTruckModelListener {
        void onTruckModelSelected(String model);
    }

    /**
     * Non-static so onClick can reach models and selectListener. The whole row is clickable.
     */
    class ViewHolderTruckModel extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.name)
        TextView name;

        public ViewHolderTruckModel(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The NO_POSITION check prevents models.get(-1) when a tap lands during a layout
            // change.
            int position = getAdapterPosition();
            if(selectListener != null && position != RecyclerView.NO_POSITION) {
                selectListener.onTruckModelSelected(models.get(position));
            }
        }
    }
}
