/*
 * Shows a paged list of nearby car services for one service type, filtered by sub-labels the user
 * selects and by an optional search key. On setup it asks for the type and label tree, builds the
 * location client, then checks that location service and permission are enabled before starting
 * AMap positioning. The first successful fix stores the coordinates and refreshes the list.
 * Pull-to-refresh, load-more, tag taps and search all go through getCarServiceList, and the list
 * observer then clears or appends results depending on mPage.
 */
package com.syvolin.goods.train.client.ui.carService

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.bumptech.glide.Glide
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.syvolin.goods.train.client.MainActivity
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.SharedViewModel
import com.syvolin.goods.train.client.adapter.CarServiceAdapter
import com.syvolin.goods.train.client.adapter.ServiceCarTagAdapter
import com.syvolin.goods.train.client.base.BaseFragment
import com.syvolin.goods.train.client.bean.KolCustomerAutoServiceListBean
import com.syvolin.goods.train.client.bean.KolCustomerAutoServiceListItem
import com.syvolin.goods.train.client.bean.VideoOrImgBean
import com.syvolin.goods.train.client.bean.getCustomerTypeAndLabelBean
import com.syvolin.goods.train.client.bean.getCustomerTypeAndLabelBeanItem
import com.syvolin.goods.train.client.bean.kolCustomerTypeLabelListItem
import com.syvolin.goods.train.client.databinding.FgtCarServiceBinding
import com.syvolin.goods.train.client.dialog.BottomMapDialog
import com.syvolin.goods.train.client.dialog.OkCancelDialog
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.tools.SmartLayoutListener
import com.syvolin.goods.train.client.tools.SmartUtils
import com.syvolin.goods.train.client.tools.callMobile
import com.syvolin.goods.train.client.tools.isLocServiceEnable
import com.syvolin.goods.train.client.tools.launchGaodeMapNavigation
import com.syvolin.goods.train.client.tools.startBaidu
import com.syvolin.goods.train.client.ui.home.ShowImagesActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as its own SmartLayoutListener, so the refresh layout's pull and load-more gestures arrive
 * at onRefresh and onLoading below.
 */
class carServiceFgt : BaseFragment<FgtCarServiceBinding>(), SmartLayoutListener {
    companion object {
        /**
         * customerTypeDictValue goes in the arguments, so a fragment the system recreates keeps it.
         */
        fun getFgt(customerTypeDictValue: String) : Fragment{
            var fgt = carServiceFgt()
            fgt.arguments = Bundle().apply { putString("customerTypeDictValue", customerTypeDictValue) }
            return fgt
        }
    }
    private lateinit var viewModel : SharedViewModel
    lateinit var smart : SmartUtils<RecyclerView.ViewHolder>
    private lateinit var tagAadapter : ServiceCarTagAdapter
    //服务类型
    private var customerTypeDictValue = ""
    //全部一级标签及字标签
    private var allLabelList = ArrayList<getCustomerTypeAndLabelBeanItem>()
    //当前服务子标签
    var labelList = ArrayList<kolCustomerTypeLabelListItem>()
    /**
     * Handed to CarServiceAdapter and only changed in place with clear and addAll before
     * notifyDataSetChanged, so the adapter and this fragment always see the same list object.
     */
    var mList = ArrayList<KolCustomerAutoServiceListItem>()
    lateinit var adapter : CarServiceAdapter
    val model: CarServiceViewModel by viewModel()
    /**
     * Created in getLocation; locationOPt uses it, so getLocation must run before any path that
     * reaches locationOPt.
     */
    private lateinit var mLocationClient : AMapLocationClient
    /**
     * Kept only to check isShowing, so repeated getLocationOpen calls do not stack several
     * enable-location dialogs.
     */
    private var locationDialog: AlertDialog? = null
    /**
     * 1-based page; 1 means the next response replaces mList, and higher pages append to it.
     */
    var mPage = 1
    /**
     * Empty strings until the first successful fix, so any request sent earlier carries empty
     * coordinates.
     */
    var currentLongitude = ""
    var currentLatitude = ""
    private var isFirstLocation = true
    /**
     * Comma-joined ids of the selected tags, empty when none is selected.
     */
    var kolLabel = ""
    var searchKey = ""

    /**
     * Order matters here: getLocation creates the client before getLocationOpen can start it, and
     * getObservice runs last, after both adapters exist, because its callbacks use them.
     */
    override fun initData() {
        customerTypeDictValue = arguments?.getString("customerTypeDictValue") ?: ""
        viewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        smart = SmartUtils()
        var glide = Glide.with(this)

        // The label tree comes back through customerTypeAndLabelLiveData, which is observed in
        // getObservice.
        model.getCustomerTypeAndLabel()
        getLocation()
        getLocationOpen()
        // Rebuilds kolLabel from every selected tag on each tap; with tags 3 and 7 selected it
        // becomes "3,7", and with none selected it is "".
        tagAadapter = ServiceCarTagAdapter(labelList) {
            kolLabel = ""
            labelList.forEach {
                if(it.select) {
                    kolLabel = if(kolLabel.isEmpty())
                        it.id
                    else
                        kolLabel + "," + it.id
                }
            }
            // A changed filter invalidates the loaded pages, so the list restarts from page 1 and
            // is replaced, not appended.
            mPage = 1
            getCarServiceList()
        }
        binding.carServiceScreenTagRv.adapter = tagAadapter

        // One click callback for all item views, dispatched on the clicked view's id; pos indexes
        // mList.
        adapter = CarServiceAdapter(requireContext(), glide, mList){ pos, view ->
            when (view.id) {
                R.id.item_car_service_img ->{
                    // Does nothing when the item has no images; otherwise the viewer opens on the
                    // first image, with each entry marked false and given an empty second field.
                    var list = mList[pos].kolCustomerImageList
                    if (list != null && list.isNotEmpty()) {
                        var showList = ArrayList<VideoOrImgBean>()
                        for (item in list) {
                            var url = item.kolImagePath
                            showList.add(
                                VideoOrImgBean(
                                    false,
                                    "",
                                    url
                                )
                            )
                        }

                        var intent = Intent(requireActivity(), ShowImagesActivity::class.java)
                        var bundle = Bundle()
                        bundle.putInt("imgIndex", 0)
                        bundle.putSerializable("imgList", showList)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                }
                R.id.item_to_gas -> {
                    var intent = Intent(requireActivity(), GasCodeAty::class.java)
                    intent.putExtra("kolId", mList[pos].id)
                    startActivity(intent)
                }
                R.id.item_car_service_call_phone_img -> {
                    callMobile(requireActivity(), mList[pos].customerPhone)
                }
                R.id.item_car_service_distance_ll -> {
                    var item = mList[pos]
                    // Choice 0 navigates with the item's Baidu coordinates, and choice 1 with its
                    // kol coordinates plus the distance text.
                    var dialog = BottomMapDialog(requireContext()) { i ->
                        when (i) {
                            0 -> { //百度地图
                                startBaidu(requireContext(), item.baiduLatitude, item.baiduLongitude)
                            }
                            1 -> { //高德地图
                                launchGaodeMapNavigation(
                                    requireContext(),
                                    item.kolLatitude,
                                    item.kolLongitude,
                                    item.distance
                                )
                            }
                        }
                    }
                }
            }
        }
        smart.setViews(binding.carServiceSrl, binding.carServiceRv, adapter, this)

        //搜索
        binding.searchTv.setOnClickListener {
            // On RESULT_OK the returned key replaces searchKey and the list is refreshed; the
            // close button is shown only once a key is active.
            startActivityForResult(Intent(requireActivity(), SearchServiceAty::class.java)){ resultCode, data ->
                if (resultCode == Activity.RESULT_OK){
                    searchKey = data?.getStringExtra("searchKey") as String
                    binding.searchTv.setText(searchKey)
                    smart.RefreshData()
                    binding.searchClose.visibility = View.VISIBLE
                }
            }
        }
        // Clearing the key hides the close button again and refreshes the list without the search
        // filter.
        binding.searchClose.setOnClickListener {
            searchKey = ""
            binding.searchTv.setText(searchKey)
            smart.RefreshData()
            binding.searchClose.visibility = View.GONE
        }

        getObservice()
    }

    fun getObservice() {
        model.customerTypeAndLabelLiveData.observe(this, object : IStateObserver<getCustomerTypeAndLabelBean>(null){
            override fun onDataChange(data: getCustomerTypeAndLabelBean?, desc: String) {
                super.onDataChange(data, desc)
                data ?: return

                // Each response replaces the whole tree, and setScreenLabel then picks this
                // fragment's type out of it.
                allLabelList.clear()
                allLabelList.addAll(data)
                setScreenLabel()
            }

            override fun onReload(v: View?) {
            }
        })

        //获取附近可以服务的用车服务列表
        model.kolCustomerAutoServiceListLiveData.observe(this, object : IStateObserver<KolCustomerAutoServiceListBean>(binding.carServiceRl){
            override fun onDataChange(data: KolCustomerAutoServiceListBean?, desc: String) {
                super.onDataChange(data, desc)
                dissmissProDialog()
                data ?: return
                // Page 1 replaces earlier results; later pages append to them.
                if (mPage == 1)  mList.clear()
                mList.addAll(data.list)
                adapter.notifyDataSetChanged()
                // Scrolls back to the top only for a fresh first page, so load-more keeps the
                // user's position.
                if (mPage == 1 && mList.isNotEmpty())
                    binding.carServiceRv.scrollToPosition(0)
                smart.onOverRefreshAndLoadingMore()

                //这里加入位置重新获取
                // The list is asked for again by the next fix, not at once: an immediate refresh
                // would get the same unknown distances and ask again without end.
                if(mList.isNotEmpty() && mList[0].distance.contains("未知")) {
                    // Empty coordinates mean no fix has arrived yet, so the location service and
                    // permission checks run again.
                    if (currentLongitude == "" || currentLatitude == "") getLocationOpen()
                    isFirstLocation = true
                }
            }

            // An empty first page clears the list; an empty later page leaves the loaded items and
            // only ends the loading state.
            override fun onDataEmpty() {
                super.onDataEmpty()
                dissmissProDialog()
                if (mPage == 1)  mList.clear()
                adapter.notifyDataSetChanged()
                smart.onOverRefreshAndLoadingMore()
            }

            // Retry after an error starts over from page 1.
            override fun onReload(v: View?) {
                mPage = 1
                getCarServiceList()
            }
        })
    }

    /**
     * Replaces labelList with the labels of the first type whose dict value matches this
     * fragment's type, all unselected. If no type matches, labelList keeps its previous contents.
     */
    fun setScreenLabel() {
        for (typeItem in allLabelList) {
            if(typeItem.customerTypeDictValue == customerTypeDictValue) {
                labelList.clear()
                typeItem.kolCustomerTypeLabelList.forEach {  item ->
                    item.select = false
                    labelList.add(item)
                }
                break
            }
        }
        // The tag row is hidden whenever there are no labels, for example when no type matched on
        // the first load.
        binding.carServiceScreenTagRv.visibility = if (labelList.isEmpty()) View.GONE else View.VISIBLE
        tagAadapter.setShowAllState(false)
        tagAadapter.notifyDataSetChanged()
    }

    override fun onOffset(value: Int) {

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage = 1
        getCarServiceList()
    }

    /**
     * Asks for the next page; the observer appends it because mPage is then above 1.
     */
    override fun onLoading(refreshLayout: RefreshLayout) {
        mPage++
        getCarServiceList()
    }

    fun getCarServiceList() {
        // Uses whatever filters are current: coordinates, type, comma-joined labels, search key
        // and page.
        model.kolCustomerAutoServiceList(currentLongitude, currentLatitude, customerTypeDictValue, kolLabel, searchKey, mPage)
    }

    //定位开启弹窗
    fun getLocationOpen(){
        // If location service is off, the user is prompted to enable it; only when it is on does
        // the flow go on to the permission check.
        if (!isLocServiceEnable(requireContext())) {
            if (locationDialog?.isShowing == true)
                return
            // The confirm action opens the system settings, and on return getLocationOpen runs
            // again, so the prompt comes back until the service is on or the user declines.
            val locationPermissionsDialog = OkCancelDialog(requireContext(), "请在手机设中开启定位服务以查看附近的用车服务", "暂不开启", "开启定位") {
                try {
                    // API 23 and above open the location source settings, and older versions open
                    // the security settings.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        var intent =  Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        startActivityForResult(intent) { resultCode, data ->
                            getLocationOpen()
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        var intent  =  Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent) { resultCode, data ->
                            getLocationOpen()
                        }
                    } else {
                        var intent  =  Intent(Settings.ACTION_SECURITY_SETTINGS);
                        startActivityForResult(intent) { resultCode, data ->
                            getLocationOpen()
                        }
                    }
                } catch (e : Exception) {
                    e.printStackTrace()
                }
            }
            // Stored so the isShowing check above can see this dialog on later calls.
            locationDialog = locationPermissionsDialog.dialog
        } else {
            getLocationPermission()
        }
    }

    fun getLocationPermission(){
        // Only fine location is checked, but coarse and fine are requested together; positioning
        // starts once they are granted, and otherwise a toast explains how to enable them.
        if (ContextCompat.checkSelfPermission(requireContext(),  Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestMultiPermissions(arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
            ) { isGranted, permissionsGranted, permissionsDenied, permissionsDeniedForever ->
                    if (isGranted)
                        locationOPt()
                    else
                        Toast.makeText(requireContext(), "请在设置中开启定位权限，再使用此功能", Toast.LENGTH_SHORT).show()
                }
        } else {
            locationOPt()
        }
    }

    fun locationOPt() {
        Log.e("开启定位", "----->${System.currentTimeMillis()}")
        // The progress dialog stays up until a successful fix or a list response dismisses it.
        showProDialog()
        val mOption =  AMapLocationClientOption()
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息。默认是true
        // 20000 ms, that is 20 seconds between fixes.
        mOption.interval = 20000
        mOption.setOnceLocationLatest(true)//可选，设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
        // Cache is off so each fix is fresh, not a stored earlier position.
        mOption.isLocationCacheEnable = false
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mOption)
        // Stopping first means a repeated call restarts the client with these options instead of
        // leaving an earlier session running.
        mLocationClient.stopLocation()
        //启动定位
        mLocationClient.startLocation()
    }

    fun getLocation() {
        // The privacy show and agree flags are set before the client is constructed, because the
        // AMap SDK expects them to be recorded before a location client is created.
        AMapLocationClient.updatePrivacyShow(requireContext(), true, true)
        AMapLocationClient.updatePrivacyAgree(requireContext(), true)

        mLocationClient = AMapLocationClient(requireContext())
        //设置定位回调监听
        mLocationClient.setLocationListener{
            if (it != null) {
                // errorCode 0 is a successful fix; any other code is ignored, and the coordinates
                // keep their previous values.
                if (it.errorCode == 0) {
                    dissmissProDialog()
                    currentLongitude = it.longitude.toString()
                    currentLatitude = it.latitude.toString()

                    // Also written to MainActivity's shared fields, so code outside this fragment
                    // can read the latest fix.
                    MainActivity.currentLongitude = currentLongitude
                    MainActivity.currentLatitude = currentLatitude
                    // Only the first successful fix, or the first after a list with unknown
                    // distances, triggers a list refresh. Later fixes every 20 s update the
                    // coordinates silently, so the list is not reloaded under the user on each fix.
                    if (isFirstLocation) {
                        isFirstLocation = false
                        smart.RefreshData()
                    }
                }
            }
        }
    }
}
