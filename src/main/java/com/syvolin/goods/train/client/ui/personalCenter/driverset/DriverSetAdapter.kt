/*
 * Lists drivers in a RecyclerView, each row holding a name and a toggle icon, and diffs submitted
 * lists with DriverSetDiff. Taps on a toggle go, as the row's position, to whichever callback
 * onItemAllowListener last stored.
 */
package com.syvolin.goods.train.client.ui.personalCenter.driverset

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.syvolin.goods.train.client.R

class DriverSetAdapter(val context: Context) :
    ListAdapter<DriverSetData, DriverSetAdapter.DriverSetHolder>(DriverSetDiff()) {

    /**
     * Stays null until onItemAllowListener is called, so taps before then do nothing.
     */
    private var driverAllowListener: ((Int) -> Unit)? = null

    class DriverSetHolder(item: View) : RecyclerView.ViewHolder(item) {
        val driveName: TextView = item.findViewById(R.id.tv_drive_set_name)
        val ivToggle: ImageView = item.findViewById(R.id.iv_driver_set_toggle)
    }

    class DriverSetDiff : DiffUtil.ItemCallback<DriverSetData>() {
        override fun areItemsTheSame(oldItem: DriverSetData, newItem: DriverSetData): Boolean {
            // Rows are matched by id alone, so two items whose ids are both null count as the same
            // item.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: DriverSetData, newItem: DriverSetData): Boolean {
            // Data-class equality compares every constructor property, so any changed field,
            // driverSelected included, rebinds the row.
            return oldItem == newItem
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DriverSetHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.driver_set_item_layout, parent, false)
        return DriverSetHolder(itemView)
    }

    override fun onBindViewHolder(holder: DriverSetHolder, position: Int) {
        val data = getItem(position)
        holder.driveName.text = data.userName ?: ""
        // Only the exact string "1" selects the icon; null or any other value leaves it
        // unselected.
        holder.ivToggle.isSelected = data.isPosition == "1"

        holder.ivToggle.setOnClickListener {
            // The position is read at tap time, not captured at bind, so it follows later list
            // shifts.
            driverAllowListener?.invoke(holder.adapterPosition)
        }
    }

    fun onItemAllowListener(listener: (Int) -> Unit) {
        driverAllowListener = listener
    }

}
