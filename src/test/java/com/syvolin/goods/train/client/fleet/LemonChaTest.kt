/*
 * Robolectric tests for the lemon-cha query flow, from the fleet hub through agreement, licence
 * photo, VIN, signature and payment to the report, plus the order list and PDF screens.
 * pickLicence feeds the gallery result, and draw feeds touch events into the signature pad.
 * order() places orders over HTTP the way SignViewActivity does, and orders() reads the list rows
 * by order number. Payment state is set on StandIn.backend with markOrderPaid between the pay
 * dialog's clicks, and the report URL and order fields are read back from serviceOrders. Every
 * test logs in first.
 */
package com.syvolin.goods.train.client.fleet

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.BitmapFactory
import android.view.View
import com.example.picselectlib.selectPic.MediaItem
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.MainActivity
import com.syvolin.goods.train.client.StandIn
import com.syvolin.goods.train.client.StandInRule
import com.syvolin.goods.train.client.fleet.Screens.next
import com.syvolin.goods.train.client.fleet.Screens.open
import com.syvolin.goods.train.client.fleet.Screens.tap
import com.syvolin.goods.train.client.ui.home.ShowPDFActivity
import com.syvolin.goods.train.client.ui.home.VehicleManagementAty
import com.syvolin.goods.train.client.ui.home.lemonCha.LemonChaActivity
import com.syvolin.goods.train.client.ui.home.lemonCha.LemonChaPrivacyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import android.os.SystemClock
import android.view.MotionEvent
import com.syvolin.goods.train.client.ui.home.lemonCha.LemonChaReportActivity
import com.syvolin.goods.train.client.ui.home.lemonCha.PayActivity
import com.syvolin.goods.train.client.ui.home.lemonCha.SignViewActivity
import com.syvolin.goods.train.client.ui.personalCenter.massageOrders.MassageOrdersActivity
import com.syvolin.goods.train.client.ui.personalCenter.massageOrders.OrderDetailActivity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertFalse
import org.junit.Rule
import com.example.navdemo.ui.SignatureView
import java.io.File
import java.net.URL
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class LemonChaTest {
    @get:Rule
    val standIn = StandInRule()

    @Before
    fun logIn() {
        StandIn.login()
    }

    private fun lemonCha(): LemonChaActivity {
        val hub = open(VehicleManagementAty::class.java, Intent().putExtra("title", "车队业务"))
        tap(hub.window.decorView, "柠檬查")
        return next(hub, LemonChaActivity::class.java)
    }

    /** 拍照 → 相册: the gallery hands back one licence picture, which is uploaded for recognition. */
    private fun pickLicence(lemon: LemonChaActivity) {
        // The take-picture row opens a dialog, and its btn_photo starts the gallery activity that
        // the result is later sent back to.
        lemon.binding.rlLemonchaTakepic.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_photo).performClick()
        val photo = File(lemon.cacheDir, "licence.png")
        // The seed image is downloaded into the cache, so the returned MediaItem points at a real
        // file the screen can upload.
        photo.writeBytes(URL(StandIn.backend.baseUrl() + "files/seed/truck1.png").readBytes())
        val gallery = shadowOf(lemon).nextStartedActivity
        // receiveResult is given the intent the screen started, which lets Robolectric supply the
        // request code it was started with. The result code 200 and the media_list extra form the
        // gallery's answer.
        shadowOf(lemon).receiveResult(gallery, 200, Intent().putExtra("media_list", arrayListOf(MediaItem(path = photo.path, type = "image"))))
        Screens.settle(1000)
    }

    /** Three touch events: down at (20,20), a move to (120,90) and up. */
    private fun draw(pad: SignatureView) {
        // All three events share t as their down time, with event times 50 ms and 100 ms later.
        val t = SystemClock.uptimeMillis()
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20f, 20f, 0))
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 120f, 90f, 0))
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 200f, 60f, 0))
    }

    @Test
    fun j70_agreementThenSearchAsksForAgreementLicenceAndVin() {
        val lemon = lemonCha()
        lemon.binding.tvLemonchaPrivacy.performClick()
        // The 0 passed to next means no wait before the privacy screen is read.
        val privacy = next(lemon, LemonChaPrivacyActivity::class.java, 0)
        assertEquals("查询服务协议", privacy.binding.baseTitle.baseTitle.text.toString())
        assertTrue(shadowOf(privacy.binding.web).lastLoadedUrl.endsWith("/nmc.html"))
        // The checks come in a fixed order: agreement, then licence photo, then VIN, and each
        // click stops at the first missing item.
        lemon.binding.btnLemonchaSearch.performClick()
        assertEquals("请阅读并勾选查询服务协议后再查询", ShadowToast.getTextOfLatestToast())
        lemon.binding.cbLemonchaPrivacy.isChecked = true
        lemon.binding.btnLemonchaSearch.performClick()
        assertEquals("请先拍照上传行驶证图片", ShadowToast.getTextOfLatestToast())
        pickLicence(lemon)
        // nothing recognised: the VIN field opens empty for the user to type
        assertTrue(lemon.binding.etLemonchaVin.isEnabled)
        lemon.binding.btnLemonchaSearch.performClick()
        assertEquals("车架号不能为空", ShadowToast.getTextOfLatestToast())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun j70_licenceTypedVinSignatureAndPaymentStayUnpaid() {
        val lemon = lemonCha()
        lemon.binding.cbLemonchaPrivacy.isChecked = true
        pickLicence(lemon)
        lemon.binding.etLemonchaVin.setText("LFV2A21K6D4000002")
        lemon.binding.btnLemonchaSearch.performClick()
        Screens.settle(1000)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StandIn.settle(100)
        val signView = next(lemon, SignViewActivity::class.java)
        draw(signView.binding.signatureView)
        signView.binding.btnConfirm.performClick()
        Screens.settle(2000)
        val pay = next(signView, PayActivity::class.java)
        shadowOf(pay.packageManager).installPackage(PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
        pay.binding.rbAlipay.isChecked = true
        pay.binding.payBtn.performClick()
        Screens.settle(1500)
        // The pay click starts a view intent whose data URI uses the alipays scheme.
        assertEquals("alipays", shadowOf(pay).nextStartedActivity.data!!.scheme)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn).performClick()
        Screens.settle(1000)
        // unpaid: the result is the orders list
        assertEquals(MassageOrdersActivity::class.java.name, shadowOf(pay).nextStartedActivity.component!!.className)
        val order = StandIn.backend.serviceOrders().last()
        // The order stays unpaid (payStatus "0") and stores the typed VIN as its remark.
        assertEquals("0", order.get("payStatus").asString)
        assertEquals("LFV2A21K6D4000002", order.get("remark").asString)
        assertTrue(order.get("drivingLicensePhoto").asString.endsWith(".png"))
        // the stroke drawn into the pad's bitmap is in the uploaded signature file
        val signature = BitmapFactory.decodeStream(URL(order.get("signaturePic").asString).openStream())
        // The pixel (70,55) is the midpoint of the stroke from (20,20) to (120,90), so it is
        // non-zero only if the drawn line reached the uploaded file.
        assertNotEquals(0, signature.getPixel(70, 55))
    }

    @Test
    fun j94_pdfFromTheStandIn() {
        // trimEnd('/') followed by an explicit slash gives exactly one slash, whether or not
        // baseUrl ends in one.
        val url = StandIn.backend.baseUrl().trimEnd('/') + "/files/seed/policy11.pdf"
        val pdf = open(ShowPDFActivity::class.java, Intent().putExtra("pdfURL", url).putExtra("pdfName", "保单"), 2000)
        assertEquals("保单", pdf.binding.titleRl.baseTitle.text.toString())
        // The absence of the failure toast shows the download did not fail.
        assertNotEquals("文件加载失败", ShadowToast.getTextOfLatestToast())
        // the download reached the viewer; its renderer (pdfium, built for Android only) can't load on the JVM host
        assertTrue(ShadowLog.getLogsForTag("PDFView").any { it.throwable is UnsatisfiedLinkError })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun j71_paidOrderShowsTheReportMadeFromItsVinAndLicence() {
        // The extras stand in for what the search screen hands over: the business id, VIN and
        // licence path the order and report are made from.
        val intent = Intent().putExtra("businessId", "54").putExtra("businessName", "柠檬查")
            .putExtra("vinCode", "LFV2A21K6D4000001").putExtra("driveCardPath", StandIn.backend.baseUrl() + "files/seed/truck2.png")
        val sign = open(SignViewActivity::class.java, intent)
        // Confirming an empty pad is refused with the empty-signature toast before anything is
        // drawn.
        sign.binding.btnConfirm.performClick()
        assertEquals("签名不能为空", ShadowToast.getTextOfLatestToast())
        draw(sign.binding.signatureView)
        sign.binding.btnConfirm.performClick()
        Screens.settle(2000)
        val pay = next(sign, PayActivity::class.java)
        // The lemon-cha order is priced at exactly "19.90".
        assertEquals("19.90", pay.binding.payAmountTv.text.toString())
        // The order number comes from the pay screen's intent, so the order marked paid is the one
        // this screen is paying.
        assertTrue(StandIn.backend.markOrderPaid(pay.intent.getStringExtra("orderNumber")!!))
        pay.binding.dialogView.btn.performClick()
        Screens.settle(1000)
        val report = next(pay, LemonChaReportActivity::class.java, 2000)
        // The last service order is the one created here, and its report URL is what the web view
        // must load.
        val made = StandIn.backend.serviceOrders().last().get("report").asString
        assertEquals(made, shadowOf(report.binding.wvLemonReport).lastLoadedUrl)
        // made from the order's VIN and licence photo
        val html = URL(made).readText()
        assertTrue(html.contains("LFV2A21K6D4000001") && html.contains("files/seed/truck2.png"))
    }

    /** A lemon-cha order of the owner for vin, placed as SignViewActivity places it; its number. */
    private fun order(vin: String): String {
        // businessId 54 and the VIN as remark match the extras and fields checked in the signature
        // flow above. The order is read back as the backend's last service order, so no other
        // order may be created between the POST and the read.
        val body = FormBody.Builder().add("remark", vin).add("businessId", "54").build()
        OkHttpClient().newCall(Request.Builder().url(StandIn.backend.baseUrl() + "carinfo/ningmengcha/createOrder")
            .header("token", StandIn.backend.loginToken("13800000001")).post(body).build()).execute().close()
        return StandIn.backend.serviceOrders().last().get("orderNumber").asString
    }

    /** Mine → 我的订单: the rows of the all-orders list, by order number. */
    private fun orders(): Pair<MassageOrdersActivity, Map<String, View>> {
        val main = open(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_mine
        // The wait lets the Mine tab attach before massageOrders is looked up.
        Screens.settle(1000)
        main.findViewById<View>(R.id.massageOrders).performClick()
        val orders = next(main, MassageOrdersActivity::class.java)
        val rv = orders.findViewById<RecyclerView>(R.id.order_rv)
        // Only laid-out children become rows, so an order that is not laid out has no entry and
        // getValue throws for it.
        val rows = (0 until rv.childCount).map { rv.getChildAt(it) }
        return orders to rows.associateBy { it.findViewById<TextView>(R.id.orderNum).text.toString() }
    }

    @Test
    fun j71_fromTheOrdersListAndDetailAPaidOrderShowsItsReport() {
        val paid = order("LFV2A21K6D4000003")
        assertTrue(StandIn.backend.markOrderPaid(paid))
        val (orders, rows) = orders()
        // The paid order was created last, so the last service order's report is its report.
        val made = StandIn.backend.serviceOrders().last().get("report").asString
        // A paid row shows tv_order_pay, which opens the report directly; the detail's report
        // button is checked next.
        rows.getValue(paid).findViewById<View>(R.id.tv_order_pay).performClick()
        assertEquals(made, shadowOf(next(orders, LemonChaReportActivity::class.java).binding.wvLemonReport).lastLoadedUrl)
        rows.getValue(paid).performClick()
        val detail = next(orders, OrderDetailActivity::class.java)
        detail.binding.btnLemonchaReport.performClick()
        assertEquals(made, shadowOf(next(detail, LemonChaReportActivity::class.java).binding.wvLemonReport).lastLoadedUrl)
    }

    @Test
    fun anUnpaidLemonOrderOffersNoReport() {
        val unpaid = order("LFV2A21K6D4000004")
        val (orders, rows) = orders()
        // For an unpaid order, both report entries are hidden: the row's tv_order_pay and the
        // detail's btnLemonchaReport.
        assertFalse(rows.getValue(unpaid).findViewById<View>(R.id.tv_order_pay).isShown)
        rows.getValue(unpaid).performClick()
        assertFalse(next(orders, OrderDetailActivity::class.java).binding.btnLemonchaReport.isShown)
    }
}
