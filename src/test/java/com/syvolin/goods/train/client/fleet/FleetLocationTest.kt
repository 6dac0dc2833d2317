/*
 * Robolectric tests that walk the fleet screens of the client against StandIn.backend and check
 * what each step hands on. Each test opens a screen, either directly through Screens.open or
 * through the hub built by hub(). It then taps visible labels and waits with settle. Finally it
 * checks one of three things: the activity started next, the texts shown, or rows the backend
 * recorded. Backend state such as free quotas or the clock must be set before the screen that
 * reads it is opened or clicked.
 */
package com.syvolin.goods.train.client.fleet

import android.content.Intent
import android.content.pm.PackageInfo
import com.syvolin.goods.train.client.StandIn
import com.syvolin.goods.train.client.StandInRule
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
import com.syvolin.goods.train.client.ui.home.TrackSearchTMapActivity
import com.syvolin.goods.train.client.ui.home.management.InsRatingAty
import org.junit.Rule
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
import android.graphics.Color
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.loper7.date_time_picker.DateTimePicker
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.syvolin.goods.train.client.ui.home.ArchivesAty
import com.syvolin.goods.train.client.ui.personalCenter.massageOrders.MassageOrdersActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowDialog
import java.time.Clock
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class FleetLocationTest {
    /**
     * JUnit reads rules from a public field or getter, so the Kotlin property carries the
     * annotation on its getter.
     */
    @get:Rule
    val standIn = StandInRule()

    @Before
    fun setUp() {
        // Signs in before every test, so any screen opened afterwards already has a session.
        StandIn.login()
    }

    /**
     * Opens the fleet hub directly, with the same title extra it is asserted under elsewhere,
     * instead of walking from MainActivity.
     */
    private fun hub() = open(VehicleManagementAty::class.java, Intent().putExtra("title", "车队业务"))

    /** The fleet hub's 货车定位 entry, a plate typed and searched. */
    private fun searchLocation(plate: String): CarLocationListAty {
        val hub = hub()
        // The entry is found by its visible label inside the hub's window.
        tap(hub.window.decorView, "货车定位")
        val list = next(hub, CarLocationListAty::class.java)
        val b = list.binding
        b.searchCarNumber.searchEdit.setText(plate)
        // The search runs from the search button's click, not from typing, so the plate must be
        // set first.
        b.searchCarNumber.searchTv.performClick()
        // Gives the search answer time to arrive before callers read the list's texts or click its
        // rows.
        StandIn.settle(1000)
        return list
    }

    /** The class of the screen from started last. */
    private fun started(from: android.app.Activity) = shadowOf(from).nextStartedActivity?.component?.className

    /**
     * The owner's path from the start: MainActivity → Mine → 车队业务 → each hub entry (J27/J28 货车定位,
     * J29 车队定位 and 车队地图, J76 保险评分, J77 驾驶评分), the maps' 轨迹 links (J30) and the rating
     * history's strategies (J78, J79).
     */
    @Test
    fun fleetJobsAreReachedFromMainActivity() {
        val main = open(MainActivity::class.java, settle = 1000)
        // Selecting the bottom navigation item switches to the Mine tab, where the
        // vehicleManagement entry lives.
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_mine
        Screens.settle(500)
        main.findViewById<View>(R.id.vehicleManagement).performClick()
        val hub = next(main, VehicleManagementAty::class.java, 1000)
        // Each pair maps a hub label to the screen it must start; the screens are only checked by
        // class, never built.
        for ((entry, screen) in listOf("货车定位" to CarLocationListAty::class.java, "保险评分" to InsRatingAty::class.java,
                "驾驶评分" to DrivingRatingAty::class.java)) {
            tap(hub.window.decorView, entry)
            // The label doubles as the failure message, so a failing pair names its entry.
            assertEquals(entry, screen.name, started(hub))
        }
        tap(hub.window.decorView, "车队定位")
        val map = next(hub, CarLocationVipAty::class.java, 1000)
        // The plate chooser opens as a popup window rather than a dialog, hence the application
        // shadow's latest popup below.
        map.binding.selectCarNumberTv.performClick()
        Screens.settle(300)
        // Choosing a plate here is what the 轨迹 link later passes on as its carNumber extra.
        tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, "冀A12345")
        map.binding.searchTrajectoryTv.performClick()
        val track = shadowOf(map).nextStartedActivity
        assertEquals(SearchTrajectoryAty::class.java.name, track.component!!.className)
        assertEquals("冀A12345", track.getStringExtra("carNumber"))
        // The hub's window is still alive after the map screens were built, so taps on it keep
        // working.
        tap(hub.window.decorView, "车队地图")
        val tmap = next(hub, CarLocationVipTMapAty::class.java, 1000)
        tmap.binding.searchTrajectoryTv.performClick()
        assertEquals(TrackSearchTMapActivity::class.java.name, started(tmap))
        tap(hub.window.decorView, "驾驶评分")
        val rating = next(hub, DrivingRatingAty::class.java, 1000)
        // The title bar's right button leads from scoring to the rating history, and from there to
        // the strategy guide.
        rating.binding.baseTitle.baseRight.performClick()
        val history = next(rating, RatingListAty::class.java, 1000)
        history.binding.baseTitle.baseRight.performClick()
        assertEquals(ReportGuideAty::class.java.name, started(history))
    }

    @Test
    fun j27_truckLocationUnpaidStopsAtPayment() {
        val list = searchLocation("冀A12345")
        // The search result must show the per-query price; the whole text list is the failure
        // message.
        assertTrue(texts(list).toString(), texts(list).contains("￥5/次"))
        list.binding.locationLL.performClick()
        val detail = next(list, CarLocationDetailAty::class.java)
        assertTrue(texts(detail).contains("未缴费"))
        // The agreement box is ticked first; the test then expects the pay click to reach
        // PayTypeAty.
        detail.binding.xieYi.isChecked = true
        detail.binding.getPay.performClick()
        val pay = next(detail, PayTypeAty::class.java)
        // The payment screen must carry the same amount of 5 that the list advertised.
        assertTrue(texts(pay).contains("5"))
    }

    @Test
    fun j29_fleetPositionsHandedToTheMap() {
        val hub = hub()
        tap(hub.window.decorView, "车队定位")
        val map = next(hub, CarLocationVipAty::class.java)
        // Reads the activity's own carInfoList, the data handed to the map, rather than anything
        // drawn.
        val plates = map.carInfoList.map { it.carName }
        assertTrue(plates.toString(), plates.contains("冀A12345"))
        // glat is held as text; a value above zero shows that a real latitude reached the map.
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
        // Installing the package into the shadow PackageManager makes the app see the payment app
        // as present.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(info)
        pay.binding.rbAlipay.isChecked = true
        pay.binding.payBtn.performClick()
        Screens.settle(1500)
        // The last payment the backend recorded is the order this click created.
        val order = StandIn.backend.payments().last()
        assertTrue(pay.binding.dialogRl.isShown)
        // The first press of the dialog button comes before payment and must only produce the 订单生成
        // toast.
        pay.binding.dialogView.btn.performClick()
        Screens.settle(1000)
        assertEquals("订单生成", ShadowToast.getTextOfLatestToast())
        // The order is marked paid through the backend, and true confirms that the order number
        // was found.
        assertTrue(StandIn.backend.markOrderPaid(order.get("orderNum").asString))
        // The second press comes after payment; callers expect the detail screen to open next.
        pay.binding.dialogView.btn.performClick()
        Screens.settle(1000)
    }

    @Test
    fun j27_truckLocationWithAGrantedFreeQuery() {
        // One free TRUCKPOSITIONING query is granted to user 1001 before the search, so the list
        // can announce it.
        StandIn.backend.grantFreeQuota("1001", "TRUCKPOSITIONING", 1)
        val list = searchLocation("冀A12345")
        assertTrue(texts(list).toString(), texts(list).contains("还有剩余1次免费查询机会"))
        list.binding.locationLL.performClick()
        val detail = next(list, CarLocationDetailAty::class.java)
        // The newest bigDipper row is the lookup the detail screen made, so its address must be
        // what is shown.
        val located = StandIn.backend.table("bigDipper").last()
        assertEquals(located.get("adr").asString, detail.binding.address.text.toString())
        assertEquals("在线", detail.binding.flag.text.toString())
        // With a free query there is neither a pay button nor an agreement box.
        assertFalse(detail.binding.getPay.isShown || detail.binding.xieYi.isShown)
        // The single granted query is used up: 1 becomes 0 in the quotas table.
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
        // After payment the detail screen opens again, now with a location.
        val located = next(pay, CarLocationDetailAty::class.java)
        assertEquals("冀A12345", StandIn.backend.table("bigDipper").last().get("vno").asString)
        assertEquals(StandIn.backend.table("bigDipper").last().get("adr").asString, located.binding.address.text.toString())
    }

    @Test
    fun j76_drivingScoreStopsAtPayment() {
        val hub = hub()
        tap(hub.window.decorView, "保险评分")
        val ins = next(hub, InsRatingAty::class.java)
        // The plate is typed and given time, since the score button works on whatever the field
        // holds after settling.
        ins.binding.searchCarNum.searchEdit.setText("冀A12345")
        Screens.settle(1000)
        ins.binding.getFenShu.performClick()
        Screens.settle(500)
        val pay = next(ins, PayTypeAty::class.java)
        // Insurance scoring costs 10, against 5 for a truck location.
        assertEquals("10", pay.binding.payAmountTv.text.toString())
    }

    /** Plates asked for before come back as chips that the list lays out (J76's recent plates). */
    @Test
    fun recentPlatesShowAsChips() {
        val hub = hub()
        tap(hub.window.decorView, "保险评分")
        val ins = next(hub, InsRatingAty::class.java)
        // Each plate is typed and submitted in turn, so the second request is the most recent.
        for (plate in listOf("冀A12345", "冀A23456")) {
            ins.binding.searchCarNum.searchEdit.setText(plate)
            Screens.settle(1000)
            ins.binding.getFenShu.performClick()
        }
        val chips = ins.binding.regionRecy
        // Waits for both chips to be laid out instead of a fixed delay.
        StandIn.settle(until = { chips.childCount == 2 })
        // The newest plate comes first: with 冀A12345 then 冀A23456 asked, the chips read 冀A23456,
        // 冀A12345.
        assertEquals(listOf("冀A23456", "冀A12345"),
            (0 until chips.childCount).map { chips.getChildAt(it).findViewById<TextView>(R.id.item_button).text.toString() })
    }

    @Test
    fun j30_trajectoryOfTodayHandedToTheMap() {
        // The screen loads today's track on opening; the test only checks that the mileage ends in
        // the unit 公里.
        val track = open(SearchTrajectoryAty::class.java, Intent().putExtra("carNumber", "冀A12345"), 2000)
        assertTrue(track.binding.trajectoryMileTv.text.toString(), track.binding.trajectoryMileTv.text.endsWith("公里"))
    }

    /** A window the stand-in has no points for clears the track shown before (J30). */
    @Test
    fun j30_aWindowWithoutPointsClearsTheShownTrack() {
        val track = open(SearchTrajectoryAty::class.java, Intent().putExtra("carNumber", "冀A12345"), 2000)
        val b = track.binding
        // Waits for the first track, so the clearing checked below is of something that was shown.
        StandIn.settle(until = { b.trajectoryMileTv.text.endsWith("公里") })
        assertTrue(b.trajectoryStartAddressTv.text.toString(), b.trajectoryStartAddressTv.text.isNotEmpty())
        // The trucks last reported three days ago: yesterday holds no points.
        StandIn.backend.setClock(Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(-3)))
        b.trajectoryYesterdayRb.performClick()
        // Zero mileage signals the empty answer has been applied.
        StandIn.settle(until = { b.trajectoryMileTv.text.toString() == "0" })
        assertEquals("0", b.trajectoryMileTv.text.toString())
        // Both addresses must be emptied, not left over from today's track.
        assertEquals("", b.trajectoryStartAddressTv.text.toString())
        assertEquals("", b.trajectoryEndAddressTv.text.toString())
    }

    @Test
    fun j77_riskReportWithAGrantedFreeQuery() {
        // A free DRIVINGRATINGREPORT query lets the rating button go straight to the report
        // without payment.
        StandIn.backend.grantFreeQuota("1001", "DRIVINGRATINGREPORT", 1)
        val hub = hub()
        tap(hub.window.decorView, "驾驶评分")
        val rating = next(hub, DrivingRatingAty::class.java)
        rating.binding.searchCarNum.searchEdit.setText("冀A12345")
        Screens.settle(1000)
        rating.binding.getRating.performClick()
        next(rating, ReportDetailActivity::class.java, 2000)
        val made = StandIn.backend.table("riskReports")
        // Exactly one risk report is made, for the typed plate.
        assertEquals(1, made.size)
        assertEquals("冀A12345", made[0].get("carNumber").asString)
    }

    @Test
    fun j78_reportHistoryListsTheReportAndCallsTheHotline() {
        StandIn.backend.grantFreeQuota("1001", "DRIVINGRATINGREPORT", 1)
        // Opens the rating screen directly with its title, granting a free query first as j77
        // does.
        val rating = open(DrivingRatingAty::class.java, Intent().putExtra("title", "驾驶评分"))
        rating.binding.searchCarNum.searchEdit.setText("冀A23456")
        Screens.settle(1000)
        rating.binding.getRating.performClick()
        next(rating, ReportDetailActivity::class.java, 2000)
        // The history is opened from the rating screen after the report screen has been started.
        rating.binding.baseTitle.baseRight.performClick()
        val history = next(rating, RatingListAty::class.java)
        // Row 0 is the report just made.
        val row = history.binding.ratingListRv.getChildAt(0)
        row.findViewById<android.view.View>(com.syvolin.goods.train.client.R.id.ratingLL).performClick()
        // Rows queried from 2025-04 on open no detail; they offer the hotline instead.
        assertEquals(null, shadowOf(history).nextStartedActivity)
        assertTrue(texts(history).toString(), texts(history).contains("冀A23456"))
        row.findViewById<android.view.View>(com.syvolin.goods.train.client.R.id.call_phone_ll).performClick()
        // The hotline button starts a dial intent.
        assertEquals(android.content.Intent.ACTION_DIAL, shadowOf(history).nextStartedActivity.action)
    }

    /** Turns the picker's columns (year, month, day, hour) to at, as a user's scrolls do. */
    private fun pick(picker: DateTimePicker, at: LocalDateTime) {
        val values = listOf(at.year, at.monthValue, at.dayOfMonth, at.hour)
        for (i in 0 until picker.childCount) {
            val column = picker.getChildAt(i) as NumberPicker
            // Each column's tag is a 1-based index into values: tag 1 takes the year, tag 4 the
            // hour. The picker must have no more than these four tagged columns.
            shadowOf(column).onValueChangeListener.onValueChange(column, column.value, values[(column.tag as Int) - 1])
        }
    }

    @Test
    fun aCustomTrajectoryPeriodIsRefusedWhenReversedOrLongerThanAWeek() {
        val track = open(SearchTrajectoryAty::class.java, Intent().putExtra("carNumber", "冀A12345"), 2000)
        // Only the custom-period radio button makes the time selector visible.
        track.binding.trajectoryDiyDayRb.isChecked = true
        assertEquals(View.VISIBLE, track.binding.selectTimeLl.visibility)
        track.binding.selectTimeLl.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val start = dialog.findViewById<DateTimePicker>(R.id.select_start_date)
        val end = dialog.findViewById<DateTimePicker>(R.id.select_end_date)
        val ok = dialog.findViewById<View>(R.id.ok_tv)
        ok.performClick() // nothing picked yet: confirm does nothing
        assertTrue(dialog.isShowing)
        val now = LocalDateTime.now()
        // Start one day ago and end three days ago is reversed, so confirming must toast the
        // reversed-order message.
        pick(start, now.minusDays(1))
        pick(end, now.minusDays(3))
        ok.performClick()
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast())
        // A ten-day span exceeds seven days and must be refused, with the dialog kept open.
        pick(start, now.minusDays(10))
        pick(end, now.minusDays(1))
        ok.performClick()
        assertEquals("时间跨度不能大于七天", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        // Only the start moves, to five days ago; the end stays at one day ago, giving a four-day
        // span that is accepted.
        pick(start, now.minusDays(5))
        ok.performClick()
        Screens.settle(1000)
        assertFalse(dialog.isShowing)
        // The pattern stops at the hour, because the picker's columns go no further than the hour.
        val f = DateTimeFormatter.ofPattern("MM-dd HH:")
        val shown = track.binding.trajectorySelectTimeTv.text.toString()
        // The label must begin with the start and contain "-" followed by the end.
        assertTrue(shown, shown.startsWith(now.minusDays(5).format(f)) && shown.contains("-" + now.minusDays(1).format(f)))
    }

    @Test
    fun theMapsInfoWindowTellsAMovingTruckFromAParkedOne() {
        val map = open(CarLocationVipAty::class.java)
        // Every marker on screen must have an info window that matches its car.
        val markers = map.aMap.mapScreenMarkers
        assertTrue(markers.isNotEmpty())
        for (marker in markers) {
            // A marker's title is the plate, which links it to its carInfoList entry.
            val car = map.carInfoList.first { it.carName == marker.title }
            val window = map.getInfoWindow(marker)
            val time = window.findViewById<TextView>(R.id.time).text.toString()
            val speed = window.findViewById<TextView>(R.id.speed).text.toString()
            // Speed above zero counts as moving: the text starts with 行驶时常 and the speed reads,
            // for example, 60km/h for a speed of 60. Anything else must start with 停车时常.
            if (car.speed.toDouble() > 0) assertTrue(time, time.startsWith("行驶时常") && speed == "${car.speed}km/h")
            else assertTrue(time, time.startsWith("停车时常"))
        }
    }

    @Test
    fun serviceOrderStatusesShowTheirColours() {
        val body = FormBody.Builder().add("businessId", "60").build()
        // Creates one more service order by calling the backend over HTTP with the owner's login
        // token, as the app itself would.
        OkHttpClient().newCall(Request.Builder().url(StandIn.backend.baseUrl() + "carinfo/order/createOrder")
            .header("token", StandIn.backend.loginToken("13800000001")).post(body).build()).execute().close()
        val orders = open(MassageOrdersActivity::class.java)
        val rv = orders.findViewById<RecyclerView>(R.id.order_rv)
        // Measuring and laying out at 1080x1920 makes the RecyclerView bind its holders. Every row
        // must fit, or findViewHolderForAdapterPosition returns null and the !! throws.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        // The expected colour for each status code, 0, 1 and 2.
        val colours = mapOf(0 to "#FF6A00", 1 to "#2381FD", 2 to "#05C291")
        val seen = (0 until rv.adapter!!.itemCount).map { i ->
            val row = rv.findViewHolderForAdapterPosition(i)!!.itemView
            val number = row.findViewById<TextView>(R.id.orderNum).text.toString()
            // Each row's status is looked up in the backend by the order number the row shows.
            val status = StandIn.backend.serviceOrders().first { it.get("orderNumber").asString == number }.get("status").asInt
            assertEquals(Color.parseColor(colours.getValue(status)), row.findViewById<TextView>(R.id.orderState).currentTextColor)
            status
        }
        // All three statuses must appear, so each colour is actually checked.
        assertEquals(setOf(0, 1, 2), seen.toSet())
    }

    @Test
    fun insuranceStatusesShowTheirTextsAndColours() {
        // Filled as a side effect of statuses(): each status text mapped to the date shown beside
        // it.
        val dates = mutableMapOf<String, String>()
        // Opens ArchivesAty for one car and returns each status text with its colour. Rows sharing
        // a text collapse to the last one.
        fun statuses(carId: String, plate: String): Map<String, Int> {
            val intent = Intent().putExtra("type", "1").putExtra("carId", carId).putExtra("carNumber", plate)
            val rv = open(ArchivesAty::class.java, intent).findViewById<RecyclerView>(R.id.archives_ins_rv)
            rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
            return (0 until rv.adapter!!.itemCount).associate { i ->
                val row = rv.findViewHolderForAdapterPosition(i)!!.itemView
                val tv = row.findViewById<TextView>(R.id.archives_status_tv)
                dates[tv.text.toString()] = row.findViewById<TextView>(R.id.archives_time_tv).text.toString()
                tv.text.toString() to tv.currentTextColor
            }
        }
        val res = RuntimeEnvironment.getApplication().resources
        // 冀A23456: the compulsory policy lapsed 35 days ago, the comprehensive one starts in 10 days.
        assertEquals(mapOf("漏保" to res.getColor(R.color.white), "未生效" to res.getColor(R.color.color_F79B47)), statuses("2", "冀A23456"))
        // The one date a policy carries is its expiry, and it is shown as such.
        val comprehensive = StandIn.backend.table("policies").first { it.get("id").asInt == 14 }
        // Its date is shown followed by 到期.
        assertEquals(comprehensive.get("endDate").asString + "到期", dates["未生效"])
        // Only car 1's 已生效 entry is compared against the effective colour.
        assertEquals(setOf(res.getColor(R.color.color_05C291)), statuses("1", "冀A12345").filterKeys { it == "已生效" }.values.toSet())
    }
}
