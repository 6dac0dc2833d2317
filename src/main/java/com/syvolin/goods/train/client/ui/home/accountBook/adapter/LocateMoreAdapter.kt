/*
 * Renders the full list of route entries with the same row layout and label rules as
 * LocateAdapter, but without a header row, so adapter positions equal list indexes. The id picks
 * the label: empty, "-1", or a start-end route with a month.day range. Clicks and long presses are
 * passed to callbacks registered through the two setter methods, and they are ignored until those
 * callbacks are set. A long press is decided by isEdit alone, with no check on the id.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.ui.home.accountBook.bean.LocateBeanData

/**
 * list is read on each bind and its size is the item count.
 */
class LocateMoreAdapter(var context: Context, var list: List<LocateBeanData>) : RecyclerView.Adapter<LocateMoreAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.account_book_locate_item, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = list[position]
        // The empty id is checked first, then "-1", and only other ids show addresses and dates.
        if (data.id.isEmpty()) {
            // 不限
            holder.tvAddress.text = "不限趟汇总"
            holder.tvDate.visibility = View.GONE
        } else if (data.id == "-1") {
            holder.tvAddress.text = "更多" //默认的更多
            holder.tvDate.visibility = View.GONE
        } else {
            holder.tvAddress.text = data.startAddr + "-" + data.endAddr //xx-xx,自定义 趟
            holder.tvDate.visibility = View.VISIBLE
            // (2025-12-01 13:13:22-2025-12-01 13:13:22)  (12.01-12.01),
            val date = formatTimeRange(data.startTime, data.endTime)
            holder.tvDate.text = "($date)"
        }
        // This is reset on every bind, so a recycled row never carries over the selection of its
        // previous data.
        holder.ll_item.isSelected = data.selected // 默认自定义趟 或选中不限
        holder.itemView.setOnClickListener() {
            // position is taken from this bind and is used directly as the list index.
            itemClickListener?.invoke(position)

        }
        holder.itemView.setOnLongClickListener {
            // Unlike LocateAdapter, any row, including unrestricted and "more" rows, either
            // forwards the long press or shows the toast, depending only on isEdit being "1".
            if (data.isEdit != null && data.isEdit == "1") {
                itemLongClickListener?.invoke(position) // 自定义 长按,更多长按无效
            } else {
                Toast.makeText(context, "不可对此趟进行操作", Toast.LENGTH_SHORT).show() // 1表示可编辑操作
            }
            // 长按消耗事件，防止重复触发点击
            true
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    private fun formatTimeRange(startTime: String?, endTime: String?): String {
        return formatSingleTime(startTime) + "-" + formatSingleTime(endTime)
    }

    /**
     * Uses the same rule as LocateAdapter: "2025-12-01 13:13:22" gives "12.01", text with fewer
     * than three dash parts comes back unchanged, and null or empty input gives "".
     */
    private fun formatSingleTime(startTime: String?): String {
        if (startTime.isNullOrEmpty()) return ""
        try {
            // 处理 "2025-10-21 12:07:00" 格式
            val datePart = if (startTime.contains(" ")) {
                startTime.split(" ")[0] // 只取日期部分 "2025-10-21"
            } else {
                startTime
            }
            // 处理 "2025-10-21" 格式
            if (datePart.contains("-")) {
                val dateParts = datePart.split("-")
                if (dateParts.size >= 3) {
                    // 格式: 年-月-日 -> 月.日
                    return "${dateParts[1]}.${dateParts[2]}"
                }
            }
            // 如果无法解析，返回日期部分
            return datePart
        } catch (e: Exception) {
            return startTime ?: ""
        }
    }

    /**
     * These are null until registered, so clicks made before registration are dropped.
     */
    private var itemClickListener: ((position: Int) -> Unit)? = null
    private var itemLongClickListener: ((position: Int) -> Unit)? = null

    /**
     * 点击
     */
    fun onItemClickListener(listener: (position: Int) -> Unit) {
        this.itemClickListener = listener
    }

    /**
     * 长按
     */
    fun onItemLongClickListener(listener: (position: Int) -> Unit) {
        this.itemLongClickListener = listener
    }
    /**
     * Looks up the three views once per holder so that rebinding avoids repeated findViewById
     * calls.
     */
    class MyViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var tvAddress: TextView = item.findViewById(R.id.tv_address)
        var tvDate: TextView = item.findViewById(R.id.tv_date)
        var ll_item: LinearLayout = item.findViewById(R.id.ll_locate_item)
    }
}
