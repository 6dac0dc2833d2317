/*
 * Shows a vehicle's driving-rating risk report as three tabbed pages. initData reads the ratingId,
 * carNum and orderNum extras and creates the loading dialog. requestData then asks HomeViewModel
 * for either a current rating or a stored history detail, and reads the answer from
 * drivingRatingRiskLiveData. On success it fills the header views, splits the bean's paired grade
 * and risk fields into three ReportDetail lists, and gives them to ReportAdapter, with a
 * TabLayoutMediator naming the tabs. On failure it opens NoReportAty and closes itself.
 */
package com.syvolin.goods.train.client.ui.home

import android.content.Intent
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.DrivingRatingRiskBean
import com.syvolin.goods.train.client.bean.ReportDetail
import com.syvolin.goods.train.client.databinding.ActivityReportDetailBinding
import com.syvolin.goods.train.client.dialog.showLoadingDialog
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.ui.home.management.NoReportAty
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReportDetailActivity : BaseActivity<ActivityReportDetailBinding>() {
    /**
     * Assigned in initData; requestData and both observer callbacks use it, so it must be set
     * before them or access throws UninitializedPropertyAccessException.
     */
    private lateinit var dialog: showLoadingDialog

    private var orderNum: String? = ""

    private val model: HomeViewModel by viewModel()

    /**
     * Each list holds ReportDetail entries made of a label, a grade and a risk. They are filled in
     * onDataChange and handed by reference to ReportAdapter, one list per tab.
     */
    var driveList = ArrayList<ReportDetail>() //风险行驶
    var operationList = ArrayList<ReportDetail>() //运营风险
    var roadList = ArrayList<ReportDetail>() //道路风险

    private var ratingId: String? = ""
    private var carNum: String? = ""

    override fun initData() {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        dialog = showLoadingDialog(this)
        // Any of these extras may be absent and then stays null; whether ratingId is empty decides
        // which request requestData sends.
        ratingId = intent.getStringExtra("ratingId")
        carNum = intent.getStringExtra("carNum")
        orderNum = intent.getStringExtra("orderNum")
        initListener()
    }

    override fun requestData() {
        Log.e("xxxx", "------->" + orderNum)
        dialog.dialogShow()
        when {
            // Null or empty ratingId means a fresh rating by vehicle and order. For example,
            // ratingId "" leads to drivingRatingRisk(carNum, orderNum), and ratingId "42" leads to
            // drivingRatingHistoryDetail("42").
            ratingId.isNullOrEmpty() -> {
                // toString() on a null String? gives the text "null", so a missing extra is sent
                // as that literal word, not as null.
                model.drivingRatingRisk(carNum.toString(), orderNum.toString())
            }
            else -> {
                // This branch runs only when ratingId is non-null and non-empty, so the !! cannot
                // throw here.
                model.drivingRatingHistoryDetail(ratingId!!)
            }
        }

        // One observer serves both request branches. LiveData gives an active observer the latest
        // value, so a result posted before this line still arrives.
        model.drivingRatingRiskLiveData.observe(this, object : IStateObserver<DrivingRatingRiskBean>(null) {
            override fun onDataChange(data: DrivingRatingRiskBean?, desc: String) {
                // The !! turns data into a non-null value for every use below; a null payload
                // throws here.
                super.onDataChange(data!!, desc)
                dialog.dialogCancel()
                binding.carNumber.text = data.carNumber
                binding.queryDate.text = data.queryDate
                // The level gets the unit character appended, so level "A" is shown as "A级".
                binding.levelTv.text = data.level + "级"
                binding.natrnk.text = data.natrnk
                binding.prornk.text = data.prornk
                //疲劳驾驶
                driveList.add(ReportDetail("疲劳驾驶", data.ftdrivrtoGrade, data.ftdrivrtoRisk))
                //超速行驶
                driveList.add(ReportDetail("超速行驶", data.ovsprtoGrade, data.ovsprtoRisk))
                //低速行驶
                driveList.add(ReportDetail("低速行驶", data.lowsprtoGrade, data.lowsprtoRisk))
                //路口超速
                driveList.add(ReportDetail("路口超速", data.crossovsprtoGrade, data.crossovsprtoRisk))
                //急加速
                driveList.add(ReportDetail("路口急加速", data.rapdspuprtoGrade, data.rapdspuprtoRisk))
                //急减速
                driveList.add(ReportDetail("路口急减速", data.rapdspdownrtoGrade, data.rapdspdownrtoRisk))
                //急转弯
                driveList.add(ReportDetail("急转弯", data.sharpturnGrade, data.sharpturnRisk))
                //驾驶平稳度
                driveList.add(ReportDetail("驾驶平稳度", data.drivsteadyrtoGrade, data.drivsteadyrtoRisk))
                //刹车灵敏度
                driveList.add(ReportDetail("刹车灵敏度", data.brakesensrtoGrade, data.brakesensrtoRisk))

                //运营时长
                operationList.add(ReportDetail("运营时长", data.rundurrtoGrade, data.rundurrtoRisk))
                //行驶里程
                operationList.add(ReportDetail("行驶里程", data.runmilertoGrade, data.runmilertoRisk))
                //运营频次
                operationList.add(ReportDetail("运营频次", data.runcountrtoGrade, data.runcountrtoRisk))
                //夜间行驶
                operationList.add(ReportDetail("夜间行驶", data.nightdrivrtoGrade, data.nightdrivrtoRisk))
                //常跑路线
                operationList.add(ReportDetail("常跑路线", data.regularlinertoGrade, data.regularlinertoRisk))
                //轨迹完整率
                operationList.add(ReportDetail("轨迹完整率", data.trateintgrtoGrade, data.trateintgrtoRisk))

                //高速公路占比
                roadList.add(ReportDetail("高速公路占比", data.hwayrtoGrade, data.hwayrtoRisk))
                //危险路段
                roadList.add(ReportDetail("危险路段", data.dngroadrtoGrade, data.dngroadrtoRisk))
                //危险路口
                roadList.add(ReportDetail("危险路口", data.dngcrossrtoGrade, data.dngcrossrtoRisk))
                //道路畅通度
                roadList.add(ReportDetail("道路畅通度", data.roadfreertoGrade, data.roadfreertoRisk))
                //路口畅通度
                roadList.add(ReportDetail("路口畅通度", data.crossfreertoGrade, data.crossfreertoRisk))

                // The adapter is built only after all three lists are filled, because each page
                // fragment receives its list when it is created.
                binding.reportDetailPager.adapter = ReportAdapter(
                    this@ReportDetailActivity,
                    driveList,
                    operationList,
                    roadList,
                    data.disclaimer,
                    data.disclaimerClause
                )
                // Tab positions must match ReportAdapter's page order: 0 driving, 1 operation, 2
                // road.
                TabLayoutMediator(
                    binding.reportDetailTab,
                    binding.reportDetailPager
                ) { tab, poi ->
                    when (poi) {
                        0 -> {
                            tab.text = "驾驶风险"
                        }
                        1 -> {
                            tab.text = "运营风险"
                        }
                        2 -> {
                            tab.text = "道路风险"
                        }
                        else -> {
                            // Not reached while getItemCount returns 3.
                            tab.text = ""
                        }
                    }
                }.attach()
            }

            // With no report to show, the screen hands carNum and a report type to NoReportAty.
            // finish() removes this screen, so going back skips the empty report.
            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
                dialog.cancel()
                val intent = Intent(this@ReportDetailActivity, NoReportAty::class.java)
                intent.putExtra("carNum", carNum.toString())
                intent.putExtra("type", "DRIVINGRATINGREPORT")
                startActivity(intent)
                finish()
            }

            override fun onReload(v: View?) {
            }

        })
    }

    private fun initListener() {

    }

    /**
     * Always gives three pages. Each page fragment gets its own category list but the same
     * disclaimer and disclaimerClause text.
     */
    class ReportAdapter(
        fragmentActivity: FragmentActivity,
        val driverList: ArrayList<ReportDetail>,
        val opList: ArrayList<ReportDetail>,
        val roadList: ArrayList<ReportDetail>,
        val disclaimer:String,
        val disclaimerClause:String
    ) :
        FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int {
            return 3
        }

        /**
         * Any position other than 0 or 1 falls to the road list, so position 2 shows roadList.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    ReportDetailFgt.getFgt(driverList,disclaimer,disclaimerClause)
                }
                1 -> {
                    ReportDetailFgt.getFgt(opList,disclaimer,disclaimerClause)
                }
                else -> {
                    ReportDetailFgt.getFgt(roadList,disclaimer,disclaimerClause)
                }
            }
        }


    }
}
