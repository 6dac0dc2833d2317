/*
 * Shows a paged, filterable list of cars and opens a detail screen for the tapped car; every
 * request it sends has isNiceCar set to 1. Each filter lives in a string field. Pop-ups, the brand
 * screen and the address pop-up write those fields, add or replace a chip in the flexbox tagged
 * with its ScreenType, and then ask smart to refresh. Refresh and load-more come back through
 * onRefresh and onLoading, which set pageNum and call getCarList_2, which packs every field into
 * the request map. Results arrive through carListLiveData, and the dictionary lists for the
 * pop-ups arrive through HomeViewModel's shared LiveData, all observed in getObservice.
 */
package com.syvolin.goods.train.client.ui.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.iterator
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.syvolin.client.pop.infoMorePop
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.adapter.CarListAdapter
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.CarListBean
import com.syvolin.goods.train.client.bean.DriveBean
import com.syvolin.goods.train.client.bean.DriveBeanItem
import com.syvolin.goods.train.client.bean.Record
import com.syvolin.goods.train.client.databinding.AtyCarListBinding
import com.syvolin.goods.train.client.databinding.ItemLabelUsedCarBinding
import com.syvolin.goods.train.client.listener.OnSelectSeekBarListener
import com.syvolin.goods.train.client.pop.infoAddressPop
import com.syvolin.goods.train.client.pop.infoDrivePop
import com.syvolin.goods.train.client.pop.infoHorsepowerPop
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.tools.SmartLayoutListener
import com.syvolin.goods.train.client.tools.SmartUtils
import com.syvolin.goods.train.client.tools.Tools
import com.syvolin.goods.train.client.tools.Tools.ScreenType
import com.syvolin.goods.train.client.tools.getTianDiTuAddress
import com.syvolin.goods.train.client.tools.hideKeyboard
import com.syvolin.goods.train.client.tools.location.LocationManagerUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements SmartLayoutListener so the refresh layout wired in initData can call back into
 * onRefresh, onLoading and onOffset.
 */
@SuppressLint("SetTextI18n")
class NiceCarListAty : BaseActivity<AtyCarListBinding>(), SmartLayoutListener {

    /**
     * Drives pull-to-refresh and load-more for the list. Filter handlers call its RefreshData
     * after changing a field, and the list observers call onOverRefreshAndLoadingMore after every
     * response, including failures.
     */
    lateinit var smart: SmartUtils<CarListAdapter.CarListHolder>

    /**
     * Built over carList. The list observer changes carList and then calls notifyDataSetChanged,
     * so it must exist before getObservice runs.
     */
    lateinit var adapter: CarListAdapter

    /**
     * Kept so the brand-picker result can be pushed back into the open more-filters pop-up through
     * setZHCBrand. It stays null until showMoreWindow first runs.
     */
    var infoPop: infoMorePop? = null

    /**
     * Drive options for every carType other than "1". Its observer fills it, and both
     * showDriveWindow and the more-filters pop-up read it.
     */
    var zhDriveList = ArrayList<DriveBeanItem>()

    /**
     * Drive options that showDriveWindow offers when carType is "1".
     */
    var driveList = ArrayList<DriveBeanItem>()

    /**
     * This list and the dictionary lists next to it are cleared and refilled in place by the
     * observers in getObservice, so the same list objects are always the ones handed to the
     * pop-ups.
     */
    var cxList = ArrayList<DriveBeanItem>()

    var lengthList = ArrayList<DriveBeanItem>()

    var pfList = ArrayList<DriveBeanItem>()

    var ysList = ArrayList<DriveBeanItem>()

    var xtList = ArrayList<DriveBeanItem>()

    /**
     * Set by the top brand button, or by the more-filters pop when carType is "3". The P_P chip
     * clears both fields together.
     */
    var brandId = ""
    var seriesId = ""
    private var yearStart = ""

    private var yearEnd = ""

    private var truckLength = ""

    /**
     * One-based page sent as pageNum. It is reset to 1 on refresh and on chip removal, raised
     * before each load-more, and lowered again when a later page fails.
     */
    var pageNum = 1

    private var truckStyle = ""

    private var carPriceStart = ""

    private var carPriceEnd = ""

    private var trailerStyle = ""

    private var trailerForm = ""

    private var emissionStandard = ""

    private var driveType = ""

    /**
     * The brand button sets "1", and the more-filters pop may set any value. Only "3" lets that
     * pop write driveType and the brand ids, and only "1" makes showDriveWindow use driveList.
     */
    var carType = ""

    private var horsePowerStart = ""

    private var horsePowerEnd = ""

    private var cityText = ""

    private var provinceText = ""

    private val model: HomeViewModel by viewModel();

    /**
     * Adapter rows: page 1 replaces them and later pages append to them.
     */
    var carList = ArrayList<Record>()

    var carTagList = ArrayList<DriveBeanItem>()

    /**
     * Comma-joined dictValue of selectCarTags, rebuilt only by setCarTags. removeScreenData and
     * removeAllScreenData leave it untouched.
     */
    private var carTag = ""

    /**
     * Tags chosen in the more-filters pop. addTagView turns each one into a chip, and clicking a
     * chip removes the matching entries from this list.
     */
    private var selectCarTags = ArrayList<DriveBeanItem>()

    override fun initData() {
        smart = SmartUtils()

        // A row with isNiceCar equal to 1 opens NiceCarDetailAty, and any other row opens
        // CarDetailAty. Both receive the id as a String extra named carId.
        adapter = CarListAdapter(
            this,
            carList,
        ) { carId ->
            if (carId.isNiceCar == 1) {
                startActivity(Intent(this, NiceCarDetailAty::class.java).apply {
                    putExtra("carId", carId.id.toString())
                })
            } else {
                startActivity(Intent(this, CarDetailAty::class.java).apply {
                    putExtra("carId", carId.id.toString())
                })
            }
        }
        // Passes this activity as the listener, so refresh and load-more gestures end up in
        // onRefresh and onLoading.
        smart.setViews(
            binding.refresh, binding.carListRv, adapter, this, true
        )
        binding.apply {
            selectCityTv.setOnClickListener {
                // With no stored screen city, the location permissions are requested first. The
                // callback ignores all four of its arguments and then runs the same chain as the
                // else branch: get a fix, pass the coordinates as strings to getTianDiTuAddress,
                // and open screenAddr from its callback.
                if (Tools.getScreenCity().isNullOrEmpty() || Tools.getScreenCity().isNullOrEmpty()) {
                    requestMultiPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    ){_,_,_,_ ->
                        // 定位权限
                        LocationManagerUtil(this@NiceCarListAty)
                            .getLocation { lat, lng ->
                                getTianDiTuAddress(this@NiceCarListAty, lat.toString(), lng.toString()) {
                                    // 筛选
                                    screenAddr()
                                }
                            }
                    }

                } else {
                    LocationManagerUtil(this@NiceCarListAty)
                        .getLocation { lat, lng ->
                            getTianDiTuAddress(this@NiceCarListAty, lat.toString(), lng.toString()) {
                                // 筛选
                                screenAddr()
                            }
                        }
                }
            }
            // Only the IME search action reloads. Returning false leaves the event unconsumed. The
            // typed text is not stored; getCarList_2 reads it from the edit box at request time.
            carListEdit.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(this@NiceCarListAty)
                    smart.RefreshData()
                }
                return@setOnEditorActionListener false
            }
            // Each filter button hides the keyboard before its pop-up opens over screenLl.
            mLLl.setOnClickListener {
                hideKeyboard(this@NiceCarListAty)
                showPopPowerWindow()
            }
            qDLl.setOnClickListener {
                hideKeyboard(this@NiceCarListAty)
                showDriveWindow()
            }
            gDLl.setOnClickListener {
                hideKeyboard(this@NiceCarListAty)
                showMoreWindow()
            }
            pPLl.setOnClickListener {
                // Brand picker for carType "1". Nothing changes unless the result is RESULT_OK. On
                // success it sets the car-class chip to Q_Y_C and adds a brand chip. brandId and
                // seriesId must come back in the Intent, because !! throws on a missing extra.
                startActivityForResult(Intent(this@NiceCarListAty, SelectBrandAty::class.java).apply {
                    putExtra("carType", "1")
                }) { i, it ->
                    if (i != Activity.RESULT_OK) return@startActivityForResult
                    carType = "1"
                    addView(Tools.ScreenType.C_L_L_X, getString(R.string.Q_Y_C))

                    val brand =  it?.getStringExtra("brandName")
                    brandId = it?.getStringExtra("brandId")!!
                    seriesId = it?.getStringExtra("seriesId")!!
                    addView(Tools.ScreenType.P_P, brand.toString())

                    smart.RefreshData()
                }
            }
        }

        // Registered after smart and adapter exist, because the list observer uses both.
        getObservice()

    }

    fun getObservice(){
        // A null or empty payload is ignored, so the previous list is kept. The other dictionary
        // observers follow the same rule, except the drive one.
        HomeViewModel.dictCommonYsLiveData.observe(this, object : IStateObserver<DriveBean>(null) {
            override fun onDataChange(data: DriveBean?, desc: String) {
                super.onDataChange(data, desc)
                if (data.isNullOrEmpty()) return
                ysList.clear()
                ysList.addAll(data)
            }

            override fun onReload(v: View?) {

            }
        })
        HomeViewModel.dictCommonXtLiveData.observe(this, object : IStateObserver<DriveBean>(null) {
            override fun onDataChange(data: DriveBean?, desc: String) {
                super.onDataChange(data, desc)
                if (data.isNullOrEmpty()) return
                xtList.clear()
                xtList.addAll(data)
            }

            override fun onReload(v: View?) {

            }
        })
        // ---------------- 车身标签 carTag ----------------
        HomeViewModel.carTagLiveData.observe(this, object : IStateObserver<DriveBean>(null) {
            override fun onDataChange(data: DriveBean?, desc: String) {
                super.onDataChange(data, desc)
                if (data.isNullOrEmpty()) return
                carTagList.clear()
                carTagList.addAll(data)
            }

            override fun onReload(v: View?) {

            }
        })

        // 驱动
        HomeViewModel.dictDriveListLiveData.observe(this, object : IStateObserver<DriveBean>(null) {
            override fun onDataChange(data: DriveBean?, desc: String) {
                super.onDataChange(data, desc)
                // Unlike the other dictionary observers, only null is skipped here, so an empty
                // payload empties driveList.
                if (data == null) return
                driveList.clear()
                driveList.addAll(data)
            }

            override fun onReload(v: View?) {

            }
        })

        // 载货车驱动
        HomeViewModel.dictCommonZhDriveLiveData.observe(this, object :
            IStateObserver<DriveBean>(null) {
            override fun onDataChange(data: DriveBean?, desc: String) {
                super.onDataChange(data, desc)
                if (data.isNullOrEmpty()) return
                zhDriveList.clear()
                zhDriveList.addAll(data)
            }

            override fun onReload(v: View?) {

            }
        })

        // ---------------- 车型 ----------------
        HomeViewModel.dictCommonLxLiveData.observe(this, object : IStateObserver<DriveBean>(null) {
            override fun onDataChange(data: DriveBean?, desc: String) {
                super.onDataChange(data, desc)
                if (data.isNullOrEmpty()) return
                cxList.clear()
                cxList.addAll(data)
            }

            override fun onReload(v: View?) {

            }
        })

        // ---------------- 车长 ----------------
        HomeViewModel.dictCommonCdLiveData.observe(this, object : IStateObserver<DriveBean>(null) {
            override fun onDataChange(data: DriveBean?, desc: String) {
                super.onDataChange(data, desc)
                if (data.isNullOrEmpty()) return
                lengthList.clear()
                lengthList.addAll(data)
            }

            override fun onReload(v: View?) {

            }
        })

        // ---------------- 排放 ----------------
        HomeViewModel.dictCommonPfLiveData.observe(this, object : IStateObserver<DriveBean>(null) {
            override fun onDataChange(data: DriveBean?, desc: String) {
                super.onDataChange(data, desc)
                if (data.isNullOrEmpty()) return
                pfList.clear()
                pfList.addAll(data)
            }

            override fun onReload(v: View?) {

            }
        })

        // 车列表
        model.carListLiveData.observe(this,
            object : IStateObserver<CarListBean>(binding.carListRl) {

                // Page 1 clears carList before appending. No-more-data is flagged only for later
                // pages: for example, page 3 with zero records appends nothing, ends the loading
                // state and then calls noMoreData.
                override fun onDataChange(data: CarListBean?, desc: String) {
                    super.onDataChange(data, desc)
                    dissmissProDialog()
                    if (data == null) return
                    if (pageNum == 1) {
                        carList.clear()
                    }
                    carList.addAll(data.records)
                    Log.e("xxxjsj", "------->" + carList.size)
                    adapter.notifyDataSetChanged()
                    smart.onOverRefreshAndLoadingMore()
                    if (pageNum > 1 && data.records.isEmpty()) smart.noMoreData()
                }

                // The rows are cleared only when page 1 comes back empty. On later pages the
                // existing rows stay and only the loading state ends.
                override fun onDataEmpty() {
                    super.onDataEmpty()
                    dissmissProDialog()
                    if (pageNum == 1) {
                        carList.clear()
                        adapter.notifyDataSetChanged()
                    }
                    smart.onOverRefreshAndLoadingMore()
                }

                // The guard keeps pageNum at 1 or above, so a failed page 1 stays page 1 while a
                // failed later page is rolled back.
                override fun onFailed(code: Int, msg: String) {
                    super.onFailed(code, msg)
                    if (pageNum > 1) pageNum--
                    dissmissProDialog()
                    smart.onOverRefreshAndLoadingMore()
                }

                // The retry view restarts at page 1 and calls getCarList_2 directly, not through
                // smart.
                override fun onReload(v: View?) {
                    pageNum = 1
                    getCarList_2()
                }

            })
    }



    /**
     * Every filter is sent on each request. Cleared filters go as empty strings rather than being
     * left out, pageNum goes as an Int, and isNiceCar is fixed at 1.
     */
    fun getCarList_2() {
        val par = HashMap<String, Any>().apply {
            put("carType", carType)
            put("brand", brandId)
            put("series", seriesId)
            put("trailerStyle", trailerStyle)
            put("trailerForm", trailerForm)
            put("horsePowerStart", horsePowerStart)
            put("horsePowerEnd", horsePowerEnd)
            put("yearStart", yearStart)
            put("yearEnd", yearEnd)
            put("carPriceStart", carPriceStart)
            put("carPriceEnd", carPriceEnd)
            put("search", binding.carListEdit.text.toString())
            put("cityText", cityText)
            put("provinceText", provinceText)
            put("driveType", driveType)
            put("truckStyle", truckStyle)
            put("truckLength", truckLength)
            put("pageNum", pageNum)
            put("emissionStandard", emissionStandard)
            put("carTag", carTag)
            put("isNiceCar", 1)
        }
        model.getCarList(par)
    }

    // 马力
    fun showPopPowerWindow() {
        // If either bound is empty, removeScreenData clears both bounds and drops the M_L chip.
        // Otherwise the chip reads like 200马-300马, and a maximum of 不限 is shown as 200马-不限 without
        // the suffix.
        infoHorsepowerPop(this, binding.screenLl, OnSelectSeekBarListener { selectMin, selecMax, selectContent ->
            horsePowerEnd = selecMax
            horsePowerStart = selectMin
            if (horsePowerStart.isNullOrEmpty() or horsePowerEnd.isNullOrEmpty()) {
                removeScreenData(Tools.ScreenType.M_L)
            } else {
                addView(Tools.ScreenType.M_L, "${horsePowerStart}马-${if (horsePowerEnd == "不限") horsePowerEnd else "${
                    horsePowerEnd}马"}")
            }
            smart.RefreshData()
        })
    }

    // 驱动
    fun showDriveWindow() {
        // carType "1" picks driveList, and any other value, including empty, picks zhDriveList. A
        // null selection clears driveType through removeScreenData. Either way the list reloads.
        val list = if (carType == "1") driveList else zhDriveList
        infoDrivePop(
            this,
            binding.screenLl,
            list,
            { it: DriveBeanItem? ->
               if (it != null){
                   driveType = it.dictValue
                   addView(Tools.ScreenType.Q_D, it.dictLabel)
               } else {
                   removeScreenData(Tools.ScreenType.Q_D)

               }
                smart.RefreshData()
            },
            3
        )
    }

    // 更多
    fun showMoreWindow() {
        // The confirm callback rewrites each filter group from the pop's result. Where both the
        // value and its display name are non-empty, the chip for that group is added or replaced;
        // otherwise the field is cleared and its chip removed.
        infoPop = infoMorePop(
            this,
            binding.screenLl,
            ysList, xtList, lengthList, cxList, zhDriveList, carTagList,
            {
                carType = it.carType
                // carType is assigned before the check, so a non-empty carType with an empty name
                // is set back to "" by removeScreenData.
                if (carType.isNotEmpty() and (it.carTypeName.isNotEmpty() )) {
                    addView(Tools.ScreenType.C_L_L_X, it.carTypeName)
                } else {
                    removeScreenData(Tools.ScreenType.C_L_L_X)
                }

                // 年限
                yearStart = it.yearMin
                yearEnd = it.yearMax
                // Both ends are needed: yearMin 2018 and yearMax 2020 give the chip 2018-2020年. If
                // either end is missing, both are cleared.
                if (yearStart.isNotEmpty() and (yearEnd.isNotEmpty())) {
                    addView(Tools.ScreenType.N_X, "$yearStart-${yearEnd}年")
                } else {
                    removeScreenData(Tools.ScreenType.N_X)
                }

                // 车长
                truckLength = it.truckLength
                if (truckLength.isNotEmpty() and (it.truckLengthName.isNotEmpty())) {
                    addView(Tools.ScreenType.C_D, it.truckLengthName)
                } else {
                    removeScreenData(Tools.ScreenType.C_D)
                }

                // 车型
                truckStyle = it.truckStyle
                if (truckStyle.isNotEmpty() and (it.truckStyleName.isNotEmpty())) {
                    addView(Tools.ScreenType.C_X_L_X, it.truckStyleName)
                } else {
                    removeScreenData(Tools.ScreenType.C_X_L_X)
                }

                // 挂式
                trailerStyle = it.trailerStyle
                if (trailerStyle.isNotEmpty() and (it.trailerStyleName.isNotEmpty())) {
                    addView(Tools.ScreenType.Y_S, it.trailerStyleName)
                } else {
                    removeScreenData(Tools.ScreenType.Y_S)
                }

                // 悬挂形式
                trailerForm = it.trailerForm
                if (trailerForm.isNotEmpty() and (it.trailerFormName.isNotEmpty())) {
                    addView(Tools.ScreenType.X_T, it.trailerFormName)
                } else {
                    removeScreenData(Tools.ScreenType.X_T)
                }

                // The check reads carType after the clearing above. For other types, driveType,
                // brandId and seriesId keep whatever they already held. The brand chip is added
                // only when both ids are non-empty, and nothing is removed otherwise.
                if (carType == "3") {
                    // 驱动
                    driveType = it.driveType
                    if (driveType.isNotEmpty() and (it.driveName.isNotEmpty())) {
                        addView(Tools.ScreenType.Q_D, it.driveName)
                    } else {
                        removeScreenData(Tools.ScreenType.Q_D)
                    }
                    // 品牌
                    brandId = it.brandId
                    seriesId = it.seriesId
                    if (!brandId.isNullOrEmpty() and (!seriesId.isNullOrEmpty())) {
                        addView(Tools.ScreenType.P_P, it.brandName)
                    }
                }

                // carTag and the chips are rebuilt from the selection, which may be empty.
                selectCarTags = it.carTagList
                // carTag is rebuilt before RefreshData so the next request carries the new
                // selection.
                setCarTags()
                addTagView()
                smart.RefreshData()
            },
            { textView ->
                startActivityForResult(
                    Intent(
                        this@NiceCarListAty,
                        SelectBrandAty::class.java
                    ).apply { putExtra("carType", "3") }
                ) { i, intent ->
                    if (i != Activity.RESULT_OK) return@startActivityForResult
                    // These local vals shadow the fields, so this only updates the pop's text view
                    // and its stored brand. The activity's brandId and seriesId change later, when
                    // the pop's confirm callback reads them back.
                    val brand =  intent?.getStringExtra("brandName")
                    val brandId = intent?.getStringExtra("brandId")!!
                    val seriesId = intent?.getStringExtra("seriesId")!!
                    textView.let {
                        it.text = brand
                        infoPop?.setZHCBrand(brand.toString(), brandId, seriesId)
                    }
                }
            },
            1
        )
    }

    /**
     * Refresh always restarts at page 1, so the list observer replaces carList instead of
     * appending.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        getCarList_2()
    }

    override fun onLoading(refreshLayout: RefreshLayout) {
        // pageNum goes up before the request and is rolled back in onFailed, so a failed
        // load-more asks for that page again next time.
        pageNum += 1
        getCarList_2()
    }

    override fun onOffset(offsetY: Int) {
    }

    /**
     * Joins the dictValues in order: selected values 2, 5 and 7 give "2,5,7", and an empty
     * selection gives "".
     */
    fun setCarTags() {
        carTag = ""
        selectCarTags.forEachIndexed { i, t ->
            carTag = if (i == 0) t.dictValue else "${carTag}," + t.dictValue
        }
    }


        /**
         * First removes every chip whose tag is not a ScreenType. Tag chips carry their dictLabel
         * String, so they are dropped while the filter chips from addView stay. Then it adds one
         * fresh chip for each selected tag.
         */
        fun addTagView() {
            // Removals are collected first and applied after the scan, so getChildAt indices stay
            // valid while the children are walked.
            val removeList = ArrayList<View>()
            if (binding.flexbox.childCount > 0) {
                repeat(binding.flexbox.childCount) {
                    val view = binding.flexbox.getChildAt(it)
                    var needRemove = true
                    // return@forEach ends only the current lambda call, so the scan goes on, but
                    // needRemove stays false once any ScreenType matches.
                    Tools.ScreenType.values().forEach {
                        Log.e("标签","${it.toString()}----->${view.tag}")
                        if (it == view.tag) {
                            needRemove = false
                            return@forEach
                        }
                    }
                    if (needRemove)
                        removeList.add(view)
                }
                removeList.forEach {
                    binding.flexbox.removeView(it)
                }
            }
            selectCarTags.forEachIndexed { index, bean ->
                ItemLabelUsedCarBinding.inflate(LayoutInflater.from(this)).let {
                    it.usedCarListPpTv.text = bean.dictLabel
                    it.root.tag = bean.dictLabel
                    binding.flexbox.addView(it.root)
                    // Removes this chip, drops every selected tag with the same label, duplicates
                    // included, and rebuilds carTag before the reload.
                    it.usedCarListPpTv.setOnClickListener { itA ->
                        if(it.root.tag == ScreenType.C_L_L_X)  return@setOnClickListener
                        binding.flexbox.removeView(it.root)
                        val iterator = selectCarTags.iterator()
                        while (iterator.hasNext()) {
                            if (iterator.next().dictLabel.equals(it.root.tag)) {
                                iterator.remove()
                            }
                        }
                        setCarTags()
                        smart.RefreshData()
                    }
                }
            }
        }

    /**
     * Replaces any chip already tagged with the same key, so each ScreenType shows its latest
     * label.
     */
    fun addView(key: Tools.ScreenType, txt: String) {
        if (binding.flexbox.childCount > 0) {
            for (view in binding.flexbox) {
                if (view.tag == key) {
                    // 包含相同类型标签删除
                    binding.flexbox.removeView(view)
                }
            }
        }
        ItemLabelUsedCarBinding.inflate(LayoutInflater.from(this)).let {
            it.root.tag = key
            it.usedCarListPpTv.text = txt
            binding.flexbox.addView(it.root)
            // Clicking the chip clears its filter and reloads page 1 directly behind a progress
            // dialog, which the list observers dismiss.
            it.usedCarListPpTv.setOnClickListener { itA ->
                binding.flexbox.removeView(it.root)
                removeScreenData(key)
                showProDialog()
                pageNum = 1
                getCarList_2()
            }
        }



    }


    /**
     * Keys without a branch here leave every field unchanged but still lose their chip. Only the
     * first chip with this key is removed; the early return also ends the loop before the shifted
     * indices are read.
     */
    fun removeScreenData(key: Tools.ScreenType) {
        when (key) {
            ScreenType.P_P -> {
                brandId = ""
                seriesId = ""
            }
            ScreenType.M_L -> {
                horsePowerStart = ""
                horsePowerEnd = ""
            }
            ScreenType.Q_D -> {
                driveType = ""
            }
            ScreenType.C_L_L_X -> {
                carType = ""
            }
            ScreenType.N_X -> {
                yearStart = ""
                yearEnd = ""
            }
            ScreenType.J_G -> {
                carPriceStart = ""
                carPriceEnd = ""
            }
            ScreenType.Y_S -> {
                trailerStyle = ""
            }
            ScreenType.X_T -> {
                trailerForm = ""
            }
            ScreenType.C_X_L_X -> {
                truckStyle = ""
            }
            ScreenType.C_D -> {
                truckLength = ""
            }
            ScreenType.P_F -> {
                emissionStandard = ""
            }
            else -> {}
        }
        if (binding.flexbox.childCount > 0) {
            repeat(binding.flexbox.childCount) {
                val view = binding.flexbox.getChildAt(it)
                if (view.tag == key) {
                    binding.flexbox.removeView(view)
                    return
                }
            }
        }
    }

    /**
     * Resets every filter field except cityText, provinceText and carTag. It touches no chips and
     * sends no request.
     */
    fun removeAllScreenData() {
        brandId = ""
        seriesId = ""
        horsePowerStart = ""
        horsePowerEnd = ""
        driveType = ""
        carType = ""
        yearStart = ""
        yearEnd = ""
        carPriceStart = ""
        carPriceEnd = ""
        trailerStyle = ""
        trailerForm = ""
        truckStyle = ""
        truckLength = ""
        emissionStandard = ""
    }


    // 筛选地址
    fun screenAddr() {
        // Type 1 clears both place fields, 2 keeps only the stored province, and 3 keeps only the
        // stored city. Any other type changes neither field but still updates the label and
        // reloads.
        infoAddressPop(
            this,
            binding.titleLl,
        ) { type, content ->
            binding.apply {
                selectCityTv.text = content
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
            }
            smart.RefreshData()
        }
    }

    override fun requestData() {

    }
}
