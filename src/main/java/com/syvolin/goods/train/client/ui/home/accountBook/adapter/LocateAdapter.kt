/*
 * Shows the route entries for the account book, with a fixed "add" row at adapter position 0, so
 * every data row sits at list index = adapter position − 1. getItemViewType picks the holder type,
 * and onBindViewHolder fills each row by its id: an empty id gets the unrestricted-summary label,
 * "-1" gets the "more" label, and any other id gets "start-end" addresses plus a short month.day
 * date range. The add, click and long-click callbacks live in nullable fields set by the three
 * registration methods. Until a callback is set, that gesture does nothing. A long press forwards
 * only for real entries whose isEdit is "1".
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
 * list is read at bind time and the adapter shows one more row than it holds, because of the
 * header.
 */
class LocateAdapter(var context: Context, var list: List<LocateBeanData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each callback is invoked with ?. and read when the tap happens, so a listener registered
     * after binding still takes effect.
     */
    private var addListener: (() -> Unit)? = null
    private var itemClickListener: ((position: Int) -> Unit)? = null
    private var itemLongClickListener: ((position: Int) -> Unit)? = null

    companion object {
        /**
         * Type_1 is used only for position 0, the add row. Type_2 is used for every later row.
         */
        const val Type_1 = 1
        const val Type_2 = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than Type_1 falls through to the normal entry layout.
        if (viewType == Type_1) {
            val addView = LayoutInflater.from(context).inflate(R.layout.account_book_locate_add_item, parent, false)
            return AddHolder(addView)
        }
        val localView = LayoutInflater.from(context).inflate(R.layout.account_book_locate_item, parent, false)
        return LocateHolder(localView)
    }

    override fun getItemCount(): Int {
        // An empty list still yields a count of 1, so the add row always shows.
        return list.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            Type_1 -> {
                holder as AddHolder
                holder.tvAdd.let {
                    it.setOnClickListener {
                        addListener?.invoke() //添加时
                    }
                }
            }

            Type_2 -> {
                holder as LocateHolder
                // For example, adapter position 1 binds list[0] and position 3 binds list[2].
                val data = list[position - 1] // 集合中的真实position是itemPosition的前一个

                // The empty-id case is tested before "-1", and only ids that are neither get the
                // address-and-date rendering.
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
                // This is set on every bind, so a recycled view never keeps the selected state of
                // the row it showed before.
                holder.ll_item.isSelected = data.selected // 默认自定义趟 或选中不限
                holder.itemView.setOnClickListener() {
                    // The callback receives the list index rather than the adapter position.
                    itemClickListener?.invoke(position - 1)

                }
                holder.itemView.setOnLongClickListener {
                    // Unrestricted and "more" rows ignore long presses silently, yet the lambda
                    // still returns true for them.
                    if (data.id != "-1" && data.id.isNotEmpty()) {
                        if (data.isEdit != null && data.isEdit == "1") {
                            itemLongClickListener?.invoke(position - 1) // 自定义 长按,更多长按无效

                        } else {
                            Toast.makeText(context, "不可对此趟进行操作", Toast.LENGTH_SHORT).show() // 1表示可编辑操作
                        }
                    }

                    // 长按消耗事件，防止重复触发点击
                    true
                }
            }
        }

    }

    /**
     * 添加
     */
    fun addLocateListener(listener: () -> Unit) {
        this.addListener = listener
    }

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
     * Holds the view whose click triggers addListener.
     */
    class AddHolder(item: View) : RecyclerView.ViewHolder(item) {//自定义
        var tvAdd: TextView = item.findViewById(R.id.tv_locate_add)
    }

    /**
     * Holds the address and date texts and the container whose selected state marks the chosen
     * entry.
     */
    class LocateHolder(item: View) : RecyclerView.ViewHolder(item) {//普通
        var tvAddress: TextView = item.findViewById(R.id.tv_address)
        var tvDate: TextView = item.findViewById(R.id.tv_date)
        var ll_item: LinearLayout = item.findViewById(R.id.ll_locate_item)
    }

    /**
     * A missing end still leaves the dash. For example, a null start and an end of "2025-12-01"
     * give "-12.01".
     */
    private fun formatTimeRange(startTime: String?, endTime: String?): String {
        return formatSingleTime(startTime) + "-" + formatSingleTime(endTime)

    }

    /**
     * Keeps the text before the first space and splits it on "-". If there are at least three
     * parts, it returns parts 1 and 2 joined by a dot, so "2025-10-21 12:07:00" becomes "10.21".
     * Otherwise it returns the date part unchanged, so "2025/10/21 08:00" becomes "2025/10/21".
     * Null or empty input gives "".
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
     * This keeps position 0 as the header whatever the list holds.
     */
    override fun getItemViewType(position: Int): Int {
        // 第一项为添加按钮
        return if (position == 0) Type_1 else Type_2
    }


}
