/*
 * Fills RecyclerView rows with violation records from mList, one ViolationListData per row, and
 * sends a tap on a row to the onClick callback as that row's position. Both getItemCount and
 * onBindViewHolder read mList directly, so after mList is replaced RecyclerView only redraws once
 * it is notified of the change.
 */
package com.syvolin.goods.train.client.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvolin.goods.train.client.bean.ViolationListData
import com.syvolin.goods.train.client.databinding.ItemRecordBinding

class RecordsListAdapter(var mList: List<ViolationListData>, val onClick: (position: Int) -> Unit) :
    RecyclerView.Adapter<RecordsListAdapter.RecordHolder>() {
    class RecordHolder(val binding: ItemRecordBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordHolder {
        val binding = ItemRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecordHolder(binding)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: RecordHolder, position: Int) {
        val bean = mList[position]
        holder.binding.apply {
            carNumber.text = bean.carNumber
            violationDate.text = bean.violationDate
            itemRecordTitleTv.text = bean.violationReason //违章原因
            itemRecordContentTv.text = bean.violationLocation//违章地点
            // The fine and the point count are put into fixed Chinese text labels, with the number
            // inserted as it comes from the bean.
            itemRecordLeftTv.text = "罚款${bean.fine}元"
            itemRecordRightTv.text = "记${bean.minusPoint}分"
            // The unread marker is shown only when isRead is exactly "0". INVISIBLE hides it but
            // keeps its space, so the row layout does not shift.
            itemRecordNewsReadImg.visibility =
                if (bean.isRead == "0") View.VISIBLE else View.INVISIBLE
            // The position is captured when the row is bound, so the callback gets the index the
            // row had at that time.
            itemRecordRl.setOnClickListener {
                onClick(position)
            }
        }

    }

}
