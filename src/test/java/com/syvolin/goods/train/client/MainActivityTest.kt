package com.syvolin.goods.train.client

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val standIn = StandInRule()

    @Test
    fun startOpensTheHomeTabWithTheStandInsTrucks() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StandIn.settle()

        val nav = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        assertEquals(4, nav.menu.size())
        assertEquals(R.id.navigation_home, nav.selectedItemId)

        val list = activity.findViewById<RecyclerView>(R.id.home_car_rv)
        assertTrue(list.adapter!!.itemCount > 0)
        val brands = StandIn.backend.table("brands").map { it.get("name").asString }
        val texts = StandIn.texts(activity.window.decorView)
        assertTrue(texts.toString(), texts.any { text -> brands.any { text.startsWith(it) } })
    }
}
