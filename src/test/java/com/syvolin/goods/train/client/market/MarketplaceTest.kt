/*
 * Tests the car marketplace screens: the home list and its price, horsepower, type, city and chip
 * filters, the premium, tractor, trailer and search lists, paging, the brand and series picker,
 * and the vehicle detail screen's media, enquiry, call, favourite and share actions. Each test
 * drives the UI through Robolectric and compares what the screen lists with rows filtered directly
 * from StandIn.backend's "listings" table, so expectations follow the data and are not fixed
 * counts. Screens.main opens the home screen, detail opens CarDetailAty for a car id while signed
 * in, and await moves the main looper clock forward in steps while real time passes.
 */
package com.syvolin.goods.train.client.market

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.StandIn
import com.syvolin.goods.train.client.follow
import com.syvolin.goods.train.client.StandInRule
import com.syvolin.goods.train.client.databinding.ItemCityBinding
import com.syvolin.goods.train.client.databinding.ItemCehuaBinding
import com.syvolin.goods.train.client.databinding.ItemScreenCarBrandBinding
import com.syvolin.goods.train.client.databinding.ItemScreenCarTypeBinding
import com.syvolin.goods.train.client.databinding.ItemSelectBrandBinding
import com.syvolin.goods.train.client.databinding.ItemSelectChildBrandBinding
import com.syvolin.goods.train.client.databinding.ItemVideoBinding
import com.syvolin.goods.train.client.ui.home.CarDetailAty
import com.syvolin.goods.train.client.ui.home.CarResListAty
import com.syvolin.goods.train.client.ui.home.NiceCarListAty
import com.syvolin.goods.train.client.ui.home.SearchCarListAty
import com.syvolin.goods.train.client.ui.home.SelectBrandAty
import com.syvolin.goods.train.client.ui.home.SelectCityAty
import com.syvolin.goods.train.client.ui.home.ShowImagesActivity
import com.syvolin.goods.train.client.ui.home.TractorAndTruckListAty
import com.syvolin.goods.train.client.ui.home.TrailerListAty
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MarketplaceTest {
    @get:Rule
    val standIn = StandInRule()

    /**
     * Filters the backend's "listings" rows as JsonObjects, giving the expected result that a
     * screen's list is compared with.
     */
    private fun listings(test: (com.google.gson.JsonObject) -> Boolean) = StandIn.backend.table("listings").filter(test)

    /**
     * Finds the type tile whose label equals name and clicks it; first throws
     * NoSuchElementException if no tile has that label.
     */
    private fun typeTile(activity: Activity, name: String) {
        val tiles = activity.findViewById<RecyclerView>(R.id.screen_car_type_rv)
        val pos = (0 until tiles.adapter!!.itemCount).first {
            ItemScreenCarTypeBinding.bind(Screens.row(tiles, it)).itemNameTv.text.toString() == name
        }
        // The row is bound a second time because the binding made inside the search lambda is not
        // kept.
        ItemScreenCarTypeBinding.bind(Screens.row(tiles, pos)).itemNameTv.performClick()
    }

    /**
     * Waits for the stand-in's answers while the main looper's clock moves on, so that the refresh
     * layout's timed steps (an auto-refresh asked before it is attached, the end of a refresh) run.
     */
    private fun await(millis: Long = 1500) {
        // Millis are split into 100 ms rounds of looper idling plus a real sleep: the default 1500
        // gives 15 rounds, and 250 gives 2 because the division truncates.
        repeat((millis / 100).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }

    private fun detail(carId: String): CarDetailAty {
        val controller = Robolectric.buildActivity(CarDetailAty::class.java,
            Intent(RuntimeEnvironment.getApplication(), CarDetailAty::class.java).putExtra("carId", carId))
        // Signs in before setup, because the favourite and enquiry tests expect the signed-in
        // userId 1001.
        StandIn.login()
        val activity = controller.setup().get()
        StandIn.settle(1500)
        return activity
    }

    @Test
    fun j15_homeListWithPriceAndHorsepowerFilters() {
        val activity = Screens.main()
        val home = Screens.home(activity)
        // Before any filter, the home list shows 10 rows.
        assertEquals(10, home.carList.size)
        typeTile(activity, "0-10万")
        await()
        assertTrue(home.carList.isNotEmpty())
        assertTrue(home.carList.all { it.carPrice.toDouble() <= 10 })
        activity.findViewById<View>(R.id.power_ll).performClick()
        val pop = Screens.popup().contentView
        pop.findViewById<EditText>(R.id.power_edit01).setText("400")
        pop.findViewById<EditText>(R.id.power_edit02).setText("500")
        pop.findViewById<View>(R.id.pop_info_power_ok_tv).performClick()
        await()
        // The expected set also requires carType 1, so the test treats the home list as carType 1
        // listings; the horsepower range 400.0..500.0 includes both ends.
        val expected = listings { it.get("carType").asInt == 1 && it.get("carPrice").asDouble <= 10 &&
                it.get("horsePower").asString.toDouble() in 400.0..500.0 }
        assertTrue(expected.isNotEmpty())
        // The ids are compared as sets, so order is ignored but a row that is missing or extra
        // fails.
        assertEquals(expected.map { it.get("id").asString }.toSet(), home.carList.map { it.id }.toSet())
        val chips = StandIn.texts(activity.findViewById(R.id.flexbox))
        // Both filters must show as chips, the horsepower chip built from the two edit values as
        // "400马-500马".
        assertTrue(chips.toString(), chips.containsAll(listOf("0-10万", "400马-500马")))
    }

    @Test
    fun tappingAFilterChipClearsThatFilter() {
        val activity = Screens.main()
        val home = Screens.home(activity)
        typeTile(activity, "15万以上")
        await()
        assertTrue(home.carList.all { it.carPrice.toDouble() >= 15 })
        val flexbox = activity.findViewById<FlexboxLayout>(R.id.flexbox)
        // The chip's inner used_car_list_pp_tv is the view that takes the click, not the chip
        // root.
        flexbox.getChildAt(0).findViewById<View>(R.id.used_car_list_pp_tv).performClick()
        await()
        assertEquals(0, flexbox.childCount)
        // With the chip removed the list goes back to the unfiltered 10 rows, and at least one is
        // under 15.
        assertEquals(10, home.carList.size)
        assertTrue(home.carList.any { it.carPrice.toDouble() < 15 })
    }

    @Test
    fun j15_cityPickerLocatesAndFilters() {
        val app = RuntimeEnvironment.getApplication()
        // Location permissions, an enabled network provider and a last known fix are all set
        // before the activity starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 36.66; longitude = 117.0; time = System.currentTimeMillis()
        })
        val activity = Screens.main()
        activity.findViewById<View>(R.id.select_city_tv).performClick()
        // Confirms the dialog shown before locating; the located city then shows in the popup.
        Screens.lastDialog().findViewById<View>(R.id.right_tv).performClick()
        StandIn.settle(1500)
        val city = Screens.popup().contentView.findViewById<TextView>(R.id.pop_address_shi_tv)
        assertEquals("济南市", city.text.toString())
        city.performClick()
        StandIn.settle(1000)
        val home = Screens.home(activity)
        // The row count must equal the listings whose city field is "3701", and every row must
        // name "济南市".
        assertEquals(listings { it.get("city").asString == "3701" }.size, home.carList.size)
        assertTrue(home.carList.all { it.cityName == "济南市" })
        assertEquals("济南市", activity.findViewById<TextView>(R.id.select_city_tv).text.toString())
    }

    @Test
    fun j16_premiumList() {
        val activity = Screens.main()
        activity.findViewById<View>(R.id.nice_car_logo).performClick()
        val list = follow(activity, NiceCarListAty::class.java)
        await()
        // The premium list must hold every listing with isNiceCar 1, matched by count.
        assertEquals(listings { it.get("isNiceCar").asInt == 1 }.size, list.carList.size)
        assertTrue(list.carList.all { it.isNiceCar == 1 })
    }

    @Test
    fun j17_tractorsByCategoryAndBrand() {
        val activity = Screens.main()
        typeTile(activity, "牵引车")
        val tractors = follow(activity, TractorAndTruckListAty::class.java)
        await()
        // The first page of tractors holds 10 rows.
        assertEquals(10, tractors.carList.size)
        assertTrue(tractors.carList.all { it.carType == 1 })

        val brands = activity.findViewById<RecyclerView>(R.id.screen_brand_rv)
        // Tapping the first brand row on the home screen starts another TractorAndTruckListAty,
        // which follow picks up.
        ItemScreenCarBrandBinding.bind(Screens.row(brands, 0)).itemScreenCarLl.performClick()
        val byBrand = follow(activity, TractorAndTruckListAty::class.java)
        await()
        // Reads the brand id from the home fragment's brandList at the same position as the tapped
        // row.
        val brandId = Screens.home(activity).brandList[0].id
        val expected = listings { it.get("carType").asInt == 1 && it.get("brand").asInt == brandId }
        assertTrue(expected.isNotEmpty())
        assertEquals(expected.map { it.get("id").asString }.toSet(), byBrand.carList.map { it.id }.toSet())
    }

    @Test
    fun secondPageLoadsTheNextListings() {
        val activity = Screens.main()
        typeTile(activity, "牵引车")
        val tractors = follow(activity, TractorAndTruckListAty::class.java)
        await()
        val first = tractors.carList.map { it.id }
        // Starts a load-more directly on the refresh layout, and await lets the layout's timed
        // steps run.
        tractors.findViewById<SmartRefreshLayout>(R.id.refresh).autoLoadMore()
        await()
        val all = listings { it.get("carType").asInt == 1 }.map { it.get("id").asString }
        // The first 10 rows must stay as they were, so the next page is added after them, not in
        // their place.
        assertEquals(first, tractors.carList.map { it.id }.take(10))
        assertEquals(all.toSet(), tractors.carList.map { it.id }.toSet())
        // The size check goes with the set check so that a repeated listing also fails.
        assertEquals(all.size, tractors.carList.size)
    }

    @Test
    fun j18_trailers() {
        val activity = Screens.main()
        typeTile(activity, "挂车")
        val trailers = follow(activity, TrailerListAty::class.java)
        await()
        // Expects one page of at most 10: 7 trailers in the table give 7 rows, 25 give 10.
        assertEquals(minOf(10, listings { it.get("carType").asInt == 2 }.size), trailers.carList.size)
        assertTrue(trailers.carList.all { it.carType == 2 })
    }

    @Test
    fun j19_keywordSearch() {
        val activity = Screens.main()
        activity.findViewById<View>(R.id.home_search_tv).performClick()
        val search = follow(activity, SearchCarListAty::class.java)
        val edit = search.findViewById<EditText>(R.id.car_list_edit)
        edit.setText("远驰")
        // Sends the search through the editor action, the same path as the keyboard's search key.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        StandIn.settle(1000)
        // The keyword must match exactly the listings with brand 1, and every row must name "远驰".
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
        // Choosing the last series row finishes the pick and sets the result intent read below.
        ItemCehuaBinding.bind(Screens.row(series, series.adapter!!.itemCount - 1)).nameLl.performClick()
        val result = shadowOf(picker).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The returned brandName has to start with the tapped brand's text; the series name may
        // follow it.
        assertTrue(result.getStringExtra("brandName")!!.startsWith(brandName))
        // Looks up the returned seriesId in the "series" table; its brandId must equal the
        // returned brandId, so the two extras refer to the same brand.
        val seriesRow = StandIn.backend.table("series").first { it.get("id").asString == result.getStringExtra("seriesId") }
        assertEquals(result.getStringExtra("brandId"), seriesRow.get("brandId").asString)
    }

    @Test
    fun j21_vehicleDetailsPhotosAndVideos() {
        val car = detail("5")
        // The price is compared as the text shown, "18.8".
        assertEquals("18.8", car.findViewById<TextView>(R.id.car_detail_price_tv).text.toString())
        car.findViewById<View>(R.id.look_more_btn).performClick()
        val media = follow(car, CarResListAty::class.java)
        val videos = media.findViewById<RecyclerView>(R.id.car_video_rv)
        val photos = media.findViewById<RecyclerView>(R.id.img_rv)
        // Car 5's videos and photos must add up to 4 items across the two lists.
        assertEquals(4, videos.adapter!!.itemCount + photos.adapter!!.itemCount)
        // Photo rows use the item_video layout, hence ItemVideoBinding on img_rv.
        ItemVideoBinding.bind(Screens.row(photos, 0)).videoRl.performClick()
        val viewer = follow(media, ShowImagesActivity::class.java)
        assertFalse(viewer.isFinishing)
    }

    @Test
    fun j22_priceEnquiryCallBack() {
        val car = detail("5")
        car.findViewById<View>(R.id.detail_x_w_d_j).performClick()
        val dialog = Screens.lastDialog()
        dialog.findViewById<View>(R.id.city_rl).performClick()
        // Captures the request before follow, so the city result can be fed back into the detail
        // screen.
        val intent = shadowOf(car).peekNextStartedActivityForResult().intent
        val cities = follow(car, SelectCityAty::class.java)
        // Province row 1 and then city row 0 are expected to lead to "济南市".
        ItemCityBinding.bind(Screens.row(cities.findViewById(R.id.province_rv), 1)).itemCityLl.performClick()
        ItemCityBinding.bind(Screens.row(cities.findViewById(R.id.city_rv), 0)).itemCityLl.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(cities).resultCode)
        // Handing the picker's result back must fill the enquiry dialog's address field.
        shadowOf(car).receiveResult(intent, Activity.RESULT_OK, shadowOf(cities).resultIntent)
        assertEquals("济南市", dialog.findViewById<TextView>(R.id.address_tv).text.toString())
        dialog.findViewById<EditText>(R.id.mobile_edit).setText("13912345678")
        dialog.findViewById<View>(R.id.x_j_btn).performClick()
        StandIn.settle(1000)
        val lead = StandIn.backend.consultLeads().last()
        assertEquals("13912345678", lead.get("phone").asString)
        // An enquiry records lead type "1"; the call in j23 records type "0".
        assertEquals("1", lead.get("type").asString)
        assertTrue(Screens.shownDialogTexts().any { it.contains("马上有专员与您联系") })
    }

    @Test
    fun enquiryWithShortPhoneIsNotSent() {
        val car = detail("5")
        car.findViewById<View>(R.id.detail_x_w_d_j).performClick()
        val dialog = Screens.lastDialog()
        // A 7-digit number must be rejected before anything is sent, so no lead is stored.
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
        // A dial intent is expected, not a call intent, even though CALL_PHONE is granted.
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
        // The favourite must be stored for car "5" and user "1001", the signed-in user.
        assertTrue(StandIn.backend.favourites().any { it.get("carId").asString == "5" && it.get("userId").asString == "1001" })
        heart.performClick()
        StandIn.settle(1000)
        assertFalse(heart.isChecked)
        // Unfavouriting removes every favourite for car "5".
        assertTrue(StandIn.backend.favourites().none { it.get("carId").asString == "5" })
    }

    @Test
    fun j25_shareToWeChat() {
        val app = RuntimeEnvironment.getApplication()
        // Installing a package named "com.tencent.mm" makes the WeChat app count as present.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val car = detail("5")
        car.findViewById<View>(R.id.share).performClick()
        val sheet = Screens.lastDialog()
        sheet.findViewById<View>(R.id.share_dialog_friend).performClick()
        assertFalse(sheet.isShowing)
        val sent = shadowOf(app).nextStartedActivity
        assertEquals("com.tencent.mm", sent.component!!.packageName)
        // Rebuilds the WeChat SDK request from the intent's extras to read what was sent.
        val req = SendMessageToWX.Req(sent.extras)
        // The "friend" button sends to WXSceneTimeline, and the shared link must carry car id 5
        // and a userId parameter.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene)
        assertTrue((req.message.mediaObject as WXWebpageObject).webpageUrl.contains("hcqDetail/5?userId="))
    }

    @Test
    fun shareWithoutWeChatAsksToInstallIt() {
        val car = detail("5")
        car.findViewById<View>(R.id.share).performClick()
        val sheet = Screens.lastDialog()
        // With no WeChat package installed, the share shows the install toast and still closes the
        // sheet.
        sheet.findViewById<View>(R.id.share_dialog_wechat).performClick()
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast())
        assertFalse(sheet.isShowing)
    }
}
