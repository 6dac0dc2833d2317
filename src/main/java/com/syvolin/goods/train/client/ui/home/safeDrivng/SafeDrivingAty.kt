/*
 * Shows a paged list of safe-driving records that can be filtered by car, alarm type and time
 * range, and opens detail, violation, rating and report screens from it. initData fills the filter
 * rows, builds three adapters, wires the time, reset and title clicks, and registers both LiveData
 * observers through getObService. requestData asks the view model for the car list; that observer
 * rebuilds the car rows, chooses the cars to query and starts the first safeDrivingList call.
 * Every filter change, refresh and load-more goes through safeDrivingList using the shared
 * carNumberList, alarm, startTime, endTime and pageNum, and the second observer writes each result
 * into mList.
 */
package com.syvolin.goods.train.client.ui.home.safeDrivng

import android.content.Intent
import android.view.View
import android.view.WindowManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.syvolin.goods.train.client.adapter.SafeDringListAdapter
import com.syvolin.goods.train.client.adapter.SafeDriveBean
import com.syvolin.goods.train.client.adapter.SafeDrivingScreenAdapter
import com.syvolin.goods.train.client.adapter.ViolationCarNumberAdapter
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.SafeDrivingItem
import com.syvolin.goods.train.client.bean.SafeDrivingListBean
import com.syvolin.goods.train.client.bean.SelectCarNumBean
import com.syvolin.goods.train.client.bean.SelectCarNumBeanItem
import com.syvolin.goods.train.client.databinding.AtySafeDrivingBinding
import com.syvolin.goods.train.client.dialog.BottomSafeSelectTimeDialog
import com.syvolin.goods.train.client.tools.Config
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.tools.SmartLayoutListener
import com.syvolin.goods.train.client.tools.SmartUtils
import com.syvolin.goods.train.client.ui.home.ViolationRecords.ViolationRecordsListAty
import com.syvolin.goods.train.client.ui.home.management.RatingListAty
import com.syvolin.goods.train.client.ui.personalCenter.PersonalCenterViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Passes itself to smart.setViews as the SmartLayoutListener, so its onRefresh and onLoading drive
 * paging.
 */
class SafeDrivingAty : BaseActivity<AtySafeDrivingBinding>(), SmartLayoutListener {

    private lateinit var smart: SmartUtils<SafeDringListAdapter.CarListHolder>

    private lateinit var adapter: SafeDringListAdapter
    private lateinit var carNumAdapter: ViolationCarNumberAdapter
    private lateinit var screenAdapter: SafeDrivingScreenAdapter

    //车牌号
    private var carNumber: String? = null
    /**
     * Both time bounds start from the intent, change through the time dialog or the reset button,
     * and are sent as "" when null.
     */
    var startTime: String? = null
    var endTime: String? = null

    /**
     * Alarm filter sent with every list request: "" for the first filter row, "0" for the second
     * and "1" for the third.
     */
    private var alarm: String = ""

    //分页第一页
    var pageNum = 1

    /**
     * Filter rows shown by screenAdapter; its click handler uses each row's position and txt.
     */
    val screenList = ArrayList<SafeDriveBean>()
    /**
     * Records backing adapter; page 1 replaces its contents and later pages append to it.
     */
    val mList = ArrayList<SafeDrivingItem>()
    /**
     * Car numbers sent with each list request, rebuilt on every car selection and every car-list
     * response.
     */
    val carNumberList = ArrayList<String>()

    private val personalCenterViewModel: PersonalCenterViewModel by viewModel()
    var selectCarNumBeanItem: ArrayList<SelectCarNumBeanItem> = arrayListOf()

    override fun initData() {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        carNumber = intent.getStringExtra("carNumber")
        startTime = intent.getStringExtra("startTime")
        endTime = intent.getStringExtra("endTime")

        // An syvolin_type of "4" sets the shared Config.idCardType to "0" before the filter list
        // and the right title read it. This also hides the "违章查询" entry and the report link.
        if (intent.getStringExtra("syvolin_type")=="4"){
            Config.idCardType="0"
        }

        // A time label is shown only when both bounds arrived; otherwise the layout's own text
        // stays.
        if (startTime.isNullOrEmpty() || endTime.isNullOrEmpty()) {
        } else {
            binding.selectTimeTv.text = startTime + " - " + endTime
        }

        // The "1" list has five rows and the other has four, so the rows at position 3 and above
        // differ between the two lists.
        if (Config.idCardType == "1") {
            screenList.clear()
            screenList.addAll(
                arrayListOf(
                    SafeDriveBean("全部", true),
                    SafeDriveBean("超速驾驶", false),
                    SafeDriveBean("疲劳驾驶", false),
                    SafeDriveBean("违章查询", false),
                    SafeDriveBean("保险评分", false),
                )
            )
        } else {
            screenList.clear()
            screenList.addAll(
                arrayListOf(
                    SafeDriveBean("全部", true),
                    SafeDriveBean("超速驾驶", false),
                    SafeDriveBean("疲劳驾驶", false),
                    SafeDriveBean("保险评分", false),
                )
            )
        }

        smart = SmartUtils()
        // The adapter reads selectCarNumBeanItem directly, so the car-list observer only has to
        // mutate that list and notify.
        carNumAdapter = ViolationCarNumberAdapter(this, selectCarNumBeanItem) { _, bean ->
            carNumberList.clear()
            // The prepended "all cars" row has id "" or "-1", so choosing it queries every real
            // car. For example, rows [all, A, B] give carNumberList [A, B], and choosing B gives
            // [B].
            if (bean.id == "" || bean.id == "-1") {
                for (i in selectCarNumBeanItem) {
                    if (i.id == "" || i.id == "-1") {
                    } else {
                        carNumberList.add(i.carNumber)
                    }
                }
            } else {
                carNumberList.add(bean.carNumber)
            }
            showProDialog()
            pageNum = 1
            safeDrivingList()
        }

        adapter = SafeDringListAdapter(this, mList) {
            val intent = Intent(this, SafeDetailAty::class.java)
            // The callback receives a position, which indexes the same mList the adapter displays.
            val mixedData = mList[it]
            intent.putExtra("pushDataId", mixedData.recordId)
            startActivity(intent)
        }
        screenAdapter = SafeDrivingScreenAdapter(this, screenList) {
            // Positions 0 to 2 are the three filters shared by both lists and only change alarm.
            // Higher positions open another screen by row text and leave the current selection
            // alone. For example, tapping "疲劳驾驶" at position 2 sets alarm to "1" and reloads page
            // 1.
            if (it < 3) {
                // Exactly one row stays checked, the tapped one.
                screenList.forEachIndexed { p, data ->
                    data.isChecked = p == it
                }
                screenAdapter.notifyDataSetChanged()
                alarm = when (it) {
                    0 -> {
                        ""
                    }
                    1 -> {
                        "0"
                    }
                    else -> {
                        "1"
                    }
                }
                showProDialog()
                pageNum = 1
                safeDrivingList()
            } else {
                when (screenList[it].txt) {
                    "违章查询" -> {
                        val intent = Intent(this, ViolationRecordsListAty::class.java)
                        startActivity(intent)
                    }
                    "保险评分" -> {
                        val intent = Intent(this, RatingListAty::class.java)
                        intent.putExtra("ratingFlag", "1")
                        startActivity(intent)
                    }
                }
            }
        }
        smart.setViews(binding.safeDrivingSrl, binding.safeDrivingRv, adapter, this, false)

        binding.carNumRv.adapter = carNumAdapter
        binding.carScreenRv.adapter = screenAdapter

        // Reset clears only the time range; the alarm and car selections stay as they are.
        binding.resetTv.setOnClickListener {
            binding.selectTimeTv.text = "时间筛选"
            startTime = ""
            endTime = ""
            showProDialog()
            pageNum = 1
            safeDrivingList()
        }

        binding.selectTimeTv.setOnClickListener {
            BottomSafeSelectTimeDialog(this) { oldStartTime, oldEndTime ->
                binding.selectTimeTv.text = "$oldStartTime - $oldEndTime"
                startTime = oldStartTime
                endTime = oldEndTime
                showProDialog()
                pageNum = 1
                safeDrivingList()
            }
        }

        // Reads Config.idCardType after initData may have set it to "0", so a type "4" launch
        // hides this title.
        binding.rightTitle.visibility = if (Config.idCardType == "1") View.VISIBLE else View.GONE
        binding.rightTitle.setOnClickListener {
            startActivity(Intent(this, ReportListAty::class.java))
        }
        // Observers are registered here, so data posted before initData ends still reaches the
        // handlers once the activity is active.
        getObService()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        carNumber = intent?.getStringExtra("carNumber")
        startTime = intent?.getStringExtra("startTime")
        endTime = intent?.getStringExtra("endTime")

        // When the extra is missing the nullable chain yields the text "null", which does not
        // match "4".
        if (intent?.getStringExtra("syvolin_type").toString()=="4"){
            Config.idCardType="0"
        }
        // Reloading the car list re-runs the car observer, which rebuilds carNumberList from the
        // new carNumber and fetches page 1 again.
        requestData()
    }

    override fun requestData() {
        personalCenterViewModel.selectCarList()
    }

    fun getObService() {
        personalCenterViewModel.selectCarListLiveData.observe(this@SafeDrivingAty, object :
            IStateObserver<SelectCarNumBean>(null) {
            override fun onDataChange(data: SelectCarNumBean?, desc: String) {
                super.onDataChange(data, desc)
                // A null payload returns before clearing, while an empty list clears the car rows
                // but neither notifies carNumAdapter nor requests records.
                data ?: return
                selectCarNumBeanItem.clear()
                if (data.isNullOrEmpty()) {
                    return
                }
                // Synthetic first row, recognised later by the id test for "" or "-1". Its last
                // argument is true only when no carNumber came from the intent, so it starts
                // selected only in that case.
                val s = SelectCarNumBeanItem("", "全部车辆", "-1", "", carNumber.isNullOrEmpty())
                selectCarNumBeanItem.add(s)
                selectCarNumBeanItem.addAll(data)
                carNumberList.clear()
                // When a car number was passed in, only rows whose carNumber matches are checked
                // and queried, and the "all cars" row is unchecked.
                if (!carNumber.isNullOrEmpty()) {
                    selectCarNumBeanItem.forEach {
                        if (it.carNumber == carNumber) {
                            carNumberList.add(it.carNumber)
                            it.isChecked = true
                        } else {
                            it.isChecked = false
                        }
                    }
                } else {
                    for (i in selectCarNumBeanItem) {
                        if (i.id == "" || i.id == "-1") {
                        } else {
                            carNumberList.add(i.carNumber)
                        }
                    }
                }
                carNumAdapter.notifyDataSetChanged()
                // Every car-list response restarts from page 1 with the freshly chosen cars.
                showProDialog()
                pageNum = 1
                safeDrivingList()
            }

            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
            }

            override fun onReload(v: View?) {
            }
        })

        personalCenterViewModel.safeDrivingListLiveData.observe(this@SafeDrivingAty, object :
            IStateObserver<SafeDrivingListBean>(null) {
            override fun onDataChange(data: SafeDrivingListBean?, desc: String) {
                super.onDataChange(data, desc)
                dissmissProDialog()
                data?.apply {
                    // Page 1 replaces the records while later pages append, so mList holds every
                    // page loaded so far.
                    if (pageNum == 1) {
                        mList.clear()
                    }
                    mList.addAll(data.list)
                    if (mList.isNullOrEmpty()) {
                        binding.safeDrivingRv.visibility = View.GONE
                        binding.noData.visibility = View.VISIBLE
                        binding.safeDrivingTotalTv.visibility = View.GONE
                    } else {
                        binding.safeDrivingRv.visibility = View.VISIBLE
                        binding.noData.visibility = View.GONE
                        binding.safeDrivingTotalTv.visibility = View.VISIBLE
                        // Shows the total from the response, not the size of mList. For example, a
                        // total of 25 shows "共25条" even with only one page loaded.
                        binding.safeDrivingTotalTv.text = "共" + total + "条"
                    }
                    adapter.notifyDataSetChanged()
                    // Called on data, empty and failure alike, so the refresh and load-more states
                    // end whatever the outcome.
                    smart.onOverRefreshAndLoadingMore()
                }
            }

            override fun onDataEmpty() {
                super.onDataEmpty()
                dissmissProDialog()
                // An empty later page leaves the records already shown in place.
                if (pageNum == 1) {
                    mList.clear()
                    if (mList.isNullOrEmpty()) {
                        binding.safeDrivingRv.visibility = View.GONE
                        binding.noData.visibility = View.VISIBLE
                        binding.safeDrivingTotalTv.visibility = View.GONE
                    }
                }
                adapter.notifyDataSetChanged()
                smart.onOverRefreshAndLoadingMore()
            }

            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
                // Keeps pageNum equal to the last page that loaded, so the next load-more asks for
                // the failed page again.
                if (pageNum > 1) pageNum--
                dissmissProDialog()
                smart.onOverRefreshAndLoadingMore()
            }

            override fun onReload(v: View?) {
            }
        })
    }

    fun safeDrivingList() {
        // Null time bounds are sent as "". The alarm, cars and page come from the fields set by
        // the filter, refresh and load-more handlers.
        personalCenterViewModel.safeDrivingList(
            startTime ?: "",
            endTime ?: "",
            carNumberList,
            alarm,
            pageNum
        )
    }

    /**
     * Pull-to-refresh keeps every filter and only restarts paging from page 1.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        safeDrivingList()
    }

    override fun onLoading(refreshLayout: RefreshLayout) {
        // pageNum is incremented before the request and is rolled back on failure. A failed
        // load-more therefore asks for that page again the next time.
        pageNum++
        safeDrivingList()
    }

    override fun onOffset(value: Int) {
    }
}
