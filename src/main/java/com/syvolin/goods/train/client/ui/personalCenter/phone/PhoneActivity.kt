/*
 * Shows a list of phone entries fetched through PersonalCenterViewModel and lets the user dial one
 * once the call permission is granted. requestData starts the fetch and observes
 * phoneListLiveData, appending each result to phoneBeanList. That list is the one handed to
 * PhoneAdapter in initData. Because adapter is lateinit and only assigned in initData, initData
 * must have run before the list callback fires. Tapping an entry first records it through
 * phoneSave and then dials it.
 */
package com.syvolin.goods.train.client.ui.personalCenter.phone

import android.Manifest
import android.view.View
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.adapter.PhoneAdapter
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.PhoneBean
import com.syvolin.goods.train.client.bean.PhoneBeanItem
import com.syvolin.goods.train.client.databinding.AtyPhoneBinding
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.tools.callMobile
import com.syvolin.goods.train.client.ui.personalCenter.PersonalCenterViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PhoneActivity: BaseActivity<AtyPhoneBinding>() {
    private lateinit var adapter: PhoneAdapter

    private val personalCenterViewModel by viewModel<PersonalCenterViewModel>()

    /**
     * Shared by reference with the adapter, so rows appear only after notifyDataSetChanged is
     * called.
     */
    var phoneBeanList = arrayListOf<PhoneBeanItem>()

    override fun requestData() {
        // The fetch is started before observing, which still works because LiveData hands its
        // current value to an observer once it becomes active.
        personalCenterViewModel.phoneList()
        personalCenterViewModel.phoneListLiveData.observe(this, object : IStateObserver<PhoneBean>(null) {
            override fun onDataChange(data: PhoneBean?, desc: String) {
                super.onDataChange(data, desc)

                // Each emission is appended after the existing rows rather than replacing them.
                phoneBeanList.addAll(data!!)
                adapter.notifyDataSetChanged()
            }

            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
            }

            override fun onReload(v: View?) {
            }
        })
    }

    override fun initData() {
        binding.baseTitle.baseRight.visibility = View.GONE
        binding.baseTitle.baseTitle.text = "电话"

        adapter = PhoneAdapter(this, phoneBeanList) { view, objectOne ->
            when(view.id) {
                // 拨打电话
                R.id.typePhone_ll -> {
                    // 动态权限获取
                    requestSinglePermission(Manifest.permission.CALL_PHONE) { isGrantedAll, _ ->
                        if (isGrantedAll) {
                            // The call is saved before dialing, and only when the permission is
                            // granted, so a denied permission neither records nor dials.
                            personalCenterViewModel.phoneSave(objectOne.businessName, objectOne.phone, objectOne.handleName, objectOne.handleId)
                            callMobile(this, objectOne.phone)
                        }
                    }
                }
            }
        }

        binding.phoneRv.adapter = adapter

        // The save result is passed only to the base observer behaviour, so nothing here changes
        // on success or failure.
        personalCenterViewModel.phoneSaveLiveData.observe(this, object : IStateObserver<String>(null) {
            override fun onDataChange(data: String?, desc: String) {
                super.onDataChange(data, desc)
            }

            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
            }

            override fun onReload(v: View?) {
            }
        })
    }
}
