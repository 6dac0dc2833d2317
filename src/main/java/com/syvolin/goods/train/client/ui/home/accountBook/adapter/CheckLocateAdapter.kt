/*
 * Shows trip location entries as selectable rows. Each row's text depends on the entry's id: two
 * fixed ids get fixed labels, and any other id gets a start-end address with a shortened date
 * range. The adapter reads the list it was given on every bind, so after the list changes the
 * caller must notify the adapter before rows refresh. Row taps go to the one callback set through
 * onItemClickListener.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.ui.home.accountBook.bean.LocateBeanData

class CheckLocateAdapter(
    var context: Context,
    var list: List<LocateBeanData>
) : RecyclerView.Adapter<CheckLocateAdapter.MyViewHolder>() {

    /**
     * Stays null until onItemClickListener is called, and taps before then do nothing.
     */
    private var itemClickListener: ((Int) -> Unit)? = null
    
    fun onItemClickListener(listener: (Int) -> Unit) {
        itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.account_book_locate_item, parent, false)
        return MyViewHolder(itemView)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = list[position]

// 根据数据类型显示不同的内容
        when (data.id) {
            "" -> {
// 不限趟汇总
                holder.tv_address.text = "不限趟汇总"
                // The date view is hidden for both fixed labels and made visible again in the else
                // branch, because a recycled holder keeps the visibility of the row it last
                // showed.
                holder.tv_date.visibility = View.GONE
            }
            "-1" -> {
// 更多选项
                holder.tv_address.text = "更多"
                holder.tv_date.visibility = View.GONE
            }
            else -> {
// 正常的行程数据
                holder.tv_address.text = "${data.startAddr}-${data.endAddr}"
                holder.tv_date.visibility = View.VISIBLE
                // With both times shaped yyyy-MM-dd HH:mm the date text reads (MM.dd-MM.dd); if
                // both are null or empty it reads only a dash in brackets.
                val timeRange = formatTimeRange(data.startTime, data.endTime)
                holder.tv_date.text = "（$timeRange）"
            }
        }

// 设置选中状态
        holder.ll_item.isSelected = data.selected

        holder.itemView.setOnClickListener { 
            // Passes the position captured at bind time, which is the index into list.
            itemClickListener?.invoke(position)
        }
    }

/**
 * 格式化时间范围显示
 */
    private fun formatTimeRange(startTime: String?, endTime: String?): String {
        val start = formatSingleTime(startTime)
        val end = formatSingleTime(endTime)
        return "$start-$end"
    }

/**
 * 格式化单个时间显示
 */
    private fun formatSingleTime(time: String?): String {
        // Null or empty input gives an empty string, so a missing end time leaves the range as the
        // start followed by a dash.
        if (time.isNullOrEmpty()) return ""
    
        return try {
            // Only the text before the first space is used, which drops any time of day.
            val datePart = if (time.contains(" ")) time.split(" ")[0] else time
            if (datePart.contains("-")) {
                val parts = datePart.split("-")
                // At least three dash-separated fields are shown as the second and third joined by
                // a dot, and fewer fields return the date part unchanged.
                if (parts.size >= 3) {
                    "${parts[1]}.${parts[2]}"
                } else {
                    datePart
                }
            } else {
                datePart
            }
        } catch (e: Exception) {
            time
        }
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ll_item: LinearLayout = view.findViewById(R.id.ll_locate_item)
        val tv_address: TextView = view.findViewById(R.id.tv_address)
        val tv_date: TextView = view.findViewById(R.id.tv_date)
    }
}
