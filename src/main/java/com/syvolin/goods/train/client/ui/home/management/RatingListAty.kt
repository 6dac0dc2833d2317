/*
 * Shows a list of rating records whose source and behaviour depend on the "ratingFlag" intent
 * extra. A value of "1" selects the rating history request and lets a row open
 * ReportDetailActivity; any other value, including a missing extra, selects the rating report
 * request. initData builds the title bar and the adapter. requestData then starts the request and
 * observes ratingListBeanLiveData, whose responses refill ratingList and switch between the list
 * and the no-data view.
 */
package com.syvolin.goods.train.client.ui.home.management

import android.content.Intent
import android.view.View
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.adapter.RatingListAdapter
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.RatingListBean
import com.syvolin.goods.train.client.bean.RatingListBeanItem
import com.syvolin.goods.train.client.databinding.AtyRatingListBinding
import com.syvolin.goods.train.client.tools.Config
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.tools.callMobile
import com.syvolin.goods.train.client.ui.home.HomeViewModel
import com.syvolin.goods.train.client.ui.home.ReportDetailActivity
import com.syvolin.goods.train.client.ui.home.ReportGuideAty
import org.koin.androidx.viewmodel.ext.android.viewModel

class RatingListAty : BaseActivity<AtyRatingListBinding>() {
    private val model: HomeViewModel by viewModel()

    var ratingList: ArrayList<RatingListBeanItem> = arrayListOf()
    /**
     * Overwritten in initData by the intent extra, so this "0" default never reaches a check; a
     * missing extra gives null, which every comparison treats like any value other than "1".
     */
    private var ratingFlag: String? = "0"

    private lateinit var ratingListAdapter: RatingListAdapter

    override fun initData() {
        ratingFlag = intent.getStringExtra("ratingFlag")
        binding.baseTitle.baseTitle.text = if (ratingFlag == "1") "保险评分" else getString(R.string.L_S_P_F)
        binding.baseTitle.baseRight.text = "提分攻略"
        // Row clicks arrive with the tapped view and its item, and the view id picks the action.
        ratingListAdapter = RatingListAdapter(this@RatingListAty, ratingList) { v, bean ->
            when (v.id) {
                R.id.ratingLL -> {
                    // Only the "1" mode opens a detail screen, sending the rating id with an empty
                    // carNum; in the other mode a row tap does nothing.
                    if (ratingFlag == "1") {
                        val intent =
                            Intent(this@RatingListAty, ReportDetailActivity::class.java)
                        intent.putExtra("ratingId", bean.id)
                        intent.putExtra("carNum", "")
                        startActivity(intent)
                    }

                }

                R.id.call_phone_ll -> {
                    callMobile(this@RatingListAty, Config.scoreInquiry)
                }

            }
        }

        binding.ratingListRv.adapter = ratingListAdapter

        binding.baseTitle.baseRight.setOnClickListener {
            val intent = Intent(this@RatingListAty, ReportGuideAty::class.java)
            startActivity(intent)
        }
    }


    /**
     * Reads ratingFlag and, through the observer, ratingListAdapter, so it depends on initData
     * having run first.
     */
    override fun requestData() {
        if (ratingFlag == "1") {
            model.drivingRatingHistory()
        } else {
            model.drivingRatingReport()

        }

        model.ratingListBeanLiveData.observe(
            this,
            object : IStateObserver<RatingListBean>(null) {
                override fun onDataChange(data: RatingListBean?, desc: String) {
                    super.onDataChange(data!!, desc)
                    // Cleared before adding so each response replaces the previous rows rather
                    // than being appended to them.
                    ratingList.clear()

                    ratingList.addAll(data)

                    ratingListAdapter.notifyDataSetChanged()
                    if (ratingList.isEmpty()) {
                        binding.noDataLl.visibility = View.VISIBLE
                        binding.ratingListRv.visibility = View.GONE
                    } else {
                        binding.noDataLl.visibility = View.GONE
                        binding.ratingListRv.visibility = View.VISIBLE
                    }

                }

                // The list is not cleared here, so rows from an earlier response stay visible; for
                // example, with three rows already shown, an empty reply keeps all three and the
                // list view.
                override fun onDataEmpty() {
                    super.onDataEmpty()
                    if (ratingList.isEmpty()) {
                        binding.noDataLl.visibility = View.VISIBLE
                        binding.ratingListRv.visibility = View.GONE
                    } else {
                        binding.noDataLl.visibility = View.GONE
                        binding.ratingListRv.visibility = View.VISIBLE
                    }
                }

                override fun onReload(v: View?) {
                }
            })

    }

}
