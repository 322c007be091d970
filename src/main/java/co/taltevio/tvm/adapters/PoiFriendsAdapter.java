/*
 * Lists friend profiles, each row showing a rounded profile picture plus first and last name. The
 * profile list is held by reference: it is given at construction and swapped whole by addAll, so
 * it must be non-null from the start because getItemCount calls size on it.
 */
package co.taltevio.tvm.adapters;

import android.content.Context;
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
import co.taltevio.tvm.helpers.ImageLoader;
import co.taltevio.tvm.models.UserProfile;

import java.util.List;

public class PoiFriendsAdapter extends RecyclerView.Adapter<PoiFriendsAdapter.ViewHolder> {
    private Context context;
    private ImageLoader imageLoader;
    private List<UserProfile> friends;

    public PoiFriendsAdapter(Context context, List<UserProfile> list, ImageLoader imageLoader) {
        this.context = context;
        this.friends = list;
        this.imageLoader = imageLoader;
    }

    @Override
    public PoiFriendsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.view_poi_friend, parent, false);
        return new PoiFriendsAdapter.ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    @Override
    public void onBindViewHolder(PoiFriendsAdapter.ViewHolder holder, int position) {
        UserProfile userProfile = friends.get(position);
        // A null or empty image URL falls back to the placeholder. Setting it here also stops a
        // recycled row from keeping the previous friend's picture.
        if (!TextUtils.isEmpty(userProfile.getImage())) {
            loadImage(holder.image, userProfile.getImage());
        } else {
            holder.image.setImageResource(R.drawable.ic_friend_placeholder);
        }
        holder.firstName.setText(userProfile.getFirstName());
        holder.lastName.setText(userProfile.getLastName());
    }

    private void loadImage(ImageView imageView, String imgUrl) {
           imageLoader.loadRoundedBitmap(imgUrl,imageView);
    }

    /**
     * Despite its name, this replaces the list rather than appending to it. A null argument is
     * ignored and the current rows stay.
     */
    public void addAll(List<UserProfile> data) {
        if (data != null) {
            this.friends = data;
            notifyDataSetChanged();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_profile_picture)
        ImageView image;
        @Bind(R.id.first_name)
        TextView firstName;
        @Bind(R.id.last_name)
        TextView lastName;

        /**
         * Binding runs here so the three view fields are set before onBindViewHolder reads them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
