/*
 * Renders one category page of the report. getFgt stores the entries and the disclaimer texts on a
 * new instance, and initData binds them: every entry goes into driveRV, and the risk section fxLl,
 * with its own adapter over the same list, is shown only if at least one entry has a non-empty
 * risk. The two disclaimer texts are shown as given.
 */
package com.syvolin.goods.train.client.ui.home

import android.view.View
import androidx.fragment.app.Fragment
import com.syvolin.goods.train.client.adapter.ReportDetailAdapter
import com.syvolin.goods.train.client.adapter.ReportDetailRiskAdapter
import com.syvolin.goods.train.client.base.BaseFragment
import com.syvolin.goods.train.client.bean.ReportDetail
import com.syvolin.goods.train.client.databinding.FgtReportDetalBinding

class ReportDetailFgt : BaseFragment<FgtReportDetalBinding>() {
    private var mList = ArrayList<ReportDetail>()
    private var disclaimerClause: String = ""
    private var disclaimer: String = ""

    override fun initData() {
        binding.driveRV.adapter = ReportDetailAdapter(requireContext(), mList)
        // The scan stops at the first entry with a non-empty risk. For risks [null, "", "high"],
        // isShow becomes true on the third entry. An empty list leaves it false, which hides fxLl.
        var isShow = false
        for (bean in mList) {
            if (bean.risk.isNullOrEmpty()) {

            } else {
                isShow = true
                break
            }
        }
        when {
            isShow -> {
                binding.fxLl.visibility = View.VISIBLE
                binding.fxTitleRV.adapter = ReportDetailRiskAdapter(requireContext(), mList)
            }
            else -> {
                binding.fxLl.visibility = View.GONE
            }
        }
        binding.disclaimerClauseTv.text = disclaimerClause
        binding.disclaimerTv.text = disclaimer
    }

    companion object {
        /**
         * Fields are set directly on the new instance rather than through constructor arguments,
         * because a Fragment needs a no-argument constructor.
         */
        fun getFgt(mList: ArrayList<ReportDetail>,disclaimer:String,disclaimerClause:String): Fragment {
            val fgt = ReportDetailFgt()
            fgt.mList = mList
            fgt.disclaimerClause = disclaimerClause
            fgt.disclaimer = disclaimer
            return fgt
        }
    }
}
