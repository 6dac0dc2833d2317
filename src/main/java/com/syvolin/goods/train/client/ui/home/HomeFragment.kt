/*
 * Builds the home screen: a banner, a paged grid of service categories, a scrolling grid of
 * service icons, a ticker of expiry notices, filter shortcut tiles and a paged, filterable car
 * list. initData wires the views and calls getService, which registers an observer on each
 * view-model LiveData before the requests that feed them are sent; each response refills a backing
 * list and notifies its adapter. The filter fields are shared state: popups, shortcut tiles and
 * the chips in flexbox write them, and getCarList_2 reads all of them into one request, with
 * pageNum deciding whether the reply replaces or extends carList. The chosen identity lives in
 * Config.idCardType; the identity observer sets it before asking for expiry info and the icon
 * grid, whose observers and updateBanner read it back.
 */
package com.syvolin.goods.train.client.ui.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.iterator
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.syvolin.client.pop.infoMorePop
import com.syvolin.goods.train.client.MainActivity
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.adapter.AutoPollAdapter
import com.syvolin.goods.train.client.adapter.CarBusAdapter
import com.syvolin.goods.train.client.adapter.CarListGrideAdapter
import com.syvolin.goods.train.client.adapter.HomeCircleAdapter
import com.syvolin.goods.train.client.adapter.PhotoAdapter
import com.syvolin.goods.train.client.adapter.ScreenCarBrandAdapter
import com.syvolin.goods.train.client.adapter.ScreenCarTypeAdapter
import com.syvolin.goods.train.client.base.BaseFragment
import com.syvolin.goods.train.client.bean.BannerBean
import com.syvolin.goods.train.client.bean.BannerBeanItem
import com.syvolin.goods.train.client.bean.BannerType
import com.syvolin.goods.train.client.bean.BrandBean
import com.syvolin.goods.train.client.bean.BrandBeanItem
import com.syvolin.goods.train.client.bean.CarBusBean
import com.syvolin.goods.train.client.bean.CarBusBeanItem
import com.syvolin.goods.train.client.bean.CarListBean
import com.syvolin.goods.train.client.bean.DriveBean
import com.syvolin.goods.train.client.bean.DriveBeanItem
import com.syvolin.goods.train.client.bean.ExpireInfoBean
import com.syvolin.goods.train.client.bean.ExpireInfoBeanItem
import com.syvolin.goods.train.client.bean.Record
import com.syvolin.goods.train.client.bean.UserIdentityBean
import com.syvolin.goods.train.client.bean.UserIdentityBeanItem
import com.syvolin.goods.train.client.bean.getCustomerTypeAndLabelBean
import com.syvolin.goods.train.client.bean.getCustomerTypeAndLabelBeanItem
import com.syvolin.goods.train.client.databinding.FragmentHomeBinding
import com.syvolin.goods.train.client.databinding.ItemLabelUsedCarBinding
import com.syvolin.goods.train.client.dialog.GXZDialog
import com.syvolin.goods.train.client.dialog.OneButtonDialog
import com.syvolin.goods.train.client.pop.idCardPop
import com.syvolin.goods.train.client.pop.infoAddressPop
import com.syvolin.goods.train.client.pop.infoDrivePop
import com.syvolin.goods.train.client.pop.infoHorsepowerPop
import com.syvolin.goods.train.client.tools.Config
import com.syvolin.goods.train.client.tools.GridDecoration
import com.syvolin.goods.train.client.tools.GridSpaceItemDecoration
import com.syvolin.goods.train.client.tools.HorizontalPageLayoutManager
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.tools.PagingScrollHelper
import com.syvolin.goods.train.client.tools.SmartLayoutListener
import com.syvolin.goods.train.client.tools.SmartUtils
import com.syvolin.goods.train.client.tools.Tools
import com.syvolin.goods.train.client.ui.carService.CarServiceAty
import com.syvolin.goods.train.client.ui.carService.CarServiceViewModel
import com.syvolin.goods.train.client.ui.home.accountBook.AccountBookMainActivity
import com.syvolin.goods.train.client.ui.home.safeDrivng.SafeDrivingAty
import com.syvolin.goods.train.client.ui.login.LogInActivity
import com.syvolin.goods.train.client.ui.personalCenter.PersonalCenterViewModel
import com.syvolin.goods.train.client.ui.personalCenter.collectionRecording.CarCollectionAty
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.util.BannerUtils
import kotlin.math.ceil
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Being a SmartLayoutListener lets this fragment be passed to smart.setViews; onRefresh resets
 * pageNum to 1 and onLoading advances it before both refetch through getCarList_2.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding>(), SmartLayoutListener {
    private lateinit var brandAdapter: ScreenCarBrandAdapter
    private lateinit var circleAdapter: HomeCircleAdapter
    private lateinit var iconAdapter: CarBusAdapter
    private lateinit var carTypeAdapter: ScreenCarTypeAdapter
    private lateinit var layoutManager: GridLayoutManager
    /**
     * Bound in initData to swipeRefresh, homeCarRv and carAdapter; filter changes call its
     * RefreshData, and the car-list observer calls onOverRefreshAndLoadingMore once a page has
     * been merged into carList.
     */
    lateinit var smart: SmartUtils<CarListGrideAdapter.CarListHolder>
    private var decoration4: GridDecoration? = null
    private var decoration5: GridDecoration? = null
    private lateinit var autoAdapter: AutoPollAdapter
    /**
     * Wraps carList itself, so the car-list observer changes carList in place and then calls
     * notifyDataSetChanged instead of handing the adapter a new list.
     */
    lateinit var carAdapter: CarListGrideAdapter
    private val model by viewModel<HomeViewModel>()
    /**
     * Supplies the service categories shown in homeCircleRv through customerTypeAndLabelLiveData.
     */
    val carServiceModel by viewModel<CarServiceViewModel>()
    /**
     * Used only for createOrder when an expiry notice is tapped, and for the confirmation dialog
     * that follows.
     */
    val personalCenterViewModel by viewModel<PersonalCenterViewModel>()

    /**
     * Each filter below is a string in which empty means the filter is off; getCarList_2 sends
     * every one of them as-is, empty ones included, and removeScreenData clears them one chip key
     * at a time.
     */
    var carType = ""
    var brandId = ""
    var seriesId = ""
    private var yearStart = ""
    private var yearEnd = ""
    private var carPriceStart = ""
    private var carPriceEnd = ""
    private var truckStyle = ""
    private var truckLength = ""
    private var emissionStandard = ""
    private var trailerStyle = ""
    private var trailerForm = ""
    private var driveType = ""
    private var carTag = ""
    private var horsePowerStart = ""
    private var horsePowerEnd = ""
    /**
     * Holds the last popup built by showMoreWindow; internal so code elsewhere in the module can
     * reach the same instance.
     */
    internal var infoPop: infoMorePop? = null
    private var provinceText = ""
    private var cityText = ""
    /**
     * Page 1 makes the car-list observer clear carList before adding records; any higher page
     * appends to what is already there.
     */
    private var pageNum = 1
    /**
     * Server banners; updateBanner shows them when logged out or when the identity is neither "0"
     * nor "1".
     */
    private var bannerList = ArrayList<BannerBeanItem>()
    var carList: ArrayList<Record> = ArrayList<Record>()
    var autoList: ArrayList<ExpireInfoBeanItem> = ArrayList<ExpireInfoBeanItem>()
    /**
     * Shortcut tiles for screenCarTypeRv. The click handler branches on each item's name, and the
     * emission-standard observer overwrites the ids at indices 4 and 5 by position, so "国六" must
     * stay at index 4 and "国五" at index 5. The three price items carry extra range strings, and
     * the else branch of the click handler copies carPriceStart and carPriceEnd from the clicked
     * item.
     */
    val carTypeList: ArrayList<BrandBeanItem> = arrayListOf(
        BrandBeanItem(4, "", "精品车", R.mipmap.ic_qyc, ""),
        BrandBeanItem(1, "", "牵引车", R.mipmap.ic_qyc, ""),
        BrandBeanItem(3, "", "载货车", R.mipmap.ic_zhc, ""),
        BrandBeanItem(2, "", "挂车", R.mipmap.ic_gc, ""),
        BrandBeanItem(3, "", "国六", R.mipmap.ic_gl, ""),
        BrandBeanItem(2, "", "国五", R.mipmap.ic_gw, ""),
        BrandBeanItem(0, "", "0-10万", R.mipmap.ic_gw, "","0","10"),
        BrandBeanItem(0, "", "10-15万", R.mipmap.ic_gw, "","10","15"),
        BrandBeanItem(0, "", "15万以上", R.mipmap.ic_gw, "","15",""),
        BrandBeanItem(0, "", "更多", R.mipmap.ic_gw, "")
    )
    /**
     * Icons for carBusRv, refilled on each carBus response; its size also picks spanCount and
     * whether the scroll arrows and indicator are shown.
     */
    var iconList = ArrayList<CarBusBeanItem>()
    /**
     * Categories for homeCircleRv; the click handler reads the clicked entry's value and label by
     * position.
     */
    var circleList = ArrayList<getCustomerTypeAndLabelBeanItem>()
    var brandList = ArrayList<BrandBeanItem>()
    /**
     * Car tags chosen in showMoreWindow; setCarTags joins their dictValue fields into carTag and
     * addTagView draws one chip per entry.
     */
    private var selectCarTags = ArrayList<DriveBeanItem>()
    /**
     * Dictionary lists are refilled in place by their observers, so a popup built later is handed
     * the latest contents; driveList feeds showDriveWindow and the other six feed showMoreWindow.
     */
    var driveList = ArrayList<DriveBeanItem>()
    var ysList = ArrayList<DriveBeanItem>()
    var xtList = ArrayList<DriveBeanItem>()
    var carTagList = ArrayList<DriveBeanItem>()
    var lengthList = ArrayList<DriveBeanItem>()
    var cxList = ArrayList<DriveBeanItem>()
    var zhDriveList = ArrayList<DriveBeanItem>()
    private var loacateTitle = ""
    /**
     * typeName of the last expiry notice tapped, kept so the createOrder success dialog can name
     * it.
     */
    private var onClickValue: String = ""
    /**
     * Identities of the logged-in user, reordered by the identity observer and indexed by position
     * in screenIdCard.
     */
    val idList = ArrayList<UserIdentityBeanItem>()
    /**
     * Sets up every view, adapter and click handler and sends the first round of requests; the car
     * list's first page is also fetched here with pageNum forced to 1.
     */
    override fun initData() {
        decoration4 = GridDecoration(requireContext(), 4)
        decoration5 = GridDecoration(requireContext(), 5)
        // Observers are registered here before any request below is sent.
        getService()
        model.bannerList()
        model.commonBrand()
        // Each dictionary request below passes its dictionary key and is answered through its own
        // LiveData, whose observer in getService fills the matching list.
        model.dictDriveList()
        model.dictCommonYs("trailer_style")
        model.dictCommonXt("trailer_form")
        model.dictCommonCd("truck_length")
        model.dictCommonLx("truck_style")
        model.dictCommonZhDrive("drive_type_truck")
        model.dictCommonPf("emission_standard")
        model.dictCommonCarTag("car_tag")
        (requireActivity() as MainActivity).getIdentityData()
        // A category tap opens CarServiceAty with that category's dictionary value and label taken
        // from circleList by the tapped position.
        circleAdapter =
            HomeCircleAdapter(circleList, requireActivity(), click = { p: Int ->
                val intent = Intent(requireContext(), CarServiceAty::class.java)
                intent.putExtra("customerTypeDictValue", circleList[p].customerTypeDictValue)
                intent.putExtra("customerTypeDictLabel", circleList[p].customerTypeDictLabel)
                startActivity(intent)
            })
        binding.apply {
            val pagingScrollHelper = PagingScrollHelper()
            val layoutManager1 = HorizontalPageLayoutManager(2, 4)
            pagingScrollHelper.setUpRecycleView(homeCircleRv)
            homeCircleRv.layoutManager = layoutManager1
            pagingScrollHelper.updateLayoutManger()
            pagingScrollHelper.scrollToPosition(0)
            homeCircleRv.isHorizontalScrollBarEnabled = true
            homeCircleRv.adapter = circleAdapter

            // On a page change every dot is re-added, and only the one at index num gets
            // shape_sel_circle; dotViews stays null until setIndicatorLayout has run, so pages
            // turned before the first categories arrive draw nothing.
            pagingScrollHelper.setOnPageChangeListener { num ->
                if (dotViews!=null) {
                    this@HomeFragment.binding.indicatorLayout.removeAllViews()
                    for (i in dotViews!!.indices) {
                        dotViews!![i].setImageResource(R.drawable.shape_circle)
                        dotViews!![i].isSelected = i == 0
                        if (i == num) {
                            dotViews!![i].setImageResource(R.drawable.shape_sel_circle)
                        }
                        this@HomeFragment.binding.indicatorLayout.addView(dotViews!![i])
                    }
                }
            }
        }

        binding.homeCarRv.addItemDecoration(GridSpaceItemDecoration(2, 30, 30))
        // A car whose isNiceCar is 1 opens NiceCarDetailAty, any other value opens CarDetailAty;
        // both receive the id as a string extra under "carId".
        carAdapter = CarListGrideAdapter(requireContext(), carList) {
            if (it.isNiceCar == 1) {
                val intent = Intent(context, NiceCarDetailAty::class.java)
                intent.putExtra("carId", it.id.toString())
                startActivity(intent)
            } else {
                val intent = Intent(context, CarDetailAty::class.java)
                intent.putExtra("carId", it.id.toString())
                startActivity(intent)
            }
        }
        smart = SmartUtils()
        smart.setViews(binding.swipeRefresh, binding.homeCarRv, carAdapter, this, false)
        // Forced to 1 before the first fetch so the observer clears carList instead of appending
        // to it.
        pageNum = 1
        getCarList_2()
        binding.apply {
            niceCarLogo.setOnClickListener {
                startNiceCarList()
            }
            homeCollectionImg.setOnClickListener {
                // The collection screen needs a login; logged-out users are sent to LogInActivity
                // instead.
                if (Config.isLogin()) {
                    startActivity(Intent(context as Activity, CarCollectionAty::class.java))
                } else {
                    startActivity(Intent(context as Activity, LogInActivity::class.java))
                }
            }
            // Opens CarServiceAty with a fixed category value and label rather than one taken from
            // circleList.
            gasPriceCl.setOnClickListener {
                val intent = Intent(requireContext(), CarServiceAty::class.java)
                intent.putExtra("customerTypeDictValue", "4")
                intent.putExtra("customerTypeDictLabel", "加油服务")
                startActivity(intent)
            }
            homeBottomLoginRl.setOnClickListener {
                startActivity(Intent(context as Activity, LogInActivity::class.java))
            }
            // Unlike brandLl below, this opens the brand picker without a result handler and with
            // showSeries set to false.
            moreBrandTv.setOnClickListener {
                val intent = Intent(context, SelectBrandAty::class.java)
                intent.putExtra("carType", "1")
                intent.putExtra("showSeries", false)
                startActivity(intent)
            }
            powerLl.setOnClickListener {
                showPopPowerWindow()
            }
            driveLl.setOnClickListener {
                showDriveWindow()
            }
            moreLl.setOnClickListener {
                showMoreWindow()
            }
            selectCityTv.setOnClickListener {

                Log.e(  "经纬度", "55----->" + Tools.getScreenCity().isNullOrEmpty() + "------" + Tools.getScreenProvince().isNullOrEmpty())
                // With no stored screen city or province, location permissions are requested and
                // LocationPermissionResult handles the outcome; otherwise the address popup opens
                // at once.
                if (Tools.getScreenCity().isNullOrEmpty() || Tools.getScreenProvince().isNullOrEmpty()) {
                    requestMultiPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ),
                        LocationPermissionResult(this@HomeFragment)
                    )
                } else {
                    Log.e("经纬度","66----->" + Tools.getScreenCity() + "------" + Tools.getScreenProvince())
                    screenAddr()
                }

            }
            identityTv.setOnClickListener {
                screenIdCard()
            }
            homeSearchTv.setOnClickListener {
                val intent = Intent(requireContext(), SearchCarListAty::class.java)
                startActivity(intent)
            }
            // The brand picker's result is handled by BrandSelectResult, which is given this
            // fragment.
            brandLl.setOnClickListener {
                val intent = Intent(context, SelectBrandAty::class.java)
                intent.putExtra("carType", "1")
                startActivityForResult(intent, BrandSelectResult(this@HomeFragment))
            }
            // Tiles whose name matches the Q_Y_C or Z_H_C string open TractorAndTruckListAty with
            // the tile's id as carType; "更多" and "精品车" only navigate, while the emission and price
            // tiles set a filter, add its chip and reload the list.
            carTypeAdapter = ScreenCarTypeAdapter(requireContext(), carTypeList) {
                when (it.name) {
                    getString(R.string.Q_Y_C), getString(R.string.Z_H_C) -> {
                        val intent = Intent(context, TractorAndTruckListAty::class.java)
                        intent.putExtra("carType", it.id.toString())
                        startActivity(intent)
                    }

                    getString(R.string.G_C), "国五", "国六" -> {

                        // The trailer tile navigates; the emission tiles fall through to the inner
                        // check and filter in place.
                        if (getString(R.string.G_C) == it.name) {
                            val intent = Intent(context, TrailerListAty::class.java)
                            intent.putExtra("carType", it.id.toString())
                            startActivity(intent)
                        } else {
                            if ("国五" == it.name || "国六" == it.name) {
                                // The id used here is the value written in by the
                                // emission_standard observer once that dictionary has loaded.
                                emissionStandard = it.id.toString()
                                addView(Tools.ScreenType.P_F, it.name)
                                smart.RefreshData()
                            }
                        }
                    }

                    "更多" -> {
                        val intent = Intent(context, SelectBrandAty::class.java)
                        intent.putExtra("carType", "1")
                        intent.putExtra("showSeries", false)
                        startActivity(intent)
                    }

                    "精品车"->{
                        startNiceCarList()
                    }
                    else -> {
                        // Only the price tiles reach this branch; the "15万以上" tile sets an empty
                        // end, which leaves the upper bound off.
                        carPriceStart = it.carPriceStart
                        carPriceEnd = it.carPriceEnd
                        addView(Tools.ScreenType.J_G, it.name)
                        smart.RefreshData()
                    }
                }
            }
            screenCarTypeRv.addItemDecoration(GridSpaceItemDecoration(5, 15, 15))
            screenCarTypeRv.adapter = carTypeAdapter
            // A brand tile opens TractorAndTruckListAty with carType "1" and the brand's name and
            // id as extras.
            brandAdapter = ScreenCarBrandAdapter(requireContext(), brandList) {
                val intent = Intent(context, TractorAndTruckListAty::class.java)
                intent.putExtra("carType", "1")
                intent.putExtra("brandName", it.name)
                intent.putExtra("brandId", it.id.toString())
                startActivity(intent)
            }
            screenBrandRv.adapter = brandAdapter
        }
    }
    /**
     * Dot views of the category pager; rebuilt by setIndicatorLayout and re-added by the
     * page-change listener.
     */
    private var dotViews: ArrayList<ImageView>? = null

    /**
     * Creates positionSize dots with 10 px side margins and draws the first one selected, since
     * the pager starts on page 0.
     */
    fun setIndicatorLayout(positionSize: Int) {
        binding.indicatorLayout.removeAllViews()
        dotViews = java.util.ArrayList<ImageView>()
        val layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        layoutParams.setMargins(10, 0, 10, 0)
        for (i in 0 until positionSize) {
            val imageView = ImageView(requireContext())
            imageView.layoutParams =
                layoutParams
            imageView.setImageResource(R.drawable.shape_circle)
            imageView.isSelected = i == 0
            dotViews?.add(imageView)
            //设置首次进入时第一个点为选中样式
            if (i == 0) {
                dotViews!![0].setImageResource(R.drawable.shape_sel_circle)
            }
            binding.indicatorLayout.addView(imageView)
        }
    }

    /**
     * Shared by the nice-car logo, the "精品车" tile, the banner and the "niceCar" icon.
     */
    fun startNiceCarList() {
        startActivity(Intent(context, NiceCarListAty::class.java))
    }

    /**
     * Registers every LiveData observer this screen uses, tied to the fragment's lifecycle; each
     * one refills a list or view when its request answers.
     */
    fun getService() {
        carServiceModel.customerTypeAndLabelLiveData.observe(this,
            object : IStateObserver<getCustomerTypeAndLabelBean>(null) {
                override fun onDataChange(
                    data: getCustomerTypeAndLabelBean?,
                    desc: String
                ) {
                    super.onDataChange(data, desc)
                    // A null reply leaves the current categories and dots untouched.
                    if (data == null)
                        return
                    circleList.clear()
                    circleList.addAll(data)
                    circleAdapter.notifyDataSetChanged()
                    // Dots count pages of 12 categories; for example, 13 categories give ceil(13 /
                    // 12) = 2 dots.
                    val positionSize = if (circleList.size % 12 > 0) {
                        ceil(circleList.size * 1.0 / 12).toInt()
                    } else if (circleList.size % 12 == 0) {
                        circleList.size % 12
                    } else 0
                    setIndicatorLayout(positionSize)
                }

                override fun onReload(v: View?) {}
            })
        // The identity list arrives from a shared LiveData on HomeViewModel that MainActivity's
        // getIdentityData feeds.
        HomeViewModel.userIdentityLiveData.observe(this, object : IStateObserver<UserIdentityBean>(null) {
            override fun onDataChange(data: UserIdentityBean?, desc: String) {
                super.onDataChange(data, desc)
                // Logged-out users skip this entirely, including the expiry and icon requests;
                // onResume asks for the icons directly in that case.
                if (!Config.isLogin())
                    return
                data?.let {
                    idList.clear()
                    idList.addAll(data)
                    // The identity switcher is shown only when there is more than one identity to
                    // choose between.
                    if (idList.size > 1) {
                        binding.identityTv.visibility = View.VISIBLE
                    } else {
                        binding.identityTv.visibility = View.GONE
                    }
                    if (idList.isNotEmpty()) {
                        var tem: UserIdentityBeanItem? = null
                        // 用迭代器遍历以便删除元素
                        val iterator = idList.iterator()
                        while (iterator.hasNext()) {
                            val item = iterator.next()
                            if (item.identName == "车主") {
                                iterator.remove()
                                tem = item
                            }
                        }
                        // The matched item is reinserted at index 0, which makes it the fallback
                        // choice below.
                        tem?.let {
                            idList.add(0, tem)
                        }

                        // A saved identity is kept if it is still offered, otherwise the first
                        // item is used; for example, saved "2" with types 0 and 2 keeps 2, while
                        // saved "5" falls back to idList[0].
                        val idCardType = Config.idCardType
                        if (!idCardType.isNullOrEmpty()) {
                            var isHave = false
                            for (item in idList) {
                                if (item.identType.toString() == idCardType) {
                                    Config.idCardType = item.identType.toString()
                                    binding.identityTv.text = item.identName
                                    isHave = true
                                    break
                                }
                            }
                            if (!isHave) {
                                Config.idCardType = idList[0].identType.toString()
                                binding.identityTv.text = idList[0].identName
                            }
                        } else {
                            Config.idCardType = idList[0].identType.toString()
                            binding.identityTv.text = idList[0].identName
                        }
                    } else {
                        // An empty list clears the identity, which the expiry and icon observers
                        // then treat as neither "0" nor "1".
                        Config.idCardType = ""
                    }
                }
                if (data == null) {
                    Config.idCardType = ""
                }
                // Sent only after Config.idCardType is settled, because the expiry notice, the VIP
                // row and updateBanner all read it.
                model.getExpireInfo()
                model.carBus()
            }

            // An empty identity reply still clears the identity and fetches expiry info and icons,
            // so those areas are not left unset.
            override fun onDataEmpty(data: UserIdentityBean?) {
                super.onDataEmpty(data)
                Config.idCardType = ""
                model.getExpireInfo()
                model.carBus()
            }

            override fun onReload(v: View?) {}
        })
        // The minimum fuel price is shown as text on gasNumCnv; a null reply leaves the last value
        // in place.
        model.minPriceLiveData.observe(this, object : IStateObserver<String>(null) {
            override fun onDataChange(data: String?, desc: String) {
                super.onDataChange(data, desc)
                data?.let {
                    binding.gasNumCnv.setCustomText(data.toString())
                }
            }

            override fun onReload(v: View?) {}
        })
        // Server banners are stored first and updateBanner then decides whether they are shown or
        // replaced for the current identity.
        model.bannerListLiveData.observe(this, object : IStateObserver<BannerBean>(null) {
            override fun onDataChange(data: BannerBean?, desc: String) {
                super.onDataChange(data, desc)
                data?.let {
                    bannerList.clear()
                    bannerList.addAll(data)
                    updateBanner()
                }
            }

            override fun onReload(v: View?) {}
        })
        // Common brands fill the brand tile row; a null reply keeps the current tiles.
        model.brandLiveData.observe(this, object : IStateObserver<BrandBean>(null) {
            override fun onDataChange(data: BrandBean?, desc: String) {
                super.onDataChange(data, desc)
                data?.let {
                    brandList.clear()
                    brandList.addAll(data)
                    brandAdapter.notifyDataSetChanged()
                }
            }

            override fun onReload(v: View?) {}
        })
        // Fills driveList for showDriveWindow; a null reply keeps the previous list.
        HomeViewModel.dictDriveListLiveData.observe(this, object : IStateObserver<DriveBean>(null) {
            override fun onDataChange(data: DriveBean?, desc: String) {
                super.onDataChange(data, desc)
                data?.let {
                    driveList.clear()
                    driveList.addAll(data)
                }
            }

            override fun onReload(v: View?) {}
        })
        HomeViewModel.dictCommonYsLiveData.observe(this, object : IStateObserver<DriveBean>(null) {
            override fun onDataChange(data: DriveBean?, desc: String) {
                super.onDataChange(data, desc)
                // Null or empty replies are ignored, so a failed reload keeps the options already
                // loaded; the same guard is used by the five dictionary observers below.
                if (data == null || data.isEmpty()) return
                ysList.clear()
                ysList.addAll(data)
            }

            override fun onReload(v: View?) {}
        })
        HomeViewModel.dictCommonXtLiveData.observe(this, object : IStateObserver<DriveBean>(null) {
            override fun onDataChange(data: DriveBean?, desc: String) {
                super.onDataChange(data, desc)
                if (data == null || data.isEmpty()) return
                xtList.clear()
                xtList.addAll(data)
            }

            override fun onReload(v: View?) {}
        })
        HomeViewModel.dictCommonCdLiveData.observe(this, object : IStateObserver<DriveBean>(null) {
            override fun onDataChange(data: DriveBean?, desc: String) {
                super.onDataChange(data, desc)
                if (data == null || data.isEmpty()) return
                lengthList.clear()
                lengthList.addAll(data)
            }

            override fun onReload(v: View?) {}
        })
        HomeViewModel.dictCommonLxLiveData.observe(this, object : IStateObserver<DriveBean>(null) {
            override fun onDataChange(data: DriveBean?, desc: String) {
                super.onDataChange(data, desc)
                if (data == null || data.isEmpty()) return
                cxList.clear()
                cxList.addAll(data)
            }

            override fun onReload(v: View?) {}
        })
        HomeViewModel.carTagLiveData.observe(this, object : IStateObserver<DriveBean>(null) {
            override fun onDataChange(data: DriveBean?, desc: String) {
                super.onDataChange(data, desc)
                if (data == null || data.isEmpty()) return
                carTagList.clear()
                carTagList.addAll(data)
            }

            override fun onReload(v: View?) {}
        })
        HomeViewModel.dictCommonZhDriveLiveData.observe(this, object : IStateObserver<DriveBean>(null) {
            override fun onDataChange(data: DriveBean?, desc: String) {
                super.onDataChange(data, desc)
                if (data == null || data.isEmpty()) return
                zhDriveList.clear()
                zhDriveList.addAll(data)
            }

            override fun onReload(v: View?) {}
        })
        HomeViewModel.dictCommonPfLiveData.observe(this, object : IStateObserver<DriveBean>(null) {
            override fun onDataChange(data: DriveBean?, desc: String) {
                super.onDataChange(data, desc)
                if (data == null || data.isEmpty()) return
                // The dictionary values become the ids of the two emission tiles, matched by
                // label, so the tile handler sends server values as emissionStandard; a dictValue
                // that is not an integer makes toInt throw.
                data.forEach {
                    if (it.dictLabel == "国五") {
                        carTypeList[5].id = it.dictValue.toInt()
                    } else if (it.dictLabel == "国六") {
                        carTypeList[4].id = it.dictValue.toInt()
                    }
                }
            }

            override fun onReload(v: View?) {}
        })
        model.carListLiveData.observe(
            this,
            object : IStateObserver<CarListBean>(binding.carListRl) {
                override fun onDataChange(data: CarListBean?, desc: String) {
                    super.onDataChange(data, desc)
                    if (data == null) return
                    // The first page replaces the list; later pages, raised by onLoading, append
                    // their records.
                    if (pageNum == 1) {
                        carList.clear()
                    }
                    carList.addAll(data.records)
                    carAdapter.notifyDataSetChanged()
                    // Tells the refresh helper the request is done once the new page is merged and
                    // shown.
                    smart.onOverRefreshAndLoadingMore()
                }

                override fun onReload(v: View?) {}
            }
        )
        personalCenterViewModel.createOrderLiveData.observe(
            this,
            object : IStateObserver<Any>(null) {
                override fun onDataChange(data: Any?, desc: String) {
                    super.onDataChange(data, desc)
                    // Shown on any successful createOrder reply, with onClickValue naming the
                    // notice the user tapped.
                    OneButtonDialog(
                        requireContext(),
                        "已收到您${onClickValue}的通知,马上有专员与您联系！",
                        click = { Unit },
                    )
                }

                override fun onFailed(code: Int, msg: String) {
                    super.onFailed(code, msg)
                }

                override fun onReload(v: View?) {}
            })
        model.expireInfoLiveData.observe(this, object : IStateObserver<ExpireInfoBean>(null) {
            override fun onDataChange(data: ExpireInfoBean?, desc: String) {
                super.onDataChange(data, desc)
                // Notices are hidden for identity "0" as well as for empty replies.
                if (data == null || data.isEmpty() || Config.idCardType == "0") {
                    binding.homeNoticeRl.visibility = View.GONE
                } else {
                    autoList.clear()
                    autoList.addAll(data)
                    binding.homeNoticeRl.visibility = View.VISIBLE
                    // A new adapter is built on each reply, holding the refreshed autoList and a
                    // click handler that turns the notice into an order request.
                    autoAdapter = AutoPollAdapter(autoList) {
                        // The first matching substring wins, checked in this order; for example, a
                        // type containing both "CERTIFICATE" and "DRIVING" maps to CERTIFICATE,
                        // and an unmatched type also falls back to CERTIFICATE.
                        val type = when {
                            it.type.contains("CERTIFICATE") -> {
                                BusType.CERTIFICATE
                            }

                            it.type.contains("DRIVING") -> {
                                BusType.DRIVING
                            }

                            it.type.contains("ANNUAL_INSPECTION") -> {
                                BusType.ANNUAL_INSPECTION
                            }

                            it.type.contains("COMPULSORY_INSURANCE") -> {
                                BusType.COMPULSORY_INSURANCE
                            }

                            it.type.contains("COMPREHENSIVE_INSURANCE") -> {
                                BusType.COMMERCIAL_INSURANCE
                            }

                            else -> {
                                BusType.CERTIFICATE
                            }
                        }
                        onClickValue = it.typeName
                        personalCenterViewModel.createOrder(
                            type
                        )
                    }
                    binding.autoRv.adapter = autoAdapter
                    binding.autoRv.start()
                }
            }

            override fun onDataEmpty() {
                super.onDataEmpty()
                binding.homeNoticeRl.visibility = View.GONE
            }

            override fun onReload(v: View?) {}
        })
        model.queryDedicationLiveData.observe(this, object : IStateObserver<Int>(null) {
            override fun onDataChange(data: Int?, desc: String) {
                super.onDataChange(data, desc)
                // A positive count opens GXZDialog with that number.
                if (data!! > 0) {
                    GXZDialog(requireContext(), data.toString())
                }
            }

            override fun onReload(v: View?) {}
        })
        // The icon reply also carries the user id and the guide flag, and its arrival is the point
        // where the identity-dependent parts of the screen are refreshed.
        model.carBusLiveData.observe(this, object : IStateObserver<CarBusBean>(null) {
            override fun onDataChange(data: CarBusBean?, desc: String) {
                super.onDataChange(data, desc)
                if (data == null) {
                    return
                }
                Log.e("身份是", "----->" + Config.idCardType)
                // The VIP, fuel and nice-car row is shown only for identities "0" and "1".
                if (Config.idCardType == "0" || Config.idCardType == "1") {
                    binding.vipGasNiceLl.visibility = View.VISIBLE
                } else {
                    binding.vipGasNiceLl.visibility = View.GONE
                }
                // Called here because the banner choice depends on the identity that was settled
                // just before this request.
                updateBanner()
                Log.e("用户id", Config.userId + "---->" + data.clientUserId)
                Config.userId = data.clientUserId
                iconList.clear()
                iconList.addAll(data.list)
                // Eight or more icons are laid out in two rows, fewer in one; for example, 10
                // icons give spanCount 2 and 5 icons give 1.
                spanCount = if (iconList.size >= 8)
                    2
                else
                    1
                if (iconList.size == 8) {
                    binding.ivScrollLeft.setVisibility(View.GONE)
                    binding.ivScrollRight.setVisibility(View.GONE)
                }

                // Rebuilt with the new spanCount and stored in the field that
                // updateIndicatorPosition1 reads.
                layoutManager = GridLayoutManager(activity, spanCount, RecyclerView.HORIZONTAL, false)
                binding.carBusRv.layoutManager = layoutManager

                // A guide still showing from the last list is handed on, so the new list adds none.
                val shownGuide = if (::iconAdapter.isInitialized) iconAdapter.guide else null
                // The adapter receives the lifecycle scope, the guided flag from the reply and the
                // current identity.
                iconAdapter = CarBusAdapter(lifecycleScope,
                    requireContext(), iconList, data.guided, Config.idCardType.toString()
                ) {
                    // Icons are dispatched by contentName; safety driving, orders, company
                    // logistics, jtData, vehicle and account book need a login, laws and nps open
                    // directly, and sell goes through handleNavigation with the icon's business
                    // name as title.
                    if (it.contentName == "niceCar") {
                        startNiceCarList()
                    } else if (it.contentName == "safetyDriving") {
                        if (Config.isLogin()) {
                            startActivity(Intent(getContext(), SafeDrivingAty::class.java))
                        } else {
                            startActivity(Intent(getContext(), LogInActivity::class.java))
                        }
                    } else if (it.contentName == "order") {
                        if (Config.isLogin()) {
                            startActivity(Intent(getContext(), LogisticsOrdersAty::class.java))
                        } else {
                            startActivity(Intent(getContext(), LogInActivity::class.java))
                        }
                    } else if (it.contentName == "companyLogistics") {
                        if (Config.isLogin()) {
                            startActivity(Intent(getContext(), CompanyCarServicesAty::class.java))
                        } else {
                            startActivity(Intent(getContext(), LogInActivity::class.java))
                        }
                    } else if (it.contentName == "jtData") {
                        if (Config.isLogin()) {
                            startActivity(Intent(getContext(), JosTagAty::class.java))
                        } else {
                            startActivity(Intent(getContext(), LogInActivity::class.java))
                        }
                    } else if (it.contentName == "laws") {
                        startActivity(Intent(getContext(), CarFineAty::class.java))
                    } else if (it.contentName == "vehicle") {
                        if (Config.isLogin()) {
                            startActivity(Intent(getContext(), SetLogoAty::class.java))
                        } else {
                            startActivity(Intent(getContext(), LogInActivity::class.java))
                        }
                    } else if (it.contentName == "nps") {
                        startActivity(Intent(context, ProblemFeedbackAty::class.java))
                    } else if (it.contentName == "sell") {
                        handleNavigation(Intent(context, ConsignmentSaleAty::class.java).putExtra("title", it.businessName))
                    } else if (it.contentName == "accountBook") {
                        if (Config.isLogin()) {
                            startActivity(Intent(getContext(), AccountBookMainActivity::class.java))
                        } else {
                            startActivity(Intent(getContext(), LogInActivity::class.java))
                        }
                    }
                }

                iconAdapter.guide = shownGuide
                binding.carBusRv.adapter = iconAdapter
                // Each scroll moves the red indicator and updates the arrows through
                // updateIndicatorPosition1.
                binding.carBusRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        updateIndicatorPosition1()
                    }
                })
                // The indicator is hidden when every icon fits: up to 8 in two rows or up to 4 in
                // one; for example, 9 icons in two rows show it.
                val hideIndicator = if (spanCount == 2) {
                    iconList.size <= 8
                } else {
                    iconList.size <= 4
                }
                binding.indicatorContainer.visibility = if (hideIndicator) View.GONE else View.VISIBLE
            }

            override fun onReload(v: View?) {}
        })
    }
    /**
     * Rows of the icon grid, set from the icon count; read by updateIndicatorPosition1 and the
     * indicator visibility check.
     */
    private var spanCount = 1
    /**
     * Scrolls the given grid to targetPosition with a GridSmoothScroller started through the
     * layout manager.
     */
    private fun scrollToPositionWithSpeed(
        recyclerView: RecyclerView,
        layoutManager: GridLayoutManager,
        targetPosition: Int
    ) {
        val scroller = GridSmoothScroller(recyclerView.context)
        scroller.targetPosition = targetPosition
        layoutManager.startSmoothScroll(scroller)
    }


    /**
     * Maps the icon grid's horizontal scroll to a 0..1 fraction and moves redIndicator by it. For
     * example, 12 icons in 2 rows of 200 px items in an 800 px grid give a 1200 px content width
     * and a 400 px range; with item 2 first and its view at left -50, scrollX is 50 + 1 × 200 =
     * 250 and the fraction is 0.625.
     */
    fun updateIndicatorPosition1() {
        val adapter = binding.carBusRv.adapter ?: return
        val totalCount = adapter.itemCount
        // With no more items than rows there is nothing to scroll.
        if (totalCount <= spanCount) {
            // 没有滚动范围，不更新指示器
            return
        }

        val recyclerViewWidth = binding.carBusRv.width
        val itemWidth =
            (layoutManager.getChildAt(0) ?: return).width
        val totalWidth =
            ceil(totalCount.toDouble() / spanCount).toInt() * itemWidth // Calculate the total width considering the span count
        val scrollRange = totalWidth - recyclerViewWidth
        if (scrollRange <= 0) {
            // 没有滚动范围，不更新指示器
            return
        }

        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val firstVisibleView = layoutManager.findViewByPosition(firstVisibleItem) ?: return
        // The first visible view's left edge is zero or negative, so its negation is how far that
        // column has scrolled out of view.
        var scrollX = -firstVisibleView!!.left // 倒着计算，坐标 x 是负数
        // Adds the width of every full column before the first visible item; the item index is
        // divided by spanCount to get its column.
        scrollX += (firstVisibleItem / spanCount) * itemWidth
        val scrollState = scrollX / scrollRange.toFloat()

        // Update the visibility of the indicators based on scroll position
        if (iconList.size != 8) {
            binding.ivScrollLeft.visibility = if (scrollState == 0f) View.INVISIBLE else View.VISIBLE
            binding.ivScrollRight.visibility = if (scrollState == 1f) View.INVISIBLE else View.VISIBLE
        }
        // With a 100 px container and a 40 px indicator the indicator can travel 60 px, so a
        // fraction of 0.625 places it at 37.5 px; coerceIn keeps it within that travel.
        val redIndicatorMaxTranslation = binding.indicatorContainer.width - binding.redIndicator.width
        val redIndicatorTranslation = (scrollState * redIndicatorMaxTranslation).coerceIn(0f, redIndicatorMaxTranslation.toFloat())
        binding.redIndicator.translationX = redIndicatorTranslation
    }

    /**
     * Collects every filter field and pageNum into one request; "search" is always sent empty, and
     * the reply arrives through carListLiveData.
     */
    fun getCarList_2() {
        val params = HashMap<String, Any>()
        params["carType"] = carType
        params["brand"] = brandId
        params["series"] = seriesId
        params["trailerStyle"] = trailerStyle
        params["trailerForm"] = trailerForm
        params["horsePowerStart"] = horsePowerStart
        params["horsePowerEnd"] = horsePowerEnd
        params["yearStart"] = yearStart
        params["yearEnd"] = yearEnd
        params["carPriceStart"] = carPriceStart
        params["carPriceEnd"] = carPriceEnd
        params["search"] = ""
        params["cityText"] = cityText
        params["provinceText"] = provinceText
        params["driveType"] = driveType
        params["truckStyle"] = truckStyle
        params["truckLength"] = truckLength
        params["pageNum"] = pageNum
        params["emissionStandard"] = emissionStandard
        params["carTag"] = carTag
        model.getCarList(params)
    }

    /**
     * A range with both ends set forces carType "1", adds its chip, and shows the horsepower chip;
     * for example, min "300" with max "400" reads "300马-400马", while max "不限" reads "300马-不限".
     */
    fun showPopPowerWindow() {
        infoHorsepowerPop(requireContext(), binding.screenLl) { min, max, range ->
            horsePowerEnd = max
            horsePowerStart = min
            if (horsePowerStart.isNotEmpty() && horsePowerEnd.isNotEmpty()) {
                carType = "1"
                addView(Tools.ScreenType.C_L_L_X, getString(R.string.Q_Y_C))
                addView(
                    Tools.ScreenType.M_L,
                    "${horsePowerStart}马-" + if (horsePowerEnd == "不限") horsePowerEnd else horsePowerEnd + "马"
                )
            } else {
                // Clears both horsepower bounds and their chip even when only one end was left
                // empty.
                removeScreenData(Tools.ScreenType.M_L)
            }
            smart.RefreshData()
        }
    }

    /**
     * Choosing a drive type forces carType "1" and adds both chips; clearing the choice removes
     * the drive chip and empties carType and driveType, and the list reloads either way.
     */
    fun showDriveWindow() {
        infoDrivePop(requireContext(), binding.screenLl, driveList, listener = {
            if (it != null) {
                carType = "1"
                addView(Tools.ScreenType.C_L_L_X, getString(R.string.Q_Y_C))
                driveType = it.dictValue
                addView(Tools.ScreenType.Q_D, it.dictLabel)
            } else {
                removeScreenData(Tools.ScreenType.Q_D)
                carType = ""
                driveType = ""
            }
            smart.RefreshData()
        }, spanCount = 3)
    }

    fun showMoreWindow() {
        // Copies every choice from the popup into the filter fields, adding a chip for each set
        // value and removing the chip of each cleared one, then rebuilds the car-tag chips and
        // reloads the list.
        infoPop = infoMorePop(requireContext(), binding.screenLl, ysList, xtList, lengthList, cxList, zhDriveList, carTagList, listener = {
            carType = it.carType
            if (carType.isNotEmpty() && it.carTypeName.isNotEmpty()) {
                // Each filter in this block needs both a value and a display name before a chip is
                // added; otherwise the chip for that key is removed.
                addView(Tools.ScreenType.C_L_L_X, it.carTypeName)
            } else {
                removeScreenData(Tools.ScreenType.C_L_L_X)
            }
            yearStart = it.yearMin
            yearEnd = it.yearMax
            if (yearStart.isNotEmpty() && yearEnd.isNotEmpty()) {
                // Both year ends must be set; for example, 2018 and 2021 give the chip
                // "2018-2021年".
                addView(Tools.ScreenType.N_X, "$yearStart-$yearEnd" + "年")
            } else {
                removeScreenData(Tools.ScreenType.N_X)
            }
            truckLength = it.truckLength
            if (truckLength.isNotEmpty() && it.truckLengthName.isNotEmpty()) {
                addView(Tools.ScreenType.C_D, it.truckLengthName)
            } else {
                removeScreenData(Tools.ScreenType.C_D)
            }

            truckStyle = it.truckStyle
            if (truckStyle.isNotEmpty() && it.truckStyleName.isNotEmpty()) {
                addView(Tools.ScreenType.C_X_L_X, it.truckStyleName)
            } else {
                removeScreenData(Tools.ScreenType.C_X_L_X)
            }

            trailerStyle = it.trailerStyle
            if (trailerStyle.isNotEmpty() && it.trailerStyleName.isNotEmpty()) {
                addView(Tools.ScreenType.Y_S, it.trailerStyleName)
            } else {
                removeScreenData(Tools.ScreenType.Y_S)
            }

            trailerForm = it.trailerForm
            if (trailerForm.isNotEmpty() && it.trailerFormName.isNotEmpty()) {
                addView(Tools.ScreenType.X_T, it.trailerFormName)
            } else {
                removeScreenData(Tools.ScreenType.X_T)
            }

            if (carType == "3") {
                // Drive type, brand and series are taken from the popup only when carType is "3";
                // for any other type driveType keeps its previous value.
                driveType = it.driveType
                if (driveType.isNotEmpty() && it.driveName.isNotEmpty()) {
                    addView(Tools.ScreenType.Q_D, it.driveName)
                } else {
                    removeScreenData(Tools.ScreenType.Q_D)
                }


                brandId = it.brandId
                seriesId = it.seriesId
                // A brand chip is added only when both brand and series are set; otherwise no
                // brand chip is added or removed here.
                if (brandId.isNotEmpty() && seriesId.isNotEmpty()) {
                    addView(Tools.ScreenType.P_P, it.brandName)
                }
            }

            selectCarTags = it.carTagList
            setCarTags()
            addTagView()
            smart.RefreshData()
        }, selectBrand = {
            val intent = Intent(context, SelectBrandAty::class.java)
            intent.putExtra("carType", "3")
            startActivityForResult(intent, InfoMoreBrandResult(it, this))
        })
    }


    /**
     * Joins the selected tags' dictValue fields with commas; for example, values "a" and "b" give
     * "a,b", and no tags give an empty string.
     */
    fun setCarTags() {
        carTag = ""
        for ((index, bean) in selectCarTags.withIndex()) {
            carTag = if (index == 0) {
                bean.dictValue
            } else {
                carTag + "," + bean.dictValue
            }
        }
    }

    /**
     * Rebuilds the car-tag chips: chips whose tag is a ScreenType key belong to other filters and
     * stay, while every other chip is removed and one chip per selected tag is added again.
     */
    fun addTagView() {
        if (binding.flexbox.childCount > 0) {
            val views = ArrayList<View>()
            for (index1 in 0 until binding.flexbox.childCount) {
                val itemView = binding.flexbox.getChildAt(index1)
                var have = false
                // Only the filter chips made by addView carry a ScreenType tag; car-tag chips
                // carry their label string.
                for (s in Tools.ScreenType.values()) {
                    Log.e("标签", "$s----->${itemView.tag}")
                    if (s == itemView.tag) {
                        have = true
                    }
                }
                if (!have) {
                    views.add(itemView)
                }
            }
            views.forEach {
                binding.flexbox.removeView(it)
            }
        }
        // Each car-tag chip stores its label as the view tag so a tap can find and drop the
        // matching entries in selectCarTags.
        selectCarTags.forEachIndexed { _, itemData ->

            val tagBinding = ItemLabelUsedCarBinding.inflate(LayoutInflater.from(activity))
            tagBinding.usedCarListPpTv.text = itemData.dictLabel
            tagBinding.root.tag = itemData.dictLabel
            binding.flexbox.addView(tagBinding.root)
            tagBinding.usedCarListPpTv.setOnClickListener {
                if (tagBinding.root.tag == Tools.ScreenType.C_L_L_X) return@setOnClickListener
                // A tap removes the chip, drops every selected tag with that label, rebuilds
                // carTag and reloads the list.
                binding.flexbox.removeView(tagBinding.root)
                val iterator = selectCarTags.iterator()
                while (iterator.hasNext()){
                    if (iterator.next().dictLabel.equals(tagBinding.root.tag)){
                        iterator.remove()
                    }
                }
                setCarTags()
                smart.RefreshData()
            }
        }
    }

    /**
     * Configures the banner for the given list with the same indicator styling as updateBanner; a
     * tap reacts only to items whose contentName is "niceCar".
     */
    private fun initBanner(imageUrls: ArrayList<BannerBeanItem>) {
        binding.apply {
            val pad = BannerUtils.dp2px(6f)
            bannerPhotos.addBannerLifecycleObserver(activity)//添加生命周期观察者
                .setAdapter(PhotoAdapter(requireContext(), imageUrls), false)
                .isAutoLoop(true)
                .setIndicator(bannerIndicator, false)
                .setIndicatorSelectedColorRes(R.color.themeColor)
                .setIndicatorNormalColorRes(R.color.white)
                .setIndicatorSpace(pad)
                .setIndicatorWidth(pad, pad)
                .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                .start()
            bannerPhotos.setOnBannerListener { data, position ->
                if (imageUrls[position].contentName == "niceCar") {
                    startNiceCarList()
                }
            }
        }
    }

    /**
     * Chooses the banner items for the current login and identity, then rebuilds the banner.
     * Logged-in identity "0" gets two local items, identity "1" gets only the safe-driving item,
     * and everyone else sees the server list. It runs both when the server banners arrive and
     * after each icon reply, so it reflects whichever came last.
     */
    private fun updateBanner() {
        val newBannerList = ArrayList<BannerBeanItem>()

        // 获取登录状态和数据源
        if (Config.isLogin()) {
            when (Config.idCardType) {
                "0" -> {
                    newBannerList.add(
                        BannerBeanItem(
                            "safetyEdu",
                            null,
                            "https://cdn.banner-host.example/safetyfile/2025/11/03/b8351344382c4ea394b16536da47bd6f/safetyedu_banner.png"
                        )
                    )
                    newBannerList.add(
                        BannerBeanItem(
                            "safetyDriving",
                            null, null, null, null, null, null, null, null, null, null,
                            R.mipmap.ic_safe_driving
                        )
                    )
                }
                "1" -> {
                    newBannerList.add(
                        BannerBeanItem(
                            "safetyDriving",
                            null, null, null, null, null, null, null, null, null, null,
                            R.mipmap.ic_safe_driving
                        )
                    )
                }
                else -> {
                    newBannerList.addAll(bannerList)
                }
            }
        } else {
            newBannerList.addAll(bannerList)
        }

        val pad = BannerUtils.dp2px(6f)
        binding.apply {
            // The adapter is replaced with the new list on every call, so the banner always shows
            // what newBannerList holds now.
            bannerPhotos.addBannerLifecycleObserver(activity)//添加生命周期观察者
                .setAdapter(PhotoAdapter(requireContext(), newBannerList), false)
                .isAutoLoop(true)
                .setIndicator(bannerIndicator, false)
                .setIndicatorSelectedColorRes(R.color.themeColor)
                .setIndicatorNormalColorRes(R.color.white)
                .setIndicatorSpace(pad)
                .setIndicatorWidth(pad, pad)
                .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                .start()


            // A tap is resolved through BannerType.fromContentName; the safe-driving and
            // safety-education screens go through handleNavigation, so they need a login.
            bannerPhotos.setOnBannerListener { _, position ->
                // 获取banner类型
                val bannerType = BannerType.fromContentName(newBannerList[position].contentName)

                // 处理不同banner类型
                when (bannerType) {
                    is BannerType.NiceCar -> startNiceCarList()
                    is BannerType.SafetyDriving -> handleNavigation(Intent(requireContext(), SafeDrivingAty::class.java))
                    is BannerType.SafetyEducation -> handleNavigation(Intent(requireContext(), SafetyEducateActivity::class.java))
                    is BannerType.Unknown -> Log.w("HomeFragment", "Unknown banner type")
                    else -> {}
                }
            }
        }
    }

    // 登录状态处理导航的通用方法
    private fun handleNavigation(intent: Intent) {
        // When logged out the given intent is dropped and the login screen opens instead, so the
        // user has to tap again after logging in.
        if (Config.isLogin()) {
            startActivity(intent)
        } else {
            startActivity(Intent(context as Activity, LogInActivity::class.java))
        }
    }


    /**
     * Keeps one chip per filter key: any chip already tagged with key is removed before a new one
     * with the given text is added. Tapping the chip removes it, clears the fields for that key
     * and reloads the list.
     */
    fun addView(key: Tools.ScreenType, txt: String) {
        if (binding.flexbox.childCount > 0) {
            for (view in binding.flexbox) {
                if (view.tag == key) {
                    binding.flexbox.removeView(view)
                }
            }
        }
        val tagBinding = ItemLabelUsedCarBinding.inflate(LayoutInflater.from(activity))
        tagBinding.root.tag = key
        tagBinding.usedCarListPpTv.text = txt
        binding.flexbox.addView(tagBinding.root)
        tagBinding.usedCarListPpTv.setOnClickListener {
            binding.flexbox.removeView(tagBinding.root)
            removeScreenData(key)
            smart.RefreshData()
        }
    }

    /**
     * Clears the filter fields that belong to key and removes the first chip tagged with it;
     * callers reload the list themselves when needed.
     */
    fun removeScreenData(key: Tools.ScreenType) {
        when (key) {
            Tools.ScreenType.C_L_L_X -> carType = ""
            Tools.ScreenType.P_P -> {
                brandId = ""
                seriesId = ""
            }

            Tools.ScreenType.N_X -> {
                yearStart = ""
                yearEnd = ""
            }

            Tools.ScreenType.M_L -> {
                horsePowerStart = ""
                horsePowerEnd = ""
            }

            Tools.ScreenType.X_T -> trailerForm = ""
            Tools.ScreenType.J_G -> {
                carPriceStart = ""
                carPriceEnd = ""
            }

            Tools.ScreenType.Y_S -> trailerStyle = ""

            Tools.ScreenType.Q_D -> driveType = ""
            Tools.ScreenType.C_X_L_X -> truckStyle = ""
            Tools.ScreenType.C_D -> truckLength = ""
            Tools.ScreenType.P_F -> emissionStandard = ""
        }
        if (binding.flexbox.childCount > 0) {
            for (index1 in 0 until binding.flexbox.childCount) {
                val itemView = binding.flexbox.getChildAt(index1)
                if (itemView.tag == key) {
                    binding.flexbox.removeView(itemView)
                    break
                }
            }
        }
    }

    /**
     * Resets the filter fields without touching the chips or reloading the list.
     */
    fun removeAllScreenData() {
        carType = ""
        brandId = ""
        seriesId = ""
        yearStart = ""
        yearEnd = ""
        horsePowerStart = ""
        horsePowerEnd = ""
        trailerForm = ""
        carPriceStart = ""
        carPriceEnd = ""
        trailerStyle = ""
        driveType = ""
        truckStyle = ""
        truckLength = ""
        emissionStandard = ""
    }


    /**
     * Pull-to-refresh starts again from page 1, so the observer replaces carList.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        getCarList_2()
    }

    /**
     * Load-more asks for the next page, which the observer appends.
     */
    override fun onLoading(refreshLayout: RefreshLayout) {
        pageNum++
        getCarList_2()
    }

    override fun onOffset(offsets: Int) {

    }

    /**
     * Switching identity stores the chosen type and renames identityTv, then refetches expiry info
     * and icons, which reread the new identity.
     */
    fun screenIdCard() {
        idCardPop(requireContext(), binding.homeTitleRl, idList) { position ->
            Config.idCardType = idList[position].identType.toString()
            binding.identityTv.text = idList[position].identName
            model.getExpireInfo()
            model.carBus()
        }
    }
    /**
     * The popup's type chooses the location filter: 1 clears both, 2 filters by the stored screen
     * province only, and 3 by the stored screen city only.
     */
    fun screenAddr() {
        infoAddressPop(requireContext(), binding.homeTitleRl) { type, text ->
            binding.selectCityTv.text = text
            // Any other type updates the label only and keeps the current province and city
            // filters.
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
     * Runs on every return to the screen. Logged-in users get the dedication check, while
     * logged-out users have the switcher hidden and icons requested here, because the identity
     * observer stops early without a login. Fuel price and categories reload in both cases, and
     * the login bar shows only when logged out.
     */
    override fun onResume() {
        super.onResume()
        if (Config.isLogin()) {
            model.queryDedication()
        } else {
            binding.identityTv.visibility = View.GONE
            model.carBus()
        }
        model.minPrice()
        carServiceModel.getCustomerTypeAndLabel()
        binding.homeBottomLoginRl.visibility = if (Config.isLogin()) View.GONE else View.VISIBLE

    }
}
