/*
 * Shows the mall as its own screen by placing an IntegralMallFgt, created with showBack true, into
 * fl_mall; requestData loads nothing.
 */
package com.syvolin.goods.train.client.ui.mall

import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.databinding.MallActivityBinding

class MallActivity : BaseActivity<MallActivityBinding>() {

    override fun initData() {
        val fgt = IntegralMallFgt.newInstance(true)
        supportFragmentManager.beginTransaction().replace(R.id.fl_mall, fgt).commit()
    }

    override fun requestData() {
    }

}
