/*
 * Lists ScoreIncreaseStrategy entries, putting each entry's label name and strategy text into a
 * two-line row. A null list is shown as empty.
 */
package com.syvolin.goods.train.client.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvolin.goods.train.client.bean.ScoreIncreaseStrategy
import com.syvolin.goods.train.client.databinding.ItemReportGuideDetailBinding

class ReportGuideDetailAdapter(
    var context: Context,
    var mList: ArrayList<ScoreIncreaseStrategy>?,
    val onClick: (Int) -> Unit
) : RecyclerView.Adapter<ReportGuideDetailAdapter.ArchivesHolder>() {
    class ArchivesHolder(val binding: ItemReportGuideDetailBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        /**
         * A null mList counts as zero rows, so onBindViewHolder is never called while it is null.
         */
        return mList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArchivesHolder {
        return ArchivesHolder(
            ItemReportGuideDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ArchivesHolder, position: Int) {
        // Safe calls carry through, so a null bean or null field leaves the matching TextView with
        // null text rather than throwing.
        val bean = mList?.get(position)
        holder.binding.apply {
            itemGuideDetailTitle.text = bean?.labelName
            itemGuideDetailContent.text = bean?.strategyText
        }
    }

}
