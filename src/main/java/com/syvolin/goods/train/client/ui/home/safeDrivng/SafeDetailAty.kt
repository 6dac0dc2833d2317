/*
 * Shows the details of one safe-driving alarm. initData reads the alarm id from the "pushDataId"
 * intent extra, attaches the hazard adapter and subscribes to the view model's detail LiveData.
 * requestData sends that id to the model, so it relies on initData having run first. Each non-null
 * result fills the labels and replaces the hazard list; a null result changes nothing on screen.
 */
package com.syvolin.goods.train.client.ui.home.safeDrivng

import android.view.View
import android.view.WindowManager
import com.syvolin.goods.train.client.adapter.SafeHazardAdapter
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.HazardsTextDTO
import com.syvolin.goods.train.client.bean.SafDrivingDetailBean
import com.syvolin.goods.train.client.databinding.AtySafeDetailBinding
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.ui.personalCenter.PersonalCenterViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SafeDetailAty: BaseActivity<AtySafeDetailBinding>() {

    private val model: PersonalCenterViewModel by viewModel()
    val mList = ArrayList<HazardsTextDTO>()
    private lateinit var safeAdapter: SafeHazardAdapter
    /**
     * Stays null if the intent has no "pushDataId" extra; requestData then calls toString() on it,
     * which in Kotlin gives the text "null", and that text is what gets sent.
     */
    private var vehicleWarningId: String? = ""

    override fun requestData() {
        model.safeDrivingDetail(vehicleWarningId.toString())
    }

    override fun initData() {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        val intent = intent
        vehicleWarningId = intent.getStringExtra("pushDataId")
        // The adapter keeps a reference to mList itself, so later changes only show up after the
        // list is changed in place and notifyDataSetChanged is called.
        safeAdapter = SafeHazardAdapter(this, mList)
        binding.safeHazardRv.adapter = safeAdapter
        getObService()
    }

    fun getObService() {
        model.safeDrivingDetailLiveData.observe(this, object:IStateObserver<SafDrivingDetailBean>(null){
            override fun onDataChange(data: SafDrivingDetailBean?, desc: String) {
                super.onDataChange(data, desc)
                if (data != null) {
                    binding.apply {
                        // The plate number and alarm name are joined with no separator.
                        alarmName.text = data.vehicleNo + data.alarmName
                        alarmNameHazardTitle.text = data.alarmName+"的危害"
                        dateTimeTitle.text = data.alarmName+"时间"
                        dateTime.text = data.dateTime
                        addressTitle.text = data.alarmName+"地点"
                        address.text = data.address
                        speed.text = data.speed+"KM/h"
                        // A speeding alarm ("超速") shows this month's total duration in minutes,
                        // e.g. totalDuration "15" shows "15分钟". Any other alarm shows this month's
                        // count instead, e.g. num "3" shows "3次".
                        if (data.alarmName.contains("超速")){
                            numTitleTv.text = "本月累计时长"
                            num.text = data.totalDuration+"分钟"
                        }else{
                            numTitleTv.text = "本月累计次数"
                            num.text = data.num+"次"
                        }
                        totalMileage.text = data.totalMileage+"km"
                        directionName.text = data.directionName
                        altitude.text = data.altitude+"米"
                        statusName.text = data.statusName
                    }
                    // Clearing before adding makes the list match only the latest result, so
                    // repeated deliveries do not pile up duplicate hazards.
                    mList.clear()
                    mList.addAll(data.hazardsTextDTOList)
                    safeAdapter.notifyDataSetChanged()
                }
            }

            override fun onReload(v: View?) {}
        })
    }
}
