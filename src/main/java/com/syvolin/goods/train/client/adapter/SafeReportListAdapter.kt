/*
 * Lists report entries as rows with a type icon, a type label and a date range. Tapping a row
 * hands its position to Click, so the caller looks the item up in its own copy of the list.
 */
package com.syvolin.goods.train.client.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.bean.WeeklyOrMonthlyReportListBeanItem
import com.syvolin.goods.train.client.databinding.ItemSafeReportListBinding

class SafeReportListAdapter(
    var context: Context,
    var mList: List<WeeklyOrMonthlyReportListBeanItem>,
    var Click: (Int) -> Unit) :
    RecyclerView.Adapter<SafeReportListAdapter.CarListHolder>() {
    class CarListHolder(val binding: ItemSafeReportListBinding) :
        RecyclerView.ViewHolder(binding.root) {}


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarListHolder {
        return CarListHolder(
            ItemSafeReportListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: CarListHolder, position: Int) {
        val itemData = mList[position]
        with(holder.binding ) {
            // A reportType of "1" selects the month icon and the label 月报. Every other value falls
            // back to the week icon and 周报.
            itemSafeReportTypeImg.setImageResource(if(itemData.reportType=="1") R.mipmap.ic_month_report else R.mipmap.ic_week_report)
            itemSafeReportTypeTv.text = if(itemData.reportType=="1") "月报" else "周报"
            // The start and end times are joined with 至 by string concatenation. If either value
            // is null, it appears in the row as the text "null".
            itemSafeReportTimeTv.text = itemData.reportStarTime+"至"+itemData.reportEndTime

            // Every row is clickable whatever its type. The position given to Click is the one
            // captured when the row was bound.
            reportListRl.setOnClickListener {
                Click.invoke(position)
            }
        }

    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
