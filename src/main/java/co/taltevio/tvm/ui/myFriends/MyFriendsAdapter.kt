/*
 * Binds friend profiles to list rows that show name, round avatar, first truck and distance from
 * the user. Each row reports taps through the optional listener with the tapped profile.
 */
package co.taltevio.tvm.ui.myFriends

import android.content.Context
import android.location.Location
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.taltevio.tvm.R
import co.taltevio.tvm.data.hasItems
import co.taltevio.tvm.helpers.ImageLoader
import co.taltevio.tvm.helpers.LocationHelper
import co.taltevio.tvm.models.UserProfile
import com.mcxiaoke.koi.ext.onClick
import kotlinx.android.synthetic.main.list_item_my_friends.view.*

class MyFriendsAdapter(val context: Context,
                       val friends: List<UserProfile>,
                       val imageLoader: ImageLoader,
                       val listener: ((UserProfile) -> Unit)?,
                       val userLocation: Location) : RecyclerView.Adapter<MyFriendsAdapter.ViewHolderMyFriends>() {

    // Shows one decimal place; with the default locale, a value of 12.345 is shown as "12.3", or
    // "12,3" where comma is the decimal separator.
    private val distanceFormat = "%.1f"

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolderMyFriends {
        val view = LayoutInflater.from(context).inflate(R.layout.list_item_my_friends, parent, false)
        val holder = ViewHolderMyFriends(view)
        // The click handler is attached once per holder and reads adapterPosition at click time,
        // so a recycled holder always reports the friend it currently shows.
        holder.view.onClick {
            // NO_POSITION occurs while the row is being removed or laid out, and indexing friends
            // with it would throw.
            if (holder.adapterPosition != RecyclerView.NO_POSITION) listener?.invoke(friends[holder.adapterPosition])
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolderMyFriends?, position: Int) {
        val profile = friends[position]
        holder?.let {
            val view = it.view
            view.firstName.text = profile.firstName
            imageLoader.loadRoundedBitmap(profile.image, view.image)
            if (profile.trucks.hasItems()) {
                val truck = profile.trucks.first()
                view.truck.text = truck.name
            } else {
                // Cleared explicitly because holders are recycled and would otherwise keep the
                // previous friend's truck name.
                view.truck.text = ""
            }

            if (profile.location != null && profile.location.latitude != 0.0 && profile.location.latitude != 0.0) {
                // The distance from LocationHelper is divided by METERS_IN_KM before formatting;
                // rows that fail the check show "-".
                view.distance.text = String.format(distanceFormat, LocationHelper.getDistance(userLocation, profile.location)/LocationHelper.METERS_IN_KM)
            } else {
                view.distance.text = "-"
            }
        }

    }

    override fun getItemCount() = friends.size

    class ViewHolderMyFriends(val view: View) : RecyclerView.ViewHolder(view)
}
