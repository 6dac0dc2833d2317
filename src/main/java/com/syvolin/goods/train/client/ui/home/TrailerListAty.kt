/*
 * Shows a paged, filterable list of vehicle listings and opens a detail screen for the tapped row.
 * Each filter lives in a string field: popups and chip clicks set or clear it, then ask for a
 * reload. onRefresh and onLoading set pageNum and call getCarList_2, which packs every field into
 * one request map for HomeViewModel. The carListLiveData observer then replaces or extends
 * carList, which the adapter shares. Chips in flexbox are tagged with a Tools.ScreenType key, or
 * with the label string for car tags, and addView, removeScreenData and addTagView find chips by
 * that tag.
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
import com.syvolin.goods.train.client.databinding.AtyTrailerListBinding
import com.syvolin.goods.train.client.databinding.ItemLabelUsedCarBinding
import com.syvolin.goods.train.client.pop.ScreenInfoMorePop
import com.syvolin.goods.train.client.pop.infoAddressPop
import com.syvolin.goods.train.client.pop.infoDrivePop
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.tools.SmartLayoutListener
import com.syvolin.goods.train.client.tools.SmartUtils
import com.syvolin.goods.train.client.tools.Tools
import com.syvolin.goods.train.client.tools.getTianDiTuAddress
import com.syvolin.goods.train.client.tools.hideKeyboard
import com.syvolin.goods.train.client.tools.location.LocationManagerUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Passed to smart.setViews as the SmartLayoutListener, so the list's pull-to-refresh and load-more
 * callbacks arrive in onRefresh and onLoading.
 */
class TrailerListAty : BaseActivity<AtyTrailerListBinding>(), SmartLayoutListener {

    lateinit var adapter: CarListAdapter
    lateinit var smart: SmartUtils<CarListAdapter.CarListHolder>
    /**
     * Filled by dictCommonYsLiveData. It feeds the Y_S single-choice popup, which sets
     * trailerStyle, and is also handed to ScreenInfoMorePop.
     */
    var ysList: ArrayList<DriveBeanItem> = arrayListOf()
    /**
     * Filled by dictCommonXtLiveData. It feeds the X_T popup, which sets trailerForm, and is also
     * handed to ScreenInfoMorePop.
     */
    var xtList: ArrayList<DriveBeanItem> = arrayListOf()
    private var infoPop: ScreenInfoMorePop? = null
    private var brandId = "" //品牌id
    private var seriesId = "" //系列Id
    private var yearStart = "" //年限 起始
    private var yearEnd = "" //年限 结束
    private var truckLength = "" //车长
    /**
     * One-based page sent with each request. It is reset to 1 on refresh, raised by one on
     * load-more and lowered again on failure when above 1. The observer uses it to decide between
     * replacing and appending rows.
     */
    var pageNum = 1
    private var truckStyle = "" //车型
    private var carPriceStart = "" //价格 起始
    private var carPriceEnd = "" //价格 结束
    var trailerStyle = "" //运输拉挂式样
    var trailerForm = "" //运输拉挂形式
    private var driveType = "" //驱动类型
    /**
     * Overwritten from the intent in initData. Clearing the C_L_L_X chip sets it to "", which
     * getCarList_2 then sends as "2".
     */
    private var carType = "1" //二手车，新车
    private var horsePowerStart = "" //起始马力
    private var horsePowerEnd = ""//结束马力
    private var cityText = "" //城市
    private var provinceText = "" //省份
    private val model: HomeViewModel by viewModel()
    /**
     * The adapter is built on this same list, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    var carList: ArrayList<Record> = arrayListOf()
    var carTagList: ArrayList<DriveBeanItem> = arrayListOf()
    /**
     * Comma-joined dictValue of every entry in selectCarTags, rebuilt by setCarTags.
     */
    private var carTag = "" //车辆标签
    private var selectCarTags: ArrayList<DriveBeanItem> = arrayListOf()

    /**
     * Registers four observers with this activity as lifecycle owner. It runs at the end of
     * initData, after adapter and smart are assigned; the car list callbacks use both, and an
     * unassigned lateinit would throw. The three dictionary observers have no state view, and a
     * null or empty result keeps the previous list.
     */
    fun getObservice() {
        HomeViewModel.carTagLiveData.observe(this, object : IStateObserver<DriveBean>(null) {
            override fun onReload(v: View?) {
            }

            override fun onDataChange(data: DriveBean?, desc: String) {
                super.onDataChange(data, desc)
                if (data.isNullOrEmpty()) return
                carTagList.clear()
                carTagList.addAll(data)
            }
        })

        HomeViewModel.dictCommonXtLiveData.observe(this, object : IStateObserver<DriveBean>(null) {
            override fun onReload(v: View?) {
            }

            override fun onDataChange(data: DriveBean?, desc: String) {
                super.onDataChange(data, desc)
                if (data.isNullOrEmpty()) return
                xtList.clear()
                xtList.addAll(data)
            }
        })

        HomeViewModel.dictCommonYsLiveData.observe(this, object : IStateObserver<DriveBean>(null) {
            override fun onReload(v: View?) {
            }

            override fun onDataChange(data: DriveBean?, desc: String) {
                super.onDataChange(data, desc)
                if (data.isNullOrEmpty()) return
                ysList.clear()
                ysList.addAll(data)
            }
        })

        // Bound to carListRl for state display; a reload from that view restarts at page 1.
        model.carListLiveData.observe(this, object : IStateObserver<CarListBean>(binding.carListRl) {
            override fun onReload(v: View?) {
                pageNum = 1
                getCarList_2()
            }

            override fun onDataChange(data: CarListBean?, desc: String) {
                super.onDataChange(data, desc)
                dissmissProDialog()
                if (data == null) return
                // Page 1 replaces the rows and later pages append. For example, pageNum 3
                // returning zero records appends nothing and marks the list as having no more
                // data.
                if (pageNum == 1)
                    carList.clear()
                carList.addAll(data.records)
                adapter.notifyDataSetChanged()
                smart.onOverRefreshAndLoadingMore()
                if (pageNum > 1 && data.records.isEmpty()) smart.noMoreData()
            }

            // An empty result clears the rows only on page 1; on later pages the loaded rows stay
            // and just the indicators stop.
            override fun onDataEmpty() {
                super.onDataEmpty()
                dissmissProDialog()
                if (pageNum == 1) {
                    carList.clear()
                    adapter.notifyDataSetChanged()
                }
                smart.onOverRefreshAndLoadingMore()
            }

            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
                if (pageNum > 1) pageNum--
                // The refresh and load-more indicators must be stopped on failure too, or they
                // keep spinning. pageNum is rolled back, so the next load-more asks for the
                // failed page again.
                smart.onOverRefreshAndLoadingMore()
                dissmissProDialog()
            }
        })
    }

    override fun initData() {
        // The "carType" extra must be present: `!!` throws a NullPointerException if it is
        // missing.
        carType = intent.getStringExtra("carType")!!

        smart = SmartUtils()
        // A row with isNiceCar == 1 opens NiceCarDetailAty, and any other opens CarDetailAty. Both
        // get the id as a string under "carId".
        adapter = CarListAdapter(this, carList, onClick = {
            if (it.isNiceCar == 1) {
                var intent = Intent(this, NiceCarDetailAty::class.java)
                intent.putExtra("carId", it.id.toString())
                startActivity(intent)
            } else {
                var intent = Intent(this, CarDetailAty::class.java)
                intent.putExtra("carId", it.id.toString())
                startActivity(intent)
            }
        })

        smart.setViews(binding.refresh, binding.carListRv, adapter, this, true)

        // The search key hides the keyboard and reloads. getCarList_2 reads the query straight
        // from carListEdit. Returning false leaves the action unconsumed.
        binding.carListEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(this)
                smart.RefreshData()
            }
            return@setOnEditorActionListener false
        }


        // With no stored screen city, location permissions are requested first. Then the device is
        // located, the coordinates are reverse-geocoded with getTianDiTuAddress, and the city
        // popup opens. With a stored city, it locates directly.
        binding.selectCityTv.setOnClickListener {
            if (Tools.getScreenCity().isNullOrEmpty()) {
                requestMultiPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                ) { b: Boolean, p: MutableList<String>, d: MutableList<String>, po: MutableList<String> ->
                    LocationManagerUtil(this).getLocation { longitude, latitude ->
                        getTianDiTuAddress(
                            this@TrailerListAty,
                            longitude.toString(),
                            latitude.toString()
                        ) {
                            screenAddr()
                        }
                    }
                }
                return@setOnClickListener
            }
            LocationManagerUtil(this).getLocation { longitude, latitude ->
                getTianDiTuAddress(
                    this@TrailerListAty,
                    longitude.toString(),
                    latitude.toString()
                ) {
                    screenAddr()
                }
            }

        }

        // Single-choice trailer style popup over ysList.
        binding.ySLl.setOnClickListener {
            hideKeyboard(this)
            showScreenWindow(ysList, true)
        }

        // Multi-filter popup for year range and car tags.
        binding.gDLl.setOnClickListener {
            hideKeyboard(this)
            showMoreWindow()
        }

        // Single-choice trailer form popup over xtList.
        binding.xTLl.setOnClickListener {
            hideKeyboard(this)
            showScreenWindow(xtList, false)
        }
        getObservice()
    }

    /**
     * Every filter is sent on each call, including empty strings, so the server gets the full
     * filter set every time. The search text and pageNum are read at call time.
     */
    fun getCarList_2() {

        var map = hashMapOf<String, Any>()
        map["carType"] =
            if (carType == "") "2" else carType //1  普通新车  2  普通二手车  3 优选二手车  4  优选新车
        map["brand"] = brandId
        map["series"] = seriesId
        map["trailerStyle"] = trailerStyle
        map["trailerForm"] = trailerForm
        map["horsePowerStart"] = horsePowerStart
        map["horsePowerEnd"] = horsePowerEnd
        map["yearStart"] = yearStart
        map["yearEnd"] = yearEnd
        map["carPriceStart"] = carPriceStart
        map["carPriceEnd"] = carPriceEnd
        map["search"] = binding.carListEdit.text.toString()
        map["cityText"] = cityText
        map["provinceText"] = provinceText
        map["driveType"] = driveType //驱动类型
        map["truckStyle"] = truckStyle //车型
        map["truckLength"] = truckLength
        map["pageNum"] = pageNum
        map["carTag"] = carTag

        model.getCarList(map)
    }


    //标签视图点击显示 最多选一个
    fun showScreenWindow(list: ArrayList<DriveBeanItem>, isYs: Boolean) {
        // A non-null pick stores its dictValue and shows a chip with its dictLabel; addView first
        // drops any chip of the same type. A null pick clears both the field and its chip. Either
        // way the list reloads.
        infoDrivePop(
            this,
            binding.screenLl,
            list,
            { t ->
                if (t != null) {
                    if (isYs) {
                        trailerStyle = t.dictValue
                        addView(Tools.ScreenType.Y_S, t.dictLabel)
                    } else {
                        trailerForm = t.dictValue
                        addView(Tools.ScreenType.X_T, t.dictLabel)
                    }
                } else {
                    if (isYs) {
                        removeScreenData(Tools.ScreenType.Y_S)
                        trailerStyle = ""
                    } else {
                        removeScreenData(Tools.ScreenType.X_T)
                        trailerForm = ""
                    }
                }
                smart.RefreshData()
            },
            3
        )
    }

    //多选弹窗（筛选）
    fun showMoreWindow() {
        var brandList = arrayListOf<DriveBeanItem>()
        var speedList = arrayListOf<DriveBeanItem>()
        var bgList = arrayListOf<DriveBeanItem>()
        var brandJs = arrayListOf<DriveBeanItem>()

        // The popup gets the shared ysList, xtList and carTagList, four new empty lists, and the
        // current carType. Its first callback applies the year range and the tag selection.
        infoPop = ScreenInfoMorePop(
            this,
            binding.screenLl,
            ysList,
            xtList,
            brandList,
            speedList,
            bgList,
            brandJs,
            carTagList,
            carType,
            { data ->
                yearStart = data.yearMin
                yearEnd = data.yearMax
                // A chip appears only when both bounds are set; for example, 2015 and 2020 give
                // "2015-2020年". Otherwise removeScreenData drops the chip and blanks both fields.
                // The next two lines then copy the popup's values back, so a single bound is still
                // sent.
                if (yearStart.isNotEmpty() && yearEnd.isNotEmpty()) {
                    var txt = "$yearStart-$yearEnd" + "年"
                    addView(Tools.ScreenType.N_X, txt)
                } else {
                    removeScreenData(Tools.ScreenType.N_X)
                    yearStart = data.yearMin
                    yearEnd = data.yearMax
                }
                // Takes the popup's list object itself as the new selection.
                selectCarTags = data.carTagList
                // An empty tag selection clears carTag and removes the old tag chips.
                setCarTags()
                addTagView()
                smart.RefreshData()
            },
            {}
        )
    }

    /**
     * Pull-to-refresh always restarts at the first page.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        getCarList_2()
    }

    /**
     * The page is raised before the request; onFailed lowers it again if the request fails.
     */
    override fun onLoading(refreshLayout: RefreshLayout) {
        pageNum = pageNum + 1
        getCarList_2()
    }

    /**
     * Joins the selected values in order: for entries A, B and C it gives "A,B,C". An empty
     * selection gives "".
     */
    fun setCarTags() {

        carTag = ""

        var size = selectCarTags.size
        for (index in 0 until size) {
            carTag = if (index == 0) selectCarTags[index].dictValue else carTag + "," + selectCarTags[index].dictValue
        }
    }

    /**
     * Removes every chip whose tag is not a ScreenType, which are the earlier tag chips tagged
     * with label strings, and keeps the filter-type chips. It then adds one chip per selected tag.
     * Clicking a tag chip removes it, drops every selected entry with that label, rebuilds carTag
     * and reloads.
     */
    fun addTagView() {
        var childCount = 0
        var removeViewList = arrayListOf<View>()
        childCount = binding.flexbox.childCount
        // Matching chips are collected first and removed afterwards, so removals do not shift
        // indexes during the scan.
        if (childCount > 0) {
            childCount = binding.flexbox.childCount
            for (i in 0 until childCount) {
                var view = binding.flexbox.getChildAt(i)
                var isContain = false
                Tools.ScreenType.values().forEach {
                    Log.e("标签","${it}----->${view.tag}")
                    if (it == view.tag){
                        isContain = true
                    }
                }
                if (!isContain) removeViewList.add(view)
            }

            var size = removeViewList.size
            for (i in 0 until size){
                binding.flexbox.removeView(removeViewList[i])
            }

        }

        var size = selectCarTags.size
        for (index in 0 until size) {
            var childBinding = ItemLabelUsedCarBinding.inflate(LayoutInflater.from(this))
            childBinding.usedCarListPpTv.text = selectCarTags[index].dictLabel

            // The label becomes the tag, so two selected tags with the same label are removed
            // together by the click handler.
            childBinding.root.tag = selectCarTags[index].dictLabel
            binding.flexbox.addView(childBinding.root)
            childBinding.usedCarListPpTv.setOnClickListener {
                if (childBinding.root.tag == Tools.ScreenType.C_L_L_X) return@setOnClickListener
                binding.flexbox.removeView(childBinding.root)
                val iterator = selectCarTags.iterator()
                while (iterator.hasNext()) {
                    var childItme = iterator.next()
                    if (childItme.dictLabel == childBinding.root.tag) {
                        iterator.remove()
                    }
                }
                setCarTags()
                smart.RefreshData()
            }
        }
    }

    //添加视图,筛选(类型唯一)
    fun addView(key: Tools.ScreenType, txt: String) {
        if (binding.flexbox.childCount > 0) {
            for (v in binding.flexbox) {
                if (v.tag == key) {
                    binding.flexbox.removeView(v)
                }
            }
        }

        val itemBinding = ItemLabelUsedCarBinding.inflate(LayoutInflater.from(this))

        itemBinding.root.tag = key
        itemBinding.usedCarListPpTv.text = txt
        binding.flexbox.addView(itemBinding.root)
        itemBinding.usedCarListPpTv.setOnClickListener {
            binding.flexbox.removeView(itemBinding.root)
            removeScreenData(key)
            showProDialog()
            pageNum = 1
            getCarList_2()
        }
    }

    //移除数据
    fun removeScreenData(key: Tools.ScreenType) {
        // Blanks the fields for the given key; keys with no branch change no field. Afterwards,
        // only the first chip tagged with the key is removed. When a chip's own click handler has
        // already removed it, nothing matches.
        when (key) {
            Tools.ScreenType.P_P -> {
                brandId = ""
                seriesId = ""
            }
            Tools.ScreenType.M_L -> {
                horsePowerStart = ""
                horsePowerEnd = ""
            }
            Tools.ScreenType.Q_D -> {
                driveType = ""
            }
            Tools.ScreenType.C_L_L_X -> carType = ""
            Tools.ScreenType.N_X -> {
                yearStart = ""
                yearEnd = ""
            }
            Tools.ScreenType.J_G -> {
                carPriceStart = ""
                carPriceEnd = ""
            }
            Tools.ScreenType.Y_S -> {
                trailerStyle = ""
            }
            Tools.ScreenType.X_T -> trailerForm = ""
            Tools.ScreenType.C_X_L_X -> {
                truckStyle = ""
            }
            Tools.ScreenType.C_D -> {
                truckLength = ""
            }
            else -> {
            }
        }

        if (binding.flexbox.childCount > 0) {
            val childCount = binding.flexbox.childCount
            for (i in 0 until childCount) {
                var v = binding.flexbox.getChildAt(i)
                if (v.tag == key) {
                    binding.flexbox.removeView(v)
                    break
                }
            }
        } else {
            return
        }
    }

    //移除所有数据
    fun removeAllScreenData() {
        brandId = ""
        seriesId = ""
        horsePowerStart = ""
        horsePowerEnd = ""
        driveType = ""
        yearStart = ""
        yearEnd = ""
        carPriceStart = ""
        carPriceEnd = ""
        trailerStyle = ""
        trailerForm = ""
        truckStyle = ""
        truckLength = ""
    }


    //城市列表
    fun screenAddr() {
        // Opens the region popup under titleLl and shows the chosen text on selectCityTv before
        // filtering.
        infoAddressPop(this, binding.titleLl) { type, txt ->
            binding.selectCityTv.text = txt
            // Type 1 clears both region fields, 2 filters by Tools.getScreenProvince() only, 3 by
            // Tools.getScreenCity() only; any other value leaves them unchanged but still refreshes.
            when (type) {
                1 -> {
                    provinceText = ""
                    cityText = ""
                }
                2 -> {
                    provinceText = Tools.getScreenProvince()
                    cityText = ""
                }
                3 -> {
                    provinceText = ""
                    cityText = Tools.getScreenCity()
                }
            }
            smart.RefreshData()
        }
    }


    /**
     * No-op for the listener's offset callback.
     */
    override fun onOffset(value: Int) {

    }

    /**
     * No-op; loading goes through onRefresh and onLoading instead.
     */
    override fun requestData() {
    }

}
