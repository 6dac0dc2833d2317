/*
 * Robolectric tests for the safe-driving, report and violation screens. Counts shown on screen are
 * compared with rows counted in StandIn.backend's alarms and violations tables. Filters are
 * applied by tapping chips with Screens.tap, picking calendar cells with dayCell, or opening a
 * report row. After each change the test settles, so the new total has been fetched before it is
 * compared with alarms(). row() lays a RecyclerView out before reading a holder, and reads that
 * read or change backend state, such as isRead, come before and after the click they test.
 */
package com.syvolin.goods.train.client.fleet

import com.syvolin.goods.train.client.StandIn
import com.syvolin.goods.train.client.StandInRule
import com.syvolin.goods.train.client.ui.home.ViolationRecords.ViolationCoverLetterAty
import com.syvolin.goods.train.client.ui.home.management.RatingListAty
import com.syvolin.goods.train.client.fleet.Screens.open
import com.syvolin.goods.train.client.fleet.Screens.texts
import com.syvolin.goods.train.client.ui.home.ViolationRecords.ViolationRecordsListAty
import com.syvolin.goods.train.client.ui.home.safeDrivng.SafeDrivingAty
import com.syvolin.goods.train.client.ui.home.safeDrivng.SafeDetailAty
import com.syvolin.goods.train.client.ui.home.safeDrivng.ReportListAty
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.BuildConfig
import com.syvolin.goods.train.client.ui.home.SafetyEducateActivity
import com.syvolin.goods.train.client.ui.home.ViolationRecords.ViolationRecordsDetailAty
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.syvolin.goods.train.client.fleet.Screens.next
import com.syvolin.goods.train.client.fleet.Screens.tap
import com.syvolin.goods.train.client.ui.home.safeDrivng.SafeReportAty
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class SafeDrivingTest {
    @get:Rule
    val standIn = StandInRule()

    @Before
    fun setUp() {
        StandIn.login()
    }

    /** The class of the screen from started last. */
    private fun started(from: Activity) = shadowOf(from).nextStartedActivity?.component?.className

    /**
     * The links of SafeDrivingAty, which the home banner opens from MainActivity (HomeJobsTest's
     * ownerBannerOpensSafeDrivingOnly; j06 for the driver's banners, SafetyEducateActivity too).
     */
    @Test
    fun safetyJobsAreReachedFromSafeDriving() {
        val safe = open(SafeDrivingAty::class.java)
        row(safe.binding.safeDrivingRv, 0).findViewById<View>(R.id.item_safe_rl).performClick()
        assertEquals(SafeDetailAty::class.java.name, started(safe))
        safe.binding.rightTitle.performClick()
        assertEquals(ReportListAty::class.java.name, started(safe))
        // The chip taps on carScreenRv also act as links: 保险评分 starts RatingListAty and 违章查询 opens
        // the violation list.
        tap(safe.binding.carScreenRv, "保险评分")
        assertEquals(RatingListAty::class.java.name, started(safe))
        tap(safe.binding.carScreenRv, "违章查询")
        val list = next(safe, ViolationRecordsListAty::class.java)
        list.binding.violationDescribeTv.performClick()
        assertEquals(ViolationCoverLetterAty::class.java.name, started(list))
        row(list.binding.recordRv, 0).findViewById<View>(R.id.item_record_rl).performClick()
        assertEquals(ViolationRecordsDetailAty::class.java.name, started(list))
    }

    @Test
    fun j72_alarmsOfMyTrucks() {
        val safe = open(SafeDrivingAty::class.java)
        val shown = texts(safe)
        assertTrue(shown.toString(), shown.any { it.contains("疲劳驾驶") })
    }

    @Test
    fun j80_violationsOfMyTrucks() {
        val list = open(ViolationRecordsListAty::class.java)
        val shown = texts(list)
        assertTrue(shown.toString(), shown.any { it.contains("石家庄市中华大街") || it.contains("违反禁令标志") })
    }

    @Test
    fun j73_oneAlarmInDetail() {
        val detail = open(SafeDetailAty::class.java, Intent().putExtra("pushDataId", "1"))
        val shown = texts(detail)
        assertTrue(shown.toString(), shown.any { it.contains("疲劳驾驶") })
    }

    @Test
    fun j74_weeklyAndMonthlyReports() {
        val reports = open(ReportListAty::class.java)
        val shown = texts(reports)
        assertTrue(shown.toString(), shown.contains("周报") && shown.contains("月报"))
    }

    @Test
    fun j75_safetyEducationOpensItsPage() {
        val edu = open(SafetyEducateActivity::class.java)
        assertEquals(BuildConfig.H5URL, shadowOf(edu.binding.webView).lastLoadedUrl)
    }

    @Test
    fun j81_violationDetailMarksItRead() {
        val list = open(ViolationRecordsListAty::class.java)
        // read() counts the violations whose isRead is "1".
        fun read() = StandIn.backend.table("violations").count { it.get("isRead").asString == "1" }
        val before = read()
        val row = list.binding.recordRv.getChildAt(0)
        val place = row.findViewById<TextView>(R.id.item_record_content_tv).text.toString()
        row.findViewById<View>(R.id.item_record_rl).performClick()
        val detail = Screens.next(list, ViolationRecordsDetailAty::class.java)
        assertTrue(texts(detail).toString(), texts(detail).contains(place))
        // Opening one violation's detail raises the read count by exactly one.
        assertEquals(before + 1, read())
    }

    /** The stand-in's alarms of the signed-in owner's trucks within the days [from, to], by type and plate. */
    private fun alarms(from: String = "", to: String = "", type: String? = null, plate: String? = null) =
        StandIn.backend.table("alarms").count {
            // The first ten characters of dateTime are compared with from and to as strings. This
            // follows date order when both sides use one zero-padded year-month-day form, as
            // LocalDate.toString does. An empty bound is open, and a null type or plate matches
            // any row; for example alarms(type = "1") counts every type-1 alarm.
            val day = it.get("dateTime").asString.substring(0, 10)
            (from.isEmpty() || day >= from) && (to.isEmpty() || day <= to) &&
                (type == null || it.get("type").asString == type) && (plate == null || it.get("carNumber").asString == plate)
        }

    private fun total(safe: SafeDrivingAty) = safe.binding.safeDrivingTotalTv.text.toString()

    /** The row of rv at position, laid out. */
    private fun row(rv: RecyclerView, position: Int): View {
        // Laying out at 1080×1920 creates the holders; a position that is still not laid out gives
        // null, and the !! then throws.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The CalendarList's cell of date, bound by the list's own adapter (counting back from this month's end). */
    private fun dayCell(calendar: RecyclerView, date: LocalDate): View {
        val adapter = calendar.adapter!!
        var month = LocalDate.now().withDayOfMonth(1)
        // Positions are walked from last to first, each bound into a new holder. month starts at
        // the 1st of this month because the list ends with this month's days.
        for (i in adapter.itemCount - 1 downTo 0) {
            val holder = adapter.createViewHolder(calendar, adapter.getItemViewType(i))
            adapter.bindViewHolder(holder, i)
            val text = (holder.itemView as TextView).text.toString()
            // A text containing "年" is a month header; passing it backwards means the earlier
            // cells belong to the month before. Empty texts are padding cells and are skipped.
            if (text.contains("年")) month = month.minusMonths(1)
            else if (text.isNotEmpty() && month.withDayOfMonth(text.toInt()) == date) return holder.itemView
        }
        error("no cell for $date")
    }

    @Test
    fun alarmCountsFollowTheTypeAndTruckFilters() {
        val safe = open(SafeDrivingAty::class.java)
        assertEquals("共${alarms()}条", total(safe))
        tap(safe.binding.carScreenRv, "超速驾驶")
        Screens.settle(1000)
        // Type "0" is counted for the 超速驾驶 chip and type "1" for the 疲劳驾驶 chip.
        assertEquals("共${alarms(type = "0")}条", total(safe))
        tap(safe.binding.carScreenRv, "疲劳驾驶")
        Screens.settle(1000)
        assertEquals("共${alarms(type = "1")}条", total(safe))
        tap(safe.binding.carNumRv, "冀A23456")
        Screens.settle(1000)
        // The plate chip narrows the total without dropping the type filter, so both conditions
        // are counted together.
        assertEquals("共${alarms(type = "1", plate = "冀A23456")}条", total(safe))
    }

    @Test
    fun aPeriodIsChosenInTheCalendarOrRefused() {
        val safe = open(SafeDrivingAty::class.java)
        safe.binding.selectTimeTv.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val calendar = dialog.findViewById<RecyclerView>(R.id.calendar)
        val confirm = dialog.findViewById<View>(R.id.selectTimeTv)
        // Confirming with no day picked is refused and asks for a start.
        confirm.performClick()
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast())
        val from = LocalDate.now().minusDays(10)
        val to = LocalDate.now().minusDays(3)
        // Picking only a start (from plus one day) still leaves the end missing, so confirming
        // asks for it.
        dayCell(calendar, from.plusDays(1)).performClick()
        confirm.performClick()
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast())
        // A day before the start starts the range again.
        dayCell(calendar, from).performClick()
        // The earlier day becomes the new start and the end resets to "未选择".
        assertEquals(from.toString(), dialog.findViewById<TextView>(R.id.startTimeTv).text.toString())
        assertEquals("未选择", dialog.findViewById<TextView>(R.id.endTimeTv).text.toString())
        dayCell(calendar, to).performClick()
        confirm.performClick()
        Screens.settle(1000)

        assertFalse(dialog.isShowing)
        assertEquals("$from - $to", safe.binding.selectTimeTv.text.toString())
        // Both ends of the period are inclusive, as in alarms().
        assertEquals("共${alarms(from.toString(), to.toString())}条", total(safe))
        // Reset drops the period, and the total returns to the unfiltered count.
        safe.binding.resetTv.performClick()
        Screens.settle(1000)
        assertEquals("共${alarms()}条", total(safe))
    }

    /** History reports → the first report of type ("0" weekly, "1" monthly). */
    private fun report(type: String): SafeReportAty {
        val list = open(ReportListAty::class.java)
        // The index is -1 when no report of that type exists, and row() then throws.
        val at = list.mList.indexOfFirst { it.reportType == type }
        row(list.binding.reportListRv, at).performClick()
        return next(list, SafeReportAty::class.java)
    }

    @Test
    fun weeklyAndMonthlyReportsCountTheirPeriodsAlarms() {
        for ((type, name, period) in listOf(Triple("0", "周报", "本周"), Triple("1", "月报", "本月"))) {
            val report = report(type)
            // The period text is split on "至" into start and end, which are used as the bounds for
            // alarms().
            val (from, to) = report.binding.reportTimeTv.text.split("至")
            assertEquals(name, report.binding.reportTypeTv.text.toString())
            assertTrue(report.binding.reportTypeNumTitle.text.toString(),
                report.binding.reportTypeNumTitle.text.startsWith("${period}共计疲劳驾驶${alarms(from, to, type = "1")}次"))
        }
    }

    @Test
    fun aReportsTruckOpensItsAlarmsOfThatPeriod() {
        val report = report("1")
        val (from, to) = report.binding.reportTimeTv.text.split("至")
        // Only rows whose isClick is "1" lead on, so the first such row is used and its vehicleNo
        // becomes the expected plate filter.
        val at = report.mList.indexOfFirst { it.isClick == "1" }
        val plate = report.mList[at].vehicleNo
        row(report.binding.safeReportRv, at).findViewById<View>(R.id.item_safe_report_rl).performClick()
        val safe = next(report, SafeDrivingAty::class.java)
        // The opened screen carries over the report's period and shows only that truck's alarms
        // within it.
        assertEquals("$from - $to", safe.binding.selectTimeTv.text.toString())
        assertEquals("共${alarms(from, to, plate = plate)}条", total(safe))
    }

    @Test
    fun aDriversPushHidesTheOwnersEntries() {
        // The syvolin_type extra "4" opens the screen as from a driver's push, which hides the
        // violation chip and the right title.
        val safe = open(SafeDrivingAty::class.java, Intent().putExtra("syvolin_type", "4"))
        assertFalse(texts(safe).contains("违章查询"))
        assertEquals(View.GONE, safe.binding.rightTitle.visibility)
        StandIn.login()
        val owner = open(SafeDrivingAty::class.java)
        assertTrue(texts(owner).contains("违章查询"))
    }

    @Test
    fun aReadViolationLosesItsMarkInTheList() {
        val list = open(ViolationRecordsListAty::class.java)
        fun mark(l: ViolationRecordsListAty, i: Int) = row(l.binding.recordRv, i).findViewById<View>(R.id.item_record_news_read_img).visibility
        assertEquals(View.VISIBLE, mark(list, 0))
        row(list.binding.recordRv, 0).findViewById<View>(R.id.item_record_rl).performClick()
        // peekNextStartedActivity leaves the intent in the queue, so next() can still follow it,
        // while the copy is kept to deliver the result with its request code.
        val intent = shadowOf(list).peekNextStartedActivity()
        val detail = next(list, ViolationRecordsDetailAty::class.java)
        detail.finish()
        // The result is delivered only after the detail finishes, as returning to the list would
        // do.
        shadowOf(list).receiveResult(intent, Activity.RESULT_OK, null)
        assertEquals(View.INVISIBLE, mark(list, 0))
        // A new list instance also shows the mark hidden, so the read state was stored in the
        // backend and not only in the first list.
        val again = open(ViolationRecordsListAty::class.java)
        assertEquals(View.INVISIBLE, mark(again, 0))
        // Only the opened row loses its mark; the second row keeps it.
        assertEquals(View.VISIBLE, mark(again, 1))
    }

    @Test
    fun violationTotalsFollowTheChosenTruck() {
        val list = open(ViolationRecordsListAty::class.java)
        fun check(plate: String?) {
            // Only violations with status "0" count, optionally limited to one plate; their
            // number, fines and deducted points must match the three totals and the list size.
            val open = StandIn.backend.table("violations").filter {
                it.get("status").asString == "0" && (plate == null || it.get("carNumber").asString == plate)
            }
            assertEquals("${open.size}条", list.binding.totalViolation.text.toString())
            assertEquals("${open.sumOf { it.get("fine").asInt }}元", list.binding.totalFine.text.toString())
            assertEquals("${open.sumOf { it.get("minusPoint").asInt }}分", list.binding.totalMinusPoint.text.toString())
            assertEquals(open.size, list.mList.size)
        }
        check(null)
        tap(list.binding.carNumRv, "冀A4567挂")
        Screens.settle(1000)
        check("冀A4567挂")
    }
}
