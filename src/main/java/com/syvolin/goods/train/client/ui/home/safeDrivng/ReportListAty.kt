/*
 * Shows the history report list page by page, with pull-to-refresh and load-more driven through
 * SmartUtils, which calls back into onRefresh and onLoading. Each of those sets mPage and asks
 * PersonalCenterViewModel for that page. The observer registered in initData then either replaces
 * mList (page 1) or extends it, and mList is the list the adapter draws. Every outcome, whether
 * data, empty or failure, ends by calling smart.onOverRefreshAndLoadingMore.
 */
package com.syvolin.goods.train.client.ui.home.safeDrivng

import android.content.Intent
import android.view.View
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.syvolin.goods.train.client.adapter.SafeReportListAdapter
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.WeeklyOrMonthlyReportListBean
import com.syvolin.goods.train.client.bean.WeeklyOrMonthlyReportListBeanItem
import com.syvolin.goods.train.client.databinding.AtyReportListBinding
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.tools.SmartLayoutListener
import com.syvolin.goods.train.client.tools.SmartUtils
import com.syvolin.goods.train.client.ui.personalCenter.PersonalCenterViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 历史报告
 */
class ReportListAty : BaseActivity<AtyReportListBinding>(), SmartLayoutListener {
    private lateinit var smart: SmartUtils<SafeReportListAdapter.CarListHolder>

    private val model: PersonalCenterViewModel by viewModel()
    /**
     * Backs both the adapter and the click callback, which indexes into it directly by position.
     */
    val mList = ArrayList<WeeklyOrMonthlyReportListBeanItem>()
    /**
     * Page most recently requested; 1 means the first page and makes the next response replace the
     * list instead of extending it.
     */
    var mPage: Int = 1
    private lateinit var adapter: SafeReportListAdapter

    override fun initData() {
        smart = SmartUtils()
        // The callback receives the tapped position, and that item's reportId is sent to
        // SafeReportAty as "pushDataId".
        adapter = SafeReportListAdapter(this,mList){
            startActivity(Intent(this, SafeReportAty::class.java).apply {
                putExtra("pushDataId",mList[it].reportId)
            })

        }
        binding.baseTitle.baseTitle.text = "历史报告"
        smart.setViews(
            binding.reportListSrl,
            binding.reportListRv,
            adapter,
            this,
            true
        )

        // Attached here so responses to both refresh and load-more go through one handler, which
        // uses mPage to decide between replacing and appending.
        getObService()
    }

    /**
     * Issues no request itself; every request starts from onRefresh or onLoading.
     */
    override fun requestData() {

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage = 1
        model.weeklyOrMonthlyReportList(mPage)
    }

    override fun onLoading(refreshLayout: RefreshLayout) {
        // The page is advanced before the request; a failed load steps mPage back, so the
        // next load-more asks for that page again.
        mPage += 1
        model.weeklyOrMonthlyReportList(mPage)
    }

    override fun onOffset(value: Int) {
    }

    fun getObService() {
        model.weeklyOrMonthlyReportListLiveData.observe(this,object :IStateObserver<WeeklyOrMonthlyReportListBean>(null){
            override fun onDataChange(data: WeeklyOrMonthlyReportListBean?, desc: String) {
                super.onDataChange(data, desc)
                // A null payload leaves the list untouched, yet the refresh or loading state is
                // still ended below.
                data?.let {
                    // Example: after pages 1 and 2, a refresh sets mPage to 1, so the reply clears
                    // both before adding; a load-more of page 3 just appends.
                    if (mPage == 1) {
                        mList.clear()
                    }
                    mList.addAll(it.list)
                    if (mList.isEmpty()){
                        binding.reportListRv.visibility = View.GONE
                        binding.noData.visibility = View.VISIBLE
                    }else{
                        binding.reportListRv.visibility = View.VISIBLE
                        binding.noData.visibility = View.GONE
                    }
                    adapter.notifyDataSetChanged()

                }
                smart.onOverRefreshAndLoadingMore()
            }

            override fun onDataEmpty() {
                super.onDataEmpty()
                // Only an empty first page clears the list and shows the no-data view; an empty
                // later page leaves the loaded items as they are.
                if (mPage == 1) {
                    mList.clear()
                    if (mList.isEmpty()){
                        binding.reportListRv.visibility = View.GONE
                        binding.noData.visibility = View.VISIBLE
                    }else{
                        binding.reportListRv.visibility = View.VISIBLE
                        binding.noData.visibility = View.GONE
                    }
                }
                adapter.notifyDataSetChanged()
                smart.onOverRefreshAndLoadingMore()
            }

            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
                // A failed first page keeps mPage at 1, so it never drops below 1.
                if (mPage > 1) mPage -= 1
                smart.onOverRefreshAndLoadingMore()

            }

            override fun onReload(v: View?) {
            }
        })
    }
}
