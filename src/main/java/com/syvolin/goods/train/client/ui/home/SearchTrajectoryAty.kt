/*
 * Shows one vehicle's historical track on an AMap 2D map for a chosen time range, with its start
 * and end addresses and mileage figures. requestData loads the car list. Its observer fills the
 * spinner and selects the car passed in the intent, and the spinner's listener then asks the view
 * model for the track. The radio group and the custom-time dialog rewrite the shared startTime and
 * endTime strings and then request again; every request adds the current year. The track observer
 * clears the map and draws the polyline and the stop, end and start markers, or resets the figures
 * when there is no data.
 */
package com.syvolin.goods.train.client.ui.home

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.MarkerOptions
import com.amap.api.maps2d.model.PolylineOptions
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.SelectCarNumBean
import com.syvolin.goods.train.client.bean.SelectCarNumBeanItem
import com.syvolin.goods.train.client.bean.VehicleHistoricalTrajectoryBean
import com.syvolin.goods.train.client.databinding.AtySearchTrajectoryBinding
import com.syvolin.goods.train.client.dialog.BottomSelectTimeDialog
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.ui.personalCenter.PersonalCenterViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Calendar

class SearchTrajectoryAty : BaseActivity<AtySearchTrajectoryBinding>() {
    private lateinit var gMap: AMap
    /**
     * Starts empty and is replaced by the intent extra, which may be null, and later by each
     * spinner choice. It is also used to find the initial spinner position.
     */
    private var carNumber: String? = ""
    /**
     * Both ends of the range are kept as month-day hour-minute strings with no year or seconds;
     * getVehicleHistoricalTrajectory adds those.
     */
    var startTime = ""
    var endTime = ""
    private val personalCenterViewModel: PersonalCenterViewModel by viewModel()
    /**
     * Backs the spinner adapter, so spinner positions index directly into it; it is refilled on
     * each car-list result.
     */
    var selectCarNumBeanItem = ArrayList<SelectCarNumBeanItem>()
    /**
     * Digits and colons are not pattern letters, so 00:00 is copied literally and this always
     * yields midnight of the formatted day, while end keeps the real hour and minute.
     */
    val start = SimpleDateFormat("MM-dd 00:00")
    val end = SimpleDateFormat("MM-dd HH:mm")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.title.baseTitle.text = getString(R.string.trajectoryTitle)
        // The MapView must receive the activity's lifecycle calls. This forwards onCreate with the
        // saved state, and the overrides below forward resume, pause, destroy and save.
        binding.trajectoryMap.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        binding.trajectoryMap.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.trajectoryMap.onPause()
    }

    override fun onDestroy() {
        // The map is destroyed before the activity's own teardown runs.
        binding.trajectoryMap.onDestroy()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.trajectoryMap.onSaveInstanceState(outState)
    }

    override fun initData() {
        carNumber = intent.getStringExtra("carNumber")
        // The observers registered below all draw on or clear gMap, so it is assigned first.
        gMap = binding.trajectoryMap.map
        gMap.uiSettings.zoomPosition = 1
        // Starts on today's range, matching the today button checked below.
        getToday()
        binding.trajectorySelectCarNumSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Choosing a car always requests a new track for the current range. This is
                    // also how the first request is made, once the car list has loaded and a
                    // position is selected.
                    carNumber = selectCarNumBeanItem[position].carNumber
                    getVehicleHistoricalTrajectory()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

            }

        // Checked before the listener is attached, so this does not trigger a request; the first
        // request comes from the spinner instead.
        binding.trajectoryTodayRb.isChecked = true
        binding.trajectoryRg.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.trajectory_yesterday_rb -> {
                    binding.selectTimeLl.visibility = View.GONE
                    getYesterday()
                    getVehicleHistoricalTrajectory()
                }

                R.id.trajectory_three_day_rb -> {
                    binding.selectTimeLl.visibility = View.GONE
                    getThreeDay()
                    getVehicleHistoricalTrajectory()
                }

                R.id.trajectory_today_rb -> {
                    binding.selectTimeLl.visibility = View.GONE
                    getToday()
                    getVehicleHistoricalTrajectory()
                }

                // The custom range only reveals the time picker; no request is sent until the
                // dialog returns times.
                R.id.trajectory_diy_day_rb -> {
                    binding.selectTimeLl.visibility = View.VISIBLE
                }
            }
        }
        binding.selectTimeLl.setOnClickListener {
            // Both picked times keep their real hour and minute; for example, a pick of 08:30 to
            // 17:45 stores those times after the month-day part.
            BottomSelectTimeDialog(this@SearchTrajectoryAty) { sTime, eTime ->
                startTime = end.format(sTime)
                endTime = end.format(eTime)
                binding.trajectorySelectTimeTv.text =
                    startTime + "-" + endTime
                getVehicleHistoricalTrajectory()
            }
        }
        getObservice()
    }

    override fun requestData() {
        personalCenterViewModel.selectFrontCarList()
    }

    fun getVehicleHistoricalTrajectory() {
        // Both ends get the current year and ":00" seconds, so a stored "MM-dd 08:30" is sent as
        // "yyyy-MM-dd 08:30:00" with this year. The progress dialog opened here is closed by the
        // track observer.
        val year = Calendar.getInstance().get(Calendar.YEAR)
        showProDialog()
        personalCenterViewModel.vehicleHistoricalTrajectory(
            carNumber.toString(),
            year.toString() + "-" + startTime + ":00",
            year.toString() + "-" + endTime + ":00"
        )

    }

    fun getObservice() {
        val selectFrontCarListLiveData = personalCenterViewModel.selectFrontCarListLiveData
        selectFrontCarListLiveData.observe(
            this,
            object : IStateObserver<SelectCarNumBean>(null) {
                override fun onDataChange(data: SelectCarNumBean?, desc: String) {
                    super.onDataChange(data, desc)
                    if (data == null) {
                        return
                    }
                    // The list is replaced, not merged, so the spinner always mirrors the latest
                    // result.
                    selectCarNumBeanItem.clear()
                    selectCarNumBeanItem.addAll(data)
                    var position: Int = 0
                    // When several entries share the car number, the last one wins; with no match,
                    // including a null carNumber, the first car is selected. Every item's
                    // isChecked flag is reset along the way.
                    for (index in 0 until selectCarNumBeanItem.size) {
                        if (carNumber == selectCarNumBeanItem.get(index).carNumber) {
                            position = index
                        }
                        selectCarNumBeanItem.get(index).isChecked = false
                    }
                    // ArrayAdapter shows each item's toString() in the row layout.
                    var adapter = ArrayAdapter(this@SearchTrajectoryAty, R.layout.item_spinner, selectCarNumBeanItem)
                    adapter.setDropDownViewResource(R.layout.spinner_dropdown_view_main)
                    binding.trajectorySelectCarNumSpinner.adapter = adapter
                    // The spinner reports this selection to its listener, which sets carNumber and
                    // requests that car's track.
                    binding.trajectorySelectCarNumSpinner.setSelection(position)
                }

                override fun onReload(v: View?) {
                }

                override fun onFailed(code: Int, msg: String) {
                    super.onFailed(code, msg)
                }
            })
        val vehicleHistoricalTrajectoryLiveData =
            personalCenterViewModel.vehicleHistoricalTrajectoryLiveData
        vehicleHistoricalTrajectoryLiveData.observe(
            this,
            object : IStateObserver<VehicleHistoricalTrajectoryBean>(null) {
                override fun onDataChange(data: VehicleHistoricalTrajectoryBean?, desc: String) {
                    super.onDataChange(data, desc)
                    // Closes the dialog opened by getVehicleHistoricalTrajectory; the error, empty
                    // and failure callbacks close it as well.
                    dissmissProDialog()
                    // Missing or empty track data wipes the map and resets the address and
                    // statistic fields before returning below, so an old track is not left on the
                    // map for the new query.
                    if (data == null || data.list == null || data.list.isEmpty()) {
                        gMap.clear()
                        binding.trajectoryStartAddressTv.text = ""
                        binding.trajectoryEndAddressTv.text = ""
                        binding.trajectoryMileTv.text = "0"
                        binding.trajectoryMoveLongTv.text = "0"
                        binding.trajectoryAvgMoveTv.text = "0"
                    }
                    if (data == null) {
                        return
                    }
                    if (data.list == null || data.list.isEmpty()) {
                        return
                    }

                    // The earlier track and markers are removed before the new ones are drawn.
                    gMap.clear()
                    val latLngPolyline: MutableList<LatLng> = ArrayList<LatLng>()
                    // Points are joined in the order the list holds them.
                    for (item in data.list) {
                        latLngPolyline.add(LatLng(item.glat.toDouble(), item.glng.toDouble()))
                    }
                    gMap.addPolyline(
                        PolylineOptions()
                            .addAll(latLngPolyline)
                            .width(10f)
                            .color(Color.parseColor("#003e7f"))
                    )

                    // Stop points followed by the last track point, which gets the end marker
                    val stopLatLngPolyline: MutableList<LatLng> = ArrayList<LatLng>()
                    for (stop in data.stopData) {
                        stopLatLngPolyline.add(LatLng(stop.glat.toDouble(), stop.glng.toDouble()))

                    }
                    stopLatLngPolyline.add(latLngPolyline.get(latLngPolyline.size - 1))
                    // Only the final entry gets the end icon. For example, two stops give three
                    // markers (stop, stop, end), and with no stops only the end marker is drawn.
                    for (index in 0 until stopLatLngPolyline.size) {
                        var markerOptions = MarkerOptions()
                        markerOptions.position(stopLatLngPolyline.get(index))
                        markerOptions.icon(
                            BitmapDescriptorFactory.fromBitmap(
                                if (index == stopLatLngPolyline.size - 1) {
                                    BitmapFactory.decodeResource(
                                        this@SearchTrajectoryAty.resources,
                                        R.mipmap.ic_car_end_location
                                    )
                                } else {
                                    BitmapFactory.decodeResource(
                                        this@SearchTrajectoryAty.resources,
                                        R.mipmap.ic_car_stop_location
                                    )
                                }
                            )
                        )
                        gMap.addMarker(markerOptions)

                    }
                    // The start marker is added after the others at the first track point, and the
                    // camera centres there at zoom level 9.
                    var markerOptions = MarkerOptions()
                    markerOptions.position(latLngPolyline.get(0))
                    markerOptions.icon(
                        BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(
                                this@SearchTrajectoryAty.resources,
                                R.mipmap.ic_car_start_location
                            )
                        )
                    )
                    gMap.addMarker(markerOptions)
                    gMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                latLngPolyline.get(0).latitude,
                                latLngPolyline.get(0).longitude
                            ), 9f
                        )
                    )
                    // Only the text before the first ";" of each address is shown; an address
                    // without ";" is shown whole.
                    binding.trajectoryStartAddressTv.text = data.list[0].addr.split(";")[0]
                    binding.trajectoryEndAddressTv.text =
                        data.list[data.list.size - 1].addr.split(";")[0]
                    binding.trajectoryMileTv.text = data.countData.mile

                    binding.trajectoryMoveLongTv.text = data.countData.moveLong
                    binding.trajectoryAvgMoveTv.text = data.countData.avgMove
                }

                override fun onReload(v: View?) {
                }

                // The error and empty callbacks only close the dialog and leave the map and
                // figures as they were.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    dissmissProDialog()
                }

                override fun onDataEmpty() {
                    super.onDataEmpty()
                    dissmissProDialog()
                }

                // A failed request resets the view the same way as an empty result.
                override fun onFailed(code: Int, msg: String) {
                    super.onFailed(code, msg)
                    dissmissProDialog()
                    gMap.clear()
                    binding.trajectoryStartAddressTv.text = ""
                    binding.trajectoryEndAddressTv.text =
                        ""
                    binding.trajectoryMileTv.text = "0"

                    binding.trajectoryMoveLongTv.text = "0"
                    binding.trajectoryAvgMoveTv.text = "0"
                }
            })
    }

    fun getToday() {
        var calendar = Calendar.getInstance()

        // Today runs from midnight to the current minute.
        startTime = start.format(calendar.time)
        endTime = end.format(calendar.time)
        binding.trajectorySelectTimeTv.setText(startTime + "—" + endTime)
    }

    fun getYesterday() {
        var calendar = Calendar.getInstance()
        // Yesterday runs from its midnight to today's midnight, both formatted with start.
        endTime = start.format(calendar.time)
        calendar.add(Calendar.DAY_OF_MONTH, -1)

        startTime = start.format(calendar.time)
        binding.trajectorySelectTimeTv.setText(startTime + "—" + endTime)
    }

    fun getThreeDay() {
        var calendar = Calendar.getInstance()
        // The three-day range covers today and the two days before it, from midnight two days ago
        // to the current minute.
        endTime = end.format(calendar.time)
        calendar.add(Calendar.DAY_OF_MONTH, -2)

        startTime = start.format(calendar.time)
        binding.trajectorySelectTimeTv.setText(startTime + "—" + endTime)
    }

}
