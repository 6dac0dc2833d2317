/*
 * A vehicle filter popup that shows itself as soon as it is built. It fills one RecyclerView per
 * dictionary list and gathers the user's picks into a single ScreenBean, which goes to listener on
 * confirm or reset. The car type is fixed by carType, because the other radio buttons are hidden.
 * The brand is chosen outside the popup: selectBrand hands over the text view, and setZHCBrand
 * stores the result until confirm. Car tags are filtered by type into tagList and shown in a paged
 * grid, with a dot indicator that tracks the page.
 */
package com.syvolin.goods.train.client.pop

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

class ScreenInfoMorePop(//	上下文对象
    var context: Context,
    //	布局文件
    var layout: View,
    //	车辆运营类型
    var ysList: ArrayList<DriveBeanItem>,
    //	车厢类型
    var xtList: ArrayList<DriveBeanItem>,
    //	车长列表
    var lengthList: ArrayList<DriveBeanItem>,
    //	车型信息
    var cxList: ArrayList<DriveBeanItem>,
    // 驱动形式
    var zhDriveList: ArrayList<DriveBeanItem>,
    // 排放
    var pfList: ArrayList<DriveBeanItem> = arrayListOf(),
    // 车辆标签
    var carTagList: ArrayList<DriveBeanItem>,
    //	车辆类型
    var carType: String = "1",
    //	回调函数
    var listener: (ScreenBean) -> Unit,
    // 选择品牌
    var selectBrand: (TextView) -> Unit
) : PopupWindow() {
    /**
     * Stays null until setIndicatorLayout first runs, and the page-change listener returns early
     * while it is null. Each call to setIndicatorLayout replaces it with a new list.
     */
    var dotViews: ArrayList<ImageView>? = null
    /**
     * Empty until setZHCBrand is called, then copied into the bean only when confirm is tapped.
     */
    private var brandId: String = ""
    private var seriesId: String = ""
    private var brandName: String = ""

    /**
     * The subset of carTagList whose remark equals the current car type. setCarTagData refills it
     * in place, and the same instance is passed to ScreenCarTagAdapter.
     */
    val tagList = ArrayList<DriveBeanItem>()

    init {
        // Because init runs from the constructor, building the popup also shows it, so layout must
        // already be laid out when the constructor runs.
        init()
    }

    fun init() {
        val popAddBinding = PopInfoScreenBinding.inflate(
            LayoutInflater.from(context)
        )
        this.contentView = popAddBinding.root
        //设置弹出窗口的宽
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        //设置弹出窗口的高
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        //设置是否可获取焦点
        this.isFocusable = true
        //设置背景色
        this.setBackgroundDrawable(ColorDrawable(0x50000000))
        //设置点击窗口外边窗口消失
        this.isOutsideTouchable = true


        //创建一对象把传过来的筛选条件传回去
        var screenBean = ScreenBean()
        //设置筛选车辆类型
        screenBean.carType = carType

        // The items are the caller's own objects, so clearing isSelect here wipes any highlight
        // left from an earlier popup and every opening starts with nothing selected.
        ysList.forEach {
            it.isSelect = false
        }
        xtList.forEach {
            it.isSelect = false
        }
        cxList.forEach {
            it.isSelect = false
        }
        lengthList.forEach {
            it.isSelect = false
        }
        zhDriveList.forEach {
            it.isSelect = false
        }
        pfList.forEach {
            it.isSelect = false
        }
        carTagList.forEach {
            it.isSelect = false
        }

        // 拖车运营类型
        val ysAdapter = ScreenItemAdapter(context, ysList) {
            // Each click overwrites the value/label pair, so the bean keeps only the last item
            // clicked in each category.
            screenBean.trailerStyle = it.dictValue
            screenBean.trailerStyleName = it.dictLabel
        }
        // 拖车的箱体类型
        val xtAdapter = ScreenItemAdapter(context, xtList) {
            screenBean.trailerForm = it.dictValue
            screenBean.trailerFormName = it.dictLabel
        }
        // 载重车车型
        val cxAdapter = ScreenItemAdapter(context, cxList) {
            screenBean.truckStyle = it.dictValue
            screenBean.truckStyleName = it.dictLabel
        }
        // 车长
        val cdAdapter = ScreenItemAdapter(context, lengthList) {
            screenBean.truckLength = it.dictValue
            screenBean.truckLengthName = it.dictLabel
        }
        // 驱动形式
        val zhDriveAdapter = ScreenItemAdapter(context, zhDriveList) {
            screenBean.driveType = it.dictValue
            screenBean.driveName = it.dictLabel
        }
        // 排放
        val pfAdapter = ScreenItemAdapter(context, pfList) {
            screenBean.emissionStandard = it.dictValue
            screenBean.emissionStandardName = it.dictLabel
        }
        //  车辆标签
        setCarTagData(screenBean.carType)
        updateCarTagView(popAddBinding)

        popAddBinding.screenYSRv.adapter = ysAdapter
        popAddBinding.screenXTRv.adapter = xtAdapter
        popAddBinding.screenCXRv.adapter = cxAdapter
        popAddBinding.screenCDRv.adapter = cdAdapter
        popAddBinding.screenZHQDRv.adapter = zhDriveAdapter
        popAddBinding.screenPFRv.adapter = pfAdapter


        // 品牌选择
        popAddBinding.screenBrandTv.setOnClickListener {
            selectBrand(popAddBinding.screenBrandTv)
        }


        // 切换车辆类型是，不同的布局
        popAddBinding.carTypeRg.setOnCheckedChangeListener { r, id ->
            when (id) {
                // Tractor: only the emission and tag sections remain visible.
                R.id.qy_rb -> {
                    popAddBinding.ysLl.visibility = View.GONE
                    popAddBinding.xtLl.visibility = View.GONE
                    popAddBinding.cxLl.visibility = View.GONE
                    popAddBinding.cdLl.visibility = View.GONE
                    popAddBinding.driveLl.visibility = View.GONE
                    popAddBinding.brandLl.visibility = View.GONE
                    popAddBinding.pfLl.visibility = View.VISIBLE
                    screenBean.carType = "1"
                    screenBean.carTypeName = "牵引车"
                    setCarTagData(screenBean.carType)
                    updateCarTagView(popAddBinding)

                }
                R.id.gc_rb -> {
                    popAddBinding.ysLl.visibility = View.GONE
                    popAddBinding.xtLl.visibility = View.GONE
                    popAddBinding.cxLl.visibility = View.GONE
                    popAddBinding.cdLl.visibility = View.GONE
                    popAddBinding.driveLl.visibility = View.GONE
                    popAddBinding.brandLl.visibility = View.GONE
                    screenBean.carType = "2"
                    screenBean.carTypeName = "挂车"
                    setCarTagData(screenBean.carType)
                    updateCarTagView(popAddBinding)

                }
                // Cargo truck: type, length, emission and brand sections are shown, and the
                // operation, body and drive sections are hidden.
                R.id.zh_rb -> {
                    popAddBinding.ysLl.visibility = View.GONE
                    popAddBinding.xtLl.visibility = View.GONE
                    popAddBinding.cxLl.visibility = View.VISIBLE
                    popAddBinding.cdLl.visibility = View.VISIBLE
                    popAddBinding.driveLl.visibility = View.GONE
                    popAddBinding.pfLl.visibility = View.VISIBLE
                    popAddBinding.brandLl.visibility = View.VISIBLE
                    screenBean.carType = "3"
                    screenBean.carTypeName = "载货车"
                    setCarTagData(screenBean.carType)
                    updateCarTagView(popAddBinding)

                }
            }
        }

        // Only the button matching carType stays visible, so the user cannot change the type. A
        // value other than "1" to "3" checks nothing, and screenBean.carType keeps the raw
        // carType.
        when (carType) {
            "1" -> {
                popAddBinding.qyRb.isChecked = true
                popAddBinding.gcRb.visibility = View.GONE
                popAddBinding.zhRb.visibility = View.GONE
            }
            "2" -> {
                popAddBinding.gcRb.isChecked = true
                popAddBinding.qyRb.visibility = View.GONE
                popAddBinding.zhRb.visibility = View.GONE
            }
            "3" -> {
                popAddBinding.zhRb.isChecked = true
                popAddBinding.gcRb.visibility = View.GONE
                popAddBinding.qyRb.visibility = View.GONE
            }
        }


        // 确定
        popAddBinding.popInfoScreenOkTv.setOnClickListener {
            //  获取上牌年份等限制条件
            screenBean.yearMin = popAddBinding.yearEdit01.text.toString()
            // Year bounds are taken as raw text, with no parsing or range check, and are an empty
            // string when the field is blank.
            screenBean.yearMax = popAddBinding.yearEdit02.text.toString()

            screenBean.brandId = brandId
            screenBean.seriesId = seriesId
            screenBean.brandName = brandName
            Log.e("pinpaiasad", "--->" + brandName)
            //              把筛选的车辆标签存进去
            var lenght = tagList.size
            // Only tags of the current type are scanned, because tagList holds just that type.
            // Selected ones are appended to the bean's carTagList.
            for (index in 0 until lenght) {
                if (tagList[index].isSelect) {
                    screenBean.carTagList.add(tagList[index])
                }
            }

            listener(screenBean)
            // Dismissing after the callback means each bean is delivered once.
            dismiss()
        }
        //  重置
        popAddBinding.popInfoScreenChongzhiTv.setOnClickListener {
            //              把回调值置为空
            screenBean = ScreenBean()
            listener(screenBean)
            dismiss()
        }

        // On API 24 and up the height is set explicitly so the popup fills the space below the
        // anchor. For example, 2000 px screen height, an anchor bottom of 400 and a 60 px status
        // bar give 2000 − 400 + 60 = 1660.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val visibleFrame = Rect()
            layout.getGlobalVisibleRect(visibleFrame)
            var bottom = visibleFrame.bottom
            var height =
                layout.resources.displayMetrics.heightPixels - bottom + getStatusBarHeight(context)
            this.height = height
            showAsDropDown(layout, 0, 0)
        } else {
            showAsDropDown(layout, 0, 0) // 7.0以下无需处理
        }
        // Applies the height and other changes to the window that is already showing.
        update()
    }

    /**
     * Only stores the values; they reach the listener on the next confirm. The caller uses this
     * once its brand picker returns.
     */
    fun setZHCBrand(brandName: String, brandId: String, seriesId: String) {
        this.brandId = brandId
        this.seriesId = seriesId
        this.brandName = brandName
    }

    /**
     * Builds one dot per page and marks the first dot with the selected image. setMargins takes
     * pixels, so the 10 px gaps are not scaled for density. A page count of 0 leaves the layout
     * empty.
     */
    private fun setIndicatorLayout(page: Int, view: LinearLayout) {
        view.removeAllViews()
        dotViews = ArrayList<ImageView>()
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(10, 0, 10, 0)
        for (i in 0 until page) {
            val bottomImg = ImageView(context)
            bottomImg.layoutParams = params
            /*添加原点的图片*/bottomImg.setImageResource(R.drawable.shape_circle)

            bottomImg.isSelected = i == 0
            dotViews?.add(bottomImg)
            if (i == 0) {
                (dotViews?.get(0))!!.setImageResource(R.drawable.shape_sel_circle)
            }
            view.addView(bottomImg)
        }
    }

    /**
     * Clearing first stops tags from building up when the type is switched. Items match when
     * remark equals carType as a string, for example "3".
     */
    fun setCarTagData(carType: String) {
        tagList.clear()
        carTagList.forEach {
            if (it.remark == carType) {
                tagList.add(it)
            }
        }
    }

    /**
     * Each call creates a new paging helper, layout manager and adapter, so switching type resets
     * the grid to the first page. The page count below assumes 12 items per page.
     */
    fun updateCarTagView(binding: PopInfoScreenBinding) {
        var pageCount = 0
        val helper = PagingScrollHelper()
        val layoutManager = HorizontalPageLayoutManager(3, 4)
        helper.setUpRecycleView(binding.carTagRvMenu)
        binding.carTagRvMenu.layoutManager = layoutManager
        helper.updateLayoutManger()
        helper.scrollToPosition(0)
        binding.carTagRvMenu.isHorizontalScrollBarEnabled = true
        val gradeAdapter = ScreenCarTagAdapter(tagList, context)
        binding.carTagRvMenu.adapter = gradeAdapter

        //                翻页时更新指示点
        helper.setOnPageChangeListener { index ->
            if (dotViews == null) {
                return@setOnPageChangeListener
            }
            binding.indicatorLayout.removeAllViews()
            var i = 0
            while (i < dotViews?.size!!) {
                dotViews?.get(i)?.setImageResource(R.drawable.shape_circle)
                dotViews?.get(i)?.isSelected = i == 0
                if (i == index) {
                    dotViews?.get(i)?.setImageResource(R.drawable.shape_sel_circle)
                }
                binding.indicatorLayout.addView(dotViews?.get(i))
                i++
            }
        }



        //根据每页的位子数去计算多少页，用元素总数除以每页个数，有余数页数加一
        if (tagList.size % 12 > 0) {
            pageCount = Math.ceil(tagList.size * 1.0 / 12).toInt()
        } else if (tagList.size % 12 === 0) {
            pageCount = tagList.size / 12
        }

        setIndicatorLayout(pageCount, binding.indicatorLayout)


    }

}
