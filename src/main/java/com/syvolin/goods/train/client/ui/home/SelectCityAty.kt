/*
 * Shows a province list from getAddress. Tapping a province opens the right-hand drawer with that
 * province's children. Tapping a child returns its label to the caller as the "city" extra with
 * RESULT_OK and closes the screen.
 */
package com.syvolin.goods.train.client.ui.home

import android.content.Intent
import android.view.Gravity
import android.view.View
import com.syvolin.goods.train.client.adapter.CityListAdapter
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.AddressBean
import com.syvolin.goods.train.client.bean.AddressDataX
import com.syvolin.goods.train.client.databinding.AtySelectCityBinding
import com.syvolin.goods.train.client.tools.IStateObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectCityAty : BaseActivity<AtySelectCityBinding>() {

    val model by viewModel<HomeViewModel>()

    override fun initData() {
        binding.baseTitle.baseTitle.text = "选择城市"

    }

    override fun requestData() {
        model.getAddress()
        model.addressLiveData.observe(this, object : IStateObserver<AddressBean>(null) {
            override fun onDataChange(data: AddressBean?, desc: String) {
                // Throws on null data before any list is built.
                data!!
                super.onDataChange(data, desc)
                // Copies label and value from each top-level entry, so one adapter type can serve
                // both levels.
                val addressDataX = arrayListOf<AddressDataX>()
                for (item in data) {
                    addressDataX.add(AddressDataX(item.label, item.value))
                }
                // addressDataX keeps the order of data, so the tapped position indexes data
                // directly.
                binding.provinceRv.adapter = CityListAdapter(addressDataX) {cityPostion->
                    binding.drawerLayout.openDrawer(Gravity.RIGHT)
                    // Replaces the city adapter on each province tap, showing only that province's
                    // children.
                    binding.cityRv.adapter = CityListAdapter(data[cityPostion].children) {
                        val intent = Intent()
                        // Reads the label by the tapped child position within the chosen province.
                        intent.putExtra("city",data[cityPostion].children[it].label)
                        setResult(RESULT_OK,intent)
                        finish()

                    }
                }
            }

            override fun onReload(view: View) {
            }
        })

    }


}
