/*
 * A drop-down vehicle filter that collects choices into one ScreenBean and passes it to
 * `listener`. Creating the popup runs init(), which inflates the layout and clears the selection
 * flags on the passed lists. It then wires adapters whose callbacks write into a shared
 * screenBean, and shows the popup below `layout`. The car-type radio group shows or hides
 * sections, refilters tagList through setCarTagData, and rebuilds the paged tag grid and its dots
 * through updateCarTagView. Brand values come from setZHCBrand and are read only when OK is
 * tapped.
 */
package com.syvolin.client.pop

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.adapter.ScreenCarTagAdapter
import com.syvolin.goods.train.client.adapter.ScreenItemAdapter
import com.syvolin.goods.train.client.bean.DriveBeanItem
import com.syvolin.goods.train.client.bean.ScreenBean
import com.syvolin.goods.train.client.databinding.PopInfoScreenBinding
import com.syvolin.goods.train.client.tools.HorizontalPageLayoutManager
import com.syvolin.goods.train.client.tools.PagingScrollHelper
import com.syvolin.goods.train.client.tools.getStatusBarHeight

class infoMorePop(
    var context: Context,
    var layout: View,
    var ysList: ArrayList<DriveBeanItem>,
    var xtList: ArrayList<DriveBeanItem>,
    var lengthList: ArrayList<DriveBeanItem>,
    var cxList: ArrayList<DriveBeanItem>,
    var zhDriveList: ArrayList<DriveBeanItem>,
    var carTagList: ArrayList<DriveBeanItem>,
    var listener: (ScreenBean) -> Unit,
    var selectBrand: (TextView) -> Unit,
    var isNiceCar: Int = 0
) : PopupWindow() {

    /**
     * One dot per page of tags, rebuilt by setIndicatorLayout; the page-change listener reads
     * whatever list is current when a page changes.
     */
    var dotViews: ArrayList<ImageView>? = null

    /**
     * Empty until setZHCBrand runs; copied into the bean only on OK, so a call made while the
     * popup is open still counts.
     */
    private var brandId: String = ""
    private var seriesId: String = ""
    private var brandName: String = ""

    /**
     * Declared above the init block, so it already exists when init() fills it during
     * construction.
     */
    val tagList = ArrayList<DriveBeanItem>()

    /**
     * The popup is inflated and shown as soon as an instance is constructed.
     */
    init {
        init()
    }

    /**
     * Only stores the values; nothing on screen changes here.
     */
    fun setZHCBrand(brandName: String, brandId: String, seriesId: String) {
        this.brandId = brandId
        this.seriesId = seriesId
        this.brandName = brandName
    }

    fun init() {
        val binding = PopInfoScreenBinding.inflate(LayoutInflater.from(context))
        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(0x50000000))
        isOutsideTouchable = true
        // A single bean captured by every adapter callback and click listener below, so each
        // selection mutates it in place.
        var screenBean = ScreenBean()
        // Matches the tractor option that is checked at 165.
        screenBean.carType = "1"
        // The lists come from the caller and may hold isSelect flags from earlier use, so every
        // flag is cleared before the adapters show them.
        for (item in ysList) {
            item.isSelect = false
        }
        for (item in xtList) {
            item.isSelect = false
        }
        for (item in cxList) {
            item.isSelect = false
        }
        for (item in lengthList) {
            item.isSelect = false
        }
        for (item in zhDriveList) {
            item.isSelect = false
        }
        for (item in carTagList) {
            item.isSelect = false
        }

        // Each callback writes the tapped item's dictValue and dictLabel into its own pair of
        // fields, e.g. a length item sets truckLength and truckLengthName.
        var adapter = ScreenItemAdapter(context, ysList) {
            screenBean.trailerStyle = it.dictValue
            screenBean.trailerStyleName = it.dictLabel
        }
        var xtAdapter = ScreenItemAdapter(context, xtList) {
            screenBean.trailerForm = it.dictValue
            screenBean.trailerFormName = it.dictLabel
        }
        var cxAdapter = ScreenItemAdapter(context, cxList) {
            screenBean.truckStyle = it.dictValue
            screenBean.truckStyleName = it.dictLabel
        }
        var cdAdapter = ScreenItemAdapter(context, lengthList) {
            screenBean.truckLength = it.dictValue
            screenBean.truckLengthName = it.dictLabel
        }
        var zhDriveAdapter = ScreenItemAdapter(context, zhDriveList) {
            screenBean.driveType = it.dictValue
            screenBean.driveName = it.dictLabel
        }


        // Builds the tag grid for type "1" before any radio change arrives.
        setCarTagData(screenBean.carType!!)
        updateCarTagView(binding)
        binding.screenYSRv.adapter = adapter
        binding.screenXTRv.adapter = xtAdapter
        binding.screenCXRv.adapter = cxAdapter

        binding.screenCDRv.adapter = cdAdapter
        binding.screenZHQDRv.adapter = zhDriveAdapter

        binding.screenBrandTv.setOnClickListener {
            selectBrand.invoke(binding.screenBrandTv)
        }

        // Switching type does not clear fields set earlier by the adapters, so a trailer style
        // picked under one type stays in the bean after switching to another.
        binding.carTypeRg.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.qy_rb -> {
                    binding.ysLl.visibility = View.GONE
                    binding.xtLl.visibility = View.GONE
                    binding.cxLl.visibility = View.GONE
                    binding.cdLl.visibility = View.GONE
                    binding.driveLl.visibility = View.GONE
                    binding.brandLl.visibility = View.GONE
                    screenBean.carType = "1"
                    screenBean.carTypeName = "牵引车"
                    setCarTagData(screenBean.carType!!)
                    updateCarTagView(binding)
                }
                R.id.gc_rb -> {
                    binding.ysLl.visibility = View.VISIBLE
                    binding.xtLl.visibility = View.VISIBLE
                    binding.cxLl.visibility = View.GONE
                    binding.cdLl.visibility = View.GONE
                    binding.driveLl.visibility = View.GONE
                    binding.brandLl.visibility = View.GONE
                    screenBean.carType = "2"
                    screenBean.carTypeName = "挂车"
                    setCarTagData(screenBean.carType!!)
                    updateCarTagView(binding)
                }

                R.id.zh_rb -> {
                    binding.ysLl.visibility = View.GONE
                    binding.xtLl.visibility = View.GONE
                    binding.cxLl.visibility = View.VISIBLE
                    binding.cdLl.visibility = View.VISIBLE
                    binding.driveLl.visibility = View.VISIBLE
                    binding.brandLl.visibility = View.VISIBLE
                    screenBean.carType = "3"
                    screenBean.carTypeName = "载货车"
                    setCarTagData(screenBean.carType!!)
                    updateCarTagView(binding)

                }
            }
        }
        // Puts the radio group in line with carType "1".
        binding.qyRb.isChecked = true
        // Year fields are passed as raw text, including empty strings.
        binding.popInfoScreenOkTv.setOnClickListener {
            screenBean.yearMin = binding.yearEdit01.text.toString()
            screenBean.yearMax = binding.yearEdit02.text.toString()
            screenBean.brandId = brandId
            screenBean.seriesId = seriesId
            screenBean.brandName = brandName
            Log.e("pinpaiasad", "--->" + brandName)
            // Only tags in the current tagList are checked, so tags selected under another car
            // type are not added.
            for (i in 0 until tagList.size) {
                if (tagList[i].isSelect) {
                    screenBean.carTagList.add(tagList[i])
                }
            }
            listener(screenBean)
            dismiss()

        }
        // The listener gets a bean holding only ScreenBean's defaults; brand, years and tags are
        // not carried over.
        binding.popInfoScreenChongzhiTv.setOnClickListener {
            screenBean = ScreenBean()
            listener(screenBean)
            dismiss()
        }


        // On API 24 and above the height is the screen height minus the anchor's visible bottom
        // plus the status bar height, e.g. 2000 - 300 + 60 = 1760 pixels. This lets the popup fill
        // the space below the anchor.
        if (Build.VERSION.SDK_INT >= 24) {
            val rect = Rect()
            layout.getGlobalVisibleRect(rect)
            val h: Int =
                layout.getResources().getDisplayMetrics().heightPixels - rect.bottom + context.getStatusBarHeight()
            setHeight(h)
            showAsDropDown(layout, 0, 0)
        } else {
            showAsDropDown(layout, 0, 0)
        }
        // Applies the height set above to the window that is already showing.
        update()
    }

    /**
     * 设置指示器布局
     */
    private fun setIndicatorLayout(page: Int, view: LinearLayout) {
        // Replaces the dot list and the dot views in the layout each time tags are rebuilt.
        view.removeAllViews()
        dotViews = ArrayList()
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Margins are raw pixel values, not dp.
        params.setMargins(10, 0, 10, 0)
        for (i in 0 until page) {
            val img = ImageView(context)
            img.layoutParams = params
            img.setImageResource(R.drawable.shape_circle)
            // Only the first dot starts selected and gets the selected drawable; the rest use the
            // plain circle.
            img.isSelected = i == 0
            dotViews?.add(img)
            if (i == 0) {  //默认选中第一张图片
                dotViews?.get(0)!!.setImageResource(R.drawable.shape_sel_circle)
            }
            view.addView(img)
        }
    }


    /**
     * An item's remark is compared to the type code; an empty carTagList leaves tagList empty.
     */
    fun setCarTagData(carType: String) {
        tagList.clear()

        var type = carType
        // With isNiceCar set to 1, type "4" is used whatever radio option is checked.
        if (isNiceCar == 1) {
            type = "4"
        }

        for (item in carTagList) {
            if (item.remark == type) {
                tagList.add(item)
            }
        }
    }

    fun updateCarTagView(binding: PopInfoScreenBinding) {
        // A new helper and layout manager are made on every call; the dot count below divides
        // tagList by 12 tags per page.
        val helper = PagingScrollHelper()
        val manager = HorizontalPageLayoutManager(3, 4)
        helper.setUpRecycleView(binding.carTagRvMenu)
        binding.carTagRvMenu.layoutManager = manager
        helper!!.updateLayoutManger()
        helper.scrollToPosition(0)
        binding.carTagRvMenu.isHorizontalScrollBarEnabled = true
        val adapter = ScreenCarTagAdapter(tagList, context)
        binding.carTagRvMenu.adapter = adapter
        // Removes all dots and adds them back, giving the selected drawable only to the dot whose
        // index equals the new page.
        helper.setOnPageChangeListener{
            if(dotViews == null){
                return@setOnPageChangeListener
            }
            binding.indicatorLayout.removeAllViews()
            for(i in dotViews!!.indices){
                dotViews?.get(i)?.setImageResource(R.drawable.shape_circle)
                dotViews?.get(i)?.isSelected = 0 == i
                if(i == it){
                    dotViews?.get(i)?.setImageResource(R.drawable.shape_sel_circle)
                }
                binding.indicatorLayout.addView(dotViews?.get(i))
            }
        }

        //初始化指示器
        var indicatorNum = 0
        // For example, 13 tags gives 13 % 12 = 1, so ceil(13 / 12) = 2 dots. 24 tags gives 24 / 12
        // = 2 dots, and 0 tags gives 0 dots, which leaves the indicator empty.
        if(tagList.size % 12 > 0){
            indicatorNum = Math.ceil(tagList.size * 1.0 / 12).toInt()
        }else if(tagList.size % 12 == 0){
            indicatorNum = tagList.size / 12
        }
        val indicatorLayout = binding.indicatorLayout
        setIndicatorLayout(indicatorNum,indicatorLayout)
    }


}
