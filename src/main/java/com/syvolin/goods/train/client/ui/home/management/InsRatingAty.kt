/*
 * Runs a screen that looks up a driving rating for a seven-character plate. initData sets up the
 * header, the month label and the listeners, then calls getObService to subscribe to the
 * view-model LiveData; requestData loads the user's cars for the picker popup. Entering seven
 * characters or picking a car calls getFreeCount. Its observer stores drivePayStatus and
 * drivePrice and shows either a stored rating or the price or remaining count. The button then
 * requests the rating directly or after payment, while the plate-history list reloads itself after
 * each add or delete.
 */
package com.syvolin.goods.train.client.ui.home.management

import android.content.Intent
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
import com.syvolin.goods.train.client.bean.RatingListBeanItem
import com.syvolin.goods.train.client.bean.SelectCarNumBean
import com.syvolin.goods.train.client.bean.SelectCarNumBeanItem
import com.syvolin.goods.train.client.bean.getFreeCountBean
import com.syvolin.goods.train.client.databinding.AtyInsRatingBinding
import com.syvolin.goods.train.client.pay.PayTypeAty
import com.syvolin.goods.train.client.pop.SelectCarPop
import com.syvolin.goods.train.client.tools.Config
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.tools.getDay
import com.syvolin.goods.train.client.tools.getMonth
import com.syvolin.goods.train.client.tools.getReplacementTransformationMethod
import com.syvolin.goods.train.client.tools.hideKeyboard
import com.syvolin.goods.train.client.ui.home.HomeViewModel
import com.syvolin.goods.train.client.ui.personalCenter.PersonalCenterViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class InsRatingAty : BaseActivity<AtyInsRatingBinding>() {
    val model: HomeViewModel by viewModel()
    val personalCenterViewModel: PersonalCenterViewModel by viewModel()

    lateinit var mRegionAdapter: RegionAdapter
    private val carList = ArrayList<SelectCarNumBeanItem>()


    override fun initData() {

        //接收传参
        val title = getIntent().getStringExtra("title")

        binding.baseTitle.baseTitle.text = title.toString()
        binding.baseTitle.baseRight.text = getString(R.string.L_S_P_F)
        // The label shows two months back before the 4th day and one month back otherwise, adding
        // 12 when the result drops below 1. For example, getMonth() 1 and getDay() 2 gives -1, so
        // it shows (1+12)-2 = 11月份; getMonth() 1 and getDay() 10 gives 0, so it shows 12月份.
        if (getDay() < 4) {
            binding.time.text = (getMonth() - 2).let {
                if (it < 1) {
                    ((getMonth() + 12) - 2).toString() + "月份"
                } else {
                    "$it" + "月份"
                }
            }
        } else {
            binding.time.text = (getMonth() - 1).let {
                if (it < 1) {
                    ((getMonth() + 12) - 1).toString() + "月份"
                } else {
                    "$it" + "月份"
                }
            }
        }



        binding.baseTitle.baseRight.setTextColor(resources.getColor(R.color.themeColor))
        // The right title button opens the rating list with ratingFlag "0".
        binding.baseTitle.baseRight.setOnClickListener {
            val intent = Intent(this, RatingListAty::class.java);
            intent.putExtra("ratingFlag", "0")
            startActivity(intent)
        }

        // Loads saved plates for this query type; the result is handled by the
        // queryHistoryListBeanLiveData observer in getObService.
        personalCenterViewModel.queryHistoryList(Config.DRIVINGRATING)

        binding.flowDel.setOnClickListener {
            // The delete observer re-queries the history, so the chip list refreshes itself after
            // this call.
            personalCenterViewModel.queryHistoryDelete()
        }
        binding.getFenShu.text = "获取评分"
        binding.searchCarNum.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // This runs on every edit, including setText calls from the popup and history
                // chips, but acts only when the text is exactly seven characters long.
                if (s.toString().length == 7) {
                    hideKeyboard(this@InsRatingAty)
                    if (carNum.isNullOrEmpty()) {
                        Toast.makeText(
                            this@InsRatingAty, "请输入车牌号", Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    // The response sets drivePayStatus and drivePrice, which decide the button's
                    // branch below.
                    personalCenterViewModel.getFreeCount(carNum)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

//大小写
        binding.searchCarNum.searchEdit.setTransformationMethod(getReplacementTransformationMethod())

        // The button checks that the plate is non-empty and has exactly seven characters, records
        // it in history, then branches on drivePayStatus. drivePayStatus stays at its default 0
        // until a free-count response arrives, so the direct request path is taken before then.
        binding.getFenShu.setOnClickListener {
            Log.d("zzzz", "得到需要请求的车牌号:" + carNum)
            //这里需要限制输入车牌号，只能输入七位
            if (carNum.isNullOrEmpty()) {
                Toast.makeText(
                    this, "请输入车牌号", Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            if (carNum.length != 7) {
                Toast.makeText(
                    this, "输入的车牌有误", Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            // The history add runs before the rating request whatever the payment outcome, and its
            // observer reloads the history list.
            personalCenterViewModel.queryHistoryAdd(Config.DRIVINGRATING, carNum)
            if (drivePayStatus == 0) {
                model.drivingRatingChargel(carNum)
            } else {

                val intent = Intent(
                    this, PayTypeAty::class.java
                )
                intent.putExtra("carNumber", carNum)
                intent.putExtra("payType", "DRIVINGRATING")
                intent.putExtra("payAmount", drivePrice.toString())
                // Only on RESULT_OK is the button hidden and the rating requested with the order
                // number returned by the payment screen.
                startActivityForResult(intent) { resultCode: Int, data: Intent? ->
                    if (resultCode == RESULT_OK) {
                        binding.getFenShu.visibility = View.GONE
                        val orderNum = data!!.getStringExtra("orderNum")
                        //进行获取评分操作
                        model.drivingRatingChargel(carNum, orderNum.toString())
                    }
                }

            }

        }


// 点击弹出数据
        binding.searchCarNum.searchViewPop.setOnClickListener {
            hideKeyboard(this)
            // The popup opens only after selectCarList has delivered a non-empty car list.
            if (carList.isNullOrEmpty()) {
                return@setOnClickListener
            }
            // setText also runs the TextWatcher above, so a seven-character plate reaches
            // getFreeCount there as well as on the next line of this callback.
            SelectCarPop(this,
                binding.searchCarNum.searchViewRl,
                carList,
                { selectCarNumBeanItem: SelectCarNumBeanItem ->
                    binding.searchCarNum.searchEdit.setText(
                        Editable.Factory.getInstance().newEditable(selectCarNumBeanItem.carNumber)
                    )
                    personalCenterViewModel.getFreeCount(carNum)
                })
        }
        getObService()
    }

    /**
     * A value of 0 means the rating can be requested without payment; any other value routes
     * through PayTypeAty. Both fields are overwritten by every free-count response.
     */
    private var drivePayStatus: Int = 0
    private var drivePrice: Int = 0

    /**
     * The plate is read from the edit text on each access, so validation and requests always use
     * the current text, uppercased.
     */
    val carNum: String get() = binding.searchCarNum.searchEdit.text.toString().uppercase()

    override fun requestData() {
        // Fills carList through selectCarListLiveData for the picker popup.
        personalCenterViewModel.selectCarList()
    }

    /**
     * These hold the plates from the last history emission: mList is the full expanded list and
     * hideList the collapsed one. All three are cleared and rebuilt on each emission.
     */
    private val carNumberList = ArrayList<String>()

    val mList = ArrayList<String>()
    val hideList = ArrayList<String>()
    /**
     * Every observer uses the activity as lifecycle owner, so callbacks stop when it is destroyed.
     */
    fun getObService() {

        personalCenterViewModel.selectCarListLiveData.observe(
            this, object :
                IStateObserver<SelectCarNumBean>(null) {
                override fun onDataChange(data: SelectCarNumBean?, desc: String) {
                    super.onDataChange(data, desc)
                    // A null or empty emission leaves the previous carList untouched.
                    if (data.isNullOrEmpty()) {
                        return
                    }
                    // The list is replaced on each emission, so the popup offers each plate once.
                    carList.clear()
                    carList.addAll(data)

                }

                override fun onFailed(code: Int, msg: String) {
                    super.onFailed(code, msg)
                }

                override fun onReload(v: View?) {
                }
            })
        // A successful rating fills the date and the two ranks. A failure opens NoReportAty with
        // the current plate and the type DRIVINGRATING.
        model.ratingListBeanItemLiveData.observe(this, object : IStateObserver<RatingListBeanItem>(null) {
            override fun onDataChange(data: RatingListBeanItem?, desc: String) {
                super.onDataChange(data!!, desc)
                binding.zXSJ.text = getString(R.string.Z_X_S_J)
            binding.time.text = data.queryDate
            binding.natrnk.text = data.natrnk
            binding.prornk.text = data.prornk
            }


            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
                val intent = Intent(this@InsRatingAty, NoReportAty::class.java);
                intent.putExtra("carNum", carNum)
                intent.putExtra("type", "DRIVINGRATING")
                startActivity(intent)
            }

            override fun onReload(v: View?) {
            }
        })

        personalCenterViewModel.getFreeCountLiveData.observe(
            this, object :
                IStateObserver<getFreeCountBean>(null) {

                // When driveIsHistory is 0 there is no stored rating, so the screen shows either
                // the price (drivePayStatus 1, drivePrice 5 gives ¥5元/次) or the remaining free
                // count. It then masks the ranks and shows the button. Otherwise it shows the
                // stored rating and hides the button.
                override fun onDataChange(data: getFreeCountBean?, desc: String) {
                    super.onDataChange(data!!, desc)
                    drivePayStatus = data.drivePayStatus
                    drivePrice = data.drivePrice

                    if (data.driveIsHistory==0){
                        if (data.drivePayStatus==1){
                            binding.zXSJ.text = "¥" + data.drivePrice + "元/次"
                        }else{

                            binding.zXSJ.text = "余剩" + "${data.driveNumber}" + "次"
                        }
                        binding.natrnk.text="**"
                        binding.prornk.text="**"
                        binding.getFenShu.visibility = View.VISIBLE
                    }else{
                        binding.zXSJ.text = getString(R.string.Z_X_S_J)
                        binding.time.text = data.drivingRating.queryDate
                        binding.natrnk.text = data.drivingRating.natrnk
                        binding.prornk.text = data.drivingRating.prornk
                        binding.getFenShu.visibility = View.GONE
                    }

                }

                override fun onReload(v: View?) {
                }

            })

//历史车牌
        personalCenterViewModel.queryHistoryListBeanLiveData.observe(this,
            object : IStateObserver<QueryHistoryListBean>(null) {
                // With fewer than six plates, hideList holds them all and mList stays empty. With
                // eight plates, mList holds the eight plus the 箭头 marker at index 8, and hideList
                // takes indices 0 to 5. With exactly six plates, hideList holds all six and the
                // marker appears only in mList at index 6.
                override fun onDataChange(data: QueryHistoryListBean?, desc: String) {
                    super.onDataChange(data!!, desc)
                    binding.flowrRL.visibility = View.VISIBLE
                    carNumberList.clear()
                    mList.clear()
                    hideList.clear()

                    for (i in data.indices) {
                        val activity = data.get(i).carNumber
                        carNumberList.add(activity)

                    }
                    if (carNumberList.size < 6) {
                        for (i in carNumberList.indices) {
                            val activity = carNumberList.get(i)
                            hideList.add(activity)
                        }
                    } else {
                        for (i in carNumberList.indices) {
                            val activity = carNumberList.get(i)
                            mList.add(activity)
                        }
                        // Inserting at index size appends the marker at the end of mList.
                        mList.add(carNumberList.size, "箭头")
                        for (j in 0..5) {
                            val activity = mList.get(j).toString()
                            hideList.add(activity)
                        }
                    }


                    // The adapter is rebuilt on each emission. The img view swaps between the
                    // expanded mList and the collapsed hideList. An item_button tap writes its
                    // plate, the lambda's own carNum, which shadows the property, into the edit
                    // text and so triggers the TextWatcher.
                    mRegionAdapter = RegionAdapter(this@InsRatingAty) { itemView: View, isOpen: Boolean, carNum: String ->
                        when (itemView.id) {
                            R.id.img -> {
                                if (isOpen) {
                                    mRegionAdapter.setOpenList(mList)
                                } else {
                                    mRegionAdapter.setHideList(hideList)
                                }
                            }
                            R.id.item_button -> {
                                //item 的点击事件
                                binding.searchCarNum.searchEdit.setText(
                                    Editable.Factory.getInstance().newEditable(carNum)
                                )
                            }
                        }

                    }


                    findViewById<RecyclerView>(R.id.region_recy).adapter = mRegionAdapter
                    mRegionAdapter.setHideList(hideList)
                }

                // An empty history hides the chip area and installs an adapter with a no-op
                // callback and an empty list.
                override fun onDataEmpty() {
                    super.onDataEmpty()
                    binding.flowrRL.visibility = View.GONE
                    hideList.clear()
                    mRegionAdapter = RegionAdapter(this@InsRatingAty) { itemView: View, isOpen: Boolean, carNum: String ->

                    }

                    binding.regionRecy.adapter = mRegionAdapter
                    mRegionAdapter.setHideList(hideList)
                }

                override fun onReload(v: View?) {
                }
            })
        personalCenterViewModel.queryHistoryAddLiveData.observe(this, object :
            IStateObserver<Any>(null) {
            override fun onDataChange(data: Any?, desc: String) {
                super.onDataChange(data, desc)
                // Re-fetching after an add keeps the chip list in step with the server's history.
                personalCenterViewModel.queryHistoryList(Config.DRIVINGRATING)
            }

            override fun onReload(v: View?) {
            }
        })
        personalCenterViewModel.queryHistoryDeleteLiveData.observe(this, object :
            IStateObserver<Any>(null) {
            override fun onDataChange(data: Any?, desc: String) {
                super.onDataChange(data, desc)
                // After a delete, the history is re-fetched and arrives through the history
                // observer, which either rebuilds the chips or, if the history is now empty, hides
                // the chip area.
                personalCenterViewModel.queryHistoryList(Config.DRIVINGRATING)
            }

            override fun onReload(v: View?) {
            }
        })

    }


}
