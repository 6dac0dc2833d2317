package com.syvolin.goods.train.client.market

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvolin.goods.train.client.MainActivity
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.StandIn
import com.syvolin.goods.train.client.tools.Config
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    @Before
    fun setUp() {
        StandIn.start()
    }

    @After
    fun tearDown() {
        StandIn.stop()
    }

    private fun start(login: Boolean = false, identity: String = "1"): MainActivity {
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        if (login) StandIn.login(identity = identity)
        val activity = controller.setup().get()
        StandIn.settle(2000)
        return activity
    }

    @Test
    fun j01_newerVersionOpensTheForcedUpdateDialog() {
        StandIn.backend.setLatestVersion(99, "9.9.9")
        start()
        val dialog = ShadowDialog.getShownDialogs().first { it is android.app.AlertDialog }
        val texts = StandIn.texts(dialog.window!!.decorView)
        assertTrue(texts.toString(), texts.any { it.contains("9.9.9") })
    }

    @Test
    fun j03_j04_firstLaunchShowsPrivacyThenGuide() {
        val activity = start()
        val privacy = ShadowDialog.getShownDialogs().first { it is com.syvolin.goods.train.client.dialog.showPrivacyDialog }
        privacy.findViewById<TextView>(R.id.ok_tv).performClick()
        StandIn.settle(300)
        assertTrue(!Config.isFirst)
        val guide = ShadowDialog.getShownDialogs().last()
        assertTrue(guide is com.syvolin.goods.train.client.ui.businessCircle.dialog.ShadowDialog)
        guide.findViewById<TextView>(R.id.tv_guide_know).performClick()
        assertTrue(!guide.isShowing)
        assertTrue(!Config.firstShowGuideDialog)
        activity.recreate()
        StandIn.settle(300)
        assertEquals(0, ShadowDialog.getShownDialogs().count { it.isShowing })
    }
}
