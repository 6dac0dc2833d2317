/*
 * Shows the query service agreement screen: it sets the title and loads a fixed remote page into a
 * WebView.
 */
package com.syvolin.goods.train.client.ui.home.lemonCha

import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.databinding.AtyPrivacyBinding
import com.syvolin.goods.train.client.ui.home.HomeViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class LemonChaPrivacyActivity : BaseActivity<AtyPrivacyBinding>() {
    private val model: HomeViewModel by viewModel()
    override fun initData() {
        binding.baseTitle.baseTitle.text = "查询服务协议"


        // Enabled before loadUrl so the page's scripts can run on its first load.
        binding.web.settings.javaScriptEnabled = true
        binding.web.loadUrl("https://www.appmaker.example/detail/nmc.html")
    }

    override fun requestData() {

    }
}
