/*
 * Shows the system notification list with a fixed title and no right-hand title button. It
 * requests the data through the shared MessageViewModel and observes querySystemLiveData. Each
 * result replaces the contents of one list that the adapter also holds, and then the adapter is
 * told to redraw.
 */
package com.syvolin.goods.train.client.ui.message

import android.view.View
import com.syvolin.goods.train.client.adapter.SystemDataAdapter
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.SystemDataBean
import com.syvolin.goods.train.client.bean.SystemDataBeanItem
import com.syvolin.goods.train.client.databinding.AtySystemTongZhiBinding
import com.syvolin.goods.train.client.tools.IStateObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

class SystemTongZhiActivity: BaseActivity<AtySystemTongZhiBinding>() {

    val model: MessageViewModel by viewModel()
    lateinit var adapter: SystemDataAdapter
    /**
     * The adapter receives this same instance, so clearing and refilling it in place is what
     * updates the list; replacing the reference would leave the adapter showing stale items.
     */
    var querySystemBean = ArrayList<SystemDataBeanItem>()
    override fun initData() {
        binding.baseTitle.baseRight.setVisibility(View.GONE)
        binding.baseTitle.baseTitle.setText("系统通知")

        model.querySystem()
        model.querySystemLiveData.observe(this, object :
            IStateObserver<SystemDataBean>(binding.systemTongZhiLL){
            override fun onDataChange(data: SystemDataBean?, desc: String) {
                super.onDataChange(data, desc)
                querySystemBean.clear()
                // addAll takes SystemDataBean directly, so the response is itself a collection of
                // SystemDataBeanItem; a null value throws here.
                querySystemBean.addAll(data!!)
                // adapter is lateinit and is assigned only below, so it must exist before the
                // first result is delivered.
                adapter.notifyDataSetChanged()
            }

            override fun onReload(v: View?) {
                // The retry reuses the same LiveData, so this observer receives the new result.
                model.querySystem()
            }

            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
            }
        })
        adapter = SystemDataAdapter(this, querySystemBean) {
            view, bean ->

        }
        binding.systemTongZhiRV.setAdapter(adapter)
    }

    override fun requestData() {

    }

}
