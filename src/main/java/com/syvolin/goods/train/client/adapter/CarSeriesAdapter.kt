/*
 * Shows SeriesBeanItem entries as rows that each display the item's name. Each row is bound from
 * mList at its position, and a tap on the row hands that same bean to onClick.
 */
package com.syvolin.goods.train.client.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvolin.goods.train.client.bean.SeriesBeanItem
import com.syvolin.goods.train.client.databinding.ItemCehuaBinding

class CarSeriesAdapter(
    var mList: List<SeriesBeanItem>, var onClick: (SeriesBeanItem) -> Unit
) : RecyclerView.Adapter<CarSeriesAdapter.CarListHolder>() {

    class CarListHolder(val binding: ItemCehuaBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarListHolder{
        return CarListHolder(
            ItemCehuaBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    }

    override fun onBindViewHolder(holder: CarListHolder, position: Int) {
        val bean = mList[position]
        val binding = holder.binding
        binding.apply {
            name.text = bean.name
            // The listener captures the bean rather than the position, so the callback receives
            // the item itself.
            nameLl.setOnClickListener {
                onClick(bean)
            }
        }
    }

    override fun getItemCount(): Int = mList.size
}
