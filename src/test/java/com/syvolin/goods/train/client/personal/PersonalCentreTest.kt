/*
 * Robolectric tests of the Mine tab and the screens it opens, checked against rows in
 * StandIn.backend. mineTab() builds MainActivity, signs in with an identity and selects Mine.
 * open() then clicks an entry and builds the screen it started. Data a test needs, such as
 * favourites, browses or orders, is posted to the backend through post() before the screens load.
 * main and mainScreen are set by mineTab(), so open() and mineView() only work after it.
 */
package com.syvolin.goods.train.client.personal

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.syvolin.goods.train.client.MainActivity
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.StandIn
import com.syvolin.goods.train.client.follow
import com.syvolin.goods.train.client.StandInRule
import com.syvolin.goods.train.client.tools.Config
import com.syvolin.goods.train.client.tools.getOrderStatusColor
import com.syvolin.goods.train.client.ui.home.SelectCarNumAty
import com.syvolin.goods.train.client.ui.home.VehicleManagementAty
import com.syvolin.goods.train.client.ui.personalCenter.PersonalCenterFragment
import com.syvolin.goods.train.client.ui.personalCenter.Settings.ClipImageActivity
import com.syvolin.goods.train.client.ui.personalCenter.Settings.PrivacyAty
import com.syvolin.goods.train.client.ui.personalCenter.Settings.ReviseNickNameActivity
import com.syvolin.goods.train.client.ui.personalCenter.Settings.SettingsAty
import com.syvolin.goods.train.client.ui.personalCenter.Settings.ZhuXiaoActivity
import com.syvolin.goods.train.client.ui.personalCenter.collectionRecording.CarBrowsingAty
import com.syvolin.goods.train.client.ui.personalCenter.collectionRecording.CarCollectionAty
import com.syvolin.goods.train.client.ui.personalCenter.driverset.DriverSetActivity
import com.syvolin.goods.train.client.ui.personalCenter.integral.IntegralDetailsActivity
import com.syvolin.goods.train.client.ui.personalCenter.integral.IntegralRulesActivity
import com.syvolin.goods.train.client.ui.personalCenter.massageOrders.MassageOrdersActivity
import com.syvolin.goods.train.client.ui.personalCenter.massageOrders.OrderDetailActivity
import com.syvolin.goods.train.client.ui.personalCenter.massageOrders.OrderFgt
import com.syvolin.goods.train.client.ui.personalCenter.massageOrders.ScoreActivity
import com.syvolin.goods.train.client.ui.personalCenter.phone.PhoneActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PersonalCentreTest {
    /**
     * Set by mineTab(); reading it earlier throws, since it is lateinit.
     */
    private lateinit var main: MainActivity
    /**
     * Kept so a test can pause and resume the main screen, as when coming back from another
     * screen.
     */
    private lateinit var mainScreen: ActivityController<MainActivity>

    @get:Rule
    val standIn = StandInRule()

    /** MainActivity on the Mine tab with the owner signed in. */
    private fun mineTab(identity: String = "1"): MainActivity {
        mainScreen = Robolectric.buildActivity(MainActivity::class.java)
        main = mainScreen.setup().get()
        // The login comes after setup here; identity "1" shows the owner entries, and "0" hides
        // them.
        StandIn.login(identity = identity)
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_mine
        // Lets the Mine tab load the profile before callers read it.
        StandIn.settle(1500)
        return main
    }

    /** Clicks the Mine tab's entry id and builds the screen it starts. */
    private fun <T : Activity> open(id: Int, type: Class<T>): T {
        // The started intent is checked against the expected class before anything is built from
        // it.
        mineView(id).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(type.name, next.component!!.className)
        // Building from the started intent hands the new screen the extras the Mine tab sent.
        val screen = Robolectric.buildActivity(type, next).setup().get()
        StandIn.settle(1500)
        return screen
    }

    private fun mineView(id: Int): View {
        // The Mine screen is the PersonalCenterFragment among the nav host's children.
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        return host.childFragmentManager.fragments.first { it is PersonalCenterFragment }.requireView().findViewById(id)
    }

    private fun item(rv: RecyclerView, position: Int, id: Int): View {
        // Laying out at 1080x1920 binds the holders. A position outside that area makes the !!
        // throw.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        val view = rv.findViewHolderForAdapterPosition(position)!!.itemView
        // An id of 0 returns the whole row, for rows that are clicked as a unit.
        return if (id == 0) view else view.findViewById(id)
    }

    private fun confirmDialog(id: Int = R.id.right_tv) {
        // Clicks the chosen button of the newest dialog, right_tv unless told, and waits for its
        // request.
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        StandIn.settle(1500)
    }

    /** The stand-in's own HTTP call, as the car screens of other areas make it. */
    private fun post(path: String, vararg form: Pair<String, String>) {
        // Each pair becomes one form field of the request.
        val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
        // Sent with the owner's login token, so the backend files the data under that user.
        OkHttpClient().newCall(Request.Builder().url(StandIn.backend.baseUrl() + path)
            .header("token", StandIn.backend.loginToken("13800000001")).post(body).build()).execute().close()
    }

    /**
     * The owner's row, user 1001, read fresh on each call.
     */
    private fun user() = StandIn.backend.users().first { it.get("id").asInt == 1001 }

    @Test
    fun j58_theMineTabShowsTheProfile() {
        mineTab()
        val texts = StandIn.texts(main.window.decorView)
        // The owner's profile name must appear somewhere in the window's texts.
        assertTrue(texts.toString(), texts.any { it.contains("王师傅") })
        // Identity "1" shows both owner-only entries.
        assertTrue(mineView(R.id.vehicleManagement).isShown)
        assertTrue(mineView(R.id.ll_driverset).isShown)
    }

    @Test
    fun theDriverIdentityHidesTheOwnerEntries() {
        mineTab(identity = "0")
        assertFalse(mineView(R.id.vehicleManagement).isShown)
        assertFalse(mineView(R.id.ll_driverset).isShown)
    }

    @Test
    fun j59_favouritesAreListedAndDeleted() {
        // Adds favourite car 1 before the list loads.
        post("carinfo/collect/add", "carId" to "1")
        mineTab()
        val screen = open(R.id.collection_ll, CarCollectionAty::class.java)
        val rv = screen.findViewById<RecyclerView>(R.id.car_collection_rv)
        assertEquals(1, rv.adapter!!.itemCount)

        // The title's right button comes first, then select-all, then delete.
        screen.binding.baseTitle.baseRight.performClick()
        screen.binding.allCheck.performClick()
        screen.binding.del.performClick()
        StandIn.settle(1500)
        // User 1001 must have no favourites left.
        assertTrue(StandIn.backend.favourites().none { it.get("userId").asString == "1001" })
    }

    @Test
    fun j60_browsingHistoryIsListedAndCleared() {
        // Viewing car 1's details, with a browseTime of 5, records the browse.
        post("carinfo/vehicle/detailDetailPoint", "id" to "1", "browseTime" to "5")
        mineTab()
        val screen = open(R.id.browse_ll, CarBrowsingAty::class.java)
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.car_collection_rv).adapter!!.itemCount)

        // Here the title's right button clears the history at once.
        screen.binding.baseTitle.baseRight.performClick()
        StandIn.settle(1500)
        assertTrue(StandIn.backend.browses().none { it.get("userId").asString == "1001" })
    }

    @Test
    fun j61_ordersByStatusCancelAndDetail() {
        post("carinfo/order/createOrder", "businessId" to "60")
        mineTab()
        val screen = open(R.id.massageOrders, MassageOrdersActivity::class.java)
        val rv = screen.findViewById<RecyclerView>(R.id.order_rv)
        // The order just created plus the two the backend already holds make three rows.
        assertEquals(3, rv.adapter!!.itemCount)

        item(rv, 0, R.id.orderButton).performClick()
        confirmDialog()
        // Row 0 is order 3, and cancelling sets its status to 3.
        assertEquals(3, StandIn.backend.serviceOrders().first { it.get("id").asInt == 3 }.get("status").asInt)

        // Clicking a row opens the order's detail.
        item(rv, 0, R.id.order_ll).performClick()
        follow(screen, OrderDetailActivity::class.java)
    }

    /** After a second page, coming back to the list or cancelling an order rebuilds it from page 1. */
    @Test
    fun j61_noOrderIsListedTwiceAfterASecondPage() {
        // Ten more orders plus the two already held make twelve, so one page of ten leaves two for
        // a second page.
        repeat(10) { post("carinfo/order/createOrder", "businessId" to "60") }
        mineTab()
        mineView(R.id.massageOrders).performClick()
        val controller = Robolectric.buildActivity(MassageOrdersActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        fun tab() = controller.get().supportFragmentManager.findFragmentByTag("f0") as OrderFgt?
        StandIn.settle(until = { tab()?.orderListBean?.size == 10 })
        val all = tab()!!
        fun loadMore() {
            val srl = all.requireView().findViewById<SmartRefreshLayout>(R.id.swipeRefresh)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the last load's closing animation
            srl.autoLoadMore()
            // The second page brings the list to twelve.
            StandIn.settle(until = { all.orderListBean.size == 12 })
            assertEquals(12, all.orderListBean.size)
        }
        fun ids() = all.orderListBean.map { it.id }
        loadMore()

        // Pausing and resuming, as after an order's detail, must reload from page 1.
        controller.pause().resume() // back from an order's detail
        StandIn.settle(until = { all.orderListBean.size != 12 })
        // Ten rows with ten distinct ids: page 1 alone, with no second page appended to it.
        assertEquals(10, ids().distinct().size)
        assertEquals(10, ids().size)

        // Loads the second page again, then cancels the top order.
        loadMore()
        item(all.requireView().findViewById(R.id.order_rv), 0, R.id.orderButton).performClick()
        confirmDialog()
        StandIn.settle(until = { all.orderListBean.size != 12 })
        // After cancelling, the ids must still be unique, and the top order shows status 3.
        assertEquals(ids().distinct(), ids())
        assertEquals(3, all.orderListBean.first().status)
    }

    /** A tab that the system recreates still lists its own status. */
    @Test
    fun j61_anOrderTabKeepsItsStatusWhenRecreated() {
        post("carinfo/order/createOrder", "businessId" to "60")
        val controller = Robolectric.buildActivity(MassageOrdersActivity::class.java)
        // Signs in after building but before setup, so the first requests carry the session.
        StandIn.login()
        controller.setup()
        // Switches to the fourth tab, at index 3.
        controller.get().binding.orderManagerPage.currentItem = 3 // 已完成
        fun done(screen: MassageOrdersActivity) = screen.supportFragmentManager.findFragmentByTag("f3") as OrderFgt?
        StandIn.settle(until = { done(controller.get())?.orderListBean?.isNotEmpty() == true })

        val recreated = controller.recreate().get()
        StandIn.settle(until = { done(recreated)?.orderListBean?.isNotEmpty() == true })
        // Every order listed after recreation has status 2.
        assertEquals(listOf(2), done(recreated)!!.orderListBean.map { it.status }.distinct())
    }

    @Test
    fun j62_aCompletedOrderIsRated() {
        // The order id is passed as an Int extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), ScoreActivity::class.java).putExtra("orderId", 1)
        val controller = Robolectric.buildActivity(ScoreActivity::class.java, intent)
        StandIn.login()
        val screen = controller.setup().get()
        // The star bar is set directly, and the comment is typed.
        screen.binding.describeScore.rating = 4f
        screen.binding.appraise.setText("办得很快")
        screen.binding.submit.performClick()
        StandIn.settle(1500)

        val order = StandIn.backend.serviceOrders().first { it.get("id").asInt == 1 }
        // The order is marked as rated and stores the stars and the comment.
        assertEquals(1, order.get("isEvaluate").asInt)
        assertEquals(4, order.get("starLevel").asInt)
        assertEquals("办得很快", order.get("comment").asString)
    }

    @Test
    fun j63_theFleetHubAsksForACreditService() {
        mineTab()
        val screen = open(R.id.vehicleManagement, VehicleManagementAty::class.java)
        val before = StandIn.backend.serviceOrders().size
        // Clicking the first service row as a whole asks for a confirmation.
        item(screen.findViewById(R.id.vehicle_rv), 0, 0).performClick()
        confirmDialog()
        // Exactly one service order is added, with businessId "60".
        assertEquals(before + 1, StandIn.backend.serviceOrders().size)
        assertEquals("60", StandIn.backend.serviceOrders().last().get("businessId").asString)
    }

    @Test
    fun j64_aServiceForTheSelectedTrucks() {
        mineTab()
        val hub = open(R.id.vehicleManagement, VehicleManagementAty::class.java)
        // The second service row leads to choosing trucks.
        item(hub.findViewById(R.id.vehicle_rv), 1, 0).performClick()
        val screen = follow(hub, SelectCarNumAty::class.java)
        val rv = screen.findViewById<RecyclerView>(R.id.select_car_num_rv)
        // Lists every vehicle owned by user 1001.
        assertEquals(StandIn.backend.table("vehicles").count { it.get("ownerUserId").asInt == 1001 }, rv.adapter!!.itemCount)

        // Row 1 is vehicle 2, so the order's carIds is the JSON array ["2"].
        item(rv, 1, R.id.carNum).performClick()
        screen.binding.selectCarNumBtn.performClick()
        confirmDialog()
        val order = StandIn.backend.serviceOrders().last()
        // This service records businessId "61".
        assertEquals("61", order.get("businessId").asString)
        assertEquals("[\"2\"]", order.get("carIds").toString())
    }

    @Test
    fun j65_aDriverIsAllowedToBeLocated() {
        mineTab()
        val screen = open(R.id.ll_driverset, DriverSetActivity::class.java)
        val rv = screen.findViewById<RecyclerView>(R.id.rv_driver_set_list)
        assertEquals(2, rv.adapter!!.itemCount)
        // Row 1 is member 1003; that member's isPosition is read before the toggle.
        val before = StandIn.backend.table("teamMembers").first { it.get("userId").asInt == 1003 }.get("isPosition").asString

        // The toggle must change the stored value in either direction.
        item(rv, 1, R.id.iv_driver_set_toggle).performClick()
        StandIn.settle(1500)
        val after = StandIn.backend.table("teamMembers").first { it.get("userId").asInt == 1003 }.get("isPosition").asString
        assertNotEquals(before, after)
    }

    @Test
    fun j66_theFreightMiniProgramIsAskedOfWeChat() {
        mineTab()
        mineView(R.id.huoyunbao).performClick()
        // No WeChat on the host: the SDK's request goes nowhere and the screen stays.
        assertNull(shadowOf(main).nextStartedActivity)
        assertFalse(main.isFinishing)
    }

    @Test
    fun j67_aHotlineIsCalledAndRecorded() {
        mineTab()
        // Granted up front, so the call is not held back by the permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        val screen = open(R.id.phone, PhoneActivity::class.java)
        val rv = screen.findViewById<RecyclerView>(R.id.phone_rv)
        assertTrue(rv.adapter!!.itemCount > 0)

        item(rv, 0, R.id.typePhone_ll).performClick()
        // The explanation of the permission comes first; its "好" asks for CALL_PHONE.
        confirmDialog()
        // The call is logged in the backend before dialling.
        assertEquals("4000000101", StandIn.backend.callLogs().last().get("phone").asString)
        // The dial intent is read from the application's shadow, not from the screen's.
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("tel:4000000101", dial.data.toString())
    }

    private fun settings(): SettingsAty {
        // Opens the settings screen from the Mine tab.
        mineTab()
        return open(R.id.settings, SettingsAty::class.java)
    }

    @Test
    fun j68_theNicknameIsChanged() {
        val screen = settings()
        screen.binding.nicknameLL.performClick()
        val revise = follow(screen, ReviseNickNameActivity::class.java)
        revise.findViewById<EditText>(R.id.reviseName).setText("王老板")
        revise.findViewById<View>(R.id.sure).performClick()
        StandIn.settle(1500)

        // The new nickname is stored, and the edit screen closes itself.
        assertEquals("王老板", user().get("userName").asString)
        assertTrue(revise.isFinishing)
    }

    @Test
    fun j68_theAvatarIsPickedCroppedAndUploaded() {
        val screen = settings()
        // A 40x40 PNG in the cache serves as both the picked and the cropped image.
        val png = File(RuntimeEnvironment.getApplication().cacheDir, "crop.png")
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png.outputStream())
        screen.binding.handRl.performClick()
        val pick = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_PICK, pick.action)
        // Feeding the pick result back makes settings start the cropper with it.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        val clip = shadowOf(screen).nextStartedActivity
        assertEquals(ClipImageActivity::class.java.name, clip.component!!.className)
        // The crop result then triggers the upload.
        shadowOf(screen).receiveResult(clip, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        StandIn.settle(2000)

        // The stored avatar must be a URL under the backend's files/u path.
        assertTrue(user().get("avatar").asString, user().get("avatar").asString.startsWith(StandIn.backend.baseUrl() + "files/u"))
    }

    @Test
    fun j68_theBirthdayIsPicked() {
        val screen = settings()
        screen.binding.birthday.performClick()
        val picker = ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
        // DatePickerDialog months are zero-based, so 4 is stored as month 05.
        picker.updateDate(1990, 4, 20)
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        StandIn.settle(1500)

        assertEquals("1990-05-20", user().get("birthday").asString)
    }

    @Test
    fun j95_anImageIsCroppedToAJpeg() {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "pick.png")
        // A 400x300 PNG for the cropper to load.
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())
        val intent = Intent(app, ClipImageActivity::class.java).setData(Uri.fromFile(file))
        val screen = Robolectric.buildActivity(ClipImageActivity::class.java, intent).setup().get()
        StandIn.settle(300)
        // Confirming the crop must set RESULT_OK with a data Uri.
        screen.binding.btOk.performClick()
        val result = shadowOf(screen)
        assertEquals(android.app.Activity.RESULT_OK, result.resultCode)
        assertTrue(result.resultIntent.data != null)
    }

    @Test
    fun j69_thePrivacyPolicyOpensFromSettings() {
        val screen = settings()
        screen.binding.privacyTv.performClick()
        follow(screen, PrivacyAty::class.java)
    }

    @Test
    fun j83_logOutEndsTheSession() {
        val screen = settings()
        // The owner-only views on the Mine tab.
        val ownerViews = listOf(R.id.my_g_k_info_ll, R.id.starLevelImg, R.id.imgLevel, R.id.ll_driverset)
        fun carTotal() = (mineView(R.id.carTotalTv) as TextView).text.toString()
        // Waits until the truck total is a number, so that changing to "-" means something.
        StandIn.settle(until = { carTotal().toIntOrNull() != null })
        assertTrue(carTotal(), ownerViews.all { mineView(it).isShown } && carTotal().toIntOrNull() != null)
        screen.binding.logOut.performClick()
        // The logout dialog's confirm button is btn_logOut, not the default.
        confirmDialog(R.id.btn_logOut)

        // The session and the token are both cleared, and settings closes itself.
        assertFalse(Config.isLogin())
        assertEquals("", Config.token)
        assertTrue(screen.isFinishing)
        mainScreen.pause().resume() // back on the Mine tab
        // Signed out, the truck total shows "-" and the owner views are hidden.
        StandIn.settle(until = { carTotal() == "-" })
        assertEquals("-", carTotal())
        assertTrue(ownerViews.none { mineView(it).isShown })
    }

    @Test
    fun j84_theAccountIsCancelled() {
        val screen = settings()
        screen.binding.zhuXiao.performClick()
        confirmDialog()

        // Cancelling the account sets delFlag to 1 on the user's row.
        assertEquals(1, user().get("delFlag").asInt)
        // Leaving the confirmation screen through its back button also ends the session.
        follow(screen, ZhuXiaoActivity::class.java).findViewById<View>(R.id.zhuXiaoBack).performClick()
        assertFalse(Config.isLogin())
    }

    @Test
    fun j56_pointsHistory() {
        mineTab()
        val screen = open(R.id.integralMX, IntegralDetailsActivity::class.java)
        assertTrue(screen.findViewById<RecyclerView>(R.id.integralRV).adapter!!.itemCount > 0)
        fun texts() = StandIn.texts(screen.window.decorView)
        // Waits for the history to include the new-user reward entry.
        StandIn.settle(until = { texts().any { it.contains("新用户奖励") } })
        assertTrue(texts().toString(), texts().any { it.contains("新用户奖励") })
    }

    @Test
    fun j57_howPointsAreEarned() {
        mineTab()
        val screen = open(R.id.integralRules, IntegralRulesActivity::class.java)
        // The rules screen must list at least one way to earn points.
        assertTrue(screen.findViewById<RecyclerView>(R.id.rulesRV).adapter!!.itemCount > 0)
    }

    @Test
    fun orderStatusColoursDiffer() {
        // Status 0 and status 2 must map to different colours.
        assertNotEquals(getOrderStatusColor(0), getOrderStatusColor(2))
    }
}
