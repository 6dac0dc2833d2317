/*
 * Shows the strategies picked on ReportGuideAty, read back from the intent extras "selectList" and
 * "title", in a single list under a heading built from the category label.
 */
package com.syvolin.goods.train.client.ui.home

import com.syvolin.goods.train.client.adapter.ReportGuideDetailAdapter
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.ScoreIncreaseStrategy
import com.syvolin.goods.train.client.databinding.AtyReportGuideDetailBinding

/**
 * 成绩报告-提分攻略详情
 */
class ReportGuideDetailAty : BaseActivity<AtyReportGuideDetailBinding>() {
    override fun initData() {
        val selectList=intent.getParcelableArrayListExtra<ScoreIncreaseStrategy>("selectList")
        val title=intent.getStringExtra("title")
        // If the title extra is missing, the Kotlin string template inserts the text "null".
        binding.baseTitle.baseTitle.text="$title"+"提分攻略"
            binding.guideDetailRv.adapter=ReportGuideDetailAdapter(this,selectList,{

            })

        }

    override fun requestData() {

     }

}
