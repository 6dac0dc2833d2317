/*
 * Lists plate numbers from SelectCarNumBeanItem entries as single-choice rows and shows a select
 * mark on each item whose isChecked flag is set. A tap on the number text makes that item the only
 * checked one, redraws the list and then calls onClick with the text view and the item.
 */
package com.syvolin.goods.train.client.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvolin.goods.train.client.bean.SelectCarNumBeanItem
import com.syvolin.goods.train.client.databinding.ItemViocationCarNumberBinding

/**
 * @Description :车牌号适配器
 */
class ViolationCarNumberAdapter(
    var context: Context?,
    var mList: List<SelectCarNumBeanItem>,
    val onClick: (View, SelectCarNumBeanItem) -> Unit
): RecyclerView.Adapter<ViolationCarNumberAdapter.ArchivesHolder>() {
    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArchivesHolder {
        val binding = ItemViocationCarNumberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ArchivesHolder(binding)
    }

    override fun onBindViewHolder(holder: ArchivesHolder, position: Int) {
        val binding = holder.binding
        val data = mList[position]
        binding.itemCarNumberTv.text = data.carNumber
        // INVISIBLE rather than GONE keeps the mark's space, so a row has the same layout whether
        // it is selected or not.
        binding.itemCarNumberSelectImg.visibility = if (data.isChecked) View.VISIBLE else View.INVISIBLE
        binding.itemCarNumberTv.setOnClickListener{
            // This loop clears every other flag, so only the tapped item stays checked. It uses
            // the position captured at bind time. notifyDataSetChanged then rebinds all rows so
            // every mark matches its flag.
            for(i in mList.indices) {
                if (i == position) {
                    mList[position].isChecked = true
                } else {
                    mList[i].isChecked = false
                }
            }
            notifyDataSetChanged()

            onClick(binding.itemCarNumberTv, data)
        }

    }

    class ArchivesHolder(val binding: ItemViocationCarNumberBinding) :
        RecyclerView.ViewHolder(binding.root)

}
