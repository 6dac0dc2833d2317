/*
 * Shows a weekly or monthly driving report for the id passed in the "pushDataId" extra. initData
 * reads that id, builds the vehicle list adapter and subscribes to the report LiveData.
 * requestData asks the model for the report only when the id is non-null. Each report fills the
 * header text, refreshes the vehicle rows and is kept in detailBean. Tapping a row reads
 * detailBean to open the per-vehicle driving screen for the report's time range.
 */
package com.syvolin.goods.train.client.ui.home.safeDrivng

import android.content.Intent
import android.view.View
import android.view.WindowManager
import com.syvolin.goods.train.client.adapter.SafeReportAdapter
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.SafReportDetailBean
import com.syvolin.goods.train.client.bean.VehicleReportDataDTO
import com.syvolin.goods.train.client.databinding.AtySafeReportBinding
import com.syvolin.goods.train.client.tools.Config
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.ui.personalCenter.PersonalCenterViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SafeReportAty: BaseActivity<AtySafeReportBinding>() {

    private val model: PersonalCenterViewModel by viewModel()
    val mList = ArrayList<VehicleReportDataDTO>()
    private lateinit var adapter: SafeReportAdapter
    private var reportId: String? = ""
    /**
     * Stays null until the first report arrives, so a row tapped before then does nothing.
     */
    private var detailBean: SafReportDetailBean? = null

    override fun requestData() {
        reportId?.let { model.weeklyOrMonthlyReport(it) }
    }

    override fun initData() {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        val intent = intent
        reportId = intent.getStringExtra("pushDataId")
        Config.idCardType = "1"
        adapter = SafeReportAdapter(this, mList
        ) { i ->
            detailBean?.let { bean ->
                val intent = Intent(this, SafeDrivingAty::class.java)
                intent.putExtra("carNumber", mList[i].vehicleNo);
                intent.putExtra("startTime", bean.reportStarTime);
                intent.putExtra("endTime", bean.reportEndTime);
                startActivity(intent)
                finish()
            }

        }
        binding.safeReportRv.adapter = adapter
        model.weeklyOrMonthlyReportLiveData.observe(this, object : IStateObserver<SafReportDetailBean>(null) {
            override fun onDataChange(data: SafReportDetailBean?, desc: String) {
                super.onDataChange(data, desc)
                if (data != null) {
                    detailBean = data
                    binding.apply{
                        // Only reportType "0" counts as weekly. Any other value, including null,
                        // is shown as monthly.
                        reportTypeTv.text =if (data.reportType == "0"){
                            "周报"
                        } else{
                            "月报"
                        }

                        val s = if (data.reportType == "0"){
                            "本周"
                        }else{
                            "本月"
                        }
                        // For example, a weekly report with totalFatigueCount 3, fatigueDuration
                        // 12 and speedDuration 5 reads "本周共计疲劳驾驶3次，平均疲劳时间持续12分钟 超速时长为5分钟". The
                        // empty "" pieces add nothing.
                        reportTypeNumTitle.text = s+"共计疲劳驾驶" +"" +
                                data.totalFatigueCount+"次，平均疲劳时间持续"+data.fatigueDuration+"分钟 " +"" +
                                "超速时长为"+data.speedDuration+"分钟"

                        reportTimeTv.text =data.reportStarTime+"至"+data.reportEndTime
                    }
                    // The rows are replaced in place, not appended, because the adapter holds this
                    // same list and item clicks index into it.
                    mList.clear()
                    mList.addAll(data.vehicleReportDataDTOList)
                    adapter.notifyDataSetChanged()
                }

            }

            override fun onReload(v: View?) {}
        })

    }
}
