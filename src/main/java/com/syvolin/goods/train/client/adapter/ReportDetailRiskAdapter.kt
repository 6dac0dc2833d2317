/*
 * Shows each ReportDetail's risk text next to a dot marker in its own row. A row whose risk is
 * null or empty hides both the text and the dot, so only rows with content show anything.
 */
package com.syvolin.goods.train.client.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvolin.goods.train.client.bean.ReportDetail
import com.syvolin.goods.train.client.databinding.ItemReportRiskBinding

class ReportDetailRiskAdapter(var context: Context?,var beanItem: ArrayList<ReportDetail>):RecyclerView.Adapter<ReportDetailRiskAdapter.ReportDetailHolder>() {
   class ReportDetailHolder(val binding: ItemReportRiskBinding) :
       RecyclerView.ViewHolder(binding.root)

   override fun getItemCount(): Int {
     return beanItem.size
   }

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportDetailHolder {
      return ReportDetailHolder(ItemReportRiskBinding.inflate(LayoutInflater.from(parent.context),parent,false))
   }

   override fun onBindViewHolder(holder: ReportDetailHolder, position: Int) {
      val binding = holder.binding
      val bean = beanItem[position]
      for (i in beanItem.indices) {

         // A null or empty risk hides both views. Otherwise both are made visible again, which
         // matters when a hidden holder is reused for a row that has text.
         if(bean.risk.isNullOrEmpty()){
             binding.rulesTitle.visibility = View.GONE
            binding.riskDian.visibility = View.GONE
         }else{
            binding.rulesTitle.visibility = View.VISIBLE
            binding.riskDian.visibility = View.VISIBLE
            binding.rulesTitle.text = bean.risk

         }
      }
   }
}
