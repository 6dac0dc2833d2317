/*
 * Lists vehicle plate entries in a popup list and sends the tapped entry to the caller. Each row
 * shows the entry's carNumber. A tap passes both the clicked TextView and the entry, so the caller
 * can use the view, for example as an anchor.
 */
package com.syvolin.goods.train.client.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvolin.goods.train.client.bean.SelectCarNumBeanItem
import com.syvolin.goods.train.client.databinding.ItemPopCarNumberBinding

class CarNumberListAdapter(
    var context: Context?,
    var mList: MutableList<SelectCarNumBeanItem>,
    val onClick: (View, SelectCarNumBeanItem) -> Unit
) : RecyclerView.Adapter<CarNumberListAdapter.ArchivesHolder>() {

    override fun getItemCount(): Int = mList.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArchivesHolder {
        val binding
                = ItemPopCarNumberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ArchivesHolder(binding)
    }

    override fun onBindViewHolder(holder: ArchivesHolder, position: Int) {
        val binding = holder.binding
        // The entry is captured when the row is bound, so a later tap reports that entry even if
        // mList changes afterwards.
        val bean = mList[position]

        binding.popCarNumberTv.text = bean.carNumber
        // Only the number TextView is clickable, not the whole row root.
        binding.popCarNumberTv.setOnClickListener {
            onClick.invoke(binding.popCarNumberTv, bean)
        }
    }

    class ArchivesHolder(val binding: ItemPopCarNumberBinding) : RecyclerView.ViewHolder(binding.root)
}
