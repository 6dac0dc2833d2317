/*
 * Shows a paged list of used trucks filtered by many string criteria. Filters are set from popups,
 * the brand picker activity, the city picker and the search box. Each choice stores its field,
 * adds a removable label to flexbox tagged with a Tools.ScreenType, and starts a reload.
 * getCarList_2 packs every field and pageNum into one map for model.getCarList, and the
 * carListLiveData observer either replaces or appends to carList depending on pageNum. getService
 * copies dictionary lists from HomeViewModel's shared LiveData into the option lists the popups
 * receive.
 */
package com.syvolin.goods.train.client.ui.home

import android.Manifest
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.iterator
import com.syvolin.client.pop.infoMorePop
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.adapter.CarListAdapter
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.CarListBean
import com.syvolin.goods.train.client.bean.DriveBean
import com.syvolin.goods.train.client.bean.DriveBeanItem
import com.syvolin.goods.train.client.bean.Record
import com.syvolin.goods.train.client.bean.ScreenBean
import com.syvolin.goods.train.client.databinding.AtySearchCarListBinding
import com.syvolin.goods.train.client.databinding.ItemLabelUsedCarBinding
import com.syvolin.goods.train.client.listener.OnSelectSeekBarListener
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
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Passed to smart.setViews as its SmartLayoutListener, so onRefresh and onLoading drive the
 * paging.
 */
class SearchCarListAty : BaseActivity<AtySearchCarListBinding>(),
    SmartLayoutListener {
    /**
     * Filled in place by the carListLiveData observer and given to CarListAdapter in initData;
     * clear and addAll keep the same list object.
     */
    var carList: ArrayList<Record> = ArrayList()
    /**
     * Filter fields below hold strings and are sent unchanged by getCarList_2; removeScreenData
     * sets each one back to empty for its ScreenType.
     */
    private var yearStart: String = "" //开始年限
    private var yearEnd: String = ""   //截至年限
    private var truckLength: String = "" //车长
    /**
     * Page 1 marks a fresh query: the list observer clears carList only when pageNum is 1, and
     * onLoading raises it.
     */
    var pageNum: Int = 1//页码
    private var truckStyle: String = "" //车型
    private var carPriceStart: String = "" //最小价格
    private var carPriceEnd: String = ""   //最大价格
    private var trailerStyle: String = ""//拖挂样式
    private var trailerForm: String = ""//拖挂形式
    private var emissionStandard: String = ""//排放---
    var brandId: String = ""//品牌id----
    var seriesId: String = ""//车系id----
    private var driveType: String = ""//驱动类型----
    var carType: String = ""//车辆类型--
    private var horsePowerStart: String = ""//开始马力--
    private var horsePowerEnd: String = ""//结束马力--
    private var cityText: String = ""//市--
    private var provinceText: String = ""//省--
    private var onClickValue: String = ""



    /**
     * Provided by Koin; the car list is observed on this instance, while dictionary data comes
     * from LiveData reached through the HomeViewModel class itself.
     */
    private val model: HomeViewModel by viewModel()

    override fun initData() {
        // Items with isNiceCar == 1 open NiceCarDetailAty and all others open CarDetailAty; both
        // get the id as a string under "carId".
        carAdapter = CarListAdapter(this, carList) { data: Record ->
            if (data.isNiceCar == 1) {
                val intent = Intent(this@SearchCarListAty, NiceCarDetailAty::class.java)
                intent.putExtra("carId", data.id.toString())
                startActivity(intent)
            } else {
                val intent = Intent(this@SearchCarListAty, CarDetailAty::class.java)
                intent.putExtra("carId", data.id.toString())
                startActivity(intent)

            }
        }
        // smart is lateinit and must exist before any click handler or observer calls RefreshData
        // or onOverRefreshAndLoadingMore.
        smart = SmartUtils<CarListAdapter.CarListHolder>()
        smart.setViews(binding.swipeRefresh, binding.carListRv, carAdapter, this,true)
        binding.selectCityTv.setOnClickListener { //选择城市
            // When no screening city is stored, location permissions are requested first; in both
            // branches the device is located and the address lookup runs, and the city popup opens
            // only from that lookup's callback.
            if (Tools.getScreenCity().isNullOrEmpty()||Tools.getScreenCity().isNullOrEmpty()){
                requestMultiPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                ) { _, _, _, _ ->
                    LocationManagerUtil(this).getLocation { latitude, longitude ->
                        getTianDiTuAddress(this, latitude.toString(), longitude.toString()) {
                            screenAddr()
                        }
                    }
                }
            }else{
                LocationManagerUtil(this).getLocation { latitude, longitude ->
                    getTianDiTuAddress(this, latitude.toString(), longitude.toString()) {
                        screenAddr()
                    }
                }
            }
        }
        //搜索框
        binding.carListEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard()
                smart.RefreshData()
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }

        binding.brandLl.setOnClickListener { //点击选择品牌
            val intent = Intent(this, SelectBrandAty::class.java)
            intent.putExtra("carType","1")
            // In mode "1" a brand pick also forces carType to "1" and shows the C_L_L_X label with
            // the Q_Y_C text, so one pick yields two labels.
            startActivityForResult(intent) { resultCode, data ->
                if (resultCode == RESULT_OK) {
                    carType = "1"
                    addView(Tools.ScreenType.C_L_L_X, getString(R.string.Q_Y_C))
                    val brand = data?.getStringExtra("brandName")
                    brandId = data?.getStringExtra("brandId")!!
                    seriesId = data?.getStringExtra("seriesId")!!
                    addView(Tools.ScreenType.P_P, brand.toString())
                    smart.RefreshData()
                }
            }
        }
        binding.powerLl.setOnClickListener { //7,马力---------------
            showPopPowerWindow()
        }
        binding.driveLl.setOnClickListener { //5，驱动---------------
            showDriveWindow()
        }
        binding.moreLl.setOnClickListener { //筛选---------------
            showMoreWindow()
        }
        // Registered last, after carAdapter and smart exist, because the list observer uses both.
        getService()
    }

    /**
     * Removes any label already tagged with this key, so each ScreenType shows at most one label.
     * Tapping the new label removes it and clears its fields through removeScreenData, which
     * reloads page 1.
     */
    fun addView(key: Tools.ScreenType, txt: String) {
        if (binding.flexbox.childCount > 0) {
            for (tag in binding.flexbox) {
                if (tag.tag == key) {
                    binding.flexbox.removeView(tag)
                }
            }
        }
        val inflate: ItemLabelUsedCarBinding = ItemLabelUsedCarBinding.inflate(
            LayoutInflater.from(this)
        )
        // The tag is the ScreenType itself; addTagView relies on this to tell these labels apart
        // from car tag labels, whose tag is a string.
        inflate.root.tag = key
        inflate.usedCarListPpTv.text = txt
        binding.flexbox.addView(inflate.root)
        inflate.usedCarListPpTv.setOnClickListener {
            binding.flexbox.removeView(inflate.root)
            removeScreenData(key)
        }
    }

    //移除标签查询数据
    fun removeScreenData(key: Tools.ScreenType) {
        // Clears only the fields of one label kind, then fetches page 1 by calling getCarList_2
        // directly instead of going through smart.RefreshData.
        when (key) {
            Tools.ScreenType.P_P -> {
                brandId = ""
                seriesId = ""
            }//品牌
            Tools.ScreenType.M_L -> {
                horsePowerStart = ""
                horsePowerEnd = ""
            }//马力
            Tools.ScreenType.Q_D -> {
                driveType = ""

            }//驱动
            // Clearing C_L_L_X empties only carType; brand, horsepower or drive values set
            // together with it stay in the request.
            Tools.ScreenType.C_L_L_X -> {
                carType = ""
            }//车辆类型
            Tools.ScreenType.N_X -> {
                yearStart = ""
                yearEnd = ""

            }//年限
            Tools.ScreenType.J_G -> {
                carPriceStart = ""
                carPriceEnd = ""
            }//价格

            Tools.ScreenType.Y_S -> {
                trailerStyle = ""

            }//拖挂样式

            Tools.ScreenType.X_T -> {
                trailerForm = ""

            }//拖挂形式
            Tools.ScreenType.C_X_L_X -> {
                truckStyle = ""

            }//车型
            Tools.ScreenType.C_D -> {
                truckLength = ""
            }//车长
            Tools.ScreenType.P_F -> {
                emissionStandard = ""

            }//排放

        }
        // Reset so the list observer replaces carList instead of appending to it.
        pageNum = 1

        getCarList_2()
    }

    override fun requestData() {
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Page 1 makes the observer clear carList before adding the new records.
        pageNum = 1
        getCarList_2()
    }

    override fun onLoading(refreshLayout: RefreshLayout) {
        // pageNum is raised before the request and lowered again on failure, so a failed page 3
        // load means the next load asks for page 3 again.
        pageNum += 1
        getCarList_2()
    }

    override fun onOffset(value: Int) {
    }

    /**
     * 获取二手车列表
     * */
    fun getCarList_2() {
        // Every key is sent on each request, empty values included; pageNum is the only Int. The
        // search text is read live, so text typed but not submitted also goes with a reload
        // started by any filter.
        val map = HashMap<String, Any>()
        map["carType"] = carType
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
        map["driveType"] = driveType
        map["truckStyle"] = truckStyle
        map["truckLength"] = truckLength
        map["pageNum"] = pageNum
        map["emissionStandard"] = emissionStandard
        // Comma-joined tag values built by setCarTags; empty when no tag is selected.
        map["carTag"] = carTag
        model.getCarList(map)
    }

    /*选择地址*/
    fun screenAddr() { //城市筛选
        // The popup reports a level i and a display text s, and s becomes the button text. 1
        // clears province and city, 2 sends only the stored province, 3 only the stored city. Any
        // other i keeps both fields but still reloads.
        infoAddressPop(this, binding.titleLl) { i, s ->
            binding.selectCityTv.text = s
            when (i) {
                1 -> {//全国
                    provinceText = ""
                    cityText = ""
                }
                2 -> {//省
                    provinceText = Tools.getScreenProvince()
                    cityText = ""

                }
                3 -> {//市
                    provinceText = ""
                    cityText = Tools.getScreenCity()
                }
            }
            smart.RefreshData()
        }
    }

    //7，马力列表
    private fun showPopPowerWindow() {
        // Both ends are stored right away, but labels and a reload happen only when both are
        // non-empty; a half-set range is sent with the next reload. Example: min "200", max "400"
        // gives the label "200马-400马"; max "不限" gives "200马-不限".
        val checkSelectSeekBarListener =
            OnSelectSeekBarListener { min, max, _ ->
                horsePowerEnd = max
                horsePowerStart = min
                if (horsePowerStart.isNotEmpty() && horsePowerEnd.isNotEmpty()){
                    carType = "1"
                    addView(Tools.ScreenType.C_L_L_X, getString(R.string.Q_Y_C))
                    addView(Tools.ScreenType.M_L,  "${horsePowerStart}马-${if (horsePowerEnd == "不限") horsePowerEnd else "${horsePowerEnd}马"}")
                    smart.RefreshData()
                }
            }
        infoHorsepowerPop(
            this, binding.screenLl,  checkSelectSeekBarListener
       )
    }

    //5，驱动类型
    private fun showDriveWindow() {

        // A chosen item sets carType to "1" and driveType to its dictValue, labelled with its
        // dictLabel. Null goes through removeScreenData, which fetches while carType is still set,
        // then empties carType and driveType and reloads again; the C_L_L_X label stays.
        infoDrivePop(this, binding.screenLl,driveList,
            { bean: DriveBeanItem? ->
                if (bean != null) {
                    carType = "1"
                    addView(Tools.ScreenType.C_L_L_X, getString(R.string.Q_Y_C))
                    driveType = bean.dictValue
                    addView(Tools.ScreenType.Q_D, bean.dictLabel)
                }else{
                    removeScreenData(Tools.ScreenType.Q_D)
                    carType = ""
                    driveType = ""
                }
                smart.RefreshData()
            },3)
    }

    //筛选
    var infoPop: infoMorePop?=null
    private fun showMoreWindow() {
        // Rebuilds the filter state from the ScreenBean. flexbox is emptied first and every listed
        // field is overwritten, empty values included. A label is added only when both the value
        // and its display name are non-empty; brand needs both brandId and seriesId. Horsepower
        // and city fields are not touched, but their labels are removed.
        val sbListener = { data: ScreenBean ->
            binding.flexbox.removeAllViews()
            carType = data.carType
            if (carType.isNotEmpty() && data.carTypeName.isNotEmpty()){
                addView(Tools.ScreenType.C_L_L_X, data.carTypeName)
            }
            yearStart=data.yearMin
            yearEnd=data.yearMax
            if (yearStart.isNotEmpty() && yearEnd.isNotEmpty()){
                addView(Tools.ScreenType.N_X, "$yearStart-${yearEnd}年")
            }
            //车长
            truckLength=data.truckLength
            if (truckLength.isNotEmpty() && data.truckLengthName.isNotEmpty()){
                addView(Tools.ScreenType.C_D, data.truckLengthName)
            }
            //车型
            truckStyle=data.truckStyle
            if (truckStyle.isNotEmpty() && data.truckStyleName.isNotEmpty()){
                addView(Tools.ScreenType.C_X_L_X, data.truckStyleName)
            }
            //拖挂样式
            trailerStyle=data.trailerStyle
            if (trailerStyle.isNotEmpty() && data.trailerStyleName.isNotEmpty()){
                addView(Tools.ScreenType.Y_S, data.trailerStyleName)
            }
            //形式
            trailerForm=data.trailerForm
            if (trailerForm.isNotEmpty() && data.trailerFormName.isNotEmpty()){
                addView(Tools.ScreenType.X_T, data.trailerFormName)
            }
            //驱动形式
            driveType=data.driveType
            if (driveType.isNotEmpty() && data.driveName.isNotEmpty()){
                addView(Tools.ScreenType.Q_D, data.driveName)
            }
            brandId=data.brandId
            seriesId=data.seriesId
            //品牌车系
            if (brandId.isNotEmpty() && seriesId.isNotEmpty()){
                addView(Tools.ScreenType.P_P, data.brandName)
            }
            selectCarTags = data.carTagList
            setCarTags()
            addTagView()
            smart.RefreshData()
        }

        // Brand picker in mode "3" for the popup. The local brandId and seriesId shadow the
        // fields, so the result only updates the popup's text view and infoPop. The activity's
        // fields change later, when sbListener receives the ScreenBean.
        val function1: (tvBrand: TextView) -> Unit = {
            val intent = Intent(this, SelectBrandAty::class.java)
            intent.putExtra("carType","3")
            startActivityForResult(intent) { resultCode, data ->
                if (resultCode == RESULT_OK) {
                    val brand = data?.getStringExtra("brandName")
                    val brandId = data?.getStringExtra("brandId")!!
                    val seriesId = data?.getStringExtra("seriesId")!!
                    it.text = brand
                    infoPop?.setZHCBrand(brand.toString(),brandId,seriesId)
                }
            }
        }
        // A new popup is built on every tap from the current dictionary lists; a list whose
        // LiveData has not delivered yet is passed empty.
        infoPop = infoMorePop(
            this, binding.screenLl,ysList, xtList, lengthList, cxList, zhDriveList,carTagList,
            sbListener, function1
        )
    }

    fun getService() {
        // Each dictionary observer refills one list field in place, so popups created later see
        // the newest values.
        HomeViewModel.carTagLiveData.observe(this,object: IStateObserver<DriveBean>(null) {
            override fun onReload(v: View?) {
            }

            override fun onDataChange(data: DriveBean?, desc: String) {
                super.onDataChange(data, desc)
                // Empty or null results return early and keep the previous list.
                if (data.isNullOrEmpty()) {
                    return
                }
                carTagList.clear()
                carTagList.addAll(data)
            }
        })

        HomeViewModel.dictDriveListLiveData.observe(this,object :IStateObserver<DriveBean>(null) {
            override fun onReload(v: View?) {
            }

            override fun onDataChange(data: DriveBean?, desc: String) {
                super.onDataChange(data, desc)
                // Unlike the other dictionaries, only null is skipped here, so an empty result
                // clears driveList.
                if (data == null) {
                    return
                }
                driveList.clear()
                driveList.addAll(data)
            }
        }
        )
        HomeViewModel.dictCommonYsLiveData.observe(this,object :IStateObserver<DriveBean>(null) {
            override fun onReload(v: View?) {
            }

            override fun onDataChange(data: DriveBean?, desc: String) {
                super.onDataChange(data, desc)
                if (data.isNullOrEmpty()) {
                    return
                }
                ysList.clear()
                ysList.addAll(data)
            }
        }
        )
        HomeViewModel.dictCommonXtLiveData.observe(this,object :IStateObserver<DriveBean>(null) {
            override fun onReload(v: View?) {
            }

            override fun onDataChange(data: DriveBean?, desc: String) {
                super.onDataChange(data, desc)
                if (data.isNullOrEmpty()) {
                    return
                }
                xtList.clear()
                xtList.addAll(data)
            }
        }
        )
        HomeViewModel.dictCommonCdLiveData.observe(this,object :IStateObserver<DriveBean>(null) {
            override fun onReload(v: View?) {
            }

            override fun onDataChange(data: DriveBean?, desc: String) {
                super.onDataChange(data, desc)
                if (data.isNullOrEmpty()) {
                    return
                }
                lengthList.clear()
                lengthList.addAll(data)
            }
        }
        )
        HomeViewModel.dictCommonLxLiveData.observe(this,object :IStateObserver<DriveBean>(null) {
            override fun onReload(v: View?) {
            }

            override fun onDataChange(data: DriveBean?, desc: String) {
                super.onDataChange(data, desc)
                if (data.isNullOrEmpty()) {
                    return
                }
                cxList.clear()
                cxList.addAll(data)
            }
        }
        )
        HomeViewModel.dictCommonZhDriveLiveData.observe(this,object : IStateObserver<DriveBean>(null) {
            override fun onReload(v: View?) {
            }

            override fun onDataChange(data: DriveBean?, desc: String) {
                super.onDataChange(data, desc)
                if (data.isNullOrEmpty()) {
                    return
                }
                zhDriveList.clear()
                zhDriveList.addAll(data)
            }
        }
        )
        model.carListLiveData.observe(this,object : IStateObserver<CarListBean>(binding.carListRl) {
            override fun onReload(v: View?) {
            }
            override fun onDataChange(data: CarListBean?, desc: String) {
                super.onDataChange(data, desc)
                if (data == null) {
                    return
                }

                // Example: after pages 1 and 2 are shown, a refresh sets pageNum to 1, so carList
                // is emptied and holds only the new page 1 records.
                if (pageNum == 1) {
                    carList.clear()
                }
                carList.addAll(data.records)

                carAdapter.notifyDataSetChanged()
                smart.onOverRefreshAndLoadingMore()
                //判断是否加载所有数据
                if (pageNum>1&&data.records.isEmpty()){
                    smart.noMoreData()
                }

            }

            override fun onDataEmpty() {
                super.onDataEmpty()
                // On page 1 the stale rows are cleared; on a later page pageNum stays raised and
                // the current rows remain.
                if (pageNum == 1) {
                    carList.clear()
                    carAdapter.notifyDataSetChanged()
                }
                smart.onOverRefreshAndLoadingMore()


            }

            // A failure ends the refresh or loading indicator, steps the page back and keeps the
            // current list.
            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
                if (pageNum > 1) pageNum--
                smart.onOverRefreshAndLoadingMore()
            }
        }
        )

    }


    /**
     * Option lists filled by getService; driveList goes to infoDrivePop and the others to
     * infoMorePop.
     */
    var driveList = ArrayList<DriveBeanItem>()
    var ysList = ArrayList<DriveBeanItem>()
    var xtList = ArrayList<DriveBeanItem>()
    var lengthList = ArrayList<DriveBeanItem>()
    var cxList = ArrayList<DriveBeanItem>()
    var zhDriveList = ArrayList<DriveBeanItem>()
    var carTagList = ArrayList<DriveBeanItem>()
    private var carTag: String = "" //用户标签
    /**
     * Replaced by sbListener with the popup's carTagList and shrunk when a tag label is tapped.
     */
    private var selectCarTags = ArrayList<DriveBeanItem>()
    lateinit var carAdapter: CarListAdapter
    //冒泡筛选
    fun setCarTags() {
        // Example: dictValues "a", "b", "c" give "a,b,c"; an empty selection leaves carTag empty.
        carTag = ""
        for (i in selectCarTags.indices) {
            carTag =
                if (i == 0) {
                    selectCarTags[i].dictValue
                } else {
                    carTag + "," + selectCarTags[i].dictValue
                }
        }
    }
    //冒泡标签显示
    fun addTagView() {
        // Labels whose tag is not a ScreenType are left from an earlier tag selection. They are
        // collected first and removed afterwards, so the index loop over flexbox is not disturbed.
        // Then one label is added per selected tag, with its dictLabel as tag.
        val noBasicIndex: MutableList<View> = java.util.ArrayList()
        //标签处理
        if (binding.flexbox.childCount > 0) {
            for (i in 0 until binding.flexbox.childCount) {
                val childAt: View = binding.flexbox.getChildAt(i)
                var isBasic = false
                for (s in Tools.ScreenType.values()) {
                    Log.e("标签", "$s----->${childAt.tag}")
                    if (s == childAt.tag) {
                        isBasic = true
                    }
                }
                if (!isBasic) {
                    noBasicIndex.add(childAt)
                }
            }
            if (noBasicIndex.size > 0) {
                for (i in noBasicIndex.indices) {
                    binding.flexbox.removeView(noBasicIndex[i])
                }
            }
        }
        for (i in selectCarTags.indices) {
            val binding = ItemLabelUsedCarBinding.inflate(LayoutInflater.from(this))
            binding.usedCarListPpTv.text = selectCarTags[i].dictLabel
            binding.root.tag = selectCarTags[i].dictLabel
            this.binding.flexbox.addView(binding.root)
            binding.usedCarListPpTv.setOnClickListener {
                if (binding.root.tag == Tools.ScreenType.C_L_L_X) {
                    return@setOnClickListener
                }
                this.binding.flexbox.removeView(binding.root)
                // Drops every selected tag with the tapped label's dictLabel, then rebuilds carTag
                // and reloads.
                val iterator = selectCarTags.iterator()
                while (iterator.hasNext()) {
                    if (iterator.next().dictLabel == binding.root.tag) {
                        iterator.remove()
                    }
                }
                setCarTags()
                smart.RefreshData()
            }
        }
    }


    /**
     * Assigned in initData; later code calls it for reloads, load-more and ending the refresh and
     * loading indicators.
     */
    lateinit var smart: SmartUtils<CarListAdapter.CarListHolder>
}
