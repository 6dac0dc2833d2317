/*
 * Lists rule names with the points each rule adds, and has no click handling.
 */
package com.syvolin.mall.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvolin.mall.bean.IntegralRuleBeanItem
import com.syvolin.mall.databinding.ItemRuleBinding

class RuleAdapter(
    val mList: MutableList<IntegralRuleBeanItem>
) :
    RecyclerView.Adapter<RuleAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemRuleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemRuleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val it = mList[position]
        holder.binding.itemRuleName.text = it.ruleName
        // integral is text, so "5" shows as "+5". Only the exact string "0" hides the badge; "0.0"
        // or "00" still show. Visibility is set both ways because holders are recycled.
        holder.binding.itemRuleIntegral.text = "+${it.integral}"
        holder.binding.itemRuleIntegral.visibility =
            if (it.integral == "0") View.GONE else View.VISIBLE
    }

    override fun getItemCount() = mList.size
}
