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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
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
}
