package com.syvolin.goods.train.client.fleet

import android.content.Intent
import com.syvolin.goods.train.client.StandIn
import com.syvolin.goods.train.client.fleet.Screens.next
import com.syvolin.goods.train.client.fleet.Screens.open
import com.syvolin.goods.train.client.fleet.Screens.tap
import com.syvolin.goods.train.client.ui.home.ShowPDFActivity
import com.syvolin.goods.train.client.ui.home.VehicleManagementAty
import com.syvolin.goods.train.client.ui.home.lemonCha.LemonChaActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import android.os.SystemClock
import android.view.MotionEvent
import com.syvolin.goods.train.client.ui.home.lemonCha.LemonChaReportActivity
import com.syvolin.goods.train.client.ui.home.lemonCha.PayActivity
import com.syvolin.goods.train.client.ui.home.lemonCha.SignViewActivity
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class LemonChaTest {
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
    fun j70_lemonChaAsksForAgreementThenLicence() {
        val hub = open(VehicleManagementAty::class.java, Intent().putExtra("title", "车队业务"))
        tap(hub.window.decorView, "柠檬查")
        val lemon = next(hub, LemonChaActivity::class.java)
        lemon.binding.btnLemonchaSearch.performClick()
        assertEquals("请阅读并勾选查询服务协议后再查询", ShadowToast.getTextOfLatestToast())
        lemon.binding.cbLemonchaPrivacy.isChecked = true
        lemon.binding.btnLemonchaSearch.performClick()
        assertEquals("请先拍照上传行驶证图片", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun j94_pdfFromTheStandIn() {
        val url = StandIn.backend.baseUrl().trimEnd('/') + "/files/seed/policy11.pdf"
        val pdf = open(ShowPDFActivity::class.java, Intent().putExtra("pdfURL", url).putExtra("pdfName", "保单"), 2000)
        assertEquals("保单", pdf.binding.titleRl.baseTitle.text.toString())
        assertNotEquals("文件加载失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun j70_j71_signedOrderStopsAtPaymentThenShowsItsReport() {
        val intent = Intent().putExtra("businessId", "54").putExtra("businessName", "柠檬查")
            .putExtra("vinCode", "LFV2A21K6D4000001").putExtra("driveCardPath", "")
        val sign = open(SignViewActivity::class.java, intent)
        sign.binding.btnConfirm.performClick()
        assertEquals("签名不能为空", ShadowToast.getTextOfLatestToast())
        val pad = sign.binding.signatureView
        val t = SystemClock.uptimeMillis()
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20f, 20f, 0))
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 120f, 90f, 0))
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 200f, 60f, 0))
        assertTrue(!pad.isBitmapEmpty())
        sign.binding.btnConfirm.performClick()
        Screens.settle(2000)
        val pay = next(sign, PayActivity::class.java)
        val number = pay.intent.getStringExtra("orderNumber")!!
        val order = StandIn.backend.serviceOrders().last()
        assertEquals("LFV2A21K6D4000001", order.get("remark").asString)
        assertTrue(order.get("signaturePic").asString.isNotEmpty())
        assertEquals("19.90", pay.binding.payAmountTv.text.toString())

        assertTrue(StandIn.backend.markOrderPaid(number))
        pay.binding.dialogView.btn.performClick()
        Screens.settle(1000)
        val report = next(pay, LemonChaReportActivity::class.java, 2000)
        val made = StandIn.backend.serviceOrders().last().get("report").asString
        assertEquals(made, shadowOf(report.binding.wvLemonReport).lastLoadedUrl)
    }
}
