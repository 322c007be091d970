/*
 * Shows navigation drawer entries as icon-and-text rows, inflating its own row layout and reusing
 * rows through a ViewHolder kept in each view's tag. Each entry supplies a drawable resource id
 * and a string resource id. The text is resolved from resources by the int overload of setText.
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
import co.taltevio.tvm.custom.views.CustomFontTextView;
import co.taltevio.tvm.models.NavigationDrawerItem;

import java.util.List;

public class NavigationDrawerAdapter extends ArrayAdapter<NavigationDrawerItem> {

    public NavigationDrawerAdapter(Context context, List<NavigationDrawerItem> objects) {
        // A layout id of 0 is passed because getView is overridden and inflates the row itself.
        // ArrayAdapter's own view creation is never used.
        super(context, 0, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_navigation_drawer, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            // Recycled rows already carry their holder, so no view lookup is repeated.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.drawerItemIcon.setImageResource(getItem(position).getIconResId());
        holder.drawerItemText.setText(getItem(position).getNameResId());

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.drawer_item_icon)
        ImageView drawerItemIcon;
        @Bind(R.id.drawer_item_text)
        CustomFontTextView drawerItemText;

        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);

            convertView.setTag(this);
        }
    }
}
