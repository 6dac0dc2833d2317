/*
 * Shows a paged list of violation records with summary totals that can be filtered by car.
 * initData wires the car filter adapter, the record adapter and the refresh layout, sends the
 * first list and statistics requests for page 1, then registers the observers. requestData loads
 * the car list and stamps the entry time. Three LiveData observers fill selectCarNumBeanItem,
 * mList and the summary text. Every request reads pageNum and searchKey, and the list observer
 * uses pageNum == 1 to choose between replacing and appending.
 */
package com.syvolin.goods.train.client.ui.home.ViolationRecords

import android.content.Intent
import android.view.View
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.syvolin.goods.train.client.BuryingPointViewModel
import com.syvolin.goods.train.client.adapter.RecordsListAdapter
import com.syvolin.goods.train.client.adapter.ViolationCarNumberAdapter
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.SelectCarNumBean
import com.syvolin.goods.train.client.bean.SelectCarNumBeanItem
import com.syvolin.goods.train.client.bean.ViolationListBean
import com.syvolin.goods.train.client.bean.ViolationListData
import com.syvolin.goods.train.client.bean.violationStatisticsBean
import com.syvolin.goods.train.client.databinding.AtyViolationRecordsListBinding
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.tools.SmartLayoutListener
import com.syvolin.goods.train.client.tools.SmartUtils
import com.syvolin.goods.train.client.ui.personalCenter.PersonalCenterViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable

/**
 * des : 违章记录列表
 **/
class ViolationRecordsListAty : BaseActivity<AtyViolationRecordsListBinding>(),
    SmartLayoutListener {

    private val personalCenterViewModel by viewModel<PersonalCenterViewModel>()

    private val pointViewModel by viewModel<BuryingPointViewModel>()

    /**
     * Backing list handed to carNumAdapter; the car-list observer edits it in place, so the
     * adapter only needs a notify and never a new list.
     */
    var selectCarNumBeanItem = arrayListOf<SelectCarNumBeanItem>()

    private lateinit var carNumAdapter: ViolationCarNumberAdapter

    /**
     * Shared with RecordsListAdapter and indexed by its click position; it is replaced when page 1
     * arrives and appended to for later pages.
     */
    var mList = arrayListOf<ViolationListData>()

    /**
     * Server-reported record count; onLoading compares it with mList.size to decide whether
     * another page exists.
     */
    private var mTotal = 0

    private lateinit var smart: SmartUtils<RecordsListAdapter.RecordHolder>
    lateinit var adapter: RecordsListAdapter
    var pageNum: Int = 1
    /**
     * Car number used as the filter for every list and statistics request; it stays empty when no
     * single car is selected.
     */
    var searchKey = ""
    override fun initData() {
        smart = SmartUtils()
        binding.violationDescribeTv.setOnClickListener {
            startActivity(Intent(this, ViolationCoverLetterAty::class.java))
        }

        carNumAdapter = ViolationCarNumberAdapter(this, selectCarNumBeanItem) { _, bean ->
            searchKey = if (bean.id != "" && bean.id != "-1") bean.carNumber else ""
            showProDialog()
            // Resetting to page 1 makes the list observer clear the old records instead of
            // appending the filtered ones after them.
            pageNum = 1
            personalCenterViewModel.violationList(pageNum, searchKey)
            personalCenterViewModel.violationStatistics(searchKey)
        }
        binding.carNumRv.adapter = carNumAdapter

        //record
        adapter = RecordsListAdapter(mList) {
            val intent = Intent(this, ViolationRecordsDetailAty::class.java)
            // The detail screen receives the record under the key "data".
            intent.putExtra("data", mList[it] as Serializable)
            // The callback sets isRead = "1" whatever resultCode comes back, using the position
            // captured when the item was clicked.
            startActivityForResult(intent,
                callBack = { resultCode, data ->
                    //查看完成回来更新已读状态
                    mList[it].isRead = "1"
                    adapter.notifyDataSetChanged()
                })
        }

        // Passing this activity routes pull-to-refresh and load-more to onRefresh and onLoading.
        smart.setViews(binding.recordSrl, binding.recordRv, adapter, this)

        pageNum = 1
        personalCenterViewModel.violationList(pageNum, searchKey)
        personalCenterViewModel.violationStatistics(searchKey)
        // The observers are registered after the requests are sent. LiveData only delivers results
        // once the activity is active, so these first responses still reach them.
        getObservice()
    }

    override fun requestData() {
        personalCenterViewModel.selectCarList()
        // Stored so onDestroy can report the time spent on the screen.
        inDate = System.currentTimeMillis()
        pointViewModel.buryingPoint("进入查询违章")
    }

    private var inDate = 0L
    override fun onDestroy() {
        // Integer seconds: entering at 10000 ms and leaving at 73500 ms reports 63.
        pointViewModel.buryingPoint("离开查询违章", (System.currentTimeMillis() - inDate) / 1000)
        super.onDestroy()
    }

    fun getObservice() {
        personalCenterViewModel.selectCarListLiveData.observe(this,
            object : IStateObserver<SelectCarNumBean>(null) {
                override fun onDataChange(data: SelectCarNumBean?, desc: String) {
                    super.onDataChange(data, desc)
                    if (data == null) {
                        return
                    }
                    // Clearing before the empty check means an empty car list also drops the
                    // previous entries from the backing list.
                    selectCarNumBeanItem.clear()
                    if (data.isEmpty()) {
                        return
                    }
                    // The "all vehicles" entry is placed first and marked selected. Its id "-1" is
                    // what the click handler maps to no filter.
                    selectCarNumBeanItem.add(SelectCarNumBeanItem("", "全部车辆", "-1", "", true))
                    selectCarNumBeanItem.addAll(data)
                    carNumAdapter.notifyDataSetChanged()

                }

                override fun onFailed(code: Int, msg: String) {
                    super.onFailed(code, msg)
                }

                override fun onReload(v: View?) {
                }
            })

        personalCenterViewModel.violationListLiveData.observe(this,
            object : IStateObserver<ViolationListBean>(null) {
                override fun onDataChange(data: ViolationListBean?, desc: String) {
                    super.onDataChange(data, desc)
                    dissmissProDialog()
                    if (data == null) {
                        return
                    }

                    // A first-page response replaces the list; any other page is added after the
                    // records already shown.
                    if (pageNum == 1) {
                        mList.clear()
                    }

                    mList.addAll(data.list)
                    mTotal = data.total
                    if (mList.isEmpty()) {
                        binding.recordRv.visibility = View.GONE
                        binding.noData.visibility = View.VISIBLE
                    } else {
                        binding.recordRv.visibility = View.VISIBLE
                        binding.noData.visibility = View.GONE
                    }
                    adapter.notifyDataSetChanged()
                    // Ends both the refresh and the load-more animation, whichever one started
                    // this request.
                    smart.onOverRefreshAndLoadingMore()
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    smart.onOverRefreshAndLoadingMore()
                    dissmissProDialog()
                }

                override fun onFailed(code: Int, msg: String) {
                    super.onFailed(code, msg)
                    // For example, if page 3 fails, pageNum drops back to 2 and the next load-more
                    // asks for page 3 again.
                    if (pageNum > 1) pageNum--
                    dissmissProDialog()
                    smart.onOverRefreshAndLoadingMore()
                }

                override fun onDataEmpty(data: ViolationListBean?) {
                    super.onDataEmpty(data)
                    dissmissProDialog()
                    smart.onOverRefreshAndLoadingMore()
                }

                override fun onDataEmpty() {
                    super.onDataEmpty()
                    dissmissProDialog()
                    // Only an empty first page clears the records and shows the empty view; an
                    // empty later page leaves the loaded records in place.
                    if (pageNum == 1) {
                        mList.clear()
                        if (mList.isEmpty()) {
                            binding.recordRv.visibility = View.GONE
                            binding.noData.visibility = View.VISIBLE
                        } else {
                            binding.recordRv.visibility = View.VISIBLE
                            binding.noData.visibility = View.GONE
                        }
                    }

                    adapter.notifyDataSetChanged()
                    smart.onOverRefreshAndLoadingMore()
                }

                override fun onReload(v: View?) {
                }
            }
        )
        personalCenterViewModel.violationStatisticsLiveData.observe(this,
            object : IStateObserver<violationStatisticsBean>(null) {
                override fun onDataChange(data: violationStatisticsBean?, desc: String) {
                    super.onDataChange(data, desc)
                    if (data == null) {
                        return
                    }

                    // The totals arrive as strings and are shown with a unit suffix.
                    binding.totalFine.text = data.totalFine + "元"
                    binding.totalViolation.text = data.totalViolation + "条"
                    binding.totalMinusPoint.text = data.totalMinusPoint + "分"
                }

                override fun onReload(v: View?) {
                }
            }
        )
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        personalCenterViewModel.violationList(pageNum, searchKey)
        personalCenterViewModel.violationStatistics(searchKey)
    }

    override fun onOffset(value: Int) {

    }

    override fun onLoading(refreshLayout: RefreshLayout) {
        // With mTotal 25 and 25 records loaded, paging stops; with 20 loaded, the next page is
        // requested.
        if (mTotal == mList.size) {
            smart.noMoreData()
        } else {
            // pageNum is advanced before the response arrives and is rolled back on failure, so a
            // failed load asks for that page again on the next try.
            pageNum++
            personalCenterViewModel.violationList(pageNum, searchKey)
            // The statistics are fetched again with every page load, not only on refresh.
            personalCenterViewModel.violationStatistics(searchKey)
        }
    }

}
