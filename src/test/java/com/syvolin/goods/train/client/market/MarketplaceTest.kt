package com.syvolin.goods.train.client.market

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.StandIn
import com.syvolin.goods.train.client.databinding.ItemCityBinding
import com.syvolin.goods.train.client.databinding.ItemCehuaBinding
import com.syvolin.goods.train.client.databinding.ItemScreenCarTypeBinding
import com.syvolin.goods.train.client.databinding.ItemSelectBrandBinding
import com.syvolin.goods.train.client.databinding.ItemSelectChildBrandBinding
import com.syvolin.goods.train.client.databinding.ItemVideoBinding
import com.syvolin.goods.train.client.ui.home.CarDetailAty
import com.syvolin.goods.train.client.ui.home.CarResListAty
import com.syvolin.goods.train.client.ui.home.SearchCarListAty
import com.syvolin.goods.train.client.ui.home.SelectBrandAty
import com.syvolin.goods.train.client.ui.home.SelectCityAty
import com.syvolin.goods.train.client.ui.home.ShowImagesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MarketplaceTest {
    @Before
    fun setUp() {
        StandIn.start()
    }

    @After
    fun tearDown() {
        StandIn.stop()
    }

    private fun listings(test: (com.google.gson.JsonObject) -> Boolean) = StandIn.backend.table("listings").filter(test)

    private fun typeTile(activity: Activity, name: String) {
        val tiles = activity.findViewById<RecyclerView>(R.id.screen_car_type_rv)
        val pos = (0 until tiles.adapter!!.itemCount).first {
            ItemScreenCarTypeBinding.bind(Screens.row(tiles, it)).itemNameTv.text.toString() == name
        }
        ItemScreenCarTypeBinding.bind(Screens.row(tiles, pos)).itemNameTv.performClick()
    }

    private fun detail(carId: String): CarDetailAty {
        val controller = Robolectric.buildActivity(CarDetailAty::class.java,
            Intent(RuntimeEnvironment.getApplication(), CarDetailAty::class.java).putExtra("carId", carId))
        StandIn.login()
        val activity = controller.setup().get()
        StandIn.settle(1500)
        return activity
    }

    @Test
    fun j15_homeListWithPriceTile() {
        val activity = Screens.main()
        val home = Screens.home(activity)
        assertEquals(10, home.carList.size)
        typeTile(activity, "0-10万")
        StandIn.settle(1000)
        assertTrue(home.carList.isNotEmpty())
        assertTrue(home.carList.all { it.carPrice.toDouble() <= 10 })
        assertTrue(StandIn.texts(activity.findViewById(R.id.flexbox)).contains("0-10万"))
    }

    @Test
    fun j15_cityPickerLocatesAndFilters() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 36.66; longitude = 117.0; time = System.currentTimeMillis()
        })
        val activity = Screens.main()
        activity.findViewById<View>(R.id.select_city_tv).performClick()
        Screens.lastDialog().findViewById<View>(R.id.right_tv).performClick()
        StandIn.settle(1500)
        val city = Screens.popup().contentView.findViewById<TextView>(R.id.pop_address_shi_tv)
        assertEquals("济南市", city.text.toString())
        city.performClick()
        StandIn.settle(1000)
        val home = Screens.home(activity)
        assertEquals(listings { it.get("city").asString == "3701" }.size, home.carList.size)
        assertTrue(home.carList.all { it.cityName == "济南市" })
        assertEquals("济南市", activity.findViewById<TextView>(R.id.select_city_tv).text.toString())
    }

    @Test
    fun j19_keywordSearch() {
        val activity = Screens.main()
        activity.findViewById<View>(R.id.home_search_tv).performClick()
        val search = Screens.follow(activity, SearchCarListAty::class.java)
        val edit = search.findViewById<EditText>(R.id.car_list_edit)
        edit.setText("远驰")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        StandIn.settle(1000)
        assertEquals(listings { it.get("brand").asInt == 1 }.size, search.carList.size)
        assertTrue(search.carList.all { it.brandName == "远驰" })
    }

    @Test
    fun j20_brandAndSeriesPicker() {
        val picker = Robolectric.buildActivity(SelectBrandAty::class.java,
            Intent(RuntimeEnvironment.getApplication(), SelectBrandAty::class.java).putExtra("carType", "1")).setup().get()
        StandIn.settle(1000)
        val groups = picker.findViewById<RecyclerView>(R.id.brand_RV)
        val children = ItemSelectBrandBinding.bind(Screens.row(groups, 0)).itemChildRv
        val brand = ItemSelectChildBrandBinding.bind(Screens.row(children, 0))
        val brandName = brand.name.text.toString()
        brand.nameLl.performClick()
        StandIn.settle(1000)
        val series = picker.findViewById<RecyclerView>(R.id.carseries_LV)
        assertTrue(series.adapter!!.itemCount > 0)
        ItemCehuaBinding.bind(Screens.row(series, series.adapter!!.itemCount - 1)).nameLl.performClick()
        val result = shadowOf(picker).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertTrue(result.getStringExtra("brandName")!!.startsWith(brandName))
        val seriesRow = StandIn.backend.table("series").first { it.get("id").asString == result.getStringExtra("seriesId") }
        assertEquals(result.getStringExtra("brandId"), seriesRow.get("brandId").asString)
    }

    @Test
    fun j21_vehicleDetailsPhotosAndVideos() {
        val car = detail("5")
        assertEquals("18.8", car.findViewById<TextView>(R.id.car_detail_price_tv).text.toString())
        car.findViewById<View>(R.id.look_more_btn).performClick()
        val media = Screens.follow(car, CarResListAty::class.java)
        val videos = media.findViewById<RecyclerView>(R.id.car_video_rv)
        val photos = media.findViewById<RecyclerView>(R.id.img_rv)
        assertEquals(4, videos.adapter!!.itemCount + photos.adapter!!.itemCount)
        ItemVideoBinding.bind(Screens.row(photos, 0)).videoRl.performClick()
        val viewer = Screens.follow(media, ShowImagesActivity::class.java)
        assertFalse(viewer.isFinishing)
    }

    @Test
    fun j22_priceEnquiryCallBack() {
        val car = detail("5")
        car.findViewById<View>(R.id.detail_x_w_d_j).performClick()
        val dialog = Screens.lastDialog()
        dialog.findViewById<View>(R.id.city_rl).performClick()
        val intent = shadowOf(car).peekNextStartedActivityForResult().intent
        val cities = Screens.follow(car, SelectCityAty::class.java)
        ItemCityBinding.bind(Screens.row(cities.findViewById(R.id.province_rv), 1)).itemCityLl.performClick()
        ItemCityBinding.bind(Screens.row(cities.findViewById(R.id.city_rv), 0)).itemCityLl.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(cities).resultCode)
        shadowOf(car).receiveResult(intent, Activity.RESULT_OK, shadowOf(cities).resultIntent)
        assertEquals("济南市", dialog.findViewById<TextView>(R.id.address_tv).text.toString())
        dialog.findViewById<EditText>(R.id.mobile_edit).setText("13912345678")
        dialog.findViewById<View>(R.id.x_j_btn).performClick()
        StandIn.settle(1000)
        val lead = StandIn.backend.consultLeads().last()
        assertEquals("13912345678", lead.get("phone").asString)
        assertEquals("1", lead.get("type").asString)
        assertTrue(Screens.shownDialogTexts().any { it.contains("马上有专员与您联系") })
    }

    @Test
    fun enquiryWithShortPhoneIsNotSent() {
        val car = detail("5")
        car.findViewById<View>(R.id.detail_x_w_d_j).performClick()
        val dialog = Screens.lastDialog()
        dialog.findViewById<EditText>(R.id.mobile_edit).setText("1391234")
        dialog.findViewById<View>(R.id.x_j_btn).performClick()
        StandIn.settle(500)
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast())
        assertTrue(StandIn.backend.consultLeads().isEmpty())
    }

    @Test
    fun j23_callTheSeller() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        val car = detail("5")
        car.findViewById<View>(R.id.z_x_btn).performClick()
        Screens.lastDialog().findViewById<View>(R.id.right_tv).performClick()
        StandIn.settle(1000)
        val dial = shadowOf(car).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13900000065", dial.data.toString())
        assertEquals("0", StandIn.backend.consultLeads().last().get("type").asString)
    }

    @Test
    fun j24_favouriteAndUnfavourite() {
        val car = detail("5")
        val heart = car.findViewById<CheckBox>(R.id.collect_cb)
        heart.performClick()
        StandIn.settle(1000)
        assertTrue(heart.isChecked)
        assertTrue(StandIn.backend.favourites().any { it.get("carId").asString == "5" && it.get("userId").asString == "1001" })
        heart.performClick()
        StandIn.settle(1000)
        assertFalse(heart.isChecked)
        assertTrue(StandIn.backend.favourites().none { it.get("carId").asString == "5" })
    }

}
