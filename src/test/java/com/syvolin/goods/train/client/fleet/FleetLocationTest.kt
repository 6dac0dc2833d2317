package com.syvolin.goods.train.client.fleet

import android.content.Intent
import android.content.pm.PackageInfo
import com.syvolin.goods.train.client.StandIn
import com.syvolin.goods.train.client.fleet.Screens.next
import com.syvolin.goods.train.client.fleet.Screens.open
import com.syvolin.goods.train.client.fleet.Screens.tap
import com.syvolin.goods.train.client.fleet.Screens.texts
import com.syvolin.goods.train.client.pay.PayTypeAty
import com.syvolin.goods.train.client.ui.home.CarLocationVipAty
import com.syvolin.goods.train.client.ui.home.CarLocationVipTMapAty
import com.syvolin.goods.train.client.ui.home.VehicleManagementAty
import com.syvolin.goods.train.client.ui.home.ReportGuideAty
import com.syvolin.goods.train.client.ui.home.management.CarLocationDetailAty
import com.syvolin.goods.train.client.ui.home.management.CarLocationListAty
import com.syvolin.goods.train.client.ui.home.management.DrivingRatingAty
import com.syvolin.goods.train.client.ui.home.management.RatingListAty
import com.syvolin.goods.train.client.ui.home.ReportDetailActivity
import com.syvolin.goods.train.client.ui.home.SearchTrajectoryAty
import com.syvolin.goods.train.client.ui.home.management.InsRatingAty
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class FleetLocationTest {
    @Before
    fun setUp() {
        StandIn.start()
        StandIn.login()
    }

    @After
    fun tearDown() {
        StandIn.stop()
    }

    private fun hub() = open(VehicleManagementAty::class.java, Intent().putExtra("title", "车队业务"))

    /** The fleet hub's 货车定位 entry, a plate typed and searched. */
    private fun searchLocation(plate: String): CarLocationListAty {
        val hub = hub()
        tap(hub.window.decorView, "货车定位")
        val list = next(hub, CarLocationListAty::class.java)
        val b = list.binding
        b.searchCarNumber.searchEdit.setText(plate)
        b.searchCarNumber.searchTv.performClick()
        StandIn.settle(1000)
        return list
    }

    @Test
    fun j27_truckLocationUnpaidStopsAtPayment() {
        val list = searchLocation("冀A12345")
        assertTrue(texts(list).toString(), texts(list).contains("￥5/次"))
        list.binding.locationLL.performClick()
        val detail = next(list, CarLocationDetailAty::class.java)
        assertTrue(texts(detail).contains("未缴费"))
        detail.binding.xieYi.isChecked = true
        detail.binding.getPay.performClick()
        val pay = next(detail, PayTypeAty::class.java)
        assertTrue(texts(pay).contains("5"))
    }

    @Test
    fun j29_fleetPositionsHandedToTheMap() {
        val hub = hub()
        tap(hub.window.decorView, "车队定位")
        val map = next(hub, CarLocationVipAty::class.java)
        val plates = map.carInfoList.map { it.carName }
        assertTrue(plates.toString(), plates.contains("冀A12345"))
        assertTrue(map.carInfoList.first { it.carName == "冀A12345" }.glat.toDouble() > 0)
        val hub2 = hub()
        tap(hub2.window.decorView, "车队地图")
        next(hub2, CarLocationVipTMapAty::class.java)
    }

    @Test
    fun j79_scoreStrategies() {
        val guide = open(ReportGuideAty::class.java)
        val shown = texts(guide)
        assertTrue(shown.toString(), shown.contains("驾驶习惯"))
    }

    /** Pays at the payment screen with Alipay present; the test's own call marks the order paid. */
    private fun payAndCheck(pay: PayTypeAty) {
        val info = PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" }
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(info)
        pay.binding.rbAlipay.isChecked = true
        pay.binding.payBtn.performClick()
        Screens.settle(1500)
        val order = StandIn.backend.payments().last()
        assertTrue(pay.binding.dialogRl.isShown)
        pay.binding.dialogView.btn.performClick()
        Screens.settle(1000)
        assertEquals("订单生成", ShadowToast.getTextOfLatestToast())
        assertTrue(StandIn.backend.markOrderPaid(order.get("orderNum").asString))
        pay.binding.dialogView.btn.performClick()
        Screens.settle(1000)
    }

    @Test
    fun j27_truckLocationWithAGrantedFreeQuery() {
        StandIn.backend.grantFreeQuota("1001", "TRUCKPOSITIONING", 1)
        val list = searchLocation("冀A12345")
        assertTrue(texts(list).toString(), texts(list).contains("还有剩余1次免费查询机会"))
        list.binding.locationLL.performClick()
        val detail = next(list, CarLocationDetailAty::class.java)
        val located = StandIn.backend.table("bigDipper").last()
        assertEquals(located.get("adr").asString, detail.binding.address.text.toString())
        assertEquals("在线", detail.binding.flag.text.toString())
        assertEquals("0", StandIn.backend.table("quotas").first { it.get("userId").asString == "1001" }.get("TRUCKPOSITIONING").asString)
    }

    @Test
    fun j28_payForATruckLocation() {
        val list = searchLocation("冀A12345")
        list.binding.locationLL.performClick()
        val detail = next(list, CarLocationDetailAty::class.java)
        detail.binding.xieYi.isChecked = true
        detail.binding.getPay.performClick()
        val pay = next(detail, PayTypeAty::class.java)
        payAndCheck(pay)
        val located = next(pay, CarLocationDetailAty::class.java)
        assertEquals("冀A12345", StandIn.backend.table("bigDipper").last().get("vno").asString)
        assertEquals(StandIn.backend.table("bigDipper").last().get("adr").asString, located.binding.address.text.toString())
    }

    @Test
    fun j76_drivingScoreStopsAtPayment() {
        val hub = hub()
        tap(hub.window.decorView, "保险评分")
        val ins = next(hub, InsRatingAty::class.java)
        ins.binding.searchCarNum.searchEdit.setText("冀A12345")
        Screens.settle(1000)
        ins.binding.getFenShu.performClick()
        Screens.settle(500)
        val pay = next(ins, PayTypeAty::class.java)
        assertEquals("10", pay.binding.payAmountTv.text.toString())
    }

    @Test
    fun j30_trajectoryOfTodayHandedToTheMap() {
        val track = open(SearchTrajectoryAty::class.java, Intent().putExtra("carNumber", "冀A12345"), 2000)
        assertTrue(track.binding.trajectoryMileTv.text.toString(), track.binding.trajectoryMileTv.text.endsWith("公里"))
    }

    @Test
    fun j77_riskReportWithAGrantedFreeQuery() {
        StandIn.backend.grantFreeQuota("1001", "DRIVINGRATINGREPORT", 1)
        val hub = hub()
        tap(hub.window.decorView, "驾驶评分")
        val rating = next(hub, DrivingRatingAty::class.java)
        rating.binding.searchCarNum.searchEdit.setText("冀A12345")
        Screens.settle(1000)
        rating.binding.getRating.performClick()
        next(rating, ReportDetailActivity::class.java, 2000)
        val made = StandIn.backend.table("riskReports")
        assertEquals(1, made.size)
        assertEquals("冀A12345", made[0].get("carNumber").asString)
    }

    @Test
    fun j78_reportHistoryListsTheReportAndCallsTheHotline() {
        StandIn.backend.grantFreeQuota("1001", "DRIVINGRATINGREPORT", 1)
        val rating = open(DrivingRatingAty::class.java, Intent().putExtra("title", "驾驶评分"))
        rating.binding.searchCarNum.searchEdit.setText("冀A23456")
        Screens.settle(1000)
        rating.binding.getRating.performClick()
        next(rating, ReportDetailActivity::class.java, 2000)
        rating.binding.baseTitle.baseRight.performClick()
        val history = next(rating, RatingListAty::class.java)
        val row = history.binding.ratingListRv.getChildAt(0)
        row.findViewById<android.view.View>(com.syvolin.goods.train.client.R.id.ratingLL).performClick()
        // Rows queried from 2025-04 on open no detail; they offer the hotline instead.
        assertEquals(null, shadowOf(history).nextStartedActivity)
        assertTrue(texts(history).toString(), texts(history).contains("冀A23456"))
        row.findViewById<android.view.View>(com.syvolin.goods.train.client.R.id.call_phone_ll).performClick()
        assertEquals(android.content.Intent.ACTION_DIAL, shadowOf(history).nextStartedActivity.action)
    }
}
