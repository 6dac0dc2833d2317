/*
 * Shows a list of plate numbers in which one row at a time is selected. Each row draws its checked
 * state from the item's isChecked flag. A tap rewrites every flag so only the tapped item stays
 * checked. It then redraws the whole list and reports the tapped view and item through onClick.
 */
package com.syvolin.goods.train.client.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.bean.SelectCarNumBeanItem
import com.syvolin.goods.train.client.databinding.ItemArchivesCarNumberBinding

class ArchivesCarNumberAdapter(
    var context: Context,
    var mList: List<SelectCarNumBeanItem>,
   val onClick: (view: View,  bean: SelectCarNumBeanItem ) -> Unit,
) :
    RecyclerView.Adapter<ArchivesCarNumberAdapter.ArchivesHolder>() {

    override fun getItemCount() = mList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArchivesHolder {
        val holder = ArchivesHolder(
            ItemArchivesCarNumberBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )


        return holder
    }

    override fun onBindViewHolder(holder: ArchivesHolder, position: Int) {
        val bean = mList[position]
        holder.binding.itemCarNumberTv.text = bean.carNumber

        // A checked row shows the tick and side marker on white, while unchecked rows use the gray
        // background; INVISIBLE keeps the row layout from shifting.
        holder.binding.itemCarNumberSelectImg.visibility =if (bean.isChecked) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        holder.binding.itemArchivesRl.setBackgroundColor(
            if (bean.isChecked){
                context.resources.getColor(R.color.white)
            }else{
                context.resources.getColor(R.color.color_F6F6F6)
            }
        )

        holder.binding.itemArchivesView.visibility =if (bean.isChecked) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        holder.binding.itemArchivesCarNumRl.setOnClickListener {


            // The flags live on the items themselves, so the caller's list sees the new selection
            // too; tapping the selected row again keeps it selected.
            for (i in 0 until mList.size) {
                if (i == position) {
                    mList[position].isChecked = true
                } else {
                    mList[i].isChecked = false
                }
            }
            // A full refresh is used because the previously selected row can be anywhere; onClick
            // runs afterwards, when the flags already show the new choice.
            notifyDataSetChanged()
            onClick(holder.binding.itemArchivesCarNumRl, bean )
        }

    }


    class ArchivesHolder(val binding: ItemArchivesCarNumberBinding) :
        RecyclerView.ViewHolder(binding.root)

}
