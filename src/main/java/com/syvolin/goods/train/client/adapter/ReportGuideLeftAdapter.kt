/*
 * Shows a list of guide categories in which one row is highlighted as the selected one. Each
 * ScoreStrategyBeanItem supplies its label and an isSelect flag, and that flag drives the row
 * background and an indicator view. A tap rewrites isSelect across the whole list so that only the
 * tapped entry is true. It then redraws all rows and passes the position to onClick. The selection
 * is kept in the beans of the shared mList, which is changed in place.
 */
package com.syvolin.goods.train.client.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.bean.ScoreStrategyBeanItem
import com.syvolin.goods.train.client.databinding.ItemReportGuideLeftBinding

/**
 * 七日报告带你看指导的左边
 */
class ReportGuideLeftAdapter(
    var context: Context,
    var mList: MutableList<ScoreStrategyBeanItem>,//传入数据
    val onClick: (Int) -> Unit//点击事件
) : RecyclerView.Adapter<ReportGuideLeftAdapter.ArchivesHolder>() {

   override fun getItemCount(): Int {
       return mList.size
   }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArchivesHolder {
        val binding = ItemReportGuideLeftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ArchivesHolder(binding)
    }

    override fun onBindViewHolder(holder: ArchivesHolder, position: Int) {
        val binding = holder.binding
        val bean = mList[position]
        binding.itemReportTitleTv.text = bean.typeLabel
        //各组别颜色变化（选中状态）
        binding.itemArchivesRl.setBackgroundColor(
            if (bean.isSelect) {
                context.resources.getColor(R.color.white)
            } else {
                context.resources.getColor(R.color.color_F6F6F6)
            }
        )
        // INVISIBLE rather than GONE keeps the indicator's space, so selected and unselected rows
        // keep the same layout.
        binding.itemArchivesView.visibility = if(bean.isSelect){
                View.VISIBLE
            } else{
                View.INVISIBLE
            }
        //切换选择
        binding.itemArchivesCarNumRl.setOnClickListener {
            // Every bean is visited, so exactly one flag ends up true even if the data had several
            // or none set. For example, with 3 items and a tap on 1, the flags become false, true,
            // false.
            for (i in 0 until mList.size) {
                if (i == position) {
                    mList[position].isSelect = true
                } else {
                    mList[i].isSelect = false
                }
            }
            // The whole list is refreshed because the previously selected row can be anywhere and
            // must lose its highlight.
            notifyDataSetChanged()
            // The callback runs after the flags are updated, so the caller already sees the new
            // selection in mList.
            onClick.invoke(position)
        }
    }

    class ArchivesHolder(val binding: ItemReportGuideLeftBinding) : RecyclerView.ViewHolder(binding.root)

}
