/*
 * Shows a list of integral rule strings under a fixed title, loaded once when initData runs.
 * initData hides the title bar's right button and binds an IntegralRulesAdapter to
 * integralRulesList. It then calls integralRules on the view model and observes
 * integralRulesLiveData, adding the result to the list.
 */
package com.syvolin.goods.train.client.ui.personalCenter.integral

import android.view.View
import com.syvolin.goods.train.client.adapter.IntegralRulesAdapter
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.IntegralRulesBean
import com.syvolin.goods.train.client.databinding.AtyIntegralRulesBinding
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.ui.personalCenter.PersonalCenterViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class IntegralRulesActivity : BaseActivity<AtyIntegralRulesBinding>() {

    private val personalCenterViewModel: PersonalCenterViewModel by viewModel()

    private lateinit var adapter: IntegralRulesAdapter
    var integralRulesList:ArrayList<String> = ArrayList()

    /**
     * Left empty because the request is sent from initData.
     */
    override fun requestData() {
    }

    override fun initData() {
        binding.baseTitle.baseRight.visibility = View.GONE
        binding.baseTitle.baseTitle.text = "积分规则"

        adapter = IntegralRulesAdapter(this,integralRulesList)
        binding.rulesRV.adapter = adapter
        personalCenterViewModel.integralRules()
        // Passes null where the details screen passes its layout to the observer.
        personalCenterViewModel.integralRulesLiveData.observe(this,object :IStateObserver<IntegralRulesBean>(null){
            override fun onDataChange(data: IntegralRulesBean?, desc: String) {
                super.onDataChange(data, desc)
                // Rules are added without clearing first, so each delivered result adds to the
                // rows already shown.
                integralRulesList.addAll(data!!)
                adapter.notifyDataSetChanged()
            }

            override fun onReload(v: View?) {

            }

            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
            }
        })
    }

}
