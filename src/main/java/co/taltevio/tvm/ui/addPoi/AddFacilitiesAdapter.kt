/*
 * Shows facilities as rows with an icon and name and reacts to taps. A tap on a "petrolStation"
 * facility goes to petrolStationClickListener and the row stays. A tap on any other facility
 * removes it from facilityList first and then passes it to listener. The owning screen can also
 * add or remove items or read a copy, so facilityList is the state every row relies on.
 */
package co.taltevio.tvm.ui.addPoi

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import co.taltevio.tvm.R
import co.taltevio.tvm.custom.views.CustomFontTextView
import co.taltevio.tvm.helpers.IconHelper
import co.taltevio.tvm.helpers.ImageLoader
import co.taltevio.tvm.models.Facility

import com.mcxiaoke.koi.ext.onClick

class AddFacilitiesAdapter(val context: Context,
                           val isSelectedType: Boolean,
                           var facilityList: MutableList<Facility>,
                           val imageLoader: ImageLoader,
                           val listener: ((Facility) -> Unit)?,
                           val petrolStationClickListener: OnPetrolStationClickListener?
) : RecyclerView.Adapter<AddFacilitiesAdapter.ViewHolderFacilities>() {
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolderFacilities {
        val viewHolder: ViewHolderFacilities
        LayoutInflater.from(context).inflate(R.layout.list_item_add_facility, parent, false).apply {
            if (isSelectedType) {
                // In the selected-items list every row shows the remove icon, set once at
                // inflation rather than on each bind.
                findViewById<ImageView>(R.id.facilityImage).setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.ic_add_facilities_remove))
            }
            viewHolder = ViewHolderFacilities(this)
            viewHolder.view.onClick {
                // A holder that is pending or already removed reports NO_POSITION, and indexing
                // with it would throw, so the tap is dropped.
                if (viewHolder.adapterPosition == RecyclerView.NO_POSITION) return@onClick
                val facility = facilityList[viewHolder.adapterPosition]
                if(facility.facilityType == "petrolStation"){
                    petrolStationClickListener?.onClick(facility)
                } else {
                    // Removal comes before the callback: tapping B in [A, B, C] leaves [A, C] by
                    // the time listener receives B.
                    removeFacilityAt(facility, viewHolder.adapterPosition)
                    listener?.invoke(facility)
                }
            }
        }

        return viewHolder
    }

    override fun getItemCount(): Int {
        return facilityList.size
    }

    override fun onBindViewHolder(holder: ViewHolderFacilities?, position: Int) {
        val facility = facilityList[position]
        holder?.apply {
            imageLoader.loadImage(IconHelper.getIconUrl(facility.icon, true, true), view.findViewById<ImageView>(R.id.facilityImage))
            view.findViewById<CustomFontTextView>(R.id.facilityName).text = facility.name
        }
    }

    private fun removeFacilityAt(facility: Facility, position: Int){
        // remove drops the first element equal to facility, which with equal duplicates may not be
        // the row at position.
        facilityList.remove(facility)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, facilityList.size)
        if(facilityList.size == 0) {
            notifyDataSetChanged()
        }
    }

    fun removeItem(item: Facility){
        facilityList.remove(item)
        notifyDataSetChanged()
    }

    fun addItem(facility: Facility){
        facilityList.add(facility)
        // The new item is appended, so its index is size - 1: after adding to a list of two, index
        // 2 is announced.
        notifyItemInserted(facilityList.size - 1)
    }

    fun getAllItems(): List<Facility> {
        // Returns a copy, so callers cannot change the adapter's list through it.
        return facilityList.toList()
    }

    class ViewHolderFacilities(val view: View) : RecyclerView.ViewHolder(view)

    interface OnPetrolStationClickListener {
       fun onClick(facility: Facility)
    }
}
