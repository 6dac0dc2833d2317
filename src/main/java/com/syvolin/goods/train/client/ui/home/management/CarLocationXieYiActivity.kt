/*
 * Shows the truck positioning user agreement opened from the detail screen's agreement title;
 * initData only sets the title text.
 */
package com.syvolin.goods.train.client.ui.home.management

import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.databinding.ActivityCarLocationXieYiBinding

/**
 * 货车定位协议
 */
class CarLocationXieYiActivity:BaseActivity<ActivityCarLocationXieYiBinding>() {
    override fun initData() {
        binding.baseTitle.baseTitle.text = "货车定位用户协议"
    }

    override fun requestData() {
    }
}
