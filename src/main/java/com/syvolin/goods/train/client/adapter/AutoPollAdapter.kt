/*
 * Feeds a looping ticker of expiry warnings: the reported item count is huge and each index wraps
 * back onto the real list. Each row shows a text chosen by the item's status and reports the item
 * itself when tapped.
 */
package com.syvolin.goods.train.client.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syvolin.goods.train.client.bean.ExpireInfoBeanItem
import com.syvolin.goods.train.client.databinding.ItemRollBinding

class AutoPollAdapter(
    var list: List<ExpireInfoBeanItem>,
    var onClick:(ExpireInfoBeanItem)->Unit
): RecyclerView.Adapter<AutoPollAdapter.AutoHolder>() {

    class AutoHolder(val binding:ItemRollBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutoHolder {
        return AutoHolder(ItemRollBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: AutoHolder, position: Int) {
        // Wraps the large index onto the real list; with 3 items, position 7 maps to 7 % 3 = 1.
        val item = list[position % (list.size)]
        holder.binding.run {
            // Status 2 gives the "already expired" message; every other status gives "about to
            // expire".
            val textStr = if (item.status == 2) "${item.carNumber}${item.type}已经到期，请尽快去续费" else {
                "${item.carNumber}${item.type}即将到期，请尽快去续费"
            }
            title.text = textStr
            // A marquee-ellipsized TextView scrolls only while selected, so the title is selected
            // on each bind.
            title.isSelected = true
            nameLl.setOnClickListener {
                onClick(item)
            }
        }
    }

    // Endless scrolling: the list repeats, but an empty list has nothing to show
    override fun getItemCount(): Int = if (list.isEmpty()) 0 else Int.MAX_VALUE
}
