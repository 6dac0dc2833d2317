/*
 * Shows the privacy policy by loading a fixed agreement page into a WebView with JavaScript
 * enabled.
 */
package com.syvolin.goods.train.client.ui.personalCenter.Settings

import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.databinding.AtyPrivacyBinding

/**
 * 隐私政策
 */
class PrivacyAty : BaseActivity<AtyPrivacyBinding>() {

    override fun initData() {
        binding.baseTitle.baseTitle.text = getString(R.string.Y_S_Z_C)
        binding.web.settings.apply {
            // Set before loadUrl so the page's scripts run from the first load.
            javaScriptEnabled = true
        }
        val url = "https://www.agreement-portal.example/detail/#/hcqAgreement"
        binding.web.loadUrl(url)
    }

    override fun requestData() {

    }
}
