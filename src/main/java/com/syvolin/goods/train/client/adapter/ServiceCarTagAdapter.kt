/*
 * Shows label toggle buttons, either collapsed to at most 12 cells or expanded to every label plus
 * a collapse cell. Each click either flips showAll or toggles a label's select flag, and then
 * redraws the list.
 */
package com.syvolin.goods.train.client.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvolin.goods.train.client.bean.kolCustomerTypeLabelListItem
import com.syvolin.goods.train.client.databinding.ItemServiceScreenTagBinding

class ServiceCarTagAdapter(
    val mList: MutableList<kolCustomerTypeLabelListItem>, val onClick: (Int) -> Unit
) : RecyclerView.Adapter<ServiceCarTagAdapter.ViewHolder>() {

    var showAll = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemServiceScreenTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // With 20 labels, collapsed gives 12 cells: labels 0 to 10 plus the expand cell at 11.
        // Expanded gives 21 cells, with the collapse cell at 20.
        return if (showAll) mList.size + 1 else if (mList.size > 12) 12 else mList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            if (!showAll && mList.size > 12 && position == 11) {
                itemServiceCb.text = "更多"
            } else if (showAll && position == mList.size) {
                itemServiceCb.text = "收起"
            } else {
                itemServiceCb.text = mList[position].labelName
                itemServiceCb.isChecked = mList[position].select
            }
            itemServiceCb.setOnClickListener {
                if (position == 11 && !showAll && mList.size > 12) {
                    showAll = true
                    notifyDataSetChanged()
                } else if (showAll && position == mList.size) {
                    showAll = false
                    notifyDataSetChanged()
                } else {
                    mList[position].select = !mList[position].select
                    // The position passed on is also the label's index in mList, because the extra
                    // cells are handled above.
                    onClick.invoke(position)
                    notifyDataSetChanged()
                }
            }

        }
    }

    /**
     * Does not refresh the list, so the caller must notify the adapter for the new state to show.
     */
    fun setShowAllState(state: Boolean) {
        showAll = state
    }

    class ViewHolder(val binding: ItemServiceScreenTagBinding) : RecyclerView.ViewHolder(binding.root)
}
