package com.syvolin.goods.train.client.fleet

import com.syvolin.goods.train.client.StandIn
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
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class SafeDrivingTest {
    @Before
    fun setUp() {
        StandIn.start()
        StandIn.login()
    }

    @After
    fun tearDown() {
        StandIn.stop()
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
        fun read() = StandIn.backend.table("violations").count { it.get("isRead").asString == "1" }
        val before = read()
        val row = list.binding.recordRv.getChildAt(0)
        val place = row.findViewById<TextView>(R.id.item_record_content_tv).text.toString()
        row.findViewById<View>(R.id.item_record_rl).performClick()
        val detail = Screens.next(list, ViolationRecordsDetailAty::class.java)
        assertTrue(texts(detail).toString(), texts(detail).contains(place))
        assertEquals(before + 1, read())
    }
}
