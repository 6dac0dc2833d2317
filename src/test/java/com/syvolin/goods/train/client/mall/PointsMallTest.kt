/*
 * Robolectric tests of the points mall, reached from the Mine tab's 礼品 entry, checked against
 * balances and orders in StandIn.backend. mall() signs in and walks MainActivity to MallActivity.
 * orderDialog() opens a gift's exchange dialog, and submit() fills and sends it. item() lays a
 * RecyclerView out so its rows can be clicked. StandIn is started before and stopped after every
 * test, so orders and point changes do not carry between tests.
 */
package com.syvolin.goods.train.client.mall

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.syvolin.goods.train.client.MainActivity
import com.syvolin.goods.train.client.StandIn
import com.syvolin.goods.train.client.follow
import com.syvolin.goods.train.client.ui.mall.MallActivity
import com.syvolin.goods.train.client.ui.personalCenter.PersonalCenterFragment
import com.syvolin.mall.R
import com.syvolin.mall.adapter.MallAdapter
import com.syvolin.mall.ui.MallOrderFgt
import com.syvolin.mall.ui.MyOrderAty
import com.syvolin.mall.ui.RuleAty
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PointsMallTest {
    @Before
    fun setUp() {
        // Paired with stop() in tearDown, so each test begins from a freshly started StandIn.
        StandIn.start()
    }

    @After
    fun tearDown() {
        StandIn.stop()
    }

    /**
     * Reads user 1001's balance from the backend each time, so before and after values can be
     * compared.
     */
    private fun points() = StandIn.backend.points("1001")

    /** Mine tab → 礼品 → the mall, signed in as the owner. */
    private fun mall(): MallActivity {
        // Signed in before the start asks the server: the home tab's carBus answer to a request sent
        // signed out sets the user id to none, and could arrive after a later sign-in.
        val start = Robolectric.buildActivity(MainActivity::class.java)
        // buildActivity only constructs the activity; its lifecycle, and so its first requests,
        // runs in setup() on the next line, after the login.
        StandIn.login()
        val main = start.setup().get()
        main.findViewById<BottomNavigationView>(com.syvolin.goods.train.client.R.id.nav_view).selectedItemId =
            com.syvolin.goods.train.client.R.id.navigation_mine
        StandIn.settle(1500)
        val host = main.supportFragmentManager.findFragmentById(com.syvolin.goods.train.client.R.id.nav_host_fragment_activity_main)!!
        // The Mine screen is the PersonalCenterFragment among the nav host's children; its gift
        // row starts the mall.
        host.childFragmentManager.fragments.first { it is PersonalCenterFragment }.requireView()
            .findViewById<View>(com.syvolin.goods.train.client.R.id.ll_gift).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(MallActivity::class.java.name, next.component!!.className)
        // The mall is built from the very intent MainActivity started, so its extras are the ones
        // the app sent.
        val mall = Robolectric.buildActivity(MallActivity::class.java, next).setup().get()
        StandIn.settle(2000)
        return mall
    }

    private fun item(rv: RecyclerView, position: Int, id: Int): View {
        // Measuring with unspecified specs and laying out at 1080x1920 makes the adapter bind its
        // holders. The requested position must fall within that area, or the !! throws.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    /** Taps a gift's exchange button (the first unless told) and returns the order dialog that opens. */
    private fun orderDialog(mall: MallActivity, position: Int = 0): Dialog {
        // The position selects the gift; row 0 unless told.
        item(mall.findViewById(R.id.info_recy), position, R.id.item_mall_exchange).performClick()
        StandIn.settle(1000)
        // The exchange click opens the order dialog, the latest one shown.
        return ShadowDialog.getLatestDialog()
    }

    private fun submit(dialog: Dialog) {
        // All three consignee fields are filled before the submit button is clicked.
        dialog.findViewById<EditText>(R.id.consigneeNameEt).setText("王师傅")
        dialog.findViewById<EditText>(R.id.consigneePhoneEt).setText("13800000001")
        dialog.findViewById<EditText>(R.id.addrEt).setText("河北省石家庄市物流园1号")
        dialog.findViewById<View>(R.id.submit_order_tv).performClick()
        // Lets the order request and the balance refresh finish.
        StandIn.settle(1500)
    }

    @Test
    fun j52_theMallShowsGiftsAndMyPoints() {
        val mall = mall()
        assertTrue(mall.findViewById<RecyclerView>(R.id.info_recy).adapter!!.itemCount > 0)
        // The header total must equal the backend balance exactly.
        assertEquals(points().toString(), mall.findViewById<TextView>(R.id.value_total_tv).text.toString())
    }

    @Test
    fun j53_aGiftIsRedeemedWithPoints() {
        val mall = mall()
        val before = points()
        val dialog = orderDialog(mall)
        // One press takes the quantity from 1 to 2.
        dialog.findViewById<View>(R.id.num_add_tv).performClick()
        assertEquals("2", dialog.findViewById<TextView>(R.id.num_tv).text.toString())
        // The total is read after the quantity change, so it is the cost for two.
        val cost = dialog.findViewById<TextView>(R.id.order_total_value_tv).text.toString().toInt()
        submit(dialog)

        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast())
        // The balance drops by exactly that cost.
        assertEquals(before - cost, points())
        assertEquals(1, StandIn.backend.mallOrders().size)
        // The header is refreshed to the new balance after the exchange.
        assertEquals(points().toString(), mall.findViewById<TextView>(R.id.value_total_tv).text.toString())
    }

    @Test
    fun j53_theChosenDeliveryTypeIsOrdered() {
        val dialog = orderDialog(mall())
        // Express delivery starts chosen.
        assertTrue(dialog.findViewById<RadioButton>(R.id.rb_kd).isChecked)
        dialog.findViewById<View>(R.id.rb_zt).performClick()
        submit(dialog)
        assertEquals(2, StandIn.backend.mallOrders().single().get("deliveryType").asInt) // 自提
    }

    @Test
    fun theQuantityStaysWithinTheGiftsLimits() {
        val dialog = orderDialog(mall())
        // Minus at quantity 1 stays at 1.
        dialog.findViewById<View>(R.id.num_minus_tv).performClick()
        assertEquals("1", dialog.findViewById<TextView>(R.id.num_tv).text.toString())
        // Ten presses stop at 5, the first gift's upper limit.
        repeat(10) { dialog.findViewById<View>(R.id.num_add_tv).performClick() }
        assertEquals("5", dialog.findViewById<TextView>(R.id.num_tv).text.toString())
    }

    @Test
    fun anOrderBeyondMyPointsIsRefused() {
        val mall = mall()
        val before = points()
        val dialog = orderDialog(mall)
        // Pushes the quantity to its limit so the total is the largest the dialog allows.
        repeat(10) { dialog.findViewById<View>(R.id.num_add_tv).performClick() }
        val cost = dialog.findViewById<TextView>(R.id.order_total_value_tv).text.toString().toInt()
        // The test only means something if that total really exceeds the balance.
        assertTrue("$cost > $before", cost > before)
        submit(dialog)

        // The refusal toasts, leaves the dialog open and changes neither the balance nor the
        // orders.
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        assertEquals(before, points())
        assertEquals(0, StandIn.backend.mallOrders().size)
        assertEquals(before.toString(), mall.findViewById<TextView>(R.id.value_total_tv).text.toString())
    }

    @Test
    fun theChosenSkuSetsThePriceAndIsOrdered() {
        val mall = mall()
        val before = points()
        val dialog = orderDialog(mall, 2) // 座椅靠垫: two SKUs, the first starts chosen
        val skus = dialog.findViewById<RecyclerView>(R.id.dialog_rv)
        // A SKU counts as chosen when its row background was created from the highlighted
        // drawable.
        fun picked(i: Int) = shadowOf(item(skus, i, R.id.item_shop_type_ll).background).createdFromResId ==
            R.drawable.bg_fillet_fff4f0_line_fe5d27_7r
        assertTrue(picked(0) && !picked(1))
        val first = dialog.findViewById<TextView>(R.id.dialog_order_value).text.toString()

        item(skus, 1, R.id.item_shop_type_ll).performClick()
        assertTrue(!picked(0) && picked(1))
        val value = dialog.findViewById<TextView>(R.id.dialog_order_value).text.toString()
        // Choosing the second SKU must change the unit price.
        assertTrue("$first -> $value", value != first)
        // At quantity 1 the total equals the chosen SKU's price.
        assertEquals(value, dialog.findViewById<TextView>(R.id.order_total_value_tv).text.toString())
        val name = (item(skus, 1, R.id.item_type_sku_name) as TextView).text.toString()
        submit(dialog)

        // The single order has a single line, which must name the chosen SKU.
        val line = StandIn.backend.mallOrders().single().getAsJsonArray("orderDetailList").single().asJsonObject
        assertEquals(name, line.get("skuName").asString)
        // The balance falls by the second SKU's price.
        assertEquals(before - value.toInt(), points())
    }

    @Test
    fun j54_aGiftOrderIsTrackedAndCancelled() {
        val mall = mall()
        val before = points()
        submit(orderDialog(mall))
        // The balance must have fallen, so the later refund can be seen.
        assertTrue(points() < before)

        mall.findViewById<View>(R.id.title_right_order_tv).performClick()
        // The title bar's right button leads to the order list.
        val orders = follow(mall, MyOrderAty::class.java)
        val rv = orders.findViewById<RecyclerView>(R.id.order_rv)
        assertEquals(1, rv.adapter!!.itemCount)
        // Cancelling needs a second click on the confirmation dialog's right button.
        item(rv, 0, R.id.order_cancel).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.right_tv).performClick()
        StandIn.settle(1500)

        // Cancelling refunds the points in full, and the order's deliveryStatus becomes 2.
        assertEquals(before, points())
        assertEquals(2, StandIn.backend.mallOrders().first().get("deliveryStatus").asInt)
    }

    /** A tab that the system recreates still lists its own delivery status. */
    @Test
    fun j54_anOrderTabKeepsItsStatusWhenRecreated() {
        val mall = mall()
        // Two orders, so the first tab can list both and one can be cancelled while the other
        // stays.
        submit(orderDialog(mall))
        submit(orderDialog(mall))
        mall.findViewById<View>(R.id.title_right_order_tv).performClick()
        // Built through a controller so the activity can be recreated later.
        val controller = Robolectric.buildActivity(MyOrderAty::class.java, shadowOf(mall).nextStartedActivity).setup()
        // ViewPager2's adapter tags each page fragment "f" plus its item id.
        fun tab(screen: MyOrderAty, i: Int) = screen.supportFragmentManager.findFragmentByTag("f$i") as MallOrderFgt?
        StandIn.settle(until = { tab(controller.get(), 0)?.mList?.size == 2 })
        item(tab(controller.get(), 0)!!.requireView().findViewById(R.id.order_rv), 0, R.id.order_cancel).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.right_tv).performClick()
        // Waits until the backend shows the cancellation.
        StandIn.settle(until = { StandIn.backend.mallOrders().any { it.get("deliveryStatus").asInt == 2 } })
        controller.get().binding.orderPager.currentItem = 1 // 待发货
        // Waits for tab 1 to list the remaining order.
        StandIn.settle(until = { tab(controller.get(), 1)?.mList?.isNotEmpty() == true })

        // Recreating rebuilds the tab fragments from saved state.
        val recreated = controller.recreate().get()
        StandIn.settle(until = { tab(recreated, 1)?.mList?.isNotEmpty() == true })
        // The recreated tab 1 must still hold only status 0; the cancelled order, with status 2,
        // stays out.
        assertEquals(listOf(0), tab(recreated, 1)!!.mList.map { it.deliveryStatus })
    }

    @Test
    fun aSearchKeepsItsGoodsOnRefresh() {
        val mall = mall()
        val rv = mall.findViewById<RecyclerView>(R.id.info_recy)
        fun names() = (rv.adapter as MallAdapter).mList.map { it!!.spuName }
        // Some gift must lack 车载, or the search would have nothing to filter out.
        assertTrue(names().toString(), names().any { !it.contains("车载") })
        mall.findViewById<View>(R.id.mail_open_search_tv).performClick()
        val search = mall.findViewById<EditText>(R.id.search_et)
        search.setText("车载")
        // The search runs on the keyboard's search action, not on typing.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The search for 车载 must yield exactly these two gifts, in this order.
        StandIn.settle(until = { names() == listOf("车载手机支架", "车载吸尘器") })
        assertEquals(listOf("车载手机支架", "车载吸尘器"), names())

        val srl = mall.findViewById<SmartRefreshLayout>(R.id.mall_srl)
        srl.autoRefresh()
        // Waits for the refresh to start, then for it to end, so the list is read after the
        // refreshed answer.
        StandIn.settle(until = { srl.state == RefreshState.Refreshing })
        StandIn.settle(until = { srl.state == RefreshState.None })
        // A pull-to-refresh must keep the search results, not reload every gift.
        assertEquals(listOf("车载手机支架", "车载吸尘器"), names())
    }

    @Test
    fun j55_theMallsPointsRules() {
        val mall = mall()
        mall.findViewById<View>(R.id.mall_value_gz).performClick()
        val rules = follow(mall, RuleAty::class.java)
        // The rules screen must list at least one rule.
        assertTrue(rules.findViewById<RecyclerView>(R.id.rule_rv).adapter!!.itemCount > 0)
    }
}
