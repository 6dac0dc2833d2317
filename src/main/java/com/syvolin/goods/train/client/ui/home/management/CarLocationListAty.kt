/*
 * Drives a truck-location lookup screen. On start it asks PersonalCenterViewModel for the user's
 * cars, the latest location record and the search history, and the observers registered in
 * getObservice turn each LiveData result into view visibility and text. A plate can be typed,
 * picked from SelectCarPop or tapped as a history chip; each route sets binding.carNumber and
 * calls getFreeCount, whose result sets locationFlag, payNum and the price or remaining-count
 * label. Tapping locationLL opens CarLocationDetailAty with those values, and its result repaints
 * the card; adding or deleting history triggers a fresh history query, which rebuilds the chip
 * list.
 */
package com.syvolin.goods.train.client.ui.home.management

import android.content.Intent
import android.text.Editable
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Toast
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.adapter.RegionAdapter
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.BigDipperBean
import com.syvolin.goods.train.client.bean.QueryHistoryListBean
import com.syvolin.goods.train.client.bean.SelectCarNumBean
import com.syvolin.goods.train.client.bean.SelectCarNumBeanItem
import com.syvolin.goods.train.client.bean.getFreeCountBean
import com.syvolin.goods.train.client.databinding.AtyCarLocationBinding
import com.syvolin.goods.train.client.pop.SelectCarPop
import com.syvolin.goods.train.client.tools.Config
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.tools.hideKeyboard
import com.syvolin.goods.train.client.tools.replacementTransformationMethod
import com.syvolin.goods.train.client.ui.personalCenter.PersonalCenterViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class CarLocationListAty : BaseActivity<AtyCarLocationBinding>() {
    private val personalCenterViewModel : PersonalCenterViewModel by viewModel()
    /**
     * Filled only by the selectCarList observer, so the car picker does nothing until that data
     * arrives.
     */
    private val carList = ArrayList<SelectCarNumBeanItem>()
    private val carNumberList = ArrayList<String>()

    /**
     * Assigned only in the history observer, in both onDataChange and onDataEmpty; the chip arrow
     * callback reads it after that assignment.
     */
    internal lateinit var mRegionAdapter : RegionAdapter
    /**
     * The expanded history list: every plate plus a trailing "箭头" entry, filled only when there
     * are six or more plates.
     */
    internal var mList = ArrayList<String>()
    /**
     * The collapsed history list: all plates when there are fewer than six, otherwise the first
     * six entries of mList.
     */
    internal var hideList = ArrayList<String>()

    /**
     * "0" after an empty latest-location result, "1" when getFreeCount reports pay status 1, "2"
     * otherwise; it is passed to the detail screen and controls the refresh in its result
     * callback.
     */
    internal var locationFlag : String?=null
    /**
     * truckPrice as text, set only on the pay-status-1 branch and sent to the detail screen.
     */
    private var payNum : String?=null
    private var locationCiShu : String?=null
    private var isPuy : Boolean = false

    /**
     * The three requests are sent before getObservice registers the observers at the end; LiveData
     * hands its latest value to an observer once it becomes active, so results that arrive earlier
     * are still shown.
     */
    override fun initData(){

        val title = intent.getStringExtra("title")
        binding.baseTitle.baseTitle.text = title.toString()
        binding.searchCarNumber.searchTv.visibility = VISIBLE

        personalCenterViewModel.selectCarList()
        personalCenterViewModel.getNewBigDipper()
        personalCenterViewModel.queryHistoryList(Config.TRUCKPOSITIONING)

        // The delete observer re-queries the history, which refreshes the chip row.
        binding.flowDel.setOnClickListener {
            personalCenterViewModel.queryHistoryDelete()
        }

        binding.searchCarNumber.searchViewPop.setOnClickListener {
            hideKeyboard(this)
            if (carList.isNullOrEmpty()) return@setOnClickListener
            SelectCarPop(
                this,
                binding.searchCarNumber.searchViewRl,
                carList
            ){
                // Choosing a car only fills the search field; the lookup starts when searchTv is
                // tapped.
                binding.searchCarNumber.searchEdit.text = Editable.Factory.getInstance().newEditable(it.carNumber)
            }
        }

        binding.searchCarNumber.searchTv.setOnClickListener {
            // Both checks use the uppercased text from getCarNum: empty input shows one toast, and
            // any length other than 7 shows another, e.g. "ABC1234" passes and "AB123" stops here.
            if (getCarNum().isEmpty()){
                Toast.makeText(
                    this,
                    "请输入车牌号",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            if (getCarNum().length != 7){
                Toast.makeText(
                    this,
                    "输入的车牌有误",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            // Puts the card into the unpaid state and shows the searched plate before getFreeCount
            // fills the price or count label.
            binding.unPay.visibility = VISIBLE
            binding.showLocation.visibility = GONE
            binding.yanShiCar.visibility = GONE
            binding.plane.visibility = VISIBLE
            binding.ciShu.visibility = VISIBLE
            binding.carNumber.text = getCarNum()

            personalCenterViewModel.getFreeCount(
                getCarNum()
            )
        }
        binding.searchCarNumber.searchEdit.transformationMethod = replacementTransformationMethod

        binding.locationLL.setOnClickListener {
            // Only non-empty search text is added to history, but the plate sent onward comes from
            // binding.carNumber, which may have been set from the latest record while the search
            // field is empty.
            if (getCarNum().isNotEmpty()){
                personalCenterViewModel.queryHistoryAdd(Config.TRUCKPOSITIONING,getCarNum())
            }
            val intent = Intent(this, CarLocationDetailAty::class.java)
            intent.putExtra("locationFlag",locationFlag)
            Log.d("zzzz","carNumber:$${binding.carNumber.text}")
            intent.putExtra("carNumber",binding.carNumber.text.toString())
            intent.putExtra("payNum",payNum)
            // The callback acts only on RESULT_OK.
            startActivityForResult(
                intent,
                { resultCode, data ->
                    if (resultCode == RESULT_OK){
                        Log.d("zzzzz","dsdsdsd")
                        // Refreshes the price or count label after returning, except in the "0"
                        // state.
                        if (locationFlag != "0"){
                            personalCenterViewModel.getFreeCount(
                                binding.carNumber.text.toString()
                            )
                        }

                        val spd = data!!.getStringExtra("spd")
                        val utc = data.getStringExtra("utc")
                        val adr = data.getStringExtra("adr")
                        val carNumber = data.getStringExtra("carNumber")
                        Log.d("zzzz","数据：$spd==$utc==$adr==$carNumber")
                        // An empty adr puts the card back into the unpaid state; any other value,
                        // including null, takes the else branch, e.g. spd "60" shows as
                        // "行驶60km/h".
                        if (adr == ""){
                            binding.unPay.visibility = VISIBLE
                            binding.showLocation.visibility = GONE
                            binding.yanShiCar.visibility = GONE
                            binding.plane.visibility = VISIBLE
                            binding.ciShu.visibility = VISIBLE
                            binding.carNumber.text = carNumber
                        }else{
                            binding.unPay.visibility = GONE
                            binding.showLocation.visibility = VISIBLE
                            binding.yanShiCar.visibility = GONE
                            binding.plane.visibility = GONE

                            binding.carNumber.text = carNumber
                            binding.spd.text = "行驶$spd" + "km/h"
                            binding.endTime.text = "最后定位 : $utc"
                            binding.address.text = adr
                        }
                    }
                }
            )
        }

        getObservice()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun requestData() {

    }

    /**
     * Read fresh on every call and uppercased with the default locale, e.g. "abc1234" becomes
     * "ABC1234"; the search checks, the card and every request use this value.
     */
    internal fun getCarNum(): String {
        return binding.searchCarNumber.searchEdit.text.toString().uppercase(Locale.getDefault())
    }

    /**
     * Registers six observers bound to this activity's lifecycle, one for each ViewModel LiveData
     * used on this screen.
     */
    private fun getObservice(){
        personalCenterViewModel.selectCarListLiveData.observe(this,object : IStateObserver<SelectCarNumBean>(null){
            override fun onDataChange(data: SelectCarNumBean?, desc: String) {
                super.onDataChange(data, desc)
                // Non-empty lists are appended without clearing carList first.
                if (data?.isNullOrEmpty() == false){
                    val tempList = data as Collection<SelectCarNumBeanItem>
                    carList.addAll(tempList)
                }
            }

            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
            }

            override fun onReload(v: View?) {}
        })

        personalCenterViewModel.bigNewDipperLiveData.observe(this,object : IStateObserver<BigDipperBean>(null){
            override fun onDataChange(data: BigDipperBean?, desc: String) {
                super.onDataChange(data, desc)
                // With no latest record, the card gets fixed text, flag "0" is set, locationLL is
                // hidden and the empty layout asks the user to search; the return skips
                // getFreeCount.
                if (data == null){
                    locationFlag = "0"
                    binding.carNumber.text = "临88888"
                    binding.unPay.visibility = GONE
                    binding.yanShiCar.visibility = VISIBLE
                    binding.showLocation.visibility = VISIBLE
                    binding.plane.visibility = GONE
                    binding.spd.text = "行驶88km/h"
                    binding.endTime.text = "最后定位 : 2023-06-16 12:12"
                    binding.address.text = "河北省沧州市南皮县南环西路京奥高速公路西北234米"
                    binding.ciShu.visibility = GONE
                    binding.locationLL.visibility = GONE
                    binding.layoutEmpty.llEmpty.visibility = VISIBLE
                    binding.layoutEmpty.tvEmpty.text = "您目前还没有货车定位的查询记录\n请点击上方“搜索框”进行查询"
                    return
                }
                // With a record, the card shows its vno, speed, time and address, and getFreeCount
                // for that vno fills the ciShu label.
                binding.locationLL.visibility = VISIBLE
                binding.layoutEmpty.llEmpty.visibility = GONE

                binding.unPay.visibility = GONE
                binding.showLocation.visibility = VISIBLE
                binding.yanShiCar.visibility = GONE
                binding.plane.visibility = GONE

                binding.carNumber.text = data.vno
                binding.spd.text = "行驶${data.spd}km/h"
                binding.endTime.text = "最后定位 : ${data.utc}"
                binding.address.text = data.adr

                personalCenterViewModel.getFreeCount(
                    data.vno
                )
            }

            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
            }

            override fun onReload(v: View?) {}
        })

        personalCenterViewModel.queryHistoryListBeanLiveData.observe(this,object : IStateObserver<QueryHistoryListBean>(null){
            override fun onDataChange(data: QueryHistoryListBean?, desc: String) {
                super.onDataChange(data, desc)
                binding.flowrRL.visibility = VISIBLE
                carNumberList.clear()
                mList.clear()
                hideList.clear()

                // Worked cases: 4 plates put all 4 in hideList and leave mList empty; 8 plates
                // give mList the 8 plates plus "箭头" (9 entries) and hideList the first 6 plates.
                for (index: Int in data!!.indices) {
                    carNumberList.add(data[index].carNumber)
                }
                if (carNumberList.size < 6){
                    for (index: Int in carNumberList.indices) {
                        hideList.add(carNumberList[index])
                    }
                }else{
                    for (index: Int in carNumberList.indices) {
                        mList.add(carNumberList[index])
                    }
                    mList.add(carNumberList.size, "箭头")
                    for ( i in 0 until 6 ) hideList.add(mList[i])
                }
                // A chip's button fills the search field and starts a lookup the way searchTv
                // does, without the empty and length checks; the arrow swaps between mList and
                // hideList according to openState.
                mRegionAdapter = RegionAdapter(this@CarLocationListAty){ view, openState, des ->
                    when(view?.id){
                        R.id.item_button -> {
                            binding.searchCarNumber.searchEdit.text =
                                Editable.Factory.getInstance().newEditable(des)

                            binding.unPay.visibility = VISIBLE
                            binding.showLocation.visibility = GONE
                            binding.yanShiCar.visibility = GONE
                            binding.plane.visibility = VISIBLE
                            binding.ciShu.visibility = VISIBLE
                            binding.carNumber.text = getCarNum()

                            personalCenterViewModel.getFreeCount(
                                getCarNum()
                            )
                        }
                        R.id.img -> {
                            //箭头 展开或者收起
                            if (openState){
                                mRegionAdapter.setOpenList(mList)
                            }else{
                                mRegionAdapter.setHideList(hideList)
                            }
                        }
                    }
                }
                binding.regionRecy.adapter = mRegionAdapter
                // The row always starts collapsed after a rebuild.
                mRegionAdapter.setHideList(hideList)
            }

            override fun onDataEmpty() {
                super.onDataEmpty()
                binding.flowrRL.visibility = GONE
                hideList.clear()
                // A no-op adapter still initialises mRegionAdapter, so later code that touches it
                // finds a value.
                mRegionAdapter = RegionAdapter(this@CarLocationListAty){ _, _, _ -> }
                binding.regionRecy.adapter = mRegionAdapter
                mRegionAdapter.setHideList(hideList)
            }

            override fun onReload(v: View?) {}
        })

        personalCenterViewModel.queryHistoryAddLiveData.observe(this,object : IStateObserver<Any>(null){
            override fun onDataChange(data: Any?, desc: String) {
                super.onDataChange(data, desc)
                // Re-querying after an add keeps the chips in step with the server's history.
                personalCenterViewModel.queryHistoryList(Config.TRUCKPOSITIONING)
            }

            override fun onReload(v: View?) {}
        })

        personalCenterViewModel.queryHistoryDeleteLiveData.observe(this,object : IStateObserver<Any>(null){
            override fun onDataChange(data: Any?, desc: String) {
                super.onDataChange(data, desc)
                personalCenterViewModel.queryHistoryList(Config.TRUCKPOSITIONING)
            }

            override fun onReload(v: View?) {}
        })

        personalCenterViewModel.getFreeCountLiveData.observe(this,object : IStateObserver<getFreeCountBean>(null){
            override fun onDataChange(data: getFreeCountBean?, desc: String) {
                // Shows locationLL and hides the empty layout, undoing the no-record state. Pay
                // status 1 sets flag "1" and, for truckPrice 5, the label "￥5/次"; any other status
                // sets flag "2" and shows the remaining free count, e.g. 3.
                super.onDataChange(data!!, desc)
                binding.locationLL.visibility = VISIBLE
                binding.layoutEmpty.llEmpty.visibility = GONE
                // isPuy becomes false on the priced branch and true on the free-count branch.
                if (data.truckPayStatus == 1){
                    locationFlag = "1"
                    payNum = data.truckPrice.toString()
                    binding.ciShu.text = "￥" + data.truckPrice + "/次"
                    isPuy = false
                }else{
                    locationFlag = "2"
                    locationCiShu = data.truckNumber.toString()
                    binding.ciShu.text = "还有剩余${data.truckNumber}" + "次免费查询机会"
                    isPuy = true
                }
            }

            override fun onReload(v: View?) {}
        })
    }
}
