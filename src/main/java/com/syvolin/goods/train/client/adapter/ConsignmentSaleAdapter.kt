/*
 * Shows selectable vehicle numbers as checkable rows. Each row's checked state is stored on its
 * SelectCarNumBeanItem, so selections survive view recycling and can be read back from
 * selectCarNumList.
 */
package com.syvolin.goods.train.client.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvolin.goods.train.client.bean.SelectCarNumBeanItem
import com.syvolin.goods.train.client.databinding.ItemSaleCarNumBinding

class ConsignmentSaleAdapter(
    var context: Context, var selectCarNumList: ArrayList<SelectCarNumBeanItem>
) : RecyclerView.Adapter<ConsignmentSaleAdapter.CarListHolder>() {

    class CarListHolder(val binding: ItemSaleCarNumBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarListHolder {
        val binding = ItemSaleCarNumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CarListHolder(binding)
    }

    override fun onBindViewHolder(holder: CarListHolder, position: Int) {
        holder.binding.apply {
            carNum.text = selectCarNumList[position].carNumber
            carNum.isChecked = selectCarNumList[position].isChecked

            // The position from this bind indexes the list. The view's new checked state is copied
            // into that item, and then every row is rebound from the list.
            carNum.setOnClickListener {
                selectCarNumList[position].isChecked = carNum.isChecked
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return selectCarNumList.size
    }

}
