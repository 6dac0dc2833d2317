/*
 * Shows a read-only numbered list of hazard texts from HazardsTextDTO, with no click handling. The
 * number and text of each row come only from its place in mList and its hazardsText.
 */
package com.syvolin.goods.train.client.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syvolin.goods.train.client.bean.HazardsTextDTO
import com.syvolin.goods.train.client.databinding.ItemSafeHazardBinding

/**
 * 安全驾驶使用danger adapter
 */
class SafeHazardAdapter(
    var context: Context,
    var mList: List<HazardsTextDTO>,//传入数据

) : RecyclerView.Adapter<SafeHazardAdapter.CarListHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarListHolder {
        return CarListHolder(ItemSafeHazardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: CarListHolder, position: Int) {
        val bean = mList[position]
        // Numbering starts at 1, so the item at position 0 shows "1" and the item at position 2
        // shows "3". The numbers follow list order, not any field of the bean.
        holder.binding.itemHazardNumTv.text = (position + 1).toString()
        holder.binding.itemHazardContentTv.text = bean.hazardsText
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class CarListHolder(val binding: ItemSafeHazardBinding) : RecyclerView.ViewHolder(binding.root) {}

}
