/*
 * Sets the page title and loads a fixed remote explanation page into the WebView with JavaScript
 * enabled; requestData does nothing, so no data is fetched from the app.
 */
package com.syvolin.goods.train.client.ui.home.ViolationRecords

import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.databinding.AtyViolationCoverLetterBinding

class ViolationCoverLetterAty : BaseActivity<AtyViolationCoverLetterBinding>() {
    override fun initData() {
        binding.baseTitle.baseTitle.text = "违章查询说明"
        val webSettings = binding.coverLetterWv.settings
        webSettings.javaScriptEnabled = true
        binding.coverLetterWv.loadUrl("https://www.service-host.example/detail/wz.html")
    }

    override fun requestData() {

    }
}
