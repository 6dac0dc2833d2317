/*
 * Gives a RecyclerView one row per string in mList. Binding writes nothing into the row, so each
 * row shows the layout exactly as inflated; the strings only decide how many rows there are.
 */
package com.syvolin.goods.train.client.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvolin.goods.train.client.databinding.ItemCarLocationBinding

class CarLocationAdapter(var mList: MutableList<String>) :
    RecyclerView.Adapter<CarLocationAdapter.CarListHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarListHolder {
        return CarListHolder(ItemCarLocationBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Nothing from mList[position] is shown here.
     */
    override fun onBindViewHolder(holder: CarListHolder, position: Int) {

    }

    class CarListHolder(val binding: ItemCarLocationBinding) :
        RecyclerView.ViewHolder(binding.root)
}
