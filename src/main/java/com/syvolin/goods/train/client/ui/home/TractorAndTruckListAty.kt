/*
 * Shows a paged vehicle list that can be narrowed by filters. initData reads carType and an
 * optional brand from the launching Intent, sets up the adapter and the filter buttons, then
 * subscribes to LiveData. Shared HomeViewModel LiveData fill the option lists handed to the filter
 * pops, and the view model's carListLiveData fills carList. Each pop writes its choice into this
 * activity's string fields and shows a removable chip in the flexbox, tagged with a
 * Tools.ScreenType key or, for car tags, with the tag label. getCarList_2 packs every field plus
 * pageNum into one request map. pageNum is the shared paging state: refresh sets it to 1,
 * load-more increments it, failure rolls it back, and the observer uses it to choose between
 * replacing and appending rows.
 */
package com.syvolin.goods.train.client.ui.home

import android.Manifest
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.iterator
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.syvolin.goods.train.client.adapter.CarListAdapter
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.CarListBean
import com.syvolin.goods.train.client.bean.DriveBean
import com.syvolin.goods.train.client.bean.DriveBeanItem
import com.syvolin.goods.train.client.bean.Record
import com.syvolin.goods.train.client.databinding.AtyCarListBinding
import com.syvolin.goods.train.client.databinding.ItemLabelUsedCarBinding
import com.syvolin.goods.train.client.listener.OnSelectSeekBarListener
import com.syvolin.goods.train.client.pop.ScreenInfoMorePop
import com.syvolin.goods.train.client.pop.infoAddressPop
import com.syvolin.goods.train.client.pop.infoDrivePop
import com.syvolin.goods.train.client.pop.infoHorsepowerPop
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.tools.SmartLayoutListener
import com.syvolin.goods.train.client.tools.SmartUtils
import com.syvolin.goods.train.client.tools.Tools
import com.syvolin.goods.train.client.tools.getTianDiTuAddress
import com.syvolin.goods.train.client.tools.hideKeyboard
import com.syvolin.goods.train.client.tools.location.LocationManagerUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

//牵引车或车挂车 车辆列表
class TractorAndTruckListAty : BaseActivity<AtyCarListBinding>(), SmartLayoutListener {
    /**
     * Kept so the brand-picker callback opened from inside the pop can push its result back with
     * setZHCBrand.
     */
    private var infoPop: ScreenInfoMorePop? = null
    private lateinit var smart: SmartUtils<CarListAdapter.CarListHolder>
    /**
     * These option lists are filled in place by the observers in getObservice and passed by
     * reference to the pops. A pop therefore sees whatever they hold at the moment it is opened.
     */
    var zhDriveList = arrayListOf<DriveBeanItem>()
    var driveList = arrayListOf<DriveBeanItem>()
    var cxList = arrayListOf<DriveBeanItem>()
    var lengthList = arrayListOf<DriveBeanItem>()
    var pfList = arrayListOf<DriveBeanItem>()
    private var brandId = "" //品牌
    private var seriesId = "" //系列
    private var yearStart = "" //年限
    private var yearEnd = ""
    private var truckLength = "" //车长
    /**
     * Set to 1 by refresh and by chip removal, incremented by load-more, and decremented on
     * failure. The car-list observer compares it with 1 to decide whether to clear carList before
     * adding rows.
     */
    private var pageNum = 1 //页码
    private var truckStyle = "" //车型
    private var carPriceStart = "" //价格
    private var carPriceEnd = ""
    private var trailerStyle = "" //挂车样式
    private var trailerForm = "" //轴头形式
    private var emissionStandard = "" //排放标准
    private var driveType = "" //驱动形式
    /**
     * Defaults to "1". initData overwrites it from the Intent. removeScreenData can blank it, and
     * getCarList_2 then sends "1" in its place.
     */
    private var carType = "1"//车辆类型
    private var horsePowerStart = "" //马力 左
    private var horsePowerEnd = "" //马力 右
    private var cityText = ""
    private var provinceText = ""
    private lateinit var adapter: CarListAdapter
    private val model by viewModel<HomeViewModel>()
    /**
     * The adapter is built on this same list. It is cleared and extended in place, and then
     * notifyDataSetChanged is called rather than the list being swapped.
     */
    var carList = arrayListOf<Record>()
    var carTagList = arrayListOf<DriveBeanItem>()//标签
    /**
     * A comma-joined string of dictValue entries, rebuilt from selectCarTags by setCarTags and
     * sent as the carTag request field.
     */
    private var carTag = ""
    private var selectCarTags = arrayListOf<DriveBeanItem>()
    override fun requestData() {

    }

    override fun initData() {
        // The launching Intent is expected to carry a carType string, because the !! makes a
        // missing extra throw here.
        carType = intent.getStringExtra("carType")!!
        var brandName = intent.getStringExtra("brandName") ?: ""
        brandId = intent.getStringExtra("brandId") ?: ""
        smart = SmartUtils()
        // A row with isNiceCar == 1 opens NiceCarDetailAty; any other value opens CarDetailAty. In
        // both cases the id is passed as a string extra.
        adapter = CarListAdapter(this, carList) {
            if (it.isNiceCar == 1) {//优选车
                Intent(this, NiceCarDetailAty::class.java).run {
                    putExtra("carId", it.id.toString())
                    startActivity(this)
                }
            } else {
                Intent(this, CarDetailAty::class.java).run {
                    putExtra("carId", it.id.toString())
                    startActivity(this)
                }
            }

        }
        // A brand chip is shown only when both name and id arrived. An id alone still filters the
        // request without showing a chip.
        if (brandName.isNotEmpty() && brandId.isNotEmpty()) {
            addView(Tools.ScreenType.P_P, brandName)
        }

        // Registers this activity as the SmartLayoutListener, so the refresh layout calls back
        // into onRefresh and onLoading.
        smart.setViews(binding.refresh, binding.carListRv, adapter, this, true)
        binding.selectCityTv.setOnClickListener {
            // If a screen city is already stored, the location is fetched at once. Otherwise the
            // location permissions are requested first, and the same lookup runs inside the
            // permission callback. Both paths reverse-geocode the position and then open the
            // address picker through screenAddr.
            if (!Tools.getScreenCity().isNullOrEmpty()) {
                LocationManagerUtil(this).getLocation { latitude, longitude ->
                    getTianDiTuAddress(
                        this,
                        latitude.toString(),
                        longitude.toString()
                    ) { screenAddr() }
                }
            } else {
                requestMultiPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                ) { _, _, _, _ ->
                    LocationManagerUtil(this).getLocation { latitude, longitude ->
                        getTianDiTuAddress(
                            this,
                            latitude.toString(),
                            longitude.toString()
                        ) { screenAddr() }
                    }
                }
            }
        }
        // Only the IME search action triggers a reload. Returning false lets the editor keep its
        // default handling for every action.
        binding.carListEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(this)
                smart.RefreshData()
            }
            false
        }
        binding.mLLl.setOnClickListener {
            hideKeyboard(this)
            showPopPowerWindow()
        }
        binding.qDLl.setOnClickListener {
            hideKeyboard(this)
            showDriveWindow()
        }
        binding.gDLl.setOnClickListener {
            hideKeyboard(this)
            showMoreWindow()
        }
        binding.pPLl.setOnClickListener {
            Intent(this, SelectBrandAty::class.java).run {
                putExtra("carType", carType)
                // On RESULT_OK the result must carry brandId and seriesId, because of the !! on
                // each. The new chip replaces any earlier brand chip, since addView removes chips
                // with the same key.
                startActivityForResult(this) { resultCode, data ->
                    if (resultCode == RESULT_OK) {
                        val brandName = data?.getStringExtra("brandName")
                        brandId = data?.getStringExtra("brandId")!!
                        seriesId = data?.getStringExtra("seriesId")!!
                        addView(Tools.ScreenType.P_P, brandName.toString())
                        smart.RefreshData()
                    }
                }
            }
        }
        getObservice()
    }

    /**
     * Every observer here is bound to this activity's lifecycle. The dictionary LiveData are
     * static on HomeViewModel, so a value posted before this screen opened is delivered to it on
     * subscribe.
     */
    fun getObservice() {
        HomeViewModel.carTagLiveData.observe(this, object : IStateObserver<DriveBean>(null) {
            override fun onDataChange(data: DriveBean?, desc: String) {
                super.onDataChange(data, desc)
                if (!data.isNullOrEmpty()) {
                    carTagList.clear()
                    carTagList.addAll(data)
                }
            }

            override fun onReload(v: View?) {

            }
        })
        //驱动形式
        HomeViewModel.dictDriveListLiveData.observe(this, object : IStateObserver<DriveBean>(null) {
            override fun onDataChange(data: DriveBean?, desc: String) {
                super.onDataChange(data, desc)
                // Unlike the other dictionary observers, this one clears driveList even when an
                // empty list arrives. The others keep their previous contents for empty data.
                if (data != null) {
                    driveList.clear()
                    driveList.addAll(data)
                }
            }

            override fun onReload(v: View?) {
            }

        })
        //综合货车驱动形式
        HomeViewModel.dictCommonZhDriveLiveData.observe(this, object : IStateObserver<DriveBean>(null) {
            override fun onDataChange(data: DriveBean?, desc: String) {
                super.onDataChange(data, desc)
                if (!data.isNullOrEmpty()) {
                    zhDriveList.clear()
                    zhDriveList.addAll(data)
                }
            }

            override fun onReload(v: View?) {
            }

        })
        //车型
        HomeViewModel.dictCommonLxLiveData.observe(this, object : IStateObserver<DriveBean>(null) {
            override fun onDataChange(data: DriveBean?, desc: String) {
                super.onDataChange(data, desc)
                if (!data.isNullOrEmpty()) {
                    cxList.clear()
                    cxList.addAll(data)
                }
            }

            override fun onReload(v: View?) {
            }

        })
        //车长
        HomeViewModel.dictCommonCdLiveData.observe(this, object : IStateObserver<DriveBean>(null) {
            override fun onDataChange(data: DriveBean?, desc: String) {
                super.onDataChange(data, desc)
                if (!data.isNullOrEmpty()) {
                    lengthList.clear()
                    lengthList.addAll(data)
                }
            }

            override fun onReload(v: View?) {
            }

        })
        //排放标准
        HomeViewModel.dictCommonPfLiveData.observe(this, object : IStateObserver<DriveBean>(null) {
            override fun onDataChange(data: DriveBean?, desc: String) {
                super.onDataChange(data, desc)
                if (!data.isNullOrEmpty()) {
                    pfList.clear()
                    pfList.addAll(data)
                }
            }

            override fun onReload(v: View?) {
            }

        })
        /**
         * 车辆列表
         */
        model.carListLiveData.observe(this, object : IStateObserver<CarListBean>(binding.carListRl) {
            override fun onDataChange(data: CarListBean?, desc: String) {
                super.onDataChange(data, desc)
                // The progress dialog opened by chip removal is closed on every outcome: data,
                // empty and failure.
                dissmissProDialog()
                if (data == null) return
                // Page 1 replaces the list and later pages append. For example, refresh, then two
                // load-mores, gives pageNum values 1, 2, 3; only the first clears carList.
                if (pageNum == 1) {
                    carList.clear()
                }
                carList.addAll(data.records)
                Log.e("xxxjsj", "------->" + carList.size)
                adapter.notifyDataSetChanged()
                smart.onOverRefreshAndLoadingMore()
                // The end of the list is only signalled for a later page that comes back empty; an
                // empty first page is not treated this way.
                if (pageNum > 1 && data.records.isEmpty()) {
                    smart.noMoreData()
                }
            }

            override fun onDataEmpty() {
                super.onDataEmpty()
                dissmissProDialog()
                // An empty response clears the rows only for the first page, so an empty load-more
                // leaves the rows already shown in place.
                if (pageNum == 1) {
                    carList.clear()
                    adapter.notifyDataSetChanged()
                }
                smart.onOverRefreshAndLoadingMore()
            }

            // On failure pageNum is rolled back, so a load-more that failed is retried with the
            // same page number.
            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
                // For example, if loading page 3 fails, pageNum drops back to 2, and the next
                // load-more asks for page 3 again. Page 1 is never decremented.
                if (pageNum > 1) pageNum--
                dissmissProDialog()
                smart.onOverRefreshAndLoadingMore()
            }

            override fun onReload(v: View?) {
                // The retry always restarts from the first page, whatever page failed.
                pageNum = 1
                getCarList_2()
            }

        })

    }

    /**
     * 车辆列表数据
     */
    fun getCarList_2() {
        val map = hashMapOf<String, Any>()
        // A blank carType, which removeScreenData sets for the C_L_L_X key, is sent as "1". Every
        // other filter is sent as a string even when it is empty; only pageNum goes as an Int.
        map.put("carType", if(carType=="")"1" else carType)
        map.put("brand", brandId)
        map.put("series", seriesId)
        map.put("trailerStyle", trailerStyle)
        map.put("trailerForm", trailerForm)
        map.put("horsePowerStart", horsePowerStart)
        map.put("horsePowerEnd", horsePowerEnd)
        map.put("yearStart", yearStart)
        map.put("yearEnd", yearEnd)
        map.put("carPriceStart", carPriceStart)
        map.put("carPriceEnd", carPriceEnd)
        // The keyword is read from the edit box at request time, so any reload picks up whatever
        // text is currently typed.
        map.put("search", binding.carListEdit.text.toString())
        map.put("cityText", cityText)
        map.put("provinceText", provinceText)
        map.put("driveType", driveType)
        map.put("truckStyle", truckStyle)
        map.put("truckLength", truckLength)
        map.put("pageNum", pageNum)
        map.put("emissionStandard", emissionStandard)
        map.put("carTag", carTag)
        model.getCarList(map)
    }

    //马力
    fun showPopPowerWindow() {
        // Both bounds are stored before the checks run. For example, min "300" and max "400" give
        // the chip "300马-400马", and max "不限" gives "300马-不限". If either bound is empty, the chip
        // is removed.
        val listener =
            OnSelectSeekBarListener { selectMin, selecMax, _ ->
                horsePowerEnd = selecMax
                horsePowerStart = selectMin
                if (selectMin.isNotEmpty()) {
                    if (horsePowerEnd.isNotEmpty()) {
                        addView(
                            Tools.ScreenType.M_L,
                            "$horsePowerStart" + "马-" + if (horsePowerEnd == "不限") horsePowerEnd else horsePowerEnd + "马"
                        )
                    } else {
                        removeScreenData(Tools.ScreenType.M_L)
                    }
                } else {
                    removeScreenData(Tools.ScreenType.M_L)
                }
                smart.RefreshData()
            }
        infoHorsepowerPop(this, binding.screenLl, listener)
    }

    //驱动形式
    fun showDriveWindow() {
        // carType "1" uses driveList, and any other value uses zhDriveList. A null selection
        // clears driveType through removeScreenData and removes its chip.
        val mlist = if (carType == "1") driveList else zhDriveList
        infoDrivePop(this, binding.screenLl, mlist, {
            it?.run {
                driveType = it.dictValue
                addView(Tools.ScreenType.Q_D, it.dictLabel)
            } ?: removeScreenData(Tools.ScreenType.Q_D)
            smart.RefreshData()
        }, 3)

    }

    //更多
    fun showMoreWindow() {
        // Fresh empty lists are created for these two arguments each time the pop opens.
        val typesList = arrayListOf<DriveBeanItem>()
        val approvedList = arrayListOf<DriveBeanItem>()
        // The first callback applies the confirmed choices. The second opens the brand picker from
        // inside the pop.
        infoPop = ScreenInfoMorePop(
            this,
            binding.screenLl,
            typesList,
            approvedList,
            lengthList,
            cxList,
            zhDriveList,
            pfList,
            carTagList,
            carType,
            {
                yearStart = it.yearMin
                yearEnd = it.yearMax
                // The year chip needs both bounds. With only one set, the chip is removed, but the
                // single bound is still sent in the request.
                if (yearStart.isNotEmpty() && yearEnd.isNotEmpty()) {
                    addView(
                        Tools.ScreenType.N_X,
                        "$yearStart" + "-" + "$yearEnd" + "年"
                    )
                } else {
                    removeScreenData(Tools.ScreenType.N_X)
                }

                emissionStandard = it.emissionStandard
                if (emissionStandard.isNotEmpty() && it.emissionStandardName.isNotEmpty()) {
                    addView(
                        Tools.ScreenType.P_F,
                        it.emissionStandardName
                    )
                } else {
                    removeScreenData(Tools.ScreenType.P_F)
                }
                // Truck length, truck style and brand are read from the pop only when carType is
                // "3". For other types these fields keep their current values.
                if (carType == "3") {
                    truckLength = it.truckLength
                    if (truckLength.isNotEmpty() && it.truckLengthName.isNotEmpty()) {
                        addView(
                            Tools.ScreenType.C_D,
                            it.truckLengthName
                        )
                    } else {
                        removeScreenData(Tools.ScreenType.C_D)
                    }
                    truckStyle = it.truckStyle
                    if (truckStyle.isNotEmpty() && it.truckStyleName.isNotEmpty()) {
                        addView(
                            Tools.ScreenType.C_X_L_X,
                            it.truckStyleName
                        )
                    } else {
                        removeScreenData(Tools.ScreenType.C_X_L_X)
                    }
                    brandId = it.brandId
                    seriesId = it.seriesId
                    // The brand chip needs both brandId and seriesId. A brand without a series
                    // removes the chip, which through removeScreenData also blanks both ids.
                    if (brandId.isNotEmpty()) {
                        if (seriesId.isNotEmpty()) {
                            addView(Tools.ScreenType.P_P, it.brandName)
                        } else {
                            removeScreenData(Tools.ScreenType.P_P)
                        }
                    } else {
                        removeScreenData(Tools.ScreenType.P_P)
                    }
                }

                //标签
                selectCarTags = it.carTagList
                // Tag strings and chips are rebuilt from the current selection, which may be empty.
                setCarTags()
                addTagView()
                smart.RefreshData()
            },
            {
                Intent(this, SelectBrandAty::class.java).run {
                    // The picker is always opened with carType "3" here. The locals shadow the
                    // fields, so the activity's brandId and seriesId change only when the pop's
                    // confirm callback runs.
                    putExtra("carType", "3")
                    startActivityForResult(this) { resultCode, data ->
                        if (resultCode == RESULT_OK) {
                            var brandName = data?.getStringExtra("brandName")
                            var brandId = data?.getStringExtra("brandId")!!
                            var seriesId = data?.getStringExtra("seriesId")!!
                            // The picked name is written onto the view passed to this callback,
                            // and the ids are handed back to the pop itself.
                            it.text = brandName
                            infoPop?.setZHCBrand(
                                brandName.toString(),
                                brandId,
                                seriesId
                            )
                        }
                    }
                }
            }
        )


    }

    //刷新控件
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A pull-to-refresh always restarts from the first page.
        pageNum = 1
        getCarList_2()
    }

    override fun onLoading(refreshLayout: RefreshLayout) {
        // Incremented before the request is sent. onFailed undoes this step if the request fails.
        pageNum++
        getCarList_2()
    }


    /**
     * 设置标签字符串
     */
    fun setCarTags() {
        // Rebuilt from scratch each time. For example, items with dictValue "2" and "5" give
        // "2,5", and an empty selection gives "".
        carTag = ""
        selectCarTags.forEachIndexed { index, dictBeanItem ->
            if (index == 0) {
                carTag += dictBeanItem.dictValue
            } else {
                carTag += "," + dictBeanItem.dictValue
            }
        }

    }

    /**
     * 设置标签按钮集合tag
     */
    fun addTagView() {
        // Filter chips are tagged with a Tools.ScreenType value, while car-tag chips are tagged
        // with their label string. Every child whose tag matches no ScreenType is therefore
        // treated as a car-tag chip and removed.
        val childList = arrayListOf<View>() //当前所有筛选标签
        if (binding.flexbox.childCount > 0) {
            for (index in 0 until binding.flexbox.childCount) {
                val view = binding.flexbox.getChildAt(index)
                var isNoDelTag = false

                for (t in Tools.ScreenType.values()) {
                    Log.e("标签", "$t----->${view.tag}")
                    if (t == view.tag) { //判断筛选的tag
                        isNoDelTag = true
                    }
                }
                if (!isNoDelTag) { //如果不是筛选的tag
                    childList.add(view)
                }
            }
            // Views are collected first and removed afterwards, so removal does not shift the
            // indices the scan above is still reading.
            for (index in 0 until childList.size) {
                binding.flexbox.removeView(childList[index])
            }
        }
        // One chip is added per selected tag, with the label doubling as the view tag so that a
        // click can find the matching items again.
        selectCarTags.forEachIndexed { index, dictBeanItem ->
            val binding_ = ItemLabelUsedCarBinding.inflate(LayoutInflater.from(this))
            binding_.usedCarListPpTv.text = dictBeanItem.dictLabel
            binding_.root.tag = dictBeanItem.dictLabel
            binding.flexbox.addView(binding_.root)
            binding_.usedCarListPpTv.setOnClickListener {
                if (binding_.root.tag == Tools.ScreenType.C_L_L_X) return@setOnClickListener //防止误删其他筛选
                binding.flexbox.removeView(binding_.root)
                // Items are matched by label, so every selected item with the clicked label is
                // dropped. The iterator's remove() is used so the list can be changed during the
                // scan.
                selectCarTags.iterator().apply {
                    while (hasNext()) {
                        if (next().dictLabel.equals(binding_.root.tag)) {
                            remove()
                        }
                    }
                }
                setCarTags()
                smart.RefreshData()
            }
        }

    }

    /**
     * tag:筛选类型
     * txt:筛选内容文字
     */
    fun addView(key: Tools.ScreenType, txt: String) {
        // Any chip already carrying this key is dropped first, so each ScreenType shows at most
        // one chip, holding the latest text.
        if (binding.flexbox.childCount > 0) {
            binding.flexbox.iterator().forEach {
                if (it.tag == key) {
                    binding.flexbox.removeView(it)
                }
            }
        }
        val binding_ = ItemLabelUsedCarBinding.inflate(LayoutInflater.from(this))
        binding_.root.tag = key
        binding_.usedCarListPpTv.text = txt
        binding.flexbox.addView(binding_.root)
        // Removing a chip clears its filter and shows the progress dialog, which the car-list
        // observer later closes. It then reloads page 1 directly instead of going through
        // smart.RefreshData.
        binding_.usedCarListPpTv.setOnClickListener {
            binding.flexbox.removeView(binding_.root)
            removeScreenData(key)
            showProDialog()
            pageNum = 1
            getCarList_2()
        }
    }

    /**
     * 删除已选筛选数据
     */
    fun removeScreenData(key: Tools.ScreenType) {
        // Only the fields for the given key are reset. Keys not listed, such as car tags, change
        // no field, but their chip is still looked up below.
        when (key) {
            Tools.ScreenType.P_P -> {//删除 品牌
                brandId = ""
                seriesId = ""
            }
            Tools.ScreenType.M_L -> { //删除 马力
                horsePowerStart = ""
                horsePowerEnd = ""
            }
            Tools.ScreenType.Q_D -> {//删除 驱动形式
                driveType = ""
            }
            Tools.ScreenType.C_L_L_X -> {//删除 车型
                carType = ""
            }
            Tools.ScreenType.N_X -> {//删除 年限
                yearStart = ""
                yearEnd = ""
            }
            Tools.ScreenType.J_G -> {//删除 价格
                carPriceStart = ""
                carPriceEnd = ""
            }
            Tools.ScreenType.Y_S -> {//删除 样式
                trailerStyle = ""
            }
            Tools.ScreenType.X_T -> {//删除 轴头
                trailerForm = ""
            }
            Tools.ScreenType.C_X_L_X -> {//删除 车型
                truckStyle = ""
            }
            Tools.ScreenType.C_D -> { //删除 车长
                truckLength = ""
            }
            Tools.ScreenType.P_F -> { //删除 排放标准
                emissionStandard = ""
            }
            else -> {
            }
        }
        // Only the first child tagged with this key is removed, and the loop stops there so it
        // does not index past the shortened child list.
        if (binding.flexbox.childCount > 0) {
            for (index in 0 until binding.flexbox.childCount) {
                val view = binding.flexbox.getChildAt(index)
                if (view.tag == key) {
                    binding.flexbox.removeView(view)
                    break
                }
            }
        }
    }

    /**
     * 删除-已经选择的所有筛选参数 clear all selected keys
     */
    fun removeAllScreenData() {
        // Resets the filter fields only. carType, carTag, the search text, the province and city,
        // and the flexbox chips are left unchanged.
        brandId = "" //品牌
        seriesId = "" //系列
        horsePowerStart = "" //马力
        horsePowerEnd = ""
        driveType = "" //驱动形式
        yearStart = "" //年份
        yearEnd = ""
        carPriceStart = "" //价格
        carPriceEnd = ""
        trailerStyle = "" //样式
        trailerForm = "" //轴头型号
        truckStyle = "" //车型
        truckLength = "" //车长
        emissionStandard = "" //排放标准
    }

    fun screenAddr() {
        // i == 1 clears both region fields, i == 2 filters by the stored screen province, and i ==
        // 3 by the stored screen city. Any other value updates the label and refreshes but leaves
        // both fields unchanged.
        infoAddressPop(this, binding.titleLl) { i, city ->
            binding.selectCityTv.text = city
            if (i == 1) {//全国
                provinceText = ""
                cityText = ""
            } else if (i == 2) {//省
                provinceText = Tools.getScreenProvince()
                cityText = ""
            } else if (i == 3) {//城市
                provinceText = ""
                cityText = Tools.getScreenCity()
            }
            smart.RefreshData()
        }
    }

    override fun onOffset(value: Int) {

    }

}
