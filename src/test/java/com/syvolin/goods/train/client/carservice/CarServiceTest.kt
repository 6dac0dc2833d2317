package com.syvolin.goods.train.client.carservice

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.os.Looper
import android.webkit.WebView
import java.time.Duration
import androidx.recyclerview.widget.RecyclerView
import com.syvolin.goods.train.client.MainActivity
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.StandIn
import com.syvolin.goods.train.client.StandInRule
import com.syvolin.goods.train.client.tools.Config
import com.syvolin.goods.train.client.tools.PreferencesUtils
import com.syvolin.goods.train.client.ui.carService.CarServiceAty
import com.syvolin.goods.train.client.ui.carService.CarServiceByGpsFragment
import com.syvolin.goods.train.client.ui.carService.GasCodeAty
import com.syvolin.goods.train.client.ui.carService.SearchServiceAty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CarServiceTest {
    @get:Rule
    val standIn = StandInRule()

    @Before
    fun setUp() {
        // The device's position (the location service is a device): Shijiazhuang.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 38.04; longitude = 114.50; time = System.currentTimeMillis()
        })
    }


    private fun services(type: String, label: String): Pair<CarServiceAty, CarServiceByGpsFragment> {
        val intent = Intent(RuntimeEnvironment.getApplication(), CarServiceAty::class.java)
            .putExtra("customerTypeDictValue", type).putExtra("customerTypeDictLabel", label)
        val activity = Robolectric.buildActivity(CarServiceAty::class.java, intent).setup().get()
        StandIn.settle(500)
        // the first fix starts SmartRefreshLayout's animated auto refresh: let its clock run
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        StandIn.settle(1500)
        return activity to activity.supportFragmentManager.findFragmentById(R.id.car_service_fl) as CarServiceByGpsFragment
    }

    /** Clears the search history before any screen is open: Config's setter writes through the top screen. */
    private fun noSearchHistory() =
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), Config.PREF_KEY_SEARCH_HISTORY, "")

    private fun row(fgt: CarServiceByGpsFragment, position: Int): View =
        fgt.binding.carServiceRv.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun j47_lowestFuelPriceOpensTheStations() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StandIn.settle(1500)
        val price = main.findViewById<View>(R.id.gas_num_cnv)
        // CustomNumberView draws its text: read what it was given
        val shown = price.javaClass.getDeclaredField("text").apply { isAccessible = true }.get(price)
        assertEquals("7.05", shown)

        main.findViewById<View>(R.id.gas_price_cl).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(CarServiceAty::class.java.name, intent.component!!.className)
        assertEquals("4", intent.getStringExtra("customerTypeDictValue"))
        val (_, fgt) = services("4", "加油服务")
        assertTrue(fgt.mList.isNotEmpty())
        assertTrue(fgt.mList.all { it.kolCustomerType == "4" })
    }

    @Test
    fun j48_nearbyProvidersByDistanceWithLabelsAndACall() {
        val (activity, fgt) = services("1", "维修保养")
        assertEquals("维修保养", activity.binding.baseTitle.baseTitle.text.toString())
        assertEquals("114.5", fgt.currentLongitude)
        assertEquals(listOf("顺捷汽修厂", "路通卡车服务站"), fgt.mList.map { it.kolCompanyName })
        assertTrue(StandIn.texts(row(fgt, 0)).contains(fgt.mList[0].distance))

        // label chip "上门服务"
        val chips = fgt.binding.carServiceScreenTagRv
        chips.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.item_service_cb).performClick()
        StandIn.settle(1000)
        assertEquals("102", fgt.kolLabel)
        assertEquals(listOf("路通卡车服务站"), fgt.mList.map { it.kolCompanyName })

        row(fgt, 0).findViewById<View>(R.id.item_car_service_call_phone_img).performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:03111000037", dial.dataString)
    }

    @Test
    fun j49_searchProvidersWithHistory() {
        noSearchHistory()
        val (activity, fgt) = services("1", "维修保养")
        fgt.binding.searchTv.performClick()
        val searchIntent = shadowOf(activity).nextStartedActivityForResult
        val search = Robolectric.buildActivity(SearchServiceAty::class.java, searchIntent.intent).setup().get()
        search.binding.searchServiceEdit.setText("保定")
        search.binding.searchServiceEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        assertEquals("保定", Config.getSearchHistory(search))

        shadowOf(activity).receiveResult(searchIntent.intent, Activity.RESULT_OK, shadowOf(search).resultIntent)
        StandIn.settle(1000)
        assertEquals("保定", fgt.binding.searchTv.text.toString())
        assertEquals(listOf("路通卡车服务站"), fgt.mList.map { it.kolCompanyName })
    }

    @Test
    fun searchHistoryKeepsFiveNewestAndClears() {
        noSearchHistory()
        val search = Robolectric.buildActivity(SearchServiceAty::class.java).setup().get()
        listOf("a", "b", "c", "d", "e", "f", "c").forEach { search.addHistory(it) }
        assertEquals("c,f,e,d,b", Config.getSearchHistory(search))
        search.binding.icHistoryClear.performClick()
        assertEquals("", Config.getSearchHistory(search))
        assertEquals(View.VISIBLE, search.binding.noData.llEmpty.visibility)
    }

    @Test
    fun j50_gasMembershipCode() {
        StandIn.login()
        val (activity, fgt) = services("4", "加油服务")
        row(fgt, 0).findViewById<View>(R.id.item_to_gas).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(fgt.mList[0].id, intent.getStringExtra("kolId"))
        val code = Robolectric.buildActivity(GasCodeAty::class.java, intent).setup().get()
        StandIn.settle(500)
        assertEquals("会员码", code.binding.baseTitle.baseTitle.text.toString())
        // The page's host is the one the code names: Robolectric's WebView records it and fetches nothing.
        assertEquals("https://oil.example#/pages/index/index", shadowOf(code.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        assertTrue(StandIn.backend.events().any { it.toString().contains("打开加油会员码") })
    }

    @Test
    fun j51_navigateToAProvider() {
        val (activity, fgt) = services("1", "维修保养")
        row(fgt, 0).findViewById<View>(R.id.item_car_service_distance_ll).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.gaodeMap).performClick()
        val nav = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, nav.action)
        assertEquals("amapuri://route/plan/?dlat=38.05&dlon=114.53&dev=0&t=0", nav.dataString)
    }
}
