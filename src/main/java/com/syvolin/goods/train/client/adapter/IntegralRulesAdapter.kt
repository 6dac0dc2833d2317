/*
 * Lists rule texts as numbered lines, one row per string in integralDetailsList.
 */
package com.syvolin.goods.train.client.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syvolin.goods.train.client.databinding.ItemIntegralRulesBinding

class IntegralRulesAdapter(var context: Context?,var integralDetailsList:ArrayList<String>):RecyclerView.Adapter<IntegralRulesAdapter.IntegralRulesHolder>() {
    class IntegralRulesHolder(val binding: ItemIntegralRulesBinding):RecyclerView.ViewHolder(binding.root)
    override fun getItemCount(): Int {
        return integralDetailsList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntegralRulesAdapter.IntegralRulesHolder {
        return IntegralRulesHolder(ItemIntegralRulesBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: IntegralRulesHolder, position: Int) {
        holder.binding.apply {
            // The number is the position plus one, so the first string reads "(1)  text" and the
            // tenth "(10)  text", with two spaces after the parenthesis.
            rulesTitle.text = "(${position+1})  ${integralDetailsList[position]}"
        }
    }

}
