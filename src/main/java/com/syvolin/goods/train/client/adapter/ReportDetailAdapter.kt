/*
 * Draws one row for each ReportDetail: the title, and for grades A to F a coloured bar plus a
 * grade icon whose left margin grows with the grade. Each step up from A adds 30 dp to both the
 * bar width and the icon's start margin, so the icon always sits 77 dp past the bar's width.
 * Grades are compared as exact uppercase strings. Any other value gets no icon, and a null or
 * empty grade also hides the bar.
 */
package com.syvolin.goods.train.client.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.bean.ReportDetail
import com.syvolin.goods.train.client.databinding.ItemReportDetailBinding
import com.syvolin.goods.train.client.tools.dp2px

class ReportDetailAdapter(var context: Context?,var beanItem: ArrayList<ReportDetail>):RecyclerView.Adapter<ReportDetailAdapter.ReportDetailHolder>() {
   class ReportDetailHolder(val binding: ItemReportDetailBinding) :
       RecyclerView.ViewHolder(binding.root)

   override fun getItemCount(): Int {
     return beanItem.size
   }

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportDetailHolder {
      val binding = ItemReportDetailBinding.inflate(LayoutInflater.from(parent.context),parent,false)
      return ReportDetailHolder(binding)
   }

   override fun onBindViewHolder(holder: ReportDetailHolder, position: Int) {
      val binding = holder.binding
      val bean = beanItem[position]
      binding.title.text = bean.title
      // A null or empty grade hides the bar. A non-empty grade shows it, even one that matches no
      // case below.
      if(bean.grade.isNullOrEmpty()){
         binding.lineView.visibility = View.GONE
      }else{
         binding.lineView.visibility = View.VISIBLE
      }
      // Both layout-param objects are changed in place below. The cast needs the icon's parent to
      // be a LinearLayout, otherwise binding throws ClassCastException.
      val lineLayoutParams = binding.lineView.layoutParams
      val iconLayoutParams = binding.itemReportDetailIcon.layoutParams as LinearLayout.LayoutParams
      // Example: grade "C" gives a 90 dp bar and a 167 dp icon margin, each converted to pixels by
      // dp2px and truncated to Int. context must be non-null for any grade from A to F.
      when (bean.grade) {
         "A" -> {
            binding.lineView.setBackgroundResource(R.drawable.view_5bda6b)
            lineLayoutParams.width = context!!.dp2px(30).toInt()
            iconLayoutParams.marginStart = context!!.dp2px(107).toInt()
            binding.itemReportDetailIcon.setImageResource(R.mipmap.ic_report_er_a)
         }
         "B" -> {
            binding.lineView.setBackgroundResource(R.drawable.view_00e5ff)
            lineLayoutParams.width = context!!.dp2px(60).toInt()
            iconLayoutParams.marginStart = context!!.dp2px(137).toInt()
            binding.itemReportDetailIcon.setImageResource(R.mipmap.ic_report_er_b)

         }
         "C" -> {
            binding.lineView.setBackgroundResource(R.drawable.view_4b7aff)
            lineLayoutParams.width = context!!.dp2px(90).toInt()
            iconLayoutParams.marginStart = context!!.dp2px(167).toInt()
            binding.itemReportDetailIcon.setImageResource(R.mipmap.ic_report_er_c)
         }
         "D" -> {
            binding.lineView.setBackgroundResource(R.drawable.view_fbc525)
            lineLayoutParams.width = context!!.dp2px(120).toInt()
            iconLayoutParams.marginStart = context!!.dp2px(197).toInt()
            binding.itemReportDetailIcon.setImageResource(R.mipmap.ic_report_er_d)
         }
         "E" -> {
            binding.lineView.setBackgroundResource(R.drawable.view_f27e35)
            lineLayoutParams.width = context!!.dp2px(150).toInt()
            iconLayoutParams.marginStart = context!!.dp2px(227).toInt()
            binding.itemReportDetailIcon.setImageResource(R.mipmap.ic_report_er_e)
         }
         "F" -> {
            binding.lineView.setBackgroundResource(R.drawable.view_f13e23)
            lineLayoutParams.width = context!!.dp2px(180).toInt()
            iconLayoutParams.marginStart = context!!.dp2px(257).toInt()
            binding.itemReportDetailIcon.setImageResource(R.mipmap.ic_report_er_f)
         }
         else -> {
            // Only the icon is cleared here. The bar's background and width and the icon's margin
            // are not set on this path.
            binding.itemReportDetailIcon.setImageDrawable(null)
         }
      }

   }
}
