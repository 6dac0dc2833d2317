/*
 * Shows a paged list of car services filtered by customer type, selected tags and a search key,
 * sorted around the device's current GPS position. initData builds the tag and list adapters, asks
 * the view model for the tag groups, starts the location flow and then attaches the LiveData
 * observers. Every list request is built by getCarServiceList from the shared fields mPage,
 * kolLabel, searchKey and the two coordinates. The location flow runs in this order: check that
 * location service is on, then check permission, then poll GPS every 20 seconds. The first fix
 * triggers a refresh.
 */
package com.syvolin.goods.train.client.ui.carService

import android.Manifest
import android.app.Activity.RESULT_OK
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
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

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
import com.syvolin.goods.train.client.tools.location.LocationManagerUtil
import com.syvolin.goods.train.client.ui.home.ShowImagesActivity

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The SmartLayoutListener callbacks onRefresh and onLoading drive paging, after smart is wired to
 * the refresh layout in initData.
 */
class CarServiceByGpsFragment : BaseFragment<FgtCarServiceBinding>(), SmartLayoutListener {
    companion object {
        /**
         * customerTypeDictValue goes in the arguments, so a fragment the system recreates keeps it.
         */
        fun getFgt(customerTypeDictValue: String): Fragment = CarServiceByGpsFragment().apply {
            arguments = Bundle().apply { putString("customerTypeDictValue", customerTypeDictValue) }
        }
    }
    private lateinit var viewModel: SharedViewModel
    private lateinit var tagAadapter: ServiceCarTagAdapter
    private var customerTypeDictValue = ""//列表类型id

    /**
     * Kept so that getLocationOpen can skip building a second prompt while one is still showing.
     */
    private var locationDialog: AlertDialog? = null
    //标签
    private val allLabelList = ArrayList<getCustomerTypeAndLabelBeanItem>()
    /**
     * The same list instance is handed to tagAadapter, so the select flags the adapter sets on
     * these items are what the tag callback reads.
     */
    var labelList = ArrayList<kolCustomerTypeLabelListItem>()
    //车辆服务列表
    var mList = ArrayList<KolCustomerAutoServiceListItem>()
    lateinit var adapter: CarServiceAdapter
    //接口
    val model by viewModel<CarServiceViewModel>()
    lateinit var smart: SmartUtils<RecyclerView.ViewHolder>
    /**
     * Starts at 1. onRefresh and tag or reload actions reset it to 1, and onLoading increments it.
     * The list observer reads it to decide between replacing and appending.
     */
    var mPage = 1
    var currentLongitude = ""
    var currentLatitude = ""
    /**
     * Only the first GPS fix refreshes the list; later fixes just update the stored coordinates.
     */
    private var isFirstLocation = true
    var kolLabel = ""//标签id
    var searchKey = ""//搜索关键字
    override fun initData() {
        // Falls back to an empty value when the fragment was created without the argument.
        customerTypeDictValue = arguments?.getString("customerTypeDictValue") ?: ""
        // Scoped to the activity, so it is shared with other fragments of the same activity.
        viewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        smart = SmartUtils<RecyclerView.ViewHolder>()
        val glide = Glide.with(this)
        // Requested before the observers are attached; LiveData still hands the latest value to an
        // observer that registers later.
        model.getCustomerTypeAndLabel()

        binding.apply {
            //标签
            tagAadapter = ServiceCarTagAdapter(labelList,{
                // Rebuilt from scratch on every tag click by joining the selected ids with commas.
                // For example, selected ids 3 and 7 give "3,7", and no selection gives an empty
                // filter.
                kolLabel = ""
                labelList.forEach {
                    if (it.select){
                        kolLabel += if (kolLabel.isEmpty()){ //为了取第一个
                            it.id
                        }else{
                            "," + it.id
                        }
                    }
                }
                // Resetting the page makes the observer replace the list rather than append to it.
                mPage = 1
                getCarServiceList()
            })
            carServiceScreenTagRv.adapter = tagAadapter
            //车辆服务列表
            adapter = CarServiceAdapter(requireContext(), glide, mList, { position, view ->
                when (view.id) {
                    R.id.item_car_service_img -> {
                        val urlList = mList[position].kolCustomerImageList
                        // Items without images do nothing on click.
                        if (null == urlList || urlList.isEmpty()) return@CarServiceAdapter
                        val list = ArrayList<VideoOrImgBean>()
                        mList[position].kolCustomerImageList.forEach {
                            list.add(VideoOrImgBean(false, "", it.kolImagePath))
                        }
                        startActivity(Intent(requireActivity(), ShowImagesActivity::class.java).apply {
                            val mBundle = Bundle()
                            mBundle.putInt("imgIndex", 0)
                            mBundle.putSerializable("imgList", list)
                            putExtras(mBundle)
                        })
                    }
                    R.id.item_car_service_call_phone_img -> {
                        callMobile(requireActivity(), mList[position].customerPhone)
                    }
                    R.id.item_to_gas -> {
                        startActivity(Intent(requireActivity(), GasCodeAty::class.java).apply {
                            putExtra("kolId", mList[position].id)
                        })
                    }
                    R.id.item_car_service_distance_ll -> {
                        // The dialog gets an action bound to this item; it calls the action with
                        // the index of the map option the user picks.
                        BottomMapDialog(requireContext(), MapNavigationAction(this@CarServiceByGpsFragment, mList[position]))
                    }
                }
            })
            smart.setViews(carServiceSrl, carServiceRv, adapter, this@CarServiceByGpsFragment)

            searchTv.setOnClickListener {
                startActivityForResult(Intent(requireActivity(), SearchServiceAty::class.java)) { resultCode, result ->
                    if (resultCode == RESULT_OK) {
                        searchKey = result?.getStringExtra("searchKey") as String
                        searchTv.text = searchKey
                        // The new key is stored before refreshing, so the refreshed request
                        // includes it.
                        smart.RefreshData()
                        searchClose.visibility = View.VISIBLE
                    }
                }
            }
            searchClose.setOnClickListener {
                searchKey = ""
                searchTv.text = searchKey
                smart.RefreshData()
                searchClose.visibility = View.GONE
            }
        }
        // Starts the service, permission and GPS chain; the list is first refreshed once a fix
        // arrives.
        getLocationOpen()
        lifecycleScope.launch {
            // Observers are bound to this fragment's lifecycle, so they stop delivering once it is
            // destroyed.
            getObservice()
        }
    }

    fun getObservice() {
        model.customerTypeAndLabelLiveData.observe(this, object : IStateObserver<getCustomerTypeAndLabelBean>(null) {
            override fun onDataChange(data: getCustomerTypeAndLabelBean?, desc: String) {
                super.onDataChange(data, desc)
                // A null result leaves the previously loaded tag groups untouched.
                if (data==null)return
                allLabelList.clear()
                allLabelList.addAll(data)
                setScreenLabel()
            }

            override fun onReload(v: View) {
            }
        })

        model.kolCustomerAutoServiceListLiveData.observe(this, object : IStateObserver<KolCustomerAutoServiceListBean>(binding.carServiceRl) {
            override fun onDataChange(data: KolCustomerAutoServiceListBean?, desc: String) {
                super.onDataChange(data, desc)
                // The progress dialog is closed before the null check, so it closes even when no
                // data came back.
                dissmissProDialog()
                if (null == data) return
                // Page 1 replaces the contents; later pages append. For example, page 2 adds its
                // items after those of page 1.
                if (mPage == 1) mList.clear()
                mList.addAll(data.list)
                adapter.notifyDataSetChanged()
                if (mPage == 1 && !mList.isEmpty()) {
                    binding.carServiceRv.scrollToPosition(0)
                }
                // Ends the refresh or load-more animation on the smart layout.
                smart.onOverRefreshAndLoadingMore()
                if (mList.isNotEmpty()) {
                    // A distance text containing the unknown marker means the server had no
                    // position to measure from. If no coordinates are stored yet, the location
                    // flow is run again.
                    if (mList[0].distance.contains("未知")) {
                        if (currentLongitude.isBlank() || currentLatitude.isBlank()) {
                            getLocationOpen()
                        }
                    }
                }
            }

            // An empty page 1 clears the list; an empty later page keeps the items already shown.
            override fun onDataEmpty() {
                super.onDataEmpty()
                if (mPage == 1) mList.clear()
                adapter.notifyDataSetChanged()
                smart.onOverRefreshAndLoadingMore()
            }
            override fun onReload(v: View) {
                // Retry always restarts from the first page.
                mPage = 1
                getCarServiceList()
            }
        })
    }

    /**
     * Copies the labels of the first group whose customerTypeDictValue matches, with every select
     * flag reset. If no group matches, labelList keeps its previous contents.
     */
    fun setScreenLabel() {
        for (item in allLabelList) {
            if (item.customerTypeDictValue != customerTypeDictValue) continue
            labelList.clear()
            item.kolCustomerTypeLabelList.forEach { childrenItem ->
                childrenItem.select = false
                labelList.add(childrenItem)
            }
            break
        }
        // The tag row is hidden when this customer type has no labels.
        binding.carServiceScreenTagRv.visibility = if (labelList.isEmpty()) View.GONE else View.VISIBLE
        tagAadapter.setShowAllState(false)
        tagAadapter.notifyDataSetChanged()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage = 1
        getCarServiceList()
    }

    override fun onOffset(value: Int) {
    }

    override fun onLoading(refreshLayout: RefreshLayout) {
        mPage += 1
        getCarServiceList()
    }

    fun getCarServiceList() {
        // The result comes back through kolCustomerAutoServiceListLiveData. Before the first GPS
        // fix, the coordinates are still their initial empty strings.
        model.kolCustomerAutoServiceList(
            currentLongitude,
            currentLatitude,
            customerTypeDictValue,
            kolLabel,
            searchKey,
            mPage
        )
    }

    fun getLocationOpen() {
        if (!isLocServiceEnable(requireContext())) {
            // Avoids stacking a second prompt over one that is already showing.
            if (null != locationDialog && locationDialog!!.isShowing) return
            locationDialog = OkCancelDialog(requireContext(), "请在手机设中开启定位服务以查看附近的用车服务", "暂不开启", "开启定位") {
                try {
                    when {
                        // Every branch re-runs getLocationOpen when the settings screen returns.
                        // If the user turned location on, the chain moves on to the permission
                        // check; otherwise the prompt is shown again.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                            startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) { resultCode, result ->
                                getLocationOpen()
                            }

                        }
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            startActivityForResult(intent) { resultCode, result ->
                                getLocationOpen()
                            }
                        }
                        else -> {
                            // Below API 23 the security settings screen is opened instead of the
                            // location source screen.
                            val intent = Intent(Settings.ACTION_SECURITY_SETTINGS)
                            startActivityForResult(intent) { resultCode, result ->
                                getLocationOpen()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A failure to open settings is only printed; the user stays on this screen.
                    e.printStackTrace()
                }
            }.dialog
        } else {

            getLocationPermission()
        }
    }

    private fun getLocationPermission() {
        // Only fine location is checked. If it is already granted, polling starts without asking
        // for either permission.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestMultiPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) { isAllGranted, deniedList, grantedList, requestOverAllPermissions ->
                if (isAllGranted) {
                    intervalApplyLocation()
                } else {
                    // On denial, no polling starts, so the coordinates stay as they were.
                    Toast.makeText(requireContext(), "请在设置中开启定位权限，再使用此功能", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        } else {
            intervalApplyLocation()
        }
    }

    private fun getLocationByGps() {
        // Skipped when the fragment has no activity, for example after it is detached.
        activity?.let {
            LocationManagerUtil(it).getLocation { latitude, longitude ->
                Log.e("gps定位：", "longitude:$longitude,latitude:$latitude")
                currentLongitude = longitude.toString()
                currentLatitude = latitude.toString()
                // Also copied into MainActivity's shared fields so other code can read the last
                // known position.
                MainActivity.currentLongitude = currentLongitude
                MainActivity.currentLatitude = currentLatitude
                if (isFirstLocation) {
                    isFirstLocation = false
                    smart.RefreshData()
                }
            }
        }
    }

    /**
     * Each call launches its own loop on lifecycleScope. The loop ends when that scope is
     * cancelled as the lifecycle is destroyed.
     */
    private fun intervalApplyLocation() {
        lifecycleScope.launch {
            while (isActive) {
                getLocationByGps()
                // The delay is 20 × 1000 = 20000 ms, so a new fix is requested every 20 seconds.
                delay(20 * 1000)
            }
        }
    }
}
