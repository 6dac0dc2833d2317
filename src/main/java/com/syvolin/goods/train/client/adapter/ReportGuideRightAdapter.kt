/*
 * Renders ScoreIncreaseStrategy labels as selectable rows. Each bean's isSelect chooses between
 * the blue and gray rounded backgrounds and shows or hides a selection mark. A tap changes no
 * flags here and only hands the position to onClick. To move the highlight, the caller must update
 * isSelect in mList and notify the adapter.
 */
package com.syvolin.goods.train.client.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.bean.ScoreIncreaseStrategy
import com.syvolin.goods.train.client.databinding.ItemReportGuideRightBinding

/**
 * 七日报告带你看指导的右边
 */
class ReportGuideRightAdapter(
    var context: Context,
    var mList: MutableList<ScoreIncreaseStrategy>,//传入数据
    val onClick: (Int) -> Unit//点击事件
) : RecyclerView.Adapter<ReportGuideRightAdapter.ArchivesHolder>() {

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArchivesHolder {
        val binding = ItemReportGuideRightBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ArchivesHolder(binding)
    }

    override fun onBindViewHolder(holder: ArchivesHolder, position: Int) {
        val binding = holder.binding
        val bean = mList[position]
        binding.itemReportRightTitle.text = bean.labelName
        //各组别颜色变化（选中状态）
        binding.itemReportGuideRightRl.background =
            if (bean.isSelect) {
                context.resources.getDrawable(R.drawable.bg_blue_fillet_5)
            } else {
                context.resources.getDrawable(R.drawable.bg_gray_fillet_5)
            }
        binding.itemReportRightSelect.visibility = if(bean.isSelect){
            View.VISIBLE
        } else{
            View.INVISIBLE
        }
        //切换选择
        binding.itemReportGuideRightRl.setOnClickListener {
            // No notify call follows, so the row looks unchanged until the caller refreshes the
            // adapter.
            onClick.invoke(position)
        }
    }

    class ArchivesHolder(val binding: ItemReportGuideRightBinding) : RecyclerView.ViewHolder(binding.root)

}
