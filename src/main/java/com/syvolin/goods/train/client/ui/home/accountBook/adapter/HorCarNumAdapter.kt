/*
 * Shows car numbers in a list managed by ListAdapter, with a selection mark visible only on cars
 * flagged as selected. Callers submit new CarData lists. DiffUtil matches entries by id and
 * rebinds a row only when its car number or selection flag changes. Taps report the row's adapter
 * position through the callback set by setOnCarClickListener.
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

class HorCarNumAdapter(
    var context: Context
) : ListAdapter<CarData, HorCarNumAdapter.HorCarNumHolder>(CarItemDiffCallback()) {

    private var onCarClickListener: ((Int) -> Unit)? = null



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HorCarNumHolder {
        val inflater = LayoutInflater.from(context)
        val view =
            inflater.inflate(R.layout.account_book_hor_car_num_item, parent, false)
        return HorCarNumHolder(view)
    }

    override fun onBindViewHolder(holder: HorCarNumHolder, position: Int) {
        val itemCarList: CarData = getItem(position)
        // A null car number is shown as empty text.
        holder.tv_carnum.text = itemCarList.carNumber ?: ""
        // GONE rather than INVISIBLE also frees the mark's space when the car is not selected.
        holder.iv_select.setVisibility(if (itemCarList.carSelected) View.VISIBLE else View.GONE)

        holder.itemView.setOnClickListener {
            // The position is read at tap time, so it matches the current list even if rows moved
            // after binding.
            onCarClickListener?.invoke(holder.adapterPosition)
        }
    }

    fun setOnCarClickListener(listener: (Int) -> Unit) {
        onCarClickListener = listener
    }

    class HorCarNumHolder(item: View) : RecyclerView.ViewHolder(item) {
        val iv_select: ImageView =
            itemView.findViewById(R.id.iv_accountbook_hor_carnum_select)
        val tv_carnum: TextView =
            itemView.findViewById(R.id.tv_accountbook_hor_carnum_item)
    }
    
    // DiffUtil回调，优化RecyclerView更新
    class CarItemDiffCallback : DiffUtil.ItemCallback<CarData>() {
        override fun areItemsTheSame(oldItem: CarData, newItem: CarData): Boolean {
            return oldItem.id == newItem.id
        }
        
        override fun areContentsTheSame(oldItem: CarData, newItem: CarData): Boolean {
            return oldItem.carNumber == newItem.carNumber && oldItem.carSelected == newItem.carSelected
        }
    }
}
