/*
 * Logs the user out on tap: it clears the login flag, token, phone, ID card type and user ID held
 * in Config, then opens MainActivity.
 */
package com.syvolin.goods.train.client.ui.personalCenter.Settings

import android.content.Intent
import android.view.View
import com.syvolin.goods.train.client.MainActivity
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.databinding.ActivityZhuXiaoBinding
import com.syvolin.goods.train.client.tools.Config

/**
 * 注销用户
 */
class ZhuXiaoActivity: BaseActivity<ActivityZhuXiaoBinding>() {
    override fun initData() {
        binding.baseTitle.baseRight.visibility = View.GONE
        binding.baseTitle.baseTitle.text = "注销"
        binding.zhuXiaoBack.setOnClickListener {
            // Each stored field is reset, not just loginState, so none of the previous user's
            // values stay in Config.
            Config.loginState = false
            Config.token = ""
            Config.phone = ""
            Config.idCardType = ""
            Config.userId = ""
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
        }
    }

    override fun requestData() {

    }
}
