/*
 * Drives the home tab's service grid through Robolectric and checks which screen each grid item
 * opens. fromGrid signs in with an identity, finds the item by contentName in the home fragment's
 * iconList, taps that row and follows the started activity. Most tests then read the new screen's
 * base_title. j05 switches identity and checks the grid's item set. The last test checks that a
 * refetched grid does not add a second safety guide.
 */
package com.syvolin.goods.train.client.market

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvolin.goods.train.client.MainActivity
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.StandIn
import com.syvolin.goods.train.client.follow
import com.syvolin.goods.train.client.StandInRule
import com.syvolin.goods.train.client.databinding.ItemCarBusBinding
import com.syvolin.goods.train.client.databinding.ItemIdCardBinding
import com.syvolin.goods.train.client.databinding.ItemSaleCarNumBinding
import com.syvolin.goods.train.client.ui.home.CarFineAty
import com.syvolin.goods.train.client.ui.home.CompanyCarServicesAty
import com.syvolin.goods.train.client.ui.home.ConsignmentSaleAty
import com.syvolin.goods.train.client.ui.home.JosTagAty
import com.syvolin.goods.train.client.ui.home.LogisticsOrdersAty
import com.syvolin.goods.train.client.ui.home.ProblemFeedbackAty
import com.syvolin.goods.train.client.ui.home.SetLogoAty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The home tab's service grid (J09-J14, J26). */
@RunWith(RobolectricTestRunner::class)
class HomeGridTest {
    /**
     * A fresh StandInRule for each test, so every test starts with its own StandIn state.
     */
    @get:Rule
    val standIn = StandInRule()

    /**
     * Opens the home tab signed in with identity ("0" driver, "1" owner), taps the service-grid item
     * contentName and opens the screen it starts.
     */
    private fun <T : Activity> fromGrid(identity: String, contentName: String, type: Class<T>): T {
        // Signing in happens before the grid is read, because the identity decides which items
        // iconList holds.
        val activity = Screens.main(login = true, identity = identity)
        val grid = activity.findViewById<RecyclerView>(R.id.car_bus_rv)
        // The name must be in iconList; if it is missing, indexOfFirst gives -1 and that is passed
        // on to Screens.row.
        val pos = Screens.home(activity).iconList.indexOfFirst { it.contentName == contentName }
        // The click goes to itemCarCl inside the bound row, not to the row view itself.
        ItemCarBusBinding.bind(Screens.row(grid, pos)).itemCarCl.performClick()
        return follow(activity, type)
    }

    /**
     * Reads the shared title view, which every grid target screen is expected to have.
     */
    private fun title(activity: Activity) = activity.findViewById<TextView>(R.id.base_title).text.toString()

    @Test
    fun j05_identitySwitchShowsThatIdentitysGrid() {
        // Starts as identity "1", so the "sell" item should be present before the first switch.
        val activity = Screens.main(login = true, identity = "1")
        val home = Screens.home(activity)
        fun switchTo(name: String) {
            activity.findViewById<TextView>(R.id.identity_tv).performClick()
            val list = Screens.popup().contentView.findViewById<RecyclerView>(R.id.pop_idcard_rv)
            // The popup row is found by matching identName in home.idList, so the position does
            // not depend on the order of identities.
            ItemIdCardBinding.bind(Screens.row(list, home.idList.indexOfFirst { it.identName == name })).popIdcardNameTv.performClick()
        }
        switchTo("司机")
        // settle gets the same condition the next assertion checks, and the iconList dump becomes
        // the failure message.
        StandIn.settle(2000, until = { home.iconList.none { it.contentName == "sell" } })
        assertFalse(home.iconList.map { it.contentName }.toString(), home.iconList.any { it.contentName == "sell" })
        switchTo("车主")
        StandIn.settle(2000, until = { home.iconList.any { it.contentName == "sell" } })
        assertTrue(home.iconList.map { it.contentName }.toString(), home.iconList.any { it.contentName == "sell" })
    }

    @Test
    fun j09_logisticsOrders() {
        assertEquals("物流订单", title(fromGrid("0", "order", LogisticsOrdersAty::class.java)))
    }

    @Test
    fun j10_companyCarServices() {
        assertEquals("企业物流", title(fromGrid("1", "companyLogistics", CompanyCarServicesAty::class.java)))
    }

    @Test
    fun j11_trafficData() {
        assertEquals("交通数据", title(fromGrid("1", "jtData", JosTagAty::class.java)))
    }

    @Test
    fun j12_trafficLaws() {
        assertEquals("交通法规", title(fromGrid("0", "laws", CarFineAty::class.java)))
    }

    @Test
    fun j13_vehicleService() {
        assertEquals("车辆上牌", title(fromGrid("1", "vehicle", SetLogoAty::class.java)))
    }

    @Test
    fun j14_feedback() {
        assertEquals("问题反馈", title(fromGrid("0", "nps", ProblemFeedbackAty::class.java)))
    }

    @Test
    fun j26_consignmentSale() {
        // Identity "1" is used here because, as j05 shows, the "sell" item appears only in the
        // "车主" grid.
        val sale = fromGrid("1", "sell", ConsignmentSaleAty::class.java)
        assertEquals("高价代卖", title(sale))
        val plates = sale.findViewById<RecyclerView>(R.id.sale_rv)
        // Takes the first plate row and keeps its text, so the stored order can be matched to the
        // plate that was actually tapped.
        val first = ItemSaleCarNumBinding.bind(Screens.row(plates, 0)).carNum
        val plate = first.text.toString()
        first.performClick()
        sale.findViewById<TextView>(R.id.saleBtn).performClick()
        // right_tv on the confirm dialog sends the request; settle then lets the reply arrive
        // before the success text is checked.
        Screens.lastDialog().findViewById<TextView>(R.id.right_tv).performClick()
        StandIn.settle(1000)
        assertTrue(Screens.shownDialogTexts().any { it.contains("已收到您的高价代卖通知") })
        val order = StandIn.backend.serviceOrders().last()
        // The newest service order must carry businessId 70 and the tapped plate number.
        assertEquals(70, order.get("businessId").asInt)
        assertEquals(plate, order.get("carNumber").asString)
    }

    @Test
    fun safetyGuideIsNotStackedWhenTheGridComesBack() {
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        // Login is set up after the controller is built but before setup(), so the activity is
        // signed in from its first lifecycle call.
        StandIn.login()
        val activity = controller.setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.car_bus_rv)
        val decor = activity.window.decorView as ViewGroup
        // Counts the direct children of the decor view whose texts include the guide's phrase, so
        // each guide overlay counts once.
        fun guides() = (0 until decor.childCount).count { StandIn.texts(decor.getChildAt(it)).contains("司机安全知识学习全知晓") }
        StandIn.settle(2000, until = { grid.adapter != null })
        // the guide waits 500 ms after the safety item is bound
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        StandIn.settle(1000, until = { guides() > 0 })
        assertEquals(1, guides())
        val shown = grid.adapter
        // pause then resume must fetch the grid again; the identity check !== spots a new adapter
        // instance, not just changed data.
        controller.pause().resume()
        StandIn.settle(2000, until = { grid.adapter !== shown })
        assertTrue("the grid was not fetched again", grid.adapter !== shown)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // This condition is expected never to hold, so settle runs its whole 1000 ms before the
        // count is checked; a stacked guide would make guides() 2.
        StandIn.settle(1000, until = { guides() > 1 })
        assertEquals(1, guides())
    }
}
