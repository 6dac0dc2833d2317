/*
 * Exercises the main activity's home tab end to end: start-up dialogs (forced update, privacy,
 * guide), the identity switch, the brand, series and tag filters on the home list, the banner
 * targets, the expiring-document ticker and the contribution-points popup. start builds
 * MainActivity, optionally signs in before setup and settles for 2 s, and nearly every test begins
 * with it. Results are checked against StandIn.backend tables and orders, Config flags and the
 * views and dialogs the activity shows.
 */
package com.syvolin.goods.train.client.market

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvolin.goods.train.client.MainActivity
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.StandIn
import com.syvolin.goods.train.client.StandInRule
import com.syvolin.goods.train.client.bean.Record
import com.syvolin.goods.train.client.databinding.ItemCehuaBinding
import com.syvolin.goods.train.client.databinding.ItemIdCardBinding
import com.syvolin.goods.train.client.databinding.ItemRollBinding
import com.syvolin.goods.train.client.databinding.ItemScreenRbBinding
import com.syvolin.goods.train.client.databinding.ItemSelectBrandBinding
import com.syvolin.goods.train.client.databinding.ItemSelectChildBrandBinding
import com.syvolin.goods.train.client.follow
import com.syvolin.goods.train.client.tools.Config
import com.syvolin.goods.train.client.ui.home.SafetyEducateActivity
import com.syvolin.goods.train.client.ui.home.SelectBrandAty
import com.syvolin.goods.train.client.ui.home.safeDrivng.SafeDrivingAty
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    @get:Rule
    val standIn = StandInRule()

    /**
     * Defaults give a signed-out start; identity only matters when login is true.
     */
    private fun start(login: Boolean = false, identity: String = "1"): MainActivity {
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        // Login has to happen before setup(), since the activity reads the signed-in state while
        // it is created.
        if (login) StandIn.login(identity = identity)
        val activity = controller.setup().get()
        StandIn.settle(2000)
        return activity
    }

    /** The screens the home banner's pages open, page by page. */
    private fun bannerTargets(activity: MainActivity): Set<String?> {
        // Banner wraps a ViewPager2, whose first child is the RecyclerView that holds the pages,
        // so the pages can be tapped like list rows.
        val pager = activity.findViewById<Banner<*, *>>(R.id.banner_photos).viewPager2.getChildAt(0) as RecyclerView
        // Each page is clicked in turn and Screens.startedClass reads which screen it started;
        // toSet merges pages that open the same screen, and a page that starts nothing adds null.
        return (0 until pager.adapter!!.itemCount).map {
            Screens.row(pager, it).performClick()
            Screens.startedClass(activity)
        }.toSet()
    }

    @Test
    fun j01_newerVersionOpensTheForcedUpdateDialog() {
        // Version 99 is set before start, so the check made at launch already sees a newer
        // version.
        StandIn.backend.setLatestVersion(99, "9.9.9")
        start()
        // Takes the first shown android.app.AlertDialog; the version text "9.9.9" must appear
        // somewhere in its view tree.
        val dialog = ShadowDialog.getShownDialogs().first { it is android.app.AlertDialog }
        val texts = StandIn.texts(dialog.window!!.decorView)
        assertTrue(texts.toString(), texts.any { it.contains("9.9.9") })
    }

    @Test
    fun j03_j04_firstLaunchShowsPrivacyThenGuide() {
        val activity = start()
        // With no sign-in and no earlier runs, the privacy dialog is among the dialogs shown at
        // launch.
        val privacy = ShadowDialog.getShownDialogs().first { it is com.syvolin.goods.train.client.dialog.showPrivacyDialog }
        privacy.findViewById<TextView>(R.id.ok_tv).performClick()
        StandIn.settle(300)
        // Accepting the privacy dialog must clear Config.isFirst, which then leads to the guide.
        assertTrue(!Config.isFirst)
        val guide = ShadowDialog.getShownDialogs().last()
        // The fully qualified name is needed because this app class is also called ShadowDialog,
        // the same as Robolectric's class.
        assertTrue(guide is com.syvolin.goods.train.client.ui.businessCircle.dialog.ShadowDialog)
        guide.findViewById<TextView>(R.id.tv_guide_know).performClick()
        assertTrue(!guide.isShowing)
        assertTrue(!Config.firstShowGuideDialog)
        // recreate() re-runs start-up with both flags cleared; no dialog may be showing
        // afterwards.
        activity.recreate()
        StandIn.settle(300)
        assertEquals(0, ShadowDialog.getShownDialogs().count { it.isShowing })
    }

    @Test
    fun j05_switchIdentityToDriver() {
        val activity = start(login = true, identity = "1")
        val identity = activity.findViewById<TextView>(R.id.identity_tv)
        // Owner identity "1" shows "车主" before the switch.
        assertEquals("车主", identity.text.toString())
        identity.performClick()
        val list = Screens.popup().contentView.findViewById<RecyclerView>(R.id.pop_idcard_rv)
        // Row 1 of the identity popup is the one expected to switch to identity "0".
        ItemIdCardBinding.bind(Screens.row(list, 1)).popIdcardNameTv.performClick()
        StandIn.settle(1500)
        assertEquals("0", Config.idCardType)
        assertEquals("司机", identity.text.toString())
        // After switching to "0" the expiring-document notice bar is hidden; j07 shows it is
        // visible for "1".
        assertEquals(View.GONE, activity.findViewById<View>(R.id.home_notice_rl).visibility)
    }

    @Test
    fun j20_brandAndSeriesFilterTheHomeList() {
        val activity = start()
        val home = Screens.home(activity)
        activity.findViewById<View>(R.id.brand_ll).performClick()
        // The request intent is captured before follow takes the started activity, so
        // receiveResult can later hand the picker's result back to the same request.
        val request = shadowOf(activity).peekNextStartedActivityForResult().intent
        val picker = follow(activity, SelectBrandAty::class.java)
        val groups = picker.findViewById<RecyclerView>(R.id.brand_RV)
        // Opens the first brand of the first letter group; brands sit in a nested itemChildRv
        // inside each group row.
        val brand = ItemSelectChildBrandBinding.bind(Screens.row(ItemSelectBrandBinding.bind(Screens.row(groups, 0)).itemChildRv, 0))
        brand.nameLl.performClick()
        StandIn.settle(1000)
        val series = picker.findViewById<RecyclerView>(R.id.carseries_LV)
        // Picks the last series row, whose click is what sets the picker's result intent.
        val pick = ItemCehuaBinding.bind(Screens.row(series, series.adapter!!.itemCount - 1))
        pick.nameLl.performClick()
        val seriesId = shadowOf(picker).resultIntent.getStringExtra("seriesId")!!
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        // Waits until the list is non-empty and every row has the chosen series, which stops an
        // older unfiltered page from passing.
        StandIn.settle(2000, until = { home.carList.isNotEmpty() && home.carList.all { it.series.toString() == seriesId } })
        // The list must hold every listing of that series, so the count is compared with the
        // backend table.
        val listed = StandIn.backend.table("listings").count { it.get("series").asString == seriesId }
        assertEquals(listed, home.carList.size)
        assertTrue(home.carList.all { it.series.toString() == seriesId })
        // The chips must be exactly the type chip and the series chip, in that order.
        assertEquals(listOf("牵引车", "恒岳T9"), StandIn.texts(activity.findViewById(R.id.flexbox)))
    }

    @Test
    fun j20_clearedMoreTagLeavesTheHomeList() {
        val activity = start()
        val home = Screens.home(activity)
        val flexbox = activity.findViewById<View>(R.id.flexbox)
        // Opens the "more" popup, ticks the tag with the given text if one is given, then
        // confirms; a null tag confirms with nothing ticked.
        fun more(tag: String?) {
            activity.findViewById<View>(R.id.more_ll).performClick()
            val pop = Screens.popup().contentView
            if (tag != null) {
                val tags = pop.findViewById<RecyclerView>(R.id.car_tag_rv_menu)
                // Searches the tag rows by checkbox text; first throws if no tag has that text.
                val pos = (0 until tags.adapter!!.itemCount).first { ItemScreenRbBinding.bind(Screens.row(tags, it)).itemScreenRbCb.text == tag }
                ItemScreenRbBinding.bind(Screens.row(tags, pos)).itemScreenRbCb.performClick()
            }
            pop.findViewById<View>(R.id.pop_info_screen_ok_tv).performClick()
        }
        // Splits carTag on commas and looks for a whole "3", so "1,3" matches but "13" does not;
        // the test treats this as the "个人一手" tag.
        fun tagged(it: Record) = "3" in it.carTag.split(",")
        more("个人一手")
        StandIn.settle(2000, until = { home.carList.isNotEmpty() && home.carList.all(::tagged) })
        assertTrue(home.carList.map { it.carTag }.toString(), home.carList.isNotEmpty() && home.carList.all(::tagged))
        assertTrue(StandIn.texts(flexbox).toString(), "个人一手" in StandIn.texts(flexbox))
        // opened again the tags start unticked: confirming clears the tag filter
        more(null)
        // The list passes once it holds any row without tag "3", which shows the tag filter is
        // gone.
        StandIn.settle(2000, until = { home.carList.any { !tagged(it) } })
        assertFalse(StandIn.texts(flexbox).toString(), "个人一手" in StandIn.texts(flexbox))
        assertTrue(home.carList.map { it.carTag }.toString(), home.carList.any { !tagged(it) })
    }

    @Test
    fun j06_driverBannersOpenTheSafetyScreens() {
        val activity = start(login = true, identity = "0")
        // A driver ("0") gets banners leading to both safety screens.
        assertEquals(setOf(SafetyEducateActivity::class.java.name, SafeDrivingAty::class.java.name), bannerTargets(activity))
    }

    @Test
    fun ownerBannerOpensSafeDrivingOnly() {
        val activity = start(login = true, identity = "1")
        // An owner ("1") gets only the SafeDrivingAty target, with no SafetyEducateActivity page.
        assertEquals(setOf(SafeDrivingAty::class.java.name), bannerTargets(activity))
    }

    @Test
    fun j07_expiringDocumentTickerOrdersRenewal() {
        val activity = start(login = true, identity = "1")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.home_notice_rl).visibility)
        // Checks only the ticker's first row, child 0 of auto_rv.
        val row = ItemRollBinding.bind(activity.findViewById<RecyclerView>(R.id.auto_rv).getChildAt(0))
        assertTrue(row.title.text.toString(), row.title.text.contains("交强险") && row.title.text.endsWith("请尽快去续费"))
        // The order count is read before the click, so the check below proves exactly one new
        // order.
        val before = StandIn.backend.serviceOrders().size
        row.nameLl.performClick()
        StandIn.settle(1500)
        assertEquals(before + 1, StandIn.backend.serviceOrders().size)
        // The new order carries the signed-in userId 1001 and businessId "15".
        assertEquals(1001, StandIn.backend.serviceOrders().last().get("userId").asInt)
        assertEquals("15", StandIn.backend.serviceOrders().last().get("businessId").asString)
        assertTrue(Screens.shownDialogTexts().toString(), Screens.shownDialogTexts().any { it.contains("马上有专员与您联系") })
    }

    @Test
    fun j08_contributionPointsPopup() {
        start(login = true)
        // The popup text must equal "+12贡献值" exactly, not merely contain it.
        assertTrue(Screens.shownDialogTexts().toString(), Screens.shownDialogTexts().contains("+12贡献值"))
    }

    @Test
    fun contributionPopupShowsOnlyNewPoints() {
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        StandIn.login()
        controller.setup()
        StandIn.settle(2000)
        // Dismisses every start-up dialog, so only dialogs shown after the resume can match.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        controller.pause().resume()
        StandIn.settle(1000)
        // After pause and resume the points already shown must not appear again, so no dialog text
        // may end in "贡献值".
        assertFalse(Screens.shownDialogTexts().toString(), Screens.shownDialogTexts().any { it.endsWith("贡献值") })
    }
}
