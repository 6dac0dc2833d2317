/*
 * Shows mixed entries as single-text rows, taking the text from whichever of three known types
 * each entry is. Rows are bound from mList by position, and a tap reports only that position, so
 * the caller looks the entry up in its own list.
 */
package com.syvolin.goods.train.client.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvolin.goods.train.client.bean.AddressData
import com.syvolin.goods.train.client.bean.AddressDataX
import com.syvolin.goods.train.client.bean.SelectCarNumBeanItem
import com.syvolin.goods.train.client.databinding.ItemCityBinding

class CityListAdapter(
    var mList: List<Any>, var onClick: (Int) -> Unit
) : RecyclerView.Adapter<CityListAdapter.CarListHolder>() {

    class CarListHolder(val binding: ItemCityBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarListHolder {
        return CarListHolder(
            ItemCityBinding.inflate(

                LayoutInflater.from(parent.context), parent, false
            )
        )

    }

    override fun onBindViewHolder(holder: CarListHolder, position: Int) {
        val bean = mList[position]
        val binding = holder.binding
        // AddressDataX and AddressData both show label, and SelectCarNumBeanItem shows carNumber.
        // An entry of any other type leaves itemCityTv unchanged, so a recycled row keeps its
        // previous text.
        if (bean is AddressDataX) {
            binding.itemCityTv.text = bean.label
        } else if (bean is AddressData) {
            binding.itemCityTv.text = bean.label
        } else if (bean is SelectCarNumBeanItem) {
            binding.itemCityTv.text = bean.carNumber
        }
        binding.apply {
            // The click listener is set for every entry, whatever its type, so even rows whose
            // text was not set still report their position.
            itemCityLl.setOnClickListener {
                onClick(position)
            }
        }
    }

    override fun getItemCount(): Int = mList.size
}
