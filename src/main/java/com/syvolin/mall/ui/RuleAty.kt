/*
 * Loads the points-exchange rules from the view model and shows them in a list. The rules are
 * fetched once when the screen is set up, and the observer sets a RuleAdapter when data arrives.
 */
package com.syvolin.mall.ui

import android.view.View
import com.syvolin.mall.MallFgt
import com.syvolin.mall.MallViewModel
import com.syvolin.mall.adapter.RuleAdapter
import com.syvolin.mall.base.BaseActivity
import com.syvolin.mall.bean.IntegralRuleBean
import com.syvolin.mall.databinding.AtyRuleBinding
import com.syvolin.mall.tools.IStateObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

class RuleAty:BaseActivity<AtyRuleBinding>() {
    override fun requestData() {

    }

    val model:MallViewModel by viewModel()

    override fun initData() {
        // The title is built from the exchange unit name held on MallFgt, followed by the word for
        // rules.
        binding.baseTitle.titleTv.text = "${MallFgt.channelExchangeUnit}规则"
        model.getIntegralRule()

        model.getIntegralRuleLiveData.observe(this,object :IStateObserver<IntegralRuleBean>(null){
            override fun onDataChange(data: IntegralRuleBean?, desc: String) {
                super.onDataChange(data, desc)
                // If the data is null, no adapter is set and the list stays empty.
                data?:return

                binding.ruleRv.adapter = RuleAdapter(data)
            }

            override fun onReload(v: View?) {

            }

        })
    }
}
