/*
 * Shows a grid of business entries fetched through PersonalCenterViewModel and sends a tap on each
 * entry to a screen or action chosen by its sign. initData requests the list and observes it into
 * businessList. It then builds the ScreenTypeAdapter over that same list, so appended items appear
 * after a refresh. A "dialog" entry asks for confirmation and then calls createOrder. The
 * createOrderLiveData observer shows an acknowledgement naming the last tapped entry, which is
 * held in businessName.
 */
package com.syvolin.goods.train.client.ui.home

import android.content.Intent
import android.view.View
import com.syvolin.goods.train.client.adapter.ScreenTypeAdapter
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.BrandBeanItem
import com.syvolin.goods.train.client.bean.BusinessListBean
import com.syvolin.goods.train.client.databinding.AtyVehicleManagementBinding
import com.syvolin.goods.train.client.dialog.OkCancelDialog
import com.syvolin.goods.train.client.dialog.OneButtonDialog
import com.syvolin.goods.train.client.tools.Config
import com.syvolin.goods.train.client.tools.GridSpaceItemDecoration
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.ui.home.management.CarLocationListAty
import com.syvolin.goods.train.client.ui.home.management.DrivingRatingAty
import com.syvolin.goods.train.client.ui.home.management.InsRatingAty
import com.syvolin.goods.train.client.ui.home.lemonCha.LemonChaActivity
import com.syvolin.goods.train.client.ui.login.LogInActivity
import com.syvolin.goods.train.client.ui.personalCenter.PersonalCenterViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class VehicleManagementAty : BaseActivity<AtyVehicleManagementBinding>() {
    /**
     * Filled by the list observer and passed to the adapter, so both work on this one list.
     */
    var businessList =  arrayListOf<BrandBeanItem>()
    private val personalCenterViewModel by viewModel<PersonalCenterViewModel>()
    private lateinit var adapter: ScreenTypeAdapter
    /**
     * Set on every tap, then read when the create-order result arrives to build the
     * acknowledgement text.
     */
    private var businessName = ""
    override fun initData() {
        // A missing "title" extra gives null, which leaves the title TextView empty.
        val title = intent.getStringExtra("title")
        binding.titleTv.text = title
        personalCenterViewModel.businessList()
        personalCenterViewModel.businessListLiveData.observe(this,object : IStateObserver<BusinessListBean>(null){
            override fun onDataChange(data: BusinessListBean?, desc: String) {
                super.onDataChange(data, desc)
                // The non-null assertion throws if a success is delivered with null data.
                data!!.forEach {
                    // only entries with an icon are shown
                    if (!it.icon.isNullOrEmpty())
                    // Items are only appended and never cleared, so each delivery adds to whatever
                    // the list already holds.
                    businessList.add(BrandBeanItem(it.id.toInt(),it.icon,it.businessName,0,it.sign))
                }
                // adapter is assigned further down in initData, and this callback needs it set
                // before the first delivery.
                adapter.notifyDataSetChanged()
            }

            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
            }

            override fun onReload(v: View?) {
            }
        })
        binding.apply {
            vehicleRv.addItemDecoration(GridSpaceItemDecoration(3, 90, 30))
            // The click callback records the tapped entry's name first, so a later order result
            // can mention it.
            adapter = ScreenTypeAdapter(this@VehicleManagementAty,businessList){
                businessName = it.name
                // The sign picks the destination, and any sign not listed here makes the tap do
                // nothing.
                when(it.sign){
                    "dialog"->{
                        if(Config.isLogin()){
                            // The order request is made only from the dialog's confirm callback,
                            // so dismissing the dialog sends nothing.
                            OkCancelDialog(this@VehicleManagementAty,"您要进行信贷业务吗？") {
                                personalCenterViewModel.createOrder(it.id.toString(), emptyList())
                            }
                        }else{
                            // A user who is not logged in is sent to login and no order is made,
                            // so the entry must be tapped again afterwards.
                            startActivity(Intent(this@VehicleManagementAty,LogInActivity::class.java))
                        }
                    }
                    "car-number"->{
                        // The id and name are passed as "businessId" and "businessValue", while
                        // the lemon branch passes the name under "businessName".
                        startActivity(Intent(this@VehicleManagementAty,SelectCarNumAty::class.java).apply {
                            putExtra("businessId",it.id.toString())
                            putExtra("businessValue",it.name)
                        })
                    }
                    "insurance"->{
                        // The insurance, steer and location screens receive only the entry name,
                        // as their title.
                        startActivity(Intent(this@VehicleManagementAty,InsRatingAty::class.java).apply {
                            putExtra("title",it.name)
                        })
                    }
                    "steer"-> {
                        startActivity(Intent(this@VehicleManagementAty,DrivingRatingAty::class.java).apply {
                            putExtra("title",it.name)
                        })
                    }
                    "location"-> {
                        startActivity(Intent(this@VehicleManagementAty,CarLocationListAty::class.java).apply {
                            putExtra("title",it.name)
                        })
                    }
                    "location-vip"-> startActivity(Intent(this@VehicleManagementAty,CarLocationVipAty::class.java))
                    "location-tmap"-> startActivity(Intent(this@VehicleManagementAty,CarLocationVipTMapAty::class.java))
                    "lemon"-> {
                        startActivity(Intent(this@VehicleManagementAty,LemonChaActivity::class.java).apply {
                            putExtra("businessId",it.id.toString())
                            putExtra("businessName",it.name)
                        })
                    }
                }
            }
            vehicleRv.adapter = adapter
         }
        // A success shows a one-button dialog using businessName, so it names whichever entry was
        // tapped most recently.
        personalCenterViewModel.createOrderLiveData.observe(this,object : IStateObserver<Any>(null){
            override fun onDataChange(data: Any?, desc: String) {
                super.onDataChange(data, desc)
                OneButtonDialog(this@VehicleManagementAty, "已收到您$businessName" + "的通知,马上有专员与您联系！") {}
            }

            // Failures are left to the base observer handling.
            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
            }

            override fun onReload(v: View?) {
            }
        })
    }

    override fun requestData() {

    }
}
