/*
 * Lists points records, each showing a name, a date and the score with a plus sign in front. Rows
 * are bound straight from integralDetailsList by position, and the divider view is hidden on the
 * final row only.
 */
package com.syvolin.goods.train.client.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syvolin.goods.train.client.bean.IntegralDetailsList
import com.syvolin.goods.train.client.databinding.ItemIntegralBinding

class IntegralDetailsAdapter(var context: Context?, var integralDetailsList: ArrayList<IntegralDetailsList>): RecyclerView.Adapter<IntegralDetailsAdapter.IntegralDetailsHolder>(){
    class IntegralDetailsHolder(val binding: ItemIntegralBinding): RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntegralDetailsHolder {
        return IntegralDetailsHolder(ItemIntegralBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return integralDetailsList.size
    }

    override fun onBindViewHolder(holder: IntegralDetailsHolder, position: Int) {
        holder.binding.apply {
            // For a list of 3, positions 0 and 1 show the divider and position 2 hides it. The
            // else branch must set VISIBLE because a recycled row may still carry GONE from an
            // earlier bind.
            view.visibility = if (position == integralDetailsList.size -1){
                View.GONE
            }else{
                View.VISIBLE
            }
            integralTitle.text = integralDetailsList[position].name
            integralTime.text = integralDetailsList[position].operatorDate
            integralScore.text = "+${integralDetailsList[position].score}"
        }
    }
}
