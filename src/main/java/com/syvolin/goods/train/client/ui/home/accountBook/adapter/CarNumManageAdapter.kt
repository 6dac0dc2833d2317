/*
 * Lists car numbers through a ListAdapter, so the caller supplies data with submitList and
 * DiffUtil works out the row changes using CarItemDiffCallback. Each row shows the car number. A
 * delete icon appears only when the entry's isEdit is "1". Pressing the icon calls the listener
 * registered through onDeleteListener with the row's current adapter position.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.adapter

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
import com.syvolin.goods.train.client.ui.home.accountBook.bean.CarData

class CarNumManageAdapter(
    var context: Context
) : ListAdapter<CarData, CarNumManageAdapter.CarNumManageHolder>(CarItemDiffCallback()) {

    /**
     * Stays null until onDeleteListener is called, and delete taps are ignored until then.
     */
    private var deleteListener: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarNumManageHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.account_book_carnum_manage_item, parent, false)
        return CarNumManageHolder(view)
    }

    override fun onBindViewHolder(holder: CarNumManageHolder, position: Int) {
        val data = getItem(position)
        holder.carNum.text = data.carNumber ?: ""
        // Only an exact "1" shows the delete icon. A null value or any other value hides it.
        holder.ivDelete.visibility = if (data.isEdit == null || data.isEdit != "1") View.GONE else View.VISIBLE
        holder.ivDelete.setOnClickListener {
            // adapterPosition is read when the tap happens, so it follows rows moved by later list
            // updates. It is RecyclerView.NO_POSITION while the row is being removed.
            deleteListener?.invoke(holder.adapterPosition)
        }
    }

    fun onDeleteListener(listener: (Int) -> Unit) {
        deleteListener = listener
    }

    class CarNumManageHolder(item: View) : RecyclerView.ViewHolder(item) {
        var carNum: TextView = itemView.findViewById(R.id.tv_car_num_item_name)
        var ivDelete: ImageView = itemView.findViewById(R.id.iv_car_num_item_delete)
    }

    /**
     * 差分更新优化
     * */
    class CarItemDiffCallback : DiffUtil.ItemCallback<CarData>() {
        /**
         * Rows are matched across lists by id alone, so an entry whose id changes is treated as a
         * removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: CarData, newItem: CarData): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Fields other than carNumber and isEdit are ignored here, so changing only those fields
         * does not rebind the row.
         */
        override fun areContentsTheSame(oldItem: CarData, newItem: CarData): Boolean {
            // carNumber and isEdit are compared, so a change to either triggers a rebind.
            return oldItem.carNumber == newItem.carNumber && oldItem.isEdit == newItem.isEdit
        }

    }
}
