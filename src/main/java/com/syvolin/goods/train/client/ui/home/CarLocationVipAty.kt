/*
 * Shows every tracked truck as a rotated marker on an AMap view and lets the user pick a vehicle
 * from a popup or by tapping its marker. It then opens its trajectory screen. The view model
 * supplies the vehicle list once and the live positions at start; a repeating 30-second countdown
 * fetches positions again. Each fetch clears and redraws all markers. Each marker carries its
 * whole location record as JSON in its snippet, which the click handler and the info window parse
 * back. The screen's on-screen time, from onStart to finish, is reported through the view model.
 */
package com.syvolin.goods.train.client.ui.home

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.os.CountDownTimer
import android.os.PersistableBundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.Marker
import com.amap.api.maps2d.model.MarkerOptions
import com.google.gson.Gson
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.RealTimeLocationBean
import com.syvolin.goods.train.client.bean.RealTimeLocationBeanItem
import com.syvolin.goods.train.client.bean.SelectCarNumBean
import com.syvolin.goods.train.client.bean.SelectCarNumBeanItem
import com.syvolin.goods.train.client.databinding.AtyCarLocationVipBinding
import com.syvolin.goods.train.client.databinding.MapInfoWindowBinding
import com.syvolin.goods.train.client.pop.SelectCarNumberPop
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.ui.personalCenter.PersonalCenterViewModel
import java.text.SimpleDateFormat
import java.util.Date
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as its own info window adapter, so getInfoWindow builds the popup shown for any marker.
 */
class CarLocationVipAty : BaseActivity<AtyCarLocationVipBinding>(), AMap.InfoWindowAdapter {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view must receive the activity lifecycle calls, here and in onResume, onPause,
        // onDestroy and onSaveInstanceState, to draw and release its resources.
        binding.selectCarMap.onCreate(savedInstanceState)
    }

    lateinit var aMap: AMap

    private var countDownTimer: CountDownTimer? = null

    /**
     * Returns a new bitmap rotated clockwise by degree about its centre, with filtering on; the
     * source bitmap is not changed.
     */
    fun rotateBitmap(degree: Float, bitmap: Bitmap): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degree)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    override fun initData() {
        with(binding) {
            baseTitle.baseTitle.text = "货车定位"
            // The popup lists selectCarNumBeanItem, so it only offers vehicles once
            // selectFrontCarList has answered.
            selectCarNumberTv.setOnClickListener {
                SelectCarNumberPop(
                    this@CarLocationVipAty, selectCarNumberTv, selectCarNumBeanItem
                ) {
                    selectCarNumberTv.text = it.carNumber
                    selectCarNum = it.carNumber
                    searchTrajectoryTv.visibility = View.VISIBLE
                    // Looks up the chosen plate in the latest position list by carName and centres
                    // on the first match at zoom 15; with no match the camera stays put and a
                    // toast says no position is known for that vehicle yet.
                    var carIsExist = false
                    for (carInfo in carInfoList) {
                        if (it.carNumber == carInfo.carName) {
                            carIsExist = true
                            zoom = 15f
                            aMap.moveCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    LatLng(
                                        carInfo.glat.toDouble(), carInfo.glng.toDouble()
                                    ), zoom
                                )
                            )
                            break
                        }
                    }
                    if (!carIsExist) {
                        Toast.makeText(
                            this@CarLocationVipAty, "暂未获取到该车辆定位信息！", Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            // The adapter must be set before any marker is clicked, since showInfoWindow relies on
            // it.
            aMap = selectCarMap.map
            aMap.setInfoWindowAdapter(this@CarLocationVipAty)
            // Passes selectCarNum, which is empty until a vehicle is picked from the popup or a
            // marker.
            searchTrajectoryTv.setOnClickListener {
                startActivity(
                    Intent(this@CarLocationVipAty, SearchTrajectoryAty::class.java).apply {
                        putExtra("carNumber", selectCarNum)
                    })
            }

            aMap.setOnMarkerClickListener { marker ->
                marker.showInfoWindow()
                binding.searchTrajectoryTv.visibility = View.VISIBLE
                // The snippet was written with Gson().toJson(item) when the marker was added, so
                // the full record comes back here without another request.
                val realTimeLocationBeanItem: RealTimeLocationBeanItem =
                    Gson().fromJson(marker.snippet, RealTimeLocationBeanItem::class.java)
                selectCarNum = realTimeLocationBeanItem.carName
                zoom = 15f
                aMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            realTimeLocationBeanItem.glat.toDouble(),
                            realTimeLocationBeanItem.glng.toDouble()
                        ), zoom
                    )
                )
                // Returning false leaves the map's own click handling in place as well.
                false
            }
            // A 30-second timer with 1-second ticks; onFinish restarts it, so positions are
            // fetched again every 30 seconds until onDestroy cancels it.
            countDownTimer = object : CountDownTimer(30000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Counts the shown seconds down and wraps from 0 back to 30, e.g. 2, 1, 0, 30,
                    // 29.
                    second = if (second == 0) {
                        30
                    } else {
                        second.minus(1)
                    }
                    binding.secondTv.text = "${second}s"
                }

                override fun onFinish() {
                    start()
                    // From now on new position data no longer moves the camera, so refreshes keep
                    // the user's current view.
                    isDownTimer = true
                    personalCenterViewModel.realTimeLocation()
                }
            }.start()

        }
    }

    override fun requestData() {
        personalCenterViewModel.selectFrontCarList()
        personalCenterViewModel.selectFrontCarListLiveData.observe(this,
            object : IStateObserver<SelectCarNumBean>(null) {
                override fun onDataChange(data: SelectCarNumBean?, desc: String) {
                    super.onDataChange(data, desc)
                    data ?: return
                    // Replaces the list in place, so the popup always works on the latest
                    // response, with every entry unchecked.
                    selectCarNumBeanItem.clear()
                    selectCarNumBeanItem.addAll(data)
                    selectCarNumBeanItem.indices.forEach {
                        selectCarNumBeanItem[it].isChecked = false
                    }

                }

                override fun onFailed(code: Int, msg: String) {
                    super.onFailed(code, msg)
                }

                override fun onReload(v: View?) {
                }

            })
        personalCenterViewModel.realTimeLocation()
        personalCenterViewModel.realTimeLocationLiveData.observe(this,
            object : IStateObserver<RealTimeLocationBean>(null) {
                override fun onDataChange(data: RealTimeLocationBean?, desc: String) {
                    super.onDataChange(data, desc)
                    data ?: return
                    // carInfoList is what the car-number popup searches, so it always mirrors the
                    // last position response.
                    carInfoList.clear()
                    carInfoList.addAll(data)
                    // Only the first response centres the map, on the first vehicle at the current
                    // zoom, 7 unless a vehicle was picked first; an empty list leaves the camera
                    // alone.
                    if (!isDownTimer && data.isNotEmpty()) {
                        aMap.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(
                                    data[0].glat.toDouble(), data[0].glng.toDouble()
                                ), zoom
                            )
                        )
                    }
                    // Removes all old markers before adding the new set, so a refresh never leaves
                    // duplicates.
                    aMap.clear()
                    for (item in data) {
                        val options = MarkerOptions()
                        options.position(LatLng(item.glat.toDouble(), item.glng.toDouble()))
                        // title feeds the car number in the info window and snippet holds the
                        // record for later parsing.
                        options.title(item.carName).snippet(Gson().toJson(item))
                        // The icon is turned by drct minus 45 degrees; for example, drct 90
                        // rotates it by 45 degrees clockwise.
                        val bitmap = rotateBitmap(
                            item.drct.toFloat() - 45,
                            BitmapFactory.decodeResource(resources, R.mipmap.ic_huoche)
                        )
                        options.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                        aMap.addMarker(options)
                    }
                }

                override fun onFailed(code: Int, msg: String) {
                    super.onFailed(code, msg)
                }

                override fun onReload(v: View?) {
                }

            })
    }

    override fun getInfoContents(marker: Marker?): View? {
        return null!!
    }

    /**
     * Inflates a fresh view for every call and fills it from the marker's title and the record
     * parsed from its snippet.
     */
    override fun getInfoWindow(marker: Marker?): View {
        val inflater = LayoutInflater.from(this)
        val viewBinding = MapInfoWindowBinding.inflate(inflater)
        viewBinding.carNumber.text = marker!!.title.toString()
        val realTimeLocationBeanItem: RealTimeLocationBeanItem =
            Gson().fromJson(marker.snippet, RealTimeLocationBeanItem::class.java)
        // The state code decides the lines: 1 to 4 show offline and a parking or driving duration,
        // 7 and 8 show heading, speed and driving time, and 9 to 12 show parking time. 5, 6, 13
        // and any other code show a location error.
        when (realTimeLocationBeanItem.state) {
            "1", "2", "3", "4" -> {
                viewBinding.direction.text = "离线"
                viewBinding.speed.text = ""
                // The label is chosen by whether runStopTime contains the stop character, since
                // offline vehicles may be either parked or moving.
                if (realTimeLocationBeanItem.runStopTime.contains("停")) {
                    viewBinding.time.text = "停车时常：${realTimeLocationBeanItem.runStopTime}"
                } else {
                    viewBinding.time.text = "行驶时常：${realTimeLocationBeanItem.runStopTime}"
                }

            }

            "7", "8" -> {
                viewBinding.direction.text = realTimeLocationBeanItem.drctCn
                viewBinding.speed.text = "${realTimeLocationBeanItem.speed}km/h"
                viewBinding.time.text = "行驶时常：${realTimeLocationBeanItem.runStopTime}"
            }

            "9", "10", "11", "12" -> {
                viewBinding.direction.text = ""
                viewBinding.speed.text = ""
                viewBinding.time.text = "停车时常：${realTimeLocationBeanItem.runStopTime}"
            }

            "5", "6", "13" -> {
                viewBinding.direction.text = ""
                viewBinding.speed.text = ""
                viewBinding.time.text = "定位异常"
            }

            else -> {
                viewBinding.direction.text = ""
                viewBinding.speed.text = ""
                viewBinding.time.text = "定位异常"
            }
        }
        // The address is split on semicolons and at most the first two parts are shown on two
        // lines; for "A;B;C" this shows "A" and "B". Text without a semicolon yields one part and
        // is shown whole.
        val split = realTimeLocationBeanItem.addr.split(";")
        if (split.size > 1) {
            viewBinding.addr.text = "${split[0]}\n${split[1]}"
        } else if (split.size == 1) {
            viewBinding.addr.text = split[0]
        } else {
            viewBinding.addr.text = realTimeLocationBeanItem.addr
        }
        return viewBinding.root
    }

    /**
     * Latest vehicle positions, written only by the realTimeLocation observer and read by the
     * car-number popup callback.
     */
    val carInfoList = arrayListOf<RealTimeLocationBeanItem>()
    val model: HomeViewModel by viewModel()
    private val personalCenterViewModel: PersonalCenterViewModel by viewModel()
    /**
     * Plate of the vehicle last picked from the popup or a marker, passed as the carNumber extra
     * to the trajectory screen.
     */
    var selectCarNum: String = ""
    private var startTime = 0L
    private var endTime = 0L
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        binding.selectCarMap.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        binding.selectCarMap.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.selectCarMap.onPause()
    }

    override fun onStart() {
        super.onStart()
        // Reset each time the screen becomes visible again, so the reported time only counts from
        // the last onStart.
        startTime = System.currentTimeMillis()
    }

    override fun finish() {
        endTime = System.currentTimeMillis()
        // Sends start and end as formatted local times and the length in whole seconds; for
        // example, 65,500 ms after start gives "65".
        personalCenterViewModel.gpsBurpoint(
            getTime(startTime), getTime(endTime), ((endTime - startTime) / 1000).toString()
        )
        super.finish()
    }

    //yyyy-MM-dd HH:mm:ss
    fun getTime(time: Long): String {
        val date = Date(time)
        // A new formatter is built per call and uses the device's default time zone.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        binding.selectCarMap.onSaveInstanceState(outState)
    }

    /**
     * Vehicles offered in the car-number popup, filled by the selectFrontCarList observer.
     */
    var selectCarNumBeanItem: ArrayList<SelectCarNumBeanItem> = arrayListOf()

    /**
     * Zoom for camera moves: 7 for the first overview and set to 15 once a vehicle is picked or
     * tapped.
     */
    var zoom: Float = 7f
    /**
     * Seconds shown until the next refresh, changed only in the timer's onTick.
     */
    var second: Int = 30
    /**
     * Becomes true once the first 30-second countdown finishes and stays true, stopping later
     * position updates from moving the camera.
     */
    private var isDownTimer: Boolean = false
}
