/*
 * Runs the driving-rating query screen. The user enters or picks a plate, the screen asks
 * PersonalCenterViewModel for that plate's free count, pay status and history, and the Get Rating
 * button then opens either a report or the payment screen. initData wires the listeners and then
 * calls getObservice, so all LiveData observers are registered before requestData and onResume
 * start loading. The free-count observer writes driveRiskIsHistory, driveRiskPayStatus,
 * driveRiskPrice and historyId, and the click handlers read those fields to choose a destination.
 * Adding or clearing history re-queries the history list, which rebuilds the RegionAdapter of
 * recent plates.
 */
package com.syvolin.goods.train.client.ui.home.management

import android.content.Intent
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.adapter.RegionAdapter
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.QueryHistoryListBean
import com.syvolin.goods.train.client.bean.SelectCarNumBean
import com.syvolin.goods.train.client.bean.SelectCarNumBeanItem
import com.syvolin.goods.train.client.bean.getFreeCountBean
import com.syvolin.goods.train.client.databinding.AtyDrivingRatingBinding
import com.syvolin.goods.train.client.pay.PayTypeAty
import com.syvolin.goods.train.client.pop.SelectCarPop
import com.syvolin.goods.train.client.tools.Config
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.tools.getDay
import com.syvolin.goods.train.client.tools.getMonth
import com.syvolin.goods.train.client.tools.getReplacementTransformationMethod
import com.syvolin.goods.train.client.tools.hideKeyboard
import com.syvolin.goods.train.client.ui.home.ReportDetailActivity
import com.syvolin.goods.train.client.ui.personalCenter.PersonalCenterViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DrivingRatingAty : BaseActivity<AtyDrivingRatingBinding>() {
    private var carNumberList = arrayListOf<String>()
    private var historyId: String = ""
    private var driveRiskIsHistory: Int = 0
    /**
     * Starts at -1 so that until the first free-count result arrives, Get Rating falls through to
     * the payment branch rather than the free-report branch.
     */
    private var driveRiskPayStatus: Int = -1
    private var driveRiskPrice: Int = 0
    internal lateinit var mRegionAdapter: RegionAdapter
    private val carList = arrayListOf<SelectCarNumBeanItem>()
    private val personalCenterViewModel: PersonalCenterViewModel by viewModel()
    /**
     * Expanded list for the recent-plates adapter: every plate followed by one marker entry, and
     * filled only when there are six or more plates.
     */
    internal var mList = arrayListOf<String>()
    /**
     * Collapsed list for the recent-plates adapter: all plates when there are fewer than six,
     * otherwise the first six entries of mList.
     */
    internal var hideList = arrayListOf<String>()



    override fun initData() {
        val title = intent.getStringExtra("title")
        binding.baseTitle.baseTitle.text = "${title}"
        binding.baseTitle.baseRight.text = getString(R.string.L_S_B_G)
        binding.baseTitle.baseRight.setTextColor(resources.getColor(R.color.themeColor))

        val month = getMonth()
        val day = getDay()
        Log.d("zzz", "月份："+month+"------>"+day)
        // Before the 4th of the month the label goes back two months, otherwise one, wrapping past
        // January; e.g. month 1 and day 2 give 1 + 12 - 2 = 11, while month 3 and day 10 give 2.
        if(day < 4) {
            binding.month.text = if (month - 2 < 1) "${month + 12 - 2}月份" else "${month - 2}月份"
        }else{
            binding.month.text = if (month - 1 < 1) "${month + 12 - 1}月份" else "${month - 1}月份"
        }
        //历史查询的车牌
        binding.flowDel.setOnClickListener {
            //清空查询的车牌
            personalCenterViewModel.queryHistoryDelete()
        }


        //驾驶评价查看列表
        binding.baseTitle.baseRight.setOnClickListener {
            var intent = Intent(this, RatingListAty::class.java)
            intent.putExtra("ratingFlag", "1")
            startActivity(intent)
        }

        //得分查看
        binding.getRating.setOnClickListener {
            Log.d("zzzz","得到需要请求的车牌号:$carNum")
            // Validation runs in order, so an empty field gets the fill-in message and a wrong
            // length gets the bad-plate message; only a plate of exactly 7 characters reaches the
            // query.
            when {
                carNum.isEmpty() -> {
                    Toast.makeText(this, "请填写车牌号", Toast.LENGTH_SHORT).show()
                }
                carNum.length != 7 -> {
                    Toast.makeText(this, "输入的车牌有误", Toast.LENGTH_SHORT).show()
                }
                else -> {
                    // The plate is recorded before navigating, and the add-history observer then
                    // reloads the history list.
                    personalCenterViewModel.queryHistoryAdd(Config.DRIVINGRATINGREPORT,carNum)
                    // These fields hold whatever the last free-count response set: an existing
                    // report is opened by its id with an empty plate, pay status 0 opens a new
                    // report by plate, and any other status goes to payment with the price passed
                    // as a string.
                    if (driveRiskIsHistory == 1 && historyId.isNotEmpty()) {
                        val intent = Intent(this, ReportDetailActivity::class.java)
                        intent.putExtra("ratingId", historyId)
                        intent.putExtra("carNum","")
                        startActivity(intent)
                    } else {
                        if(driveRiskPayStatus == 0) {
                            val intent = Intent(this, ReportDetailActivity::class.java)
                            intent.putExtra("ratingId", "")
                            intent.putExtra("carNum", carNum)
                            startActivity(intent)
                        } else {
                            val intent = Intent(this, PayTypeAty::class.java)
                            intent.putExtra("carNumber", carNum)
                            intent.putExtra("payType","DRIVINGRATINGREPORT")
                            intent.putExtra("payAmount",""+driveRiskPrice)
                            startActivityForResult(intent) { _, _ ->

                            }
                        }
                    }
                }
            }
        }

        //点击获取历史报告
        binding.historyRating.historyRatingLl.setOnClickListener {
            // The history card only opens something when the last free-count response reported a
            // history record with an id.
            if (driveRiskIsHistory == 1 && historyId.isNotEmpty()) {
                val intent = Intent(this@DrivingRatingAty, ReportDetailActivity::class.java)
                intent.putExtra("ratingId", historyId)
                intent.putExtra("carNum","")
                startActivity(intent)
            }
        }

        binding.searchCarNum.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            override fun afterTextChanged(s: Editable?) {
                // Free count is requested as soon as the text reaches 7 characters, so the price
                // panel or history card updates without pressing Get Rating.
                if(s.toString().length == 7){
                    //获取免费次数
                    hideKeyboard(this@DrivingRatingAty)
                    when {
                        carNum.isEmpty() -> {
                            Toast.makeText(this@DrivingRatingAty, "请输入车牌号", Toast.LENGTH_SHORT).show()
                        }
                        else -> {
                            personalCenterViewModel.getFreeCount(carNum)
                        }
                    }
                }
            }
        })
        //车牌号强制转换成大写字母
        binding.searchCarNum.searchEdit.transformationMethod = getReplacementTransformationMethod()
        // The picker only opens once requestData's car list has delivered at least one car.
        binding.searchCarNum.searchViewPop.setOnClickListener {
            hideKeyboard(this)
            if(carList.isNullOrEmpty()){
                return@setOnClickListener
            }
            // The chosen plate is written into the field, and getFreeCount is also called directly
            // so the lookup runs for the picked plate whatever its length.
            SelectCarPop(this, binding.searchCarNum.searchViewRl, carList) { it ->
                binding.searchCarNum.searchEdit.text = Editable.Factory.getInstance().newEditable(it.carNumber)
                personalCenterViewModel.getFreeCount(it.carNumber)
            }
        }
        getObservice()

    }

    override fun requestData() {
        //查询可选车牌
        personalCenterViewModel.selectCarList()

    }

    /**
     * Runs again after returning from the report or payment screens, so pay status, free count and
     * the history list are refreshed from the server; carNum may still be empty on the first
     * resume.
     */
    override fun onResume() {
        super.onResume()



        //获取免费次数
        personalCenterViewModel.getFreeCount(carNum)

        //查询驾驶评价历史记录
        personalCenterViewModel.queryHistoryList(Config.DRIVINGRATINGREPORT)


    }
    /**
     * transformationMethod only changes how the text is displayed, so the plate is uppercased here
     * before any request or length check uses it.
     */
    val carNum : String get() = binding.searchCarNum.searchEdit.text.toString().uppercase()


    /**
     * Registers every observer with this activity as lifecycle owner; it must run before any
     * ViewModel call whose result this screen needs to see.
     */
    fun getObservice() {
        //查询可选车牌
        personalCenterViewModel.selectCarListLiveData.observe(this,object : IStateObserver<SelectCarNumBean>(null){
            override fun onDataChange(data: SelectCarNumBean?, desc: String) {
                super.onDataChange(data, desc)
                if(data.isNullOrEmpty()){
                    return
                }
                // Results replace the existing entries, so a second delivery lists each car once.
                carList.clear()
                carList.addAll(data)
            }

            override fun onReload(v: View?) {}
            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
            }
        })

        //获取免费次数
        personalCenterViewModel.getFreeCountLiveData.observe(this,object : IStateObserver<getFreeCountBean>(null){
            override fun onDataChange(data: getFreeCountBean?, desc: String) {
                // The response is force-unwrapped, so a null payload delivered here throws.
                super.onDataChange(data!!, desc)
                driveRiskPayStatus = data.driveRiskPayStatus
                driveRiskPrice = data.driveRiskPrice
                driveRiskIsHistory = data.driveRiskIsHistory
                // A value of 0 means no earlier report: the price panel shows, with the charge row
                // for pay status 1 and the free row with remaining count otherwise, and historyId
                // is cleared so Get Rating cannot reuse an old report id.
                if(data.driveRiskIsHistory == 0){
                    //无历史报告
                    historyId = ""
                    binding.priceLl.visibility = View.VISIBLE
                    binding.historyRating.historyRatingLl.visibility = View.GONE
                    if(data.driveRiskPayStatus == 1){
                        binding.freeLl.visibility = View.GONE
                        binding.chargeLl.visibility = View.VISIBLE
                    }else{
                        binding.chargeLl.visibility = View.GONE
                        binding.freeLl.visibility = View.VISIBLE
                    }
                    binding.itemCarPriceTv.text = "${data.driveRiskPrice}"
                    binding.originalPriceTv.text = "¥${data.driveRiskPrice}"
                    // Assigning the flag this way replaces all paint flags on the view with
                    // strike-through only.
                    binding.originalPriceTv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG // 设置中划线
                    binding.freeNumTv.text = "剩余免费次数：${data.driveRiskNumber}"
                    binding.getRating.text = getString(R.string.H_Q_B_G)
                }else{
                    //查看历史报告
                    binding.priceLl.visibility = View.GONE
                    binding.historyRating.historyRatingLl.visibility = View.VISIBLE
                    // Saving the record id lets both Get Rating and the history card open this
                    // report directly.
                    historyId = data.drivingRatingRisk.id
                    binding.historyRating.carNumber.text = data.drivingRatingRisk.carNumber
                    binding.historyRating.time.text = data.drivingRatingRisk.queryDate
                    binding.historyRating.natrnk.text = data.drivingRatingRisk.natrnk
                    binding.historyRating.prornk.text = data.drivingRatingRisk.prornk
                    binding.historyRating.createDate.text = "上次查询时间：${data.drivingRatingRisk.createDate}"
                    binding.getRating.text = getString(R.string.C_K_X_Q)
                }

            }

            override fun onReload(v: View?) {}
        })

        //驾驶评价查询历史记录
        personalCenterViewModel.queryHistoryListBeanLiveData.observe(this,object : IStateObserver<QueryHistoryListBean> (null) {
            override fun onDataChange(data: QueryHistoryListBean?, desc: String) {
                super.onDataChange(data!!, desc)
                binding.flowrRL.visibility = View.VISIBLE
                // All three lists are cleared before rebuilding so repeated deliveries do not
                // accumulate plates.
                carNumberList.clear()
                mList.clear()
                hideList.clear()

                for (i in 0 until data.size) {
                    carNumberList.add(data[i].carNumber)
                }
                // With 4 plates, hideList gets all 4 and mList stays empty. With 8 plates, mList
                // gets 8 plates plus the marker (9 entries) and hideList gets the first 6 plates.
                if (carNumberList.size < 6) {
                    for (i in 0 until carNumberList.size) {
                        hideList.add(carNumberList[i])
                    }
                } else {
                    for (i in 0 until carNumberList.size) {
                        mList.add(carNumberList[i])
                    }
                    mList.add(carNumberList.size, "箭头")
                    // Indices 0..5 are always plates here, because the marker sits at index
                    // carNumberList.size, which is at least 6.
                    for (i in 0..5) {
                        hideList.add(mList[i])
                    }
                }


                // A new adapter is built on every delivery. Tapping img toggles between the full
                // and collapsed lists, and tapping a plate button fills the search field, which
                // triggers the free-count lookup when the plate is 7 characters.
                mRegionAdapter = RegionAdapter(this@DrivingRatingAty) { v, isOpen, name ->
                    when (v.id) {
                        R.id.img -> {
                            if (isOpen) {
                                mRegionAdapter.setOpenList(mList)
                            } else {
                                mRegionAdapter.setHideList(hideList)
                            }
                        }

                        R.id.item_button -> {
                            binding.searchCarNum.searchEdit.text = Editable.Factory.getInstance().newEditable(name)
                        }
                    }
                }
                findViewById<RecyclerView>(R.id.region_recy).adapter = mRegionAdapter
                mRegionAdapter.setHideList(hideList)
            }

            // Hides the history block and installs an adapter with a no-op callback and an empty
            // list, so mRegionAdapter is initialised even when no history has ever loaded.
            override fun onDataEmpty() {
                super.onDataEmpty()
                binding.flowrRL.visibility = View.GONE
                hideList.clear()
                mRegionAdapter = RegionAdapter(this@DrivingRatingAty) { _, _, _ -> }
                binding.regionRecy.adapter = mRegionAdapter
                mRegionAdapter.setHideList(hideList)

            }

            override fun onReload(v: View?) {}
        })


        //添加驾驶评价历史记录
        personalCenterViewModel.queryHistoryAddLiveData.observe(this,object : IStateObserver<Any>(null){
            // After a successful add, the history list is fetched again so the recent-plates block
            // shows the new plate.
            override fun onDataChange(data: Any?, desc: String) {
                super.onDataChange(data, desc)
                //查询驾驶评价历史记录
                personalCenterViewModel.queryHistoryList(Config.DRIVINGRATINGREPORT)
            }

            override fun onReload(v: View?) {

            }
        })

        //清空驾驶评价历史记录
        personalCenterViewModel.queryHistoryDeleteLiveData.observe(this,object : IStateObserver<Any>(null){
            // After clearing, the list is re-queried instead of emptied locally, so an empty
            // server response reaches onDataEmpty and hides the block.
            override fun onDataChange(data: Any?, desc: String) {
                super.onDataChange(data, desc)
                //查询驾驶评价历史记录
                personalCenterViewModel.queryHistoryList(Config.DRIVINGRATINGREPORT)
            }

            override fun onReload(v: View?) {

            }
        })



    }
}
